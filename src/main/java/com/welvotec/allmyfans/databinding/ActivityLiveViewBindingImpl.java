/*
 * Turns the inflated live-view layout into a typed binding whose view fields are filled once at
 * construction, and keeps a dirty flag for the data-binding framework. The public constructor has
 * mapBindings walk the view tree and place each view whose id is listed in sViewsWithIds into a
 * nine-slot array. The private constructor then casts the slots into the base class fields, keeps
 * the root, tags the root with this binding and schedules a first rebind. invalidateAll,
 * hasPendingBindings and executeBindings share mDirtyFlags and read or write it only under this
 * object's lock.
 */
package com.welvotec.allmyfans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvotec.allmyfans.R;

/**
 * Concrete binding for activity_live_view. It declares no variables, so a rebind only resets the
 * dirty flags.
 */
public class ActivityLiveViewBindingImpl extends ActivityLiveViewBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 8 follow the view order in the layout; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a fixed slot, and the private constructor reads slots by those numbers,
        // so renumbering here changes which view lands in which field.
        sViewsWithIds.put(R.id.remote_video_view_container, 1);
        sViewsWithIds.put(R.id.text_view_live, 2);
        sViewsWithIds.put(R.id.text_view_end_call, 3);
        sViewsWithIds.put(R.id.recycler_view_comments, 4);
        sViewsWithIds.put(R.id.edit_text_comment, 5);
        sViewsWithIds.put(R.id.btn_send, 6);
        sViewsWithIds.put(R.id.btn_mute, 7);
        sViewsWithIds.put(R.id.btn_switch_camera, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ActivityLiveViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus 8 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityLiveViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in a different order than they were filled: slot 7 goes first and
        // slot 2 goes last. The 0 is the local field count, so no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.EditText) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Slot 0 always holds the root and is kept in a private field rather than exposed through
        // the base class.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the layout tag on the root; setRootTag then stores this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // After this, mDirtyFlags is 1, so hasPendingBindings reports true until the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Field initializers run right after the super call, so the all-ones initial value
                // lasts only until the constructor's invalidateAll sets this single bit.
                mDirtyFlags = 0x1L;
        }
        // Called after the synchronized block ends, so the lock is held only for the flag write.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending; once executeBindings has reset the flags to 0,
            // this returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id, though the layout declares no variables.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is ever registered and no change can mark
        // the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the reset happen under one lock, so an invalidateAll racing with this
            // pass either lands before the read or leaves its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
