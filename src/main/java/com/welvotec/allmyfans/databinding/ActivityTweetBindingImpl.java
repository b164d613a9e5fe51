/*
 * Collects the activity_tweet views in one pass over the inflated tree and hands them to
 * ActivityTweetBinding's constructor in the order that constructor declares. A static table fixes
 * which array slot each view id lands in. executeBindings writes to no view, so the cycle of
 * invalidateAll, requestRebind and executeBindings only sets and clears a dirty flag.
 */
package com.welvotec.allmyfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvotec.allmyfans.R;

public class ActivityTweetBindingImpl extends ActivityTweetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the
        // ids take 1 to 19, and the constructor's indexes must match, for example amountEdittext
        // at 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_layout, 1);
        sViewsWithIds.put(R.id.close_window, 2);
        sViewsWithIds.put(R.id.post_button, 3);
        sViewsWithIds.put(R.id.compose_text, 4);
        sViewsWithIds.put(R.id.subcontent_layout, 5);
        sViewsWithIds.put(R.id.contentEdittext, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.imageContainer, 8);
        sViewsWithIds.put(R.id.remove_image, 9);
        sViewsWithIds.put(R.id.contentImage, 10);
        sViewsWithIds.put(R.id.crop_image, 11);
        sViewsWithIds.put(R.id.contentVideo, 12);
        sViewsWithIds.put(R.id.video_image, 13);
        sViewsWithIds.put(R.id.remove_video, 14);
        sViewsWithIds.put(R.id.amount_layout, 15);
        sViewsWithIds.put(R.id.amountEdittext, 16);
        sViewsWithIds.put(R.id.media_layout, 17);
        sViewsWithIds.put(R.id.photos_icon, 18);
        sViewsWithIds.put(R.id.videos_icon, 19);
    }

    public ActivityTweetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 20 covers the root plus the 19 mapped ids, so the highest slot, 19, fits in
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityTweetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not the slot numbers; for
        // instance the third argument, closeWindow, reads slot 2 and rootView reads slot 0.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[17]
            , (com.google.android.material.chip.Chip) bindings[18]
            , (android.widget.ImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[13]
            , (com.google.android.material.chip.Chip) bindings[19]
            );
        // Clears the tag on the root once the views are mapped, then setRootTag records this
        // binding on the root so it can later be looked up from that view.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock is shared with hasPendingBindings and executeBindings, so setting the flag
        // cannot interleave with the read and reset there.
        synchronized(this) {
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
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and resets the flags under the lock, so hasPendingBindings returns false
        // afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
