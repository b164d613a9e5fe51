/*
 * Gives typed, final references to the back button, placeholder text and list of the
 * fragment_myvideocall_requests layout. Every inflate and bind overload leads to ViewDataBinding
 * with this one layout id. A concrete subclass resolves the three views and supplies them through
 * the protected constructor, after which they stay fixed.
 */
package com.welvotec.allmyfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvotec.allmyfans.R;

public abstract class FragmentMyvideocallRequestsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;

    @NonNull
    public final TextView placeholder;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Views must be passed as back button, placeholder, then list; the component, root and count
     * of observed fields go up to ViewDataBinding.
     */
    protected FragmentMyvideocallRequestsBinding(Object _bindingComponent, View _root,
        int _localFieldCount, ImageView backButton, TextView placeholder,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.placeholder = placeholder;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentMyvideocallRequestsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the component registered through DataBindingUtil.setDefaultComponent, or null when
        // nothing was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyvideocallRequestsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root only lends layout params when attachToRoot is false; when it is true,
        // the inflated view is also added to root.
        return ViewDataBinding.<FragmentMyvideocallRequestsBinding>inflateInternal(inflater, R.layout.fragment_myvideocall_requests, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMyvideocallRequestsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root view starts with no layout params from a
        // container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyvideocallRequestsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentMyvideocallRequestsBinding>inflateInternal(inflater, R.layout.fragment_myvideocall_requests, null, false, component);
    }

    @NonNull
    public static FragmentMyvideocallRequestsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyvideocallRequestsBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Expects the root view of a fragment_myvideocall_requests layout; the cast holds only if
        // the binding made for that layout id is this type.
        return (FragmentMyvideocallRequestsBinding)bind(component, view, R.layout.fragment_myvideocall_requests);
    }
}
