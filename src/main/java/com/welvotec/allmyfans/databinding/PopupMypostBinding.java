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
 * Binding for popup_mypost, the menu of one of the user's own posts.
 */
public abstract class PopupMypostBinding extends ViewDataBinding {
    /**
     * PopupMypostBindingImpl fills this from slot 2 (id delete_post).
     */
    @NonNull
    public final TextView deletePost;
    @NonNull
    public final TextView editPost;

    /**
     * The views arrive in alphabetical field order; PopupMypostBindingImpl passes its bindings
     * slots in this order.
     */
    protected PopupMypostBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView deletePost, TextView editPost) {
        // PopupMypostBindingImpl passes 0 local fields, so no observable listeners are set up.
        super(_bindingComponent, _root, _localFieldCount);
        this.deletePost = deletePost;
        this.editPost = editPost;
    }

    @NonNull
    public static PopupMypostBinding inflate(@NonNull LayoutInflater inflater,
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
    public static PopupMypostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The popup_mypost layout id is what makes inflateInternal return this binding type. With
        // attachToRoot false, root only supplies layout params.
        return ViewDataBinding.<PopupMypostBinding>inflateInternal(inflater, R.layout.popup_mypost, root, attachToRoot, component);
    }

    @NonNull
    public static PopupMypostBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater)} instead.
     */
    @NonNull
    @Deprecated
    public static PopupMypostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // There is no parent, so the inflated root gets no layout params from a container.
        return ViewDataBinding.<PopupMypostBinding>inflateInternal(inflater, R.layout.popup_mypost, null, false, component);
    }

    @NonNull
    public static PopupMypostBinding bind(@NonNull View view) {
        // The view must come from popup_mypost. Its edit_post and delete_post children are mapped
        // by id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static PopupMypostBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a popup_mypost layout, otherwise the cast fails.
        return (PopupMypostBinding)bind(component, view, R.layout.popup_mypost);
    }
}
