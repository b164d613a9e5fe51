/*
 * Wraps the card_user layout: one container, two text views and a circular image, reached through
 * final public fields. The static inflate and bind overloads route through ViewDataBinding with
 * R.layout.card_user. The overloads without a component fall back to DataBindingUtil's default
 * component. A subclass resolves the views and passes them to the protected constructor, which
 * only stores them.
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

public abstract class CardUserBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout parentLayout;
    @NonNull
    public final TextView profileName;
    @NonNull
    public final CircleImageView profilePic;
    @NonNull
    public final TextView userName;

    /**
     * Stores the views in the order the subclass passes them. A swap between the two TextView
     * parameters would compile, but would leave profileName and userName pointing at each other's
     * views.
     */
    protected CardUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout parentLayout, TextView profileName, CircleImageView profilePic,
            TextView userName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.parentLayout = parentLayout;
        this.profileName = profileName;
        this.profilePic = profilePic;
        this.userName = userName;
    }

    @NonNull
    public static CardUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component, so the result matches the component-taking
        // overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @NonNull
    @Deprecated
    public static CardUserBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root only supplies layout params, and the caller must add
        // the returned root view itself.
        return ViewDataBinding.<CardUserBinding>inflateInternal(inflater, R.layout.card_user, root, attachToRoot, component);
    }

    @NonNull
    public static CardUserBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater)} instead.
     */
    @NonNull
    @Deprecated
    public static CardUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root and a false attachToRoot mean the returned view has no parent until the
        // caller adds one.
        return ViewDataBinding.<CardUserBinding>inflateInternal(inflater, R.layout.card_user, null, false, component);
    }

    @NonNull
    public static CardUserBinding bind(@NonNull View view) {
        // Reuses an existing view, for example one being recycled, instead of inflating again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static CardUserBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks the binding up by R.layout.card_user, so the view must be that layout's root for
        // the cast to hold.
        return (CardUserBinding)bind(component, view, R.layout.card_user);
    }
}
