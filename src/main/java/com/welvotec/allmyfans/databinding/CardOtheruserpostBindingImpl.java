/*
 * Fills the abstract card binding's view fields by mapping the inflated tree once into a 21-slot
 * array, then tracks a single dirty bit. The private constructor casts each slot to the type the
 * base constructor expects, tags the root and calls invalidateAll. invalidateAll sets the bit and
 * schedules a rebind, and executeBindings later reads and clears it under the same lock
 * hasPendingBindings uses. With no variables and no observed fields, setVariable and onFieldChange
 * only return fixed values.
 */
package com.welvotec.allmyfans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvotec.allmyfans.R;

/**
 * Concrete binding for card_otheruserpost. It declares no variables, so a rebind only resets the
 * dirty flags.
 */
public class CardOtheruserpostBindingImpl extends CardOtheruserpostBinding  {

    /**
     * Null because the layout contains no included sub-layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 20 follow the view order in the layout; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot in the bindings array; for example
        // R.id.goto_profile lands in slot 1 and becomes gotoProfile.
        sViewsWithIds.put(R.id.goto_profile, 1);
        sViewsWithIds.put(R.id.circleImageView, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.username, 4);
        sViewsWithIds.put(R.id.side_menu, 5);
        sViewsWithIds.put(R.id.date, 6);
        sViewsWithIds.put(R.id.time, 7);
        sViewsWithIds.put(R.id.post_text, 8);
        sViewsWithIds.put(R.id.image_layout, 9);
        sViewsWithIds.put(R.id.post_image, 10);
        sViewsWithIds.put(R.id.unlock_image, 11);
        sViewsWithIds.put(R.id.play_video, 12);
        sViewsWithIds.put(R.id.video_banner, 13);
        sViewsWithIds.put(R.id.unlock_video, 14);
        sViewsWithIds.put(R.id.like_dislike_button, 15);
        sViewsWithIds.put(R.id.likes, 16);
        sViewsWithIds.put(R.id.comments_layout, 17);
        sViewsWithIds.put(R.id.comments, 18);
        sViewsWithIds.put(R.id.send_tips, 19);
        sViewsWithIds.put(R.id.bookmark, 20);
    }

    public CardOtheruserpostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 slots: the root plus 20 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private CardOtheruserpostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, matching onFieldChange, which watches nothing; for example
        // bindings[20] is cast to ImageView because slot 20 holds R.id.bookmark and bookmark is
        // the first base parameter.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[20]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            );
        // Clears the layout tag on the root; setRootTag then stores this binding there.
        this.parentLayout.setTag(null);
        setRootTag(root);
        // Runs last, once all fields and the root tag are set, so the first scheduled rebind sees
        // a complete binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the field's initial all-ones value with the single bit this binding
                // uses.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for a later frame rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means invalidateAll ran after the last executeBindings.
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
        // No observable fields are registered, so no change can mark the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags in one locked step means an invalidateAll racing with this
        // is either consumed here or stays pending for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
