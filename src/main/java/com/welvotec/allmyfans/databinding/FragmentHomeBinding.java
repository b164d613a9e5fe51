package com.welvotec.allmyfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvotec.allmyfans.R;

/**
 * Binding for fragment_home: the search and live buttons, the suggested users and the feed.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once in the constructor and never changes afterwards.
     */
    @NonNull
    public final AppCompatButton goliveButton;
    @NonNull
    public final TextView placeholder;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final RecyclerView tweetsRecyclerview;
    @NonNull
    public final RecyclerView userlistRecyclerview;
    @NonNull
    public final AppCompatButton watchliveButton;

    /**
     * The views arrive in alphabetical field order; FragmentHomeBindingImpl passes its bindings
     * slots in this order.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton goliveButton, TextView placeholder, ImageView searchIcon,
            RecyclerView tweetsRecyclerview, RecyclerView userlistRecyclerview,
            AppCompatButton watchliveButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.goliveButton = goliveButton;
        this.placeholder = placeholder;
        this.searchIcon = searchIcon;
        this.tweetsRecyclerview = tweetsRecyclerview;
        this.userlistRecyclerview = userlistRecyclerview;
        this.watchliveButton = watchliveButton;
    }

    /**
     * The returned binding's root is the inflated view, which is added to root only when
     * attachToRoot is true.
     */
    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // This uses the component set through DataBindingUtil.setDefaultComponent, or null if none
        // was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @NonNull
    @Deprecated
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params for the inflated view and does
        // not become its parent.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
        // This behaves like inflate(inflater, null, false), so the result is not attached to any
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
    public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the layout params on the root element of fragment_home are not
        // applied; whoever adds the returned root to a parent must give it params.
        return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
    }

    @NonNull
    public static FragmentHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_home layout, otherwise the cast fails.
        return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
    }
}
