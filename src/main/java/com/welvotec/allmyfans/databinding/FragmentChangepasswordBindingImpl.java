/*
 * Concrete binding for fragment_changepassword that finds its views once, at construction, and
 * declares no variables or observable fields. The static table gives each view id a slot from 1 to
 * 14. mapBindings walks the root view and fills a 15-element array by those slots, with slot 0
 * holding the root RelativeLayout. The private constructor casts the slots into the parent's
 * fields, then marks the binding dirty and schedules a rebind. executeBindings only clears the
 * dirty flag, since there is no expression to evaluate.
 */
package com.welvotec.allmyfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvotec.allmyfans.R;

public class FragmentChangepasswordBindingImpl extends FragmentChangepasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Example: R.id.confirmpassword_edittext is put at 11, so bindings[11] is the value cast
        // to EditText and passed as confirmpasswordEdittext.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.change_password_content, 2);
        sViewsWithIds.put(R.id.oldpassword_layout, 3);
        sViewsWithIds.put(R.id.oldpassword_edittext, 4);
        sViewsWithIds.put(R.id.showpassword1, 5);
        sViewsWithIds.put(R.id.hidepassword1, 6);
        sViewsWithIds.put(R.id.newpassword_layout, 7);
        sViewsWithIds.put(R.id.newpassword_edittext, 8);
        sViewsWithIds.put(R.id.showpassword2, 9);
        sViewsWithIds.put(R.id.hidepassword2, 10);
        sViewsWithIds.put(R.id.confirmpassword_edittext, 11);
        sViewsWithIds.put(R.id.showpassword3, 12);
        sViewsWithIds.put(R.id.hidepassword3, 13);
        sViewsWithIds.put(R.id.submit, 14);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentChangepasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the highest slot in sViewsWithIds plus one, leaving index 0 for the root view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentChangepasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.EditText) bindings[4]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[14]
            );
        // Slot 0 is the root; its tag is cleared once mapping is done, and setRootTag records this
        // binding on the root so it can be looked up from the view.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll runs last so the first scheduled rebind sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag used because the layout has no variables; writing it
                // replaces the initial all-ones value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending, including the all-ones start. Once
            // executeBindings resets it to 0, this returns false until the next invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored, yet true is returned for every id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no field is observed, so a change here never requests a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and reset under the same lock invalidateAll takes. An invalidation racing
        // with this pass either lands before the reset or sets the flag again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
