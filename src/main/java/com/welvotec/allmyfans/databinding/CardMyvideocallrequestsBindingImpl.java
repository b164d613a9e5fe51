/*
 * Builds the binding for one card_myvideocallrequests row: mapBindings fills a 10-slot array from
 * the root, and the private constructor hands those views to CardMyvideocallrequestsBinding in its
 * own parameter order. Its state is mDirtyFlags, set by invalidateAll, read by hasPendingBindings
 * and reset by executeBindings.
 */
package com.welvotec.allmyfans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvotec.allmyfans.R;

/**
 * Concrete binding for card_myvideocallrequests. It declares no variables, so a rebind only resets
 * the dirty flags.
 */
public class CardMyvideocallrequestsBindingImpl extends CardMyvideocallrequestsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 9 follow the view order in the layout; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // Each id maps to the array index where mapBindings stores that view.
        sViewsWithIds.put(R.id.profile_pic, 1);
        sViewsWithIds.put(R.id.name_text, 2);
        sViewsWithIds.put(R.id.date_text, 3);
        sViewsWithIds.put(R.id.amount, 4);
        sViewsWithIds.put(R.id.pay_now, 5);
        sViewsWithIds.put(R.id.accepted, 6);
        sViewsWithIds.put(R.id.joined, 7);
        sViewsWithIds.put(R.id.waiting, 8);
        sViewsWithIds.put(R.id.rejected, 9);
    }

    public CardMyvideocallrequestsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus 9 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CardMyvideocallrequestsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the base constructor parameters, not the slots. For example, accepted
        // is slot 6 but comes first, and the last two are rejected at slot 9 and then waiting at
        // slot 8. A mismatched index gives a field the wrong view or fails the cast.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the layout tag on the root; setRootTag then stores this binding there.
        this.parentLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at construction and queues a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit marks the binding dirty because no variables have their own bits.
                mDirtyFlags = 0x1L;
        }
        // Called outside the synchronized block once the flag is set.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // True while any flag bit is set, which lasts until executeBindings clears them.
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
        // No observable fields exist here, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and zeroed under one lock, so no other thread can set them between
        // the two steps.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
