/*
 * Gives typed access to the five views of card_wallethistory, four text views and their parent
 * layout, through final public fields. Callers either inflate R.layout.card_wallethistory or bind
 * a view that already exists. Each overload forwards to ViewDataBinding's inflateInternal or bind,
 * with the default component when none is passed. A subclass looks up the views and fills the
 * fields once through the protected constructor.
 */
package com.welvotec.allmyfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvotec.allmyfans.R;

public abstract class CardWallethistoryBinding extends ViewDataBinding {
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final RelativeLayout parentLayout;
    @NonNull
    public final TextView username;
    @NonNull
    public final TextView walletMessage;

    /**
     * Argument order is amountText, dateText, parentLayout, username, walletMessage. Four of these
     * are TextViews, so a subclass that swaps two of them compiles but shows text in the wrong
     * view.
     */
    protected CardWallethistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView amountText, TextView dateText, RelativeLayout parentLayout, TextView username,
            TextView walletMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.dateText = dateText;
        this.parentLayout = parentLayout;
        this.username = username;
        this.walletMessage = walletMessage;
    }

    @NonNull
    public static CardWallethistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component, so no component needs to be passed.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @NonNull
    @Deprecated
    public static CardWallethistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates card_wallethistory. root gives layout params, and is also the parent only when
        // attachToRoot is true.
        return ViewDataBinding.<CardWallethistoryBinding>inflateInternal(inflater, R.layout.card_wallethistory, root, attachToRoot, component);
    }

    @NonNull
    public static CardWallethistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent through the default-component overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater)} instead.
     */
    @NonNull
    @Deprecated
    public static CardWallethistoryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null root and no attachment, the caller must add the returned root view to a
        // container before it shows.
        return ViewDataBinding.<CardWallethistoryBinding>inflateInternal(inflater, R.layout.card_wallethistory, null, false, component);
    }

    @NonNull
    public static CardWallethistoryBinding bind(@NonNull View view) {
        // Wraps a row view inflated elsewhere, such as a recycled one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static CardWallethistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only if the view is the root of a card_wallethistory inflation, since
        // that layout id keys the lookup.
        return (CardWallethistoryBinding)bind(component, view, R.layout.card_wallethistory);
    }
}
