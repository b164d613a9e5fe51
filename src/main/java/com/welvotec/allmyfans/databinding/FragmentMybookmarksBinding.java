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

import com.google.android.material.chip.Chip;
import com.welvotec.allmyfans.R;

/**
 * Binding for fragment_mybookmarks: the filter chips and the bookmarked posts.
 */
public abstract class FragmentMybookmarksBinding extends ViewDataBinding {
    @NonNull
    public final Chip all;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final Chip images;
    @NonNull
    public final TextView placeholder;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final Chip videos;

    /**
     * The views arrive in alphabetical field order; FragmentMybookmarksBindingImpl passes its
     * bindings slots in this order.
     */
    protected FragmentMybookmarksBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Chip all, ImageView backButton, Chip images, TextView placeholder,
            RecyclerView recyclerView, Chip videos) {
        // The Impl passes 0 as _localFieldCount, so no observable slots are reserved.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is set once, so the three Chip fields all, images and videos stay bound to
        // the same views for the life of the binding.
        this.all = all;
        this.backButton = backButton;
        this.images = images;
        this.placeholder = placeholder;
        this.recyclerView = recyclerView;
        this.videos = videos;
    }

    @NonNull
    public static FragmentMybookmarksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil, like the other short
        // overloads.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @NonNull
    @Deprecated
    public static FragmentMybookmarksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout parameters, and the caller adds
        // the returned root.
        return ViewDataBinding.<FragmentMybookmarksBinding>inflateInternal(inflater, R.layout.fragment_mybookmarks, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMybookmarksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater)} instead.
     */
    @NonNull
    @Deprecated
    public static FragmentMybookmarksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Without a parent, the root gets no layout parameters from one.
        return ViewDataBinding.<FragmentMybookmarksBinding>inflateInternal(inflater, R.layout.fragment_mybookmarks, null, false, component);
    }

    @NonNull
    public static FragmentMybookmarksBinding bind(@NonNull View view) {
        // Use this for a view already inflated from fragment_mybookmarks. Nothing is inflated
        // again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static FragmentMybookmarksBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_mybookmarks layout, otherwise the cast fails.
        return (FragmentMybookmarksBinding)bind(component, view, R.layout.fragment_mybookmarks);
    }
}
