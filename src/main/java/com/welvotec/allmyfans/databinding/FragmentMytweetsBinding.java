/*
 * Exposes the placeholder text and the list of the fragment_mytweets layout as typed, final
 * fields. The static inflate and bind overloads all resolve to ViewDataBinding with this layout
 * id. The concrete subclass passes both views to the protected constructor once, when the binding
 * is built.
 */
package com.welvotec.allmyfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvotec.allmyfans.R;

public abstract class FragmentMytweetsBinding extends ViewDataBinding {
    @NonNull
    public final TextView placeholder;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Receives the two resolved views plus the component, root and observed-field count that
     * ViewDataBinding keeps.
     */
    protected FragmentMytweetsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        TextView placeholder, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.placeholder = placeholder;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentMytweetsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes on the component set with DataBindingUtil.setDefaultComponent, which is null if
        // none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMytweetsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // If root is non-null, the inflated view takes layout params from it, and is added to it
        // only when attachToRoot is true.
        return ViewDataBinding.<FragmentMytweetsBinding>inflateInternal(inflater, R.layout.fragment_mytweets, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMytweetsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root has no container layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMytweetsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentMytweetsBinding>inflateInternal(inflater, R.layout.fragment_mytweets, null, false, component);
    }

    @NonNull
    public static FragmentMytweetsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMytweetsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of a fragment_mytweets layout, so the binding
        // built for that id is this type.
        return (FragmentMytweetsBinding)bind(component, view, R.layout.fragment_mytweets);
    }
}
