/*
 * Exposes the list and placeholder text of the fragment_others_videos layout as typed, final
 * fields. The static inflate and bind overloads all end in ViewDataBinding with this layout id,
 * and the concrete subclass supplies both views once through the protected constructor.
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

public abstract class FragmentOthersVideosBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView galleryRecycler;

    @NonNull
    public final TextView placeholder;

    /**
     * Takes the list first and the placeholder second, forwarding the component, root and
     * observed-field count to ViewDataBinding.
     */
    protected FragmentOthersVideosBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView galleryRecycler, TextView placeholder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.galleryRecycler = galleryRecycler;
        this.placeholder = placeholder;
    }

    @NonNull
    public static FragmentOthersVideosBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards the component set with DataBindingUtil.setDefaultComponent, null if none was
        // set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOthersVideosBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root gives the inflated view layout params; the view is added to root only
        // when attachToRoot is true.
        return ViewDataBinding.<FragmentOthersVideosBinding>inflateInternal(inflater, R.layout.fragment_others_videos, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentOthersVideosBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root has no container layout params.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOthersVideosBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentOthersVideosBinding>inflateInternal(inflater, R.layout.fragment_others_videos, null, false, component);
    }

    @NonNull
    public static FragmentOthersVideosBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOthersVideosBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The view must be the root of a fragment_others_videos layout, since the cast relies on
        // the binding made for that layout id being this type.
        return (FragmentOthersVideosBinding)bind(component, view, R.layout.fragment_others_videos);
    }
}
