/*
 * Holds typed references to a layout, a list and placeholder text from the fragment_others_photos
 * layout. The static inflate and bind overloads all go through ViewDataBinding with this layout
 * id. The concrete subclass hands the resolved views to the protected constructor, and the fields
 * keep them for the life of the binding.
 */
package com.welvotec.allmyfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvotec.allmyfans.R;

public abstract class FragmentOthersPhotosBinding extends ViewDataBinding {
    @NonNull
    public final RelativeLayout galleryLayout;

    @NonNull
    public final RecyclerView galleryRecycler;

    @NonNull
    public final TextView placeholder;

    /**
     * Parameter order is layout, list, placeholder; the component, root and observed-field count
     * are passed on to ViewDataBinding.
     */
    protected FragmentOthersPhotosBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RelativeLayout galleryLayout, RecyclerView galleryRecycler,
        TextView placeholder) {
        super(_bindingComponent, _root, _localFieldCount);
        this.galleryLayout = galleryLayout;
        this.galleryRecycler = galleryRecycler;
        this.placeholder = placeholder;
    }

    @NonNull
    public static FragmentOthersPhotosBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Relies on DataBindingUtil.getDefaultComponent, which returns null when no default
        // component has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOthersPhotosBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a non-null root, layout params come from root; attachToRoot true also adds the new
        // view to root.
        return ViewDataBinding.<FragmentOthersPhotosBinding>inflateInternal(inflater, R.layout.fragment_others_photos, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentOthersPhotosBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is supplied, so the inflated root has no layout params from a container.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOthersPhotosBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentOthersPhotosBinding>inflateInternal(inflater, R.layout.fragment_others_photos, null, false, component);
    }

    @NonNull
    public static FragmentOthersPhotosBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentOthersPhotosBinding bind(@NonNull View view,
        @Nullable Object component) {
        // Needs the root view of a fragment_others_photos layout, because the cast assumes the
        // binding for that layout id is of this type.
        return (FragmentOthersPhotosBinding)bind(component, view, R.layout.fragment_others_photos);
    }
}
