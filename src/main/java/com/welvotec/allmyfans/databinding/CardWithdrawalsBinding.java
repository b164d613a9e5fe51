/*
 * Exposes the four views of card_withdrawals, three text views and a parent layout, as final
 * public fields. The static inflate overloads build the layout, and the bind overloads attach to
 * an existing view. All of them resolve through ViewDataBinding with R.layout.card_withdrawals and
 * the default component unless one is supplied. A subclass finds the views and stores them once
 * through the protected constructor.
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

public abstract class CardWithdrawalsBinding extends ViewDataBinding {
    @NonNull
    public final TextView amountText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView nickname;
    @NonNull
    public final RelativeLayout parentLayout;

    /**
     * Views arrive as amountText, dateText, nickname, then parentLayout. The three TextViews share
     * a type, so a wrong order compiles but fills the wrong fields.
     */
    protected CardWithdrawalsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView amountText, TextView dateText, TextView nickname, RelativeLayout parentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.amountText = amountText;
        this.dateText = dateText;
        this.nickname = nickname;
        this.parentLayout = parentLayout;
    }

    @NonNull
    public static CardWithdrawalsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @NonNull
    @Deprecated
    public static CardWithdrawalsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Only a true attachToRoot adds the inflated card_withdrawals view to root; otherwise root
        // just shapes its layout params.
        return ViewDataBinding.<CardWithdrawalsBinding>inflateInternal(inflater, R.layout.card_withdrawals, root, attachToRoot, component);
    }

    @NonNull
    public static CardWithdrawalsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater)} instead.
     */
    @NonNull
    @Deprecated
    public static CardWithdrawalsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The returned root view stays detached and has no parent layout params until the caller
        // adds it.
        return ViewDataBinding.<CardWithdrawalsBinding>inflateInternal(inflater, R.layout.card_withdrawals, null, false, component);
    }

    @NonNull
    public static CardWithdrawalsBinding bind(@NonNull View view) {
        // Binds an existing view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static CardWithdrawalsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must come from card_withdrawals for the cast to hold, since the lookup is keyed
        // by that id.
        return (CardWithdrawalsBinding)bind(component, view, R.layout.card_withdrawals);
    }
}
