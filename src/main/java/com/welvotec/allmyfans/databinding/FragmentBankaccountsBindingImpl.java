/*
 * Builds the fragment_bankaccounts binding from an existing root view. The public constructor maps
 * the view tree once into a 17-slot array, and the private constructor casts slots 1 to 16 into
 * the parent's public fields. Slot 0, the root, is kept privately in mboundView0. No variables or
 * observed fields exist, so the only state is the dirty-flag word. invalidateAll sets it,
 * hasPendingBindings tests it and executeBindings clears it, each under this object's lock.
 */
package com.welvotec.allmyfans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvotec.allmyfans.R;

public class FragmentBankaccountsBindingImpl extends FragmentBankaccountsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Assigns each view id a slot from 1 to 16. Slot 0 is left for the root, and every slot
        // must fall inside the array size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.addbankaccount, 2);
        sViewsWithIds.put(R.id.listbank_layout, 3);
        sViewsWithIds.put(R.id.placeholder, 4);
        sViewsWithIds.put(R.id.recyclerview, 5);
        sViewsWithIds.put(R.id.addbank_layout, 6);
        sViewsWithIds.put(R.id.note, 7);
        sViewsWithIds.put(R.id.name_edittext, 8);
        sViewsWithIds.put(R.id.nickname_edittext, 9);
        sViewsWithIds.put(R.id.accountnumber_edittext, 10);
        sViewsWithIds.put(R.id.ifsc_edittext, 11);
        sViewsWithIds.put(R.id.swiftcode_edittext, 12);
        sViewsWithIds.put(R.id.bankname_edittext, 13);
        sViewsWithIds.put(R.id.iban_edittext, 14);
        sViewsWithIds.put(R.id.route_edittext, 15);
        sViewsWithIds.put(R.id.upload_button, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentBankaccountsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root slot plus the sixteen ids above. Adding a view means raising this number
        // and giving the view a new slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentBankaccountsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches onFieldChange always returning false. For example,
        // R.id.upload_button maps to 16, so bindings[16] is cast to AppCompatButton and becomes
        // uploadButton.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[11]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[16]
            );
        // The root RelativeLayout has no public field in the parent class, so it is kept here and
        // its tag is cleared after mapping.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later bind on that view returns this
        // instance.
        setRootTag(root);
        // Schedules the first rebind as soon as construction finishes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 replaces the all-ones starting value. It is the only flag used, and it keeps
                // hasPendingBindings true until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested after the lock is released.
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
            // No variable is kept. Every id is reported as accepted.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change can mark the binding dirty.
        return false;
    }



    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags under the same lock as invalidateAll keeps the two from
        // interleaving. Afterwards hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
