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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for card_myvideocallrequests, one video call the user asked for, with one status view
 * per call state.
 */
public abstract class CardMyvideocallrequestsBinding extends ViewDataBinding {
    @NonNull
    public final TextView accepted;
    @NonNull
    public final TextView amount;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView joined;
    @NonNull
    public final TextView nameText;
    /**
     * parentLayout is the root view, slot 0 in the implementation, and its tag ends up holding
     * this binding.
     */
    @NonNull
    public final RelativeLayout parentLayout;
    @NonNull
    public final TextView payNow;
    @NonNull
    public final CircleImageView profilePic;
    /**
     * Alphabetical order puts rejected before waiting, though the layout has waiting at slot 8 and
     * rejected at slot 9.
     */
    @NonNull
    public final TextView rejected;
    @NonNull
    public final TextView waiting;

    /**
     * The views arrive in alphabetical field order; CardMyvideocallrequestsBindingImpl passes its
     * bindings slots in this order.
     */
    protected CardMyvideocallrequestsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, TextView accepted, TextView amount, TextView dateText,
            TextView joined, TextView nameText, RelativeLayout parentLayout, TextView payNow,
            CircleImageView profilePic, TextView rejected, TextView waiting) {
        // Every view is stored after super returns; the implementation passes 0 local fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.accepted = accepted;
        this.amount = amount;
        this.dateText = dateText;
        this.joined = joined;
        this.nameText = nameText;
        this.parentLayout = parentLayout;
        this.payNow = payNow;
        this.profilePic = profilePic;
        this.rejected = rejected;
        this.waiting = waiting;
    }

    @NonNull
    public static CardMyvideocallrequestsBinding inflate(@NonNull LayoutInflater inflater,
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
    public static CardMyvideocallrequestsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params for the card's root view; with
        // true, the card is also added to root.
        return ViewDataBinding.<CardMyvideocallrequestsBinding>inflateInternal(inflater, R.layout.card_myvideocallrequests, root, attachToRoot, component);
    }

    @NonNull
    public static CardMyvideocallrequestsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add the root to a parent
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater)} instead.
     */
    @NonNull
    @Deprecated
    public static CardMyvideocallrequestsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent, the layout_ attributes on the card's root element are not applied.
        return ViewDataBinding.<CardMyvideocallrequestsBinding>inflateInternal(inflater, R.layout.card_myvideocallrequests, null, false, component);
    }

    @NonNull
    public static CardMyvideocallrequestsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static CardMyvideocallrequestsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a card_myvideocallrequests layout, otherwise the cast fails.
        return (CardMyvideocallrequestsBinding)bind(component, view, R.layout.card_myvideocallrequests);
    }
}
