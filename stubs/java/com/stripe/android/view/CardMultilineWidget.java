// Stand-in for the card-entry widget of the payment SDK (a billing service, not served here):
// fields for the card number, expiry (MM/YY) and CVC; getPaymentMethodCreateParams() gives the
// entered card, or null when a field is incomplete or invalid.
package com.stripe.android.view;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.stripe.android.model.PaymentMethodCreateParams;

public class CardMultilineWidget extends LinearLayout {
    private final EditText number;
    private final EditText expiry;
    private final EditText cvc;

    public CardMultilineWidget(Context context) { this(context, null); }
    public CardMultilineWidget(Context context, AttributeSet attrs) { this(context, attrs, 0); }
    /**
     * Builds only number, expiry and CVC fields, unlike the Stripe widget, which by default also
     * shows a postal code field.
     */
    public CardMultilineWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        number = field(context, "Card number");
        expiry = field(context, "MM/YY");
        cvc = field(context, "CVC");
    }

    private EditText field(Context context, String hint) {
        EditText field = new EditText(context);
        field.setHint(hint);
        field.setInputType(hint.equals("MM/YY") ? InputType.TYPE_CLASS_DATETIME : InputType.TYPE_CLASS_NUMBER);
        addView(field);
        return field;
    }

    public PaymentMethodCreateParams getPaymentMethodCreateParams() {
        String digits = number.getText().toString().replace(" ", "");
        String[] date = expiry.getText().toString().split("/");
        String code = cvc.getText().toString();
        if (!digits.matches("\\d{12,19}") || !luhn(digits) || date.length != 2
                || !date[0].matches("\\d{1,2}") || !date[1].matches("\\d{2}") || !code.matches("\\d{3,4}")) {
            return null;
        }
        int month = Integer.parseInt(date[0]);
        int year = 2000 + Integer.parseInt(date[1]);
        java.util.Calendar now = java.util.Calendar.getInstance();
        int current = now.get(java.util.Calendar.YEAR) * 12 + now.get(java.util.Calendar.MONTH) + 1;
        if (month < 1 || month > 12 || year * 12 + month < current) return null;
        return new PaymentMethodCreateParams(digits, month, year, code);
    }

    public void clear() {
        number.setText("");
        expiry.setText("");
        cvc.setText("");
    }

    private static boolean luhn(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(digits.length() - 1 - i) - '0';
            if (i % 2 == 1) d = d * 2 > 9 ? d * 2 - 9 : d * 2;
            sum += d;
        }
        return sum % 10 == 0;
    }
}
