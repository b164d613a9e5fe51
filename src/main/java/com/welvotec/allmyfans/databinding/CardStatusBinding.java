/*
 * Gives typed access to the four views of the card_status layout and offers two ways to get it:
 * inflate the layout fresh, or attach to a view that is already inflated. Every inflate and bind
 * overload ends up in a ViewDataBinding helper keyed by R.layout.card_status. The class is
 * abstract, so a subclass looks the views up and hands them to the protected constructor. The
 * public fields are final, so each one points at the same view for the whole life of the binding.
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

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CardStatusBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout addstatusLayout;
    @NonNull
    public final TextView profileName;
    @NonNull
    public final CircleImageView profilePic;
    @NonNull
    public final RelativeLayout statusIndication;

    /**
     * Takes views that the subclass has already found in the tree. _localFieldCount goes to
     * ViewDataBinding and sets how many observable fields this binding can track.
     */
    protected CardStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout addstatusLayout, TextView profileName, CircleImageView profilePic,
            RelativeLayout statusIndication) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addstatusLayout = addstatusLayout;
        this.profileName = profileName;
        this.profilePic = profilePic;
        this.statusIndication = statusIndication;
    }

    @NonNull
    public static CardStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the application-wide default component. Callers that set none therefore get the
        // same result as the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @NonNull
    @Deprecated
    public static CardStatusBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates card_status under root and returns the binding attached to the
        // new view tree. When attachToRoot is true, the view is also added to root.
        return ViewDataBinding.<CardStatusBinding>inflateInternal(inflater, R.layout.card_status, root, attachToRoot, component);
    }

    @NonNull
    public static CardStatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the same default-component lookup as the three-argument form, but supplies no
        // parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater)} instead.
     */
    @NonNull
    @Deprecated
    public static CardStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the returned root view is detached and has no
        // parent-derived layout params until the caller adds it somewhere.
        return ViewDataBinding.<CardStatusBinding>inflateInternal(inflater, R.layout.card_status, null, false, component);
    }

    @NonNull
    public static CardStatusBinding bind(@NonNull View view) {
        // Lets callers wrap a view they inflated themselves, for example one handed over by a list
        // adapter.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static CardStatusBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a card_status inflation, because the lookup is
        // keyed by that layout id.
        return (CardStatusBinding)bind(component, view, R.layout.card_status);
    }
}
