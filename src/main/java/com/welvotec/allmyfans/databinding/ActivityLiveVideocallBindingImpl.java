package com.welvotec.allmyfans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvotec.allmyfans.R;

/**
 * Concrete binding for activity_live_videocall; it declares no variables, so a rebind only clears
 * the dirty flags.
 */
public class ActivityLiveVideocallBindingImpl extends ActivityLiveVideocallBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 12 follow the view order in the layout, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // The slot numbers index bindings. For example, btn_mute is slot 9, which the constructor
        // casts to ImageView for btnMute.
        sViewsWithIds.put(R.id.remote_video_view_container, 1);
        sViewsWithIds.put(R.id.local_video_view_container, 2);
        sViewsWithIds.put(R.id.text_view_live, 3);
        sViewsWithIds.put(R.id.text_view_end_call, 4);
        sViewsWithIds.put(R.id.guideline, 5);
        sViewsWithIds.put(R.id.constraint_layout_bottom_panel, 6);
        sViewsWithIds.put(R.id.recycler_view_comments, 7);
        sViewsWithIds.put(R.id.container, 8);
        sViewsWithIds.put(R.id.btn_mute, 9);
        sViewsWithIds.put(R.id.btn_switch_camera, 10);
        sViewsWithIds.put(R.id.edit_text_comment, 11);
        sViewsWithIds.put(R.id.btn_send, 12);
    }

    public ActivityLiveVideocallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root plus 12 mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityLiveVideocallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor, whose parameters are alphabetical by field, not
        // the slot order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.EditText) bindings[11]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            );
        // activityVideoChatView is bindings[0], the root, so this clears the tag of the root view.
        this.activityVideoChatView.setTag(null);
        setRootTag(root);
        // This is needed so the first frame runs a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // One bit is enough because no variables exist.
        synchronized(this) {
                // With no bound variables one bit marks the binding dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist, so the value is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared under the lock, so a concurrent invalidateAll is not
        // lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
