// Stand-in for the card-entry widget of the payment SDK (a billing service, not served here).
package com.stripe.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CardMultilineWidget extends LinearLayout {
    public CardMultilineWidget(Context context) { super(context); }
    public CardMultilineWidget(Context context, AttributeSet attrs) { super(context, attrs); }
    public CardMultilineWidget(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
