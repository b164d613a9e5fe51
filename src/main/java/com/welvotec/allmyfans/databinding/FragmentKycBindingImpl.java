/*
 * Maps the fragment_kyc view tree into the fields of FragmentKycBinding. The public constructor
 * has mapBindings fill a 16-slot array using sViewsWithIds. The private constructor casts those
 * slots into the superclass fields, then marks the binding dirty and requests a rebind. The dirty
 * flags are the only mutable state and are read and written under the instance lock.
 * executeBindings clears them and writes nothing to the views.
 */
package com.welvotec.allmyfans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvotec.allmyfans.R;

/**
 * Concrete binding for fragment_kyc. It declares no variables, so a rebind only resets the dirty
 * flags.
 */
public class FragmentKycBindingImpl extends FragmentKycBinding  {

    /**
     * Null, so mapBindings creates no bindings for included layouts and fills only the root and
     * the id-mapped slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 15 follow the view order in the layout; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.main_layout, 2);
        sViewsWithIds.put(R.id.document_status, 3);
        sViewsWithIds.put(R.id.document1_name, 4);
        sViewsWithIds.put(R.id.add_file1, 5);
        sViewsWithIds.put(R.id.doccontent1, 6);
        sViewsWithIds.put(R.id.document1_image, 7);
        sViewsWithIds.put(R.id.document2_name, 8);
        sViewsWithIds.put(R.id.add_file2, 9);
        sViewsWithIds.put(R.id.doccontent2, 10);
        sViewsWithIds.put(R.id.document2_image, 11);
        sViewsWithIds.put(R.id.add_file3, 12);
        sViewsWithIds.put(R.id.preview_layout, 13);
        sViewsWithIds.put(R.id.preview_image, 14);
        sViewsWithIds.put(R.id.submit, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentKycBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root plus 15 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentKycBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not the slot order. For example,
        // addFile1 comes first but is slot 5, and submit comes last as slot 15. A wrong index
        // casts the wrong view: it throws ClassCastException when the types differ, or silently
        // binds the wrong view when they match.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            );
        // Slot 0 holds the root view, and this cast requires that root to be a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root; setRootTag then stores this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Narrows the all-ones starting value of mDirtyFlags to the single bit 1 and schedules the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called outside the synchronized block; the rebind it asks for ends in executeBindings,
        // which clears the flag set above.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones value the field holds before the
            // constructor calls invalidateAll.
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
        // The local field count passed to the superclass is 0, so no observable is tracked and no
        // change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Zeroing the flags under the lock ends the pending state, so hasPendingBindings returns
        // false until invalidateAll runs again.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
