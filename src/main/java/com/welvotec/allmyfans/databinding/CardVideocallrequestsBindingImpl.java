/*
 * Builds the card_videocallrequests binding from an existing root view. The public constructor
 * walks the view tree once with mapBindings and fills an 11-slot array; the private constructor
 * then casts each slot into a typed field of the parent class. No variables or observable fields
 * are wired up. The only state is a dirty-flag word: invalidateAll sets it, hasPendingBindings
 * reads it and executeBindings clears it, always under this object's lock.
 */
package com.welvotec.allmyfans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvotec.allmyfans.R;

public class CardVideocallrequestsBindingImpl extends CardVideocallrequestsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to a slot in the bindings array. Slot 0 is kept for the root, which is
        // why the slots run from 1 to 10 and the array has 11 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_pic, 1);
        sViewsWithIds.put(R.id.name_text, 2);
        sViewsWithIds.put(R.id.date_text, 3);
        sViewsWithIds.put(R.id.amount, 4);
        sViewsWithIds.put(R.id.accept, 5);
        sViewsWithIds.put(R.id.reject, 6);
        sViewsWithIds.put(R.id.accepted, 7);
        sViewsWithIds.put(R.id.joined, 8);
        sViewsWithIds.put(R.id.pay_now, 9);
        sViewsWithIds.put(R.id.rejected, 10);
    }

    public CardVideocallrequestsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root slot plus the ten ids above. An id mapped to 11 or more would be outside
        // the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private CardVideocallrequestsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange always returning false. For example,
        // R.id.amount maps to 4, so bindings[4] becomes the amount TextView, while bindings[0],
        // the root, becomes parentLayout.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[9]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tag on the root layout, now that mapBindings has finished locating views.
        this.parentLayout.setTag(null);
        // Records this binding on the root view, so a later bind on the same view can return this
        // instance.
        setRootTag(root);
        // Marks the binding dirty, so the first rebind is scheduled right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag this binding uses. It replaces the initial all-ones value,
                // and hasPendingBindings stays true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // requestRebind is called outside the lock, so scheduling never happens while this monitor
        // is held.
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
            // No variable is stored. Every id is reported as set.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, no change ever triggers a rebind.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the lock makes the handoff atomic with
        // invalidateAll. Afterwards hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
