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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for item_live_comment, one comment in a live stream.
 */
public abstract class ItemLiveCommentBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once, in the constructor; the matching view in item_live_comment
     * must be a CircleImageView, or it cannot be passed here.
     */
    @NonNull
    public final CircleImageView civProfile;
    @NonNull
    public final TextView tvComment;
    @NonNull
    public final TextView tvUserName;

    /**
     * The views arrive in alphabetical field order; ItemLiveCommentBindingImpl passes its bindings
     * slots in this order.
     */
    protected ItemLiveCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
            CircleImageView civProfile, TextView tvComment, TextView tvUserName) {
        // _localFieldCount is the number of observed fields the binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.civProfile = civProfile;
        this.tvComment = tvComment;
        this.tvUserName = tvUserName;
    }

    @NonNull
    public static ItemLiveCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component so this overload and the deprecated one inflate alike.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @NonNull
    @Deprecated
    public static ItemLiveCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout params, and a null root gives none.
        return ViewDataBinding.<ItemLiveCommentBinding>inflateInternal(inflater, R.layout.item_live_comment, root, attachToRoot, component);
    }

    @NonNull
    public static ItemLiveCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater)} instead.
     */
    @NonNull
    @Deprecated
    public static ItemLiveCommentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is passed, so the root view is neither attached nor given layout params from a
        // parent.
        return ViewDataBinding.<ItemLiveCommentBinding>inflateInternal(inflater, R.layout.item_live_comment, null, false, component);
    }

    @NonNull
    public static ItemLiveCommentBinding bind(@NonNull View view) {
        // Delegates with the default component, as inflate does.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static ItemLiveCommentBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a item_live_comment layout, otherwise the cast fails.
        return (ItemLiveCommentBinding)bind(component, view, R.layout.item_live_comment);
    }
}
