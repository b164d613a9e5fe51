package com.welvotec.allmyfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvotec.allmyfans.R;

/**
 * Binding for card_paymentcards, one saved payment card with its default marker and delete
 * button.
 */
public abstract class CardPaymentcardsBinding extends ViewDataBinding {
    /**
     * Every field is final, set once in the constructor, and non-null because each view has a slot
     * in CardPaymentcardsBindingImpl.
     */
    @NonNull
    public final TextView cardNumber;
    @NonNull
    public final TextView defaultcard;
    @NonNull
    public final ImageView delete;
    @NonNull
    public final TextView notdefaultcard;
    /**
     * parentLayout is the layout root, held in slot 0 rather than mapped by id.
     */
    @NonNull
    public final RelativeLayout parentLayout;

    /**
     * The views arrive in alphabetical field order; CardPaymentcardsBindingImpl passes its bindings
     * slots in this order.
     */
    protected CardPaymentcardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView cardNumber, TextView defaultcard, ImageView delete, TextView notdefaultcard,
            RelativeLayout parentLayout) {
        // _localFieldCount is the number of observed fields; CardPaymentcardsBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.cardNumber = cardNumber;
        this.defaultcard = defaultcard;
        this.delete = delete;
        this.notdefaultcard = notdefaultcard;
        this.parentLayout = parentLayout;
    }

    /**
     * Uses the default DataBindingComponent set through DataBindingUtil.
     */
    @NonNull
    public static CardPaymentcardsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @NonNull
    @Deprecated
    public static CardPaymentcardsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the card is added to root; with false, root only supplies layout
        // params.
        return ViewDataBinding.<CardPaymentcardsBinding>inflateInternal(inflater, R.layout.card_paymentcards, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the layout params of the root element are not applied.
     */
    @NonNull
    public static CardPaymentcardsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater)} instead.
     */
    @NonNull
    @Deprecated
    public static CardPaymentcardsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent with attachToRoot false leaves the card detached until the caller adds it.
        return ViewDataBinding.<CardPaymentcardsBinding>inflateInternal(inflater, R.layout.card_paymentcards, null, false, component);
    }

    /**
     * Binds a view already inflated from card_paymentcards, for example a recycled row view.
     */
    @NonNull
    public static CardPaymentcardsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static CardPaymentcardsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a card_paymentcards layout, otherwise the cast fails.
        return (CardPaymentcardsBinding)bind(component, view, R.layout.card_paymentcards);
    }
}
