package com.welvotec.allmyfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvotec.allmyfans.R;

/**
 * Binding for activity_live_view: the video container, the comment list and input, and the host's
 * stream controls.
 */
public abstract class ActivityLiveViewBinding extends ViewDataBinding {
    /**
     * Each field is final and set once in the constructor, from the view of the same name in the
     * layout.
     */
    @NonNull
    public final ImageView btnMute;
    @NonNull
    public final ImageView btnSend;
    @NonNull
    public final ImageView btnSwitchCamera;
    @NonNull
    public final EditText editTextComment;
    @NonNull
    public final RecyclerView recyclerViewComments;
    @NonNull
    public final FrameLayout remoteVideoViewContainer;
    @NonNull
    public final TextView textViewEndCall;
    /**
     * A plain "LIVE" label here; its video call twin uses an animation view.
     */
    @NonNull
    public final TextView textViewLive;

    /**
     * The views arrive in alphabetical field order; ActivityLiveViewBindingImpl passes its bindings
     * slots in this order.
     */
    protected ActivityLiveViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView btnMute, ImageView btnSend, ImageView btnSwitchCamera,
            EditText editTextComment, RecyclerView recyclerViewComments,
            FrameLayout remoteVideoViewContainer, TextView textViewEndCall, TextView textViewLive) {
        // _localFieldCount is the number of observable fields the binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        // Each argument goes to the field of the same name. btnMute, btnSend and btnSwitchCamera
        // share a type, so swapping them in the caller still compiles and only shows up at run
        // time.
        this.btnMute = btnMute;
        this.btnSend = btnSend;
        this.btnSwitchCamera = btnSwitchCamera;
        this.editTextComment = editTextComment;
        this.recyclerViewComments = recyclerViewComments;
        this.remoteVideoViewContainer = remoteVideoViewContainer;
        this.textViewEndCall = textViewEndCall;
        this.textViewLive = textViewLive;
    }

    @NonNull
    public static ActivityLiveViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // This uses the default component set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @NonNull
    @Deprecated
    public static ActivityLiveViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is true the inflated view is added to root. Otherwise root only
        // supplies layout params.
        return ViewDataBinding.<ActivityLiveViewBinding>inflateInternal(inflater, R.layout.activity_live_view, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityLiveViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater)} instead.
     */
    @NonNull
    @Deprecated
    public static ActivityLiveViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With no parent and no attaching, the view gets its layout params only when it is added
        // somewhere.
        return ViewDataBinding.<ActivityLiveViewBinding>inflateInternal(inflater, R.layout.activity_live_view, null, false, component);
    }

    @NonNull
    public static ActivityLiveViewBinding bind(@NonNull View view) {
        // The view must come from activity_live_view. A view of another layout fails the cast
        // below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static ActivityLiveViewBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a activity_live_view layout, otherwise the cast fails.
        return (ActivityLiveViewBinding)bind(component, view, R.layout.activity_live_view);
    }
}
