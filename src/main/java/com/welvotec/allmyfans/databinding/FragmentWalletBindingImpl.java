/*
 * Binds the wallet layout's views to typed references. A static table assigns slots 1 to 17 to
 * view ids, and the constructor has the library collect the inflated views into an 18-slot array,
 * with the root in slot 0. It then casts each view into the base class's field order. No variables
 * or observed fields exist, so invalidateAll and executeBindings only set and clear the dirty flag
 * under the instance lock, and no view is written during a bind.
 */
package com.welvotec.allmyfans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvotec.allmyfans.R;

public class FragmentWalletBindingImpl extends FragmentWalletBinding  {

    /**
     * Null because nothing is included, so no slot holds a nested binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Slot numbers for the views with ids; a duplicate slot or a gap would leave a base field
        // null or mis-typed.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.amount_layout, 3);
        sViewsWithIds.put(R.id.totalamount_layout, 4);
        sViewsWithIds.put(R.id.total_amount_text, 5);
        sViewsWithIds.put(R.id.total_amount, 6);
        sViewsWithIds.put(R.id.current_balance, 7);
        sViewsWithIds.put(R.id.remaining_amount_text, 8);
        sViewsWithIds.put(R.id.remaining_amount, 9);
        sViewsWithIds.put(R.id.referral_layout, 10);
        sViewsWithIds.put(R.id.referral_balance, 11);
        sViewsWithIds.put(R.id.referral_remaining_amount, 12);
        sViewsWithIds.put(R.id.layout_edittext, 13);
        sViewsWithIds.put(R.id.requestamount_edittext, 14);
        sViewsWithIds.put(R.id.submitButton, 15);
        sViewsWithIds.put(R.id.recyclerView, 16);
        sViewsWithIds.put(R.id.withdrawals_button, 17);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 18 covers slot 0 for the root plus the 17 id slots listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the base constructor, which is sorted by field name. For example,
        // R.id.submitButton maps to slot 15, and bindings[15] is cast to AppCompatButton and
        // passed as submitButton, the thirteenth view.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[14]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[17]
            );
        // The root RelativeLayout comes from slot 0, which has no id entry in the table.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Cleared before setRootTag runs, so the binding reference stored on the root is not
        // erased afterwards.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Starts with a pending bind, so the first frame goes through executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag drops from all ones to a single bit; hasPendingBindings only checks for
                // nonzero.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released; requestRebind arranges for executeBindings to run
        // later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from invalidateAll until executeBindings clears the flags.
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
        // Returns false because no observable field is registered, so field changes never request
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under one lock means a concurrent invalidateAll is seen again on
            // the next bind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
