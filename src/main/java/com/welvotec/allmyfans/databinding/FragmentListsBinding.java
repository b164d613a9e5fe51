package com.welvotec.allmyfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvotec.allmyfans.R;

/**
 * Binding for fragment_lists, one row with a count for each of the user's lists.
 */
public abstract class FragmentListsBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final RelativeLayout blocklist;
    @NonNull
    public final TextView blocklistNumber;
    @NonNull
    public final RelativeLayout bookmarks;
    @NonNull
    public final TextView bookmarksNumber;
    @NonNull
    public final RelativeLayout favoriteUsers;
    @NonNull
    public final TextView favoritesNumber;
    @NonNull
    public final RelativeLayout followers;
    @NonNull
    public final TextView followersNumber;
    @NonNull
    public final RelativeLayout following;
    @NonNull
    public final TextView followingNumber;

    /**
     * The views arrive in alphabetical field order; FragmentListsBindingImpl passes its bindings
     * slots in this order.
     */
    protected FragmentListsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backButton, RelativeLayout blocklist, TextView blocklistNumber,
            RelativeLayout bookmarks, TextView bookmarksNumber, RelativeLayout favoriteUsers,
            TextView favoritesNumber, RelativeLayout followers, TextView followersNumber,
            RelativeLayout following, TextView followingNumber) {
        // _localFieldCount sizes the observer slots kept by ViewDataBinding. The Impl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        // The fields are final and set once, so each name always refers to the view found at
        // creation.
        this.backButton = backButton;
        this.blocklist = blocklist;
        this.blocklistNumber = blocklistNumber;
        this.bookmarks = bookmarks;
        this.bookmarksNumber = bookmarksNumber;
        this.favoriteUsers = favoriteUsers;
        this.favoritesNumber = favoritesNumber;
        this.followers = followers;
        this.followersNumber = followersNumber;
        this.following = following;
        this.followingNumber = followingNumber;
    }

    @NonNull
    public static FragmentListsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil, as the other short overloads
        // do.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @NonNull
    @Deprecated
    public static FragmentListsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, the parent only supplies layout parameters, and the caller must
        // add the returned root itself.
        return ViewDataBinding.<FragmentListsBinding>inflateInternal(inflater, R.layout.fragment_lists, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentListsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater)} instead.
     */
    @NonNull
    @Deprecated
    public static FragmentListsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the inflated root takes no layout parameters from one.
        return ViewDataBinding.<FragmentListsBinding>inflateInternal(inflater, R.layout.fragment_lists, null, false, component);
    }

    @NonNull
    public static FragmentListsBinding bind(@NonNull View view) {
        // Use this for a view already inflated from fragment_lists. Nothing is inflated again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static FragmentListsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_lists layout, otherwise the cast fails.
        return (FragmentListsBinding)bind(component, view, R.layout.fragment_lists);
    }
}
