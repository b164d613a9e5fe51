/*
 * Builds the concrete sign-up binding. mapBindings walks the inflated tree and places each view
 * whose id is in sViewsWithIds into a twenty-slot array. The private constructor casts those slots
 * into the nineteen base class fields, keeps the root and tags it with this binding, then calls
 * invalidateAll so a first rebind is requested. mDirtyFlags is the only mutable state: it is
 * written by invalidateAll and executeBindings, and read by hasPendingBindings, always under this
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
 * Concrete binding for activity_signup. It declares no variables, so a rebind only resets the dirty
 * flags.
 */
public class ActivitySignupBindingImpl extends ActivitySignupBinding  {

    /**
     * No included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 19 follow the view order in the layout; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // Slot numbers are fixed indexes into the bindings array, and the private constructor
        // reads them by number. Inserting an id means renumbering every slot after it, both here
        // and in the constructor's casts.
        sViewsWithIds.put(R.id.detailslay, 1);
        sViewsWithIds.put(R.id.firstname_edittext, 2);
        sViewsWithIds.put(R.id.lastname_edittext, 3);
        sViewsWithIds.put(R.id.username_edittext, 4);
        sViewsWithIds.put(R.id.email_edittext, 5);
        sViewsWithIds.put(R.id.password_edittext, 6);
        sViewsWithIds.put(R.id.showpassword, 7);
        sViewsWithIds.put(R.id.hidepassword, 8);
        sViewsWithIds.put(R.id.referral, 9);
        sViewsWithIds.put(R.id.enter_referral, 10);
        sViewsWithIds.put(R.id.signup_button, 11);
        sViewsWithIds.put(R.id.btn_google_sign, 12);
        sViewsWithIds.put(R.id.btn_facebook, 13);
        sViewsWithIds.put(R.id.terms, 14);
        sViewsWithIds.put(R.id.policy, 15);
        sViewsWithIds.put(R.id.photolay, 16);
        sViewsWithIds.put(R.id.profile_pic, 17);
        sViewsWithIds.put(R.id.done_button, 18);
        // The container takes the last slot, 19, which is why the array holds 20 entries.
        sViewsWithIds.put(R.id.container, 19);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivitySignupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the root plus 19 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivitySignupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument's position follows the base constructor's alphabetical parameter list,
        // while its index follows the slot table. For example, the fourth parameter, detailslay,
        // reads slot 1, and the sixth, emailEdittext, reads slot 5. Swapping two lines here throws
        // a ClassCastException when their types differ, and silently exchanges the fields when the
        // types match. The 0 is the local field count.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[13]
            , (androidx.appcompat.widget.AppCompatButton) bindings[12]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[18]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[15]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[4]
            );
        // Slot 0 holds the root RelativeLayout. It is not among the base class fields, so it is
        // kept here.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag on the root; setRootTag then stores this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 1, replacing the all-ones value from the initializer, and requests
        // the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Runs after the lock is released, so the synchronized block covers only the flag write.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, which lasts from invalidateAll until the next
            // executeBindings.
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
        // No observables are registered with a local field count of 0, so no field change ever
        // marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means an invalidateAll arriving
            // afterwards sets the bit again for the next pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
