/*
 * Holds the eleven views of the card_videocallrequests layout as final public fields. They include
 * two ImageViews, seven TextViews, the parent layout and a circular profile image. The static
 * inflate and bind overloads all reach ViewDataBinding with R.layout.card_videocallrequests.
 * CardVideocallrequestsBindingImpl is the subclass that finds these views and feeds them through
 * the protected constructor. Once built, the field references never change, so callers may hold on
 * to them for as long as the binding lives.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvotec.allmyfans.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CardVideocallrequestsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView accept;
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
    @NonNull
    public final RelativeLayout parentLayout;
    @NonNull
    public final TextView payNow;
    @NonNull
    public final CircleImageView profilePic;
    @NonNull
    public final ImageView reject;
    @NonNull
    public final TextView rejected;

    /**
     * The parameter order must match the order in which the subclass passes views.
     * CardVideocallrequestsBindingImpl sends bindings[5] as accept, bindings[7] as accepted,
     * bindings[4] as amount and so on. Swapping two TextView arguments would compile, but would
     * put a view in the wrong field. Swapping views of different types would fail the cast at
     * construction.
     */
    protected CardVideocallrequestsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, ImageView accept, TextView accepted, TextView amount,
            TextView dateText, TextView joined, TextView nameText, RelativeLayout parentLayout,
            TextView payNow, CircleImageView profilePic, ImageView reject, TextView rejected) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accept = accept;
        this.accepted = accepted;
        this.amount = amount;
        this.dateText = dateText;
        this.joined = joined;
        this.nameText = nameText;
        this.parentLayout = parentLayout;
        this.payNow = payNow;
        this.profilePic = profilePic;
        this.reject = reject;
        this.rejected = rejected;
    }

    @NonNull
    public static CardVideocallrequestsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component, so the result equals the four-argument call with
        // DataBindingUtil.getDefaultComponent().
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @NonNull
    @Deprecated
    public static CardVideocallrequestsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates card_videocallrequests and returns its binding. In the path
        // shown, the binding's fields are filled through CardVideocallrequestsBindingImpl's
        // constructor.
        return ViewDataBinding.<CardVideocallrequestsBinding>inflateInternal(inflater, R.layout.card_videocallrequests, root, attachToRoot, component);
    }

    @NonNull
    public static CardVideocallrequestsBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attachment.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater)} instead.
     */
    @NonNull
    @Deprecated
    public static CardVideocallrequestsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // The returned root view has no parent, and layout params are not taken from any
        // ViewGroup, because root is null.
        return ViewDataBinding.<CardVideocallrequestsBinding>inflateInternal(inflater, R.layout.card_videocallrequests, null, false, component);
    }

    @NonNull
    public static CardVideocallrequestsBinding bind(@NonNull View view) {
        // Wraps an already inflated row view instead of inflating a new one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static CardVideocallrequestsBinding bind(@NonNull View view,
            @Nullable Object component) {
        // The lookup uses R.layout.card_videocallrequests, so the view should be the root of that
        // layout for the cast to hold.
        return (CardVideocallrequestsBinding)bind(component, view, R.layout.card_videocallrequests);
    }
}
