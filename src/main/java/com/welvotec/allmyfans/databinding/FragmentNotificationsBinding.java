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

import com.google.android.material.chip.Chip;
import com.welvotec.allmyfans.R;

/**
 * Binding for fragment_notifications: the filter chips and the notification list.
 */
public abstract class FragmentNotificationsBinding extends ViewDataBinding {
    /**
     * Each public view field is final and set once in the constructor, so it refers to the same
     * view for the binding's whole lifetime.
     */
    @NonNull
    public final Chip all;
    @NonNull
    public final Chip payments;
    @NonNull
    public final TextView placeholder;
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The views arrive in alphabetical field order; FragmentNotificationsBindingImpl passes its
     * bindings slots in this order.
     */
    protected FragmentNotificationsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, Chip all, Chip payments, TextView placeholder,
            RecyclerView recyclerView) {
        // The fields are still null while the super constructor runs; they are assigned only after
        // it returns.
        super(_bindingComponent, _root, _localFieldCount);
        // all and payments are both Chips, so swapped arguments would still compile and cast but
        // wire each field to the other chip.
        this.all = all;
        this.payments = payments;
        this.placeholder = placeholder;
        this.recyclerView = recyclerView;
    }

    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The default component is the one last given to DataBindingUtil.setDefaultComponent, or
        // null if none was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @NonNull
    @Deprecated
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Even when attachToRoot is false, a non-null root supplies layout params for the inflated
        // root view.
        return ViewDataBinding.<FragmentNotificationsBinding>inflateInternal(inflater, R.layout.fragment_notifications, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater)} instead.
     */
    @NonNull
    @Deprecated
    public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent, layout params on the layout's root element are not applied until a
        // parent adds the view.
        return ViewDataBinding.<FragmentNotificationsBinding>inflateInternal(inflater, R.layout.fragment_notifications, null, false, component);
    }

    @NonNull
    public static FragmentNotificationsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static FragmentNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_notifications layout, otherwise the cast fails.
        return (FragmentNotificationsBinding)bind(component, view, R.layout.fragment_notifications);
    }
}
