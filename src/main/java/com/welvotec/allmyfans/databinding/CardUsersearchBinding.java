/*
 * Exposes the three views of card_usersearch, a container plus a name and a circular picture, as
 * final public fields. The static methods either inflate R.layout.card_usersearch or bind an
 * existing view. Each path ends in ViewDataBinding's inflateInternal or bind, with the default
 * component used when none is given. The fields are filled once, through the protected constructor
 * a subclass calls.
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

public abstract class CardUsersearchBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout parentLayout;
    @NonNull
    public final TextView profileName;
    @NonNull
    public final CircleImageView profilePic;

    /**
     * The subclass supplies parentLayout, profileName and profilePic in this order.
     * _localFieldCount is forwarded to the base class, which uses it for observed-field
     * bookkeeping.
     */
    protected CardUsersearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout parentLayout, TextView profileName, CircleImageView profilePic) {
        super(_bindingComponent, _root, _localFieldCount);
        this.parentLayout = parentLayout;
        this.profileName = profileName;
        this.profilePic = profilePic;
    }

    @NonNull
    public static CardUsersearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @NonNull
    @Deprecated
    public static CardUsersearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates card_usersearch under root. Only a true attachToRoot adds the new view to root.
        return ViewDataBinding.<CardUsersearchBinding>inflateInternal(inflater, R.layout.card_usersearch, root, attachToRoot, component);
    }

    @NonNull
    public static CardUsersearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent through the default-component path.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater)} instead.
     */
    @NonNull
    @Deprecated
    public static CardUsersearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With null for root and false for attachToRoot, the view returned by getRoot stays
        // detached until the caller places it.
        return ViewDataBinding.<CardUsersearchBinding>inflateInternal(inflater, R.layout.card_usersearch, null, false, component);
    }

    @NonNull
    public static CardUsersearchBinding bind(@NonNull View view) {
        // Binds to a view inflated elsewhere, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static CardUsersearchBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view having been inflated from card_usersearch, whose layout id
        // keys the lookup.
        return (CardUsersearchBinding)bind(component, view, R.layout.card_usersearch);
    }
}
