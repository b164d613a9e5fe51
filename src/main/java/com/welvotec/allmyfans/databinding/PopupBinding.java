package com.welvotec.allmyfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvotec.allmyfans.R;

/**
 * Binding for popup, the menu of a post by another user.
 */
public abstract class PopupBinding extends ViewDataBinding {
    /**
     * PopupBindingImpl fills this from slot 3 (id block_user).
     */
    @NonNull
    public final TextView blockUser;
    @NonNull
    public final TextView reportPost;
    @NonNull
    public final TextView share;

    /**
     * The views arrive in alphabetical field order; PopupBindingImpl passes its bindings slots in
     * this order.
     */
    protected PopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView blockUser, TextView reportPost, TextView share) {
        // PopupBindingImpl passes 0 local fields, so no observable listeners are set up.
        super(_bindingComponent, _root, _localFieldCount);
        this.blockUser = blockUser;
        this.reportPost = reportPost;
        this.share = share;
    }

    @NonNull
    public static PopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the app-wide default DataBindingComponent, which is null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @NonNull
    @Deprecated
    public static PopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The popup layout id is what makes inflateInternal return a PopupBinding. With
        // attachToRoot false, root only supplies layout params.
        return ViewDataBinding.<PopupBinding>inflateInternal(inflater, R.layout.popup, root, attachToRoot, component);
    }

    @NonNull
    public static PopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater)} instead.
     */
    @NonNull
    @Deprecated
    public static PopupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // There is no parent, so the inflated root gets no layout params from a container.
        return ViewDataBinding.<PopupBinding>inflateInternal(inflater, R.layout.popup, null, false, component);
    }

    @NonNull
    public static PopupBinding bind(@NonNull View view) {
        // The view must come from the popup layout. bind maps the same three ids under it.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static PopupBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a popup layout, otherwise the cast fails.
        return (PopupBinding)bind(component, view, R.layout.popup);
    }
}
