/*
 * Maps an inflated card_mypost view tree into a 14-slot array with mapBindings, then hands the
 * slots to CardMypostBinding's constructor, which fills its public view fields. After that, only
 * mDirtyFlags changes: invalidateAll marks it and asks for a rebind, hasPendingBindings reads it,
 * and executeBindings clears it under the same lock, binding nothing because the layout has no
 * variables.
 */
package com.welvotec.allmyfans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvotec.allmyfans.R;

/**
 * Concrete binding for card_mypost. It declares no variables, so a rebind only resets the dirty
 * flags.
 */
public class CardMypostBindingImpl extends CardMypostBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 13 follow the view order in the layout; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // mapBindings walks the root and stores each view whose id is listed here at the array
        // index given as the value.
        sViewsWithIds.put(R.id.circleImageView, 1);
        sViewsWithIds.put(R.id.name, 2);
        sViewsWithIds.put(R.id.username, 3);
        sViewsWithIds.put(R.id.side_menu, 4);
        sViewsWithIds.put(R.id.post_text, 5);
        sViewsWithIds.put(R.id.post_image, 6);
        sViewsWithIds.put(R.id.play_video, 7);
        sViewsWithIds.put(R.id.video_banner, 8);
        sViewsWithIds.put(R.id.like_dislike_button, 9);
        sViewsWithIds.put(R.id.likes, 10);
        sViewsWithIds.put(R.id.comments_layout, 11);
        sViewsWithIds.put(R.id.comments, 12);
        sViewsWithIds.put(R.id.bookmark, 13);
    }

    public CardMypostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots: the root plus 13 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private CardMypostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast picks the slot the base constructor expects at that position. For example,
        // bookmark is slot 13 but the first view parameter, and parentLayout is slot 0 in eighth
        // place. A wrong index or type puts the wrong view in a field or throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[13]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            );
        // Clears the layout tag on the root; setRootTag then stores this binding there.
        this.parentLayout.setTag(null);
        setRootTag(root);
        // The constructor runs this so the new binding starts dirty and has a rebind queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the flags with one bit is enough with no variables; before this they
                // hold the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        // This runs after the lock is released, so scheduling the rebind never happens while
        // holding this binding's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This stays true from invalidateAll until executeBindings resets the flags to 0.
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
        // The base constructor got a local field count of 0, so no observable is watched and
        // nothing here asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The read and the reset share one lock, so an invalidateAll on another thread falls
        // wholly before or after them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
