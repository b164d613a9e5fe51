/*
 * Holds direct, typed references to the eight views of the fragment_mycards layout: a card entry
 * widget, a card list, placeholder text, two layouts, two image views and a button. Callers get an
 * instance from the static inflate or bind factories. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout id, and the
 * concrete subclass fills the final fields through the protected constructor. The references are
 * set once and do not change for the life of the binding.
 */
package com.welvotec.allmyfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvotec.allmyfans.R;
import com.stripe.android.view.CardMultilineWidget;

public abstract class FragmentMycardsBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton addCardButton;

    @NonNull
    public final ImageView addCards;

    @NonNull
    public final RelativeLayout addcardLayout;

    @NonNull
    public final ImageView backButton;

    @NonNull
    public final CardMultilineWidget cardInputWidget;

    @NonNull
    public final RecyclerView cardsRecyclerview;

    @NonNull
    public final RelativeLayout cardslistLayout;

    @NonNull
    public final TextView placeholder;

    /**
     * Views arrive already resolved and in a fixed order, while the component, root and count of
     * observed fields go up to ViewDataBinding. Neighbouring parameters share types, such as the
     * two ImageViews or the two RelativeLayouts, so a swapped pair still compiles but wires the
     * wrong views.
     */
    protected FragmentMycardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton addCardButton, ImageView addCards, RelativeLayout addcardLayout,
        ImageView backButton, CardMultilineWidget cardInputWidget, RecyclerView cardsRecyclerview,
        RelativeLayout cardslistLayout, TextView placeholder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addCardButton = addCardButton;
        this.addCards = addCards;
        this.addcardLayout = addcardLayout;
        this.backButton = backButton;
        this.cardInputWidget = cardInputWidget;
        this.cardsRecyclerview = cardsRecyclerview;
        this.cardslistLayout = cardslistLayout;
        this.placeholder = placeholder;
    }

    @NonNull
    public static FragmentMycardsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component set through DataBindingUtil.setDefaultComponent, which is null if
        // none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMycardsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false and a non-null root, the new view takes layout params from root
        // but is not added to it; with true it is added.
        return ViewDataBinding.<FragmentMycardsBinding>inflateInternal(inflater, R.layout.fragment_mycards, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMycardsBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given here, so the inflated root gets no layout params from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMycardsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentMycardsBinding>inflateInternal(inflater, R.layout.fragment_mycards, null, false, component);
    }

    @NonNull
    public static FragmentMycardsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMycardsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_mycards layout; the cast relies on the binding
        // made for that layout id being this type.
        return (FragmentMycardsBinding)bind(component, view, R.layout.fragment_mycards);
    }
}
