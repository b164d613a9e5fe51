package com.welvotec.allmyfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvotec.allmyfans.R;

/**
 * Binding for recycler_item_live, one stream in the list of live streams.
 */
public abstract class RecyclerItemLiveBinding extends ViewDataBinding {
    /**
     * The row itself (id item_view); LiveListAdapter sets its click listener inside
     * with(binding).
     */
    @NonNull
    public final LinearLayout itemView;
    /**
     * Filled from slot 3 (id text_view_live_description).
     */
    @NonNull
    public final TextView textViewLiveDescription;
    /**
     * Filled from slot 2 (id text_view_live_title).
     */
    @NonNull
    public final TextView textViewLiveTitle;
    /**
     * Filled from slot 1 (id text_view_live_user).
     */
    @NonNull
    public final TextView textViewLiveUser;

    /**
     * The views arrive in alphabetical field order; RecyclerItemLiveBindingImpl passes its bindings
     * slots in this order.
     */
    protected RecyclerItemLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout itemView, TextView textViewLiveDescription, TextView textViewLiveTitle,
            TextView textViewLiveUser) {
        // RecyclerItemLiveBindingImpl passes 0 local fields, so nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        // RecyclerItemLiveBindingImpl passes slot 0 here, so itemView is the same view as
        // getRoot().
        this.itemView = itemView;
        this.textViewLiveDescription = textViewLiveDescription;
        this.textViewLiveTitle = textViewLiveTitle;
        this.textViewLiveUser = textViewLiveUser;
    }

    @NonNull
    public static RecyclerItemLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the app-wide default DataBindingComponent, which is null if none was set. For a
        // list row, pass the parent with attachToRoot false.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @NonNull
    @Deprecated
    public static RecyclerItemLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The recycler_item_live layout id is what makes inflateInternal return this binding type.
        return ViewDataBinding.<RecyclerItemLiveBinding>inflateInternal(inflater, R.layout.recycler_item_live, root, attachToRoot, component);
    }

    @NonNull
    public static RecyclerItemLiveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater)} instead.
     */
    @NonNull
    @Deprecated
    public static RecyclerItemLiveBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent, the row's root gets no layout params from the list.
        return ViewDataBinding.<RecyclerItemLiveBinding>inflateInternal(inflater, R.layout.recycler_item_live, null, false, component);
    }

    @NonNull
    public static RecyclerItemLiveBinding bind(@NonNull View view) {
        // The view must come from recycler_item_live. Its three text views are found again by id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static RecyclerItemLiveBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a recycler_item_live layout, otherwise the cast fails.
        return (RecyclerItemLiveBinding)bind(component, view, R.layout.recycler_item_live);
    }
}
