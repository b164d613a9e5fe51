/*
 * Maps the help and support layout's root and 31 id-tagged views onto typed fields of the parent
 * class, with nothing to bind to them. The public constructor has mapBindings walk the root and
 * fill a 32-slot array by id. The private constructor casts each slot into the superclass fields,
 * stores the root and tags the root with the binding. Only the mDirtyFlags field is shared,
 * guarded by synchronized(this): invalidateAll sets it, hasPendingBindings tests it and
 * executeBindings clears it.
 */
package com.welvotec.allmyfans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvotec.allmyfans.R;

/**
 * Help and support binding implementation; it finds 31 views by id and binds no variables.
 */
public class FragmentHelpandsupportBindingImpl extends FragmentHelpandsupportBinding  {

    /**
     * Null because no included layouts are resolved through this binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Keys are view resource ids and values are slot indexes into the array that mapBindings
     * fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // Slots 1 to 31 follow the view order in the layout, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        // The ids after the back button come in five runs of six slots: outer layout, title row,
        // title, expand, shrink and description; privacy, for example, takes slots 20 to 25.
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.about_layout, 2);
        sViewsWithIds.put(R.id.about_title_layout, 3);
        sViewsWithIds.put(R.id.about_us_title, 4);
        sViewsWithIds.put(R.id.about_expand, 5);
        sViewsWithIds.put(R.id.about_shrink, 6);
        sViewsWithIds.put(R.id.about_us_desc, 7);
        sViewsWithIds.put(R.id.contact_layout, 8);
        sViewsWithIds.put(R.id.contact_title_layout, 9);
        sViewsWithIds.put(R.id.contact_us_title, 10);
        sViewsWithIds.put(R.id.contact_expand, 11);
        sViewsWithIds.put(R.id.contact_shrink, 12);
        sViewsWithIds.put(R.id.contact_us_desc, 13);
        sViewsWithIds.put(R.id.help_layout, 14);
        sViewsWithIds.put(R.id.help_title_layout, 15);
        sViewsWithIds.put(R.id.help_title, 16);
        sViewsWithIds.put(R.id.help_expand, 17);
        sViewsWithIds.put(R.id.help_shrink, 18);
        sViewsWithIds.put(R.id.help_desc, 19);
        sViewsWithIds.put(R.id.privacy_layout, 20);
        sViewsWithIds.put(R.id.privacy_title_layout, 21);
        sViewsWithIds.put(R.id.privacy_title, 22);
        sViewsWithIds.put(R.id.privacy_expand, 23);
        sViewsWithIds.put(R.id.privacy_shrink, 24);
        sViewsWithIds.put(R.id.privacy_desc, 25);
        sViewsWithIds.put(R.id.terms_layout, 26);
        sViewsWithIds.put(R.id.terms_title_layout, 27);
        sViewsWithIds.put(R.id.terms_title, 28);
        sViewsWithIds.put(R.id.terms_expand, 29);
        sViewsWithIds.put(R.id.terms_shrink, 30);
        sViewsWithIds.put(R.id.terms_desc, 31);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * The count 32 must stay above the largest slot index in sViewsWithIds, so adding an id means
     * raising it too.
     */
    public FragmentHelpandsupportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 slots: the root plus 31 mapped ids (31 + 1).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    /**
     * A view in the layout whose type differs from its cast here throws ClassCastException while
     * the binding is built.
     */
    private FragmentHelpandsupportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order must follow the parameters of FragmentHelpandsupportBinding, which are
        // alphabetical by field, not the slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[7]
            , (com.google.android.material.textview.MaterialTextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.google.android.material.textview.MaterialTextView) bindings[13]
            , (com.google.android.material.textview.MaterialTextView) bindings[10]
            , (com.google.android.material.textview.MaterialTextView) bindings[19]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (com.google.android.material.textview.MaterialTextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[15]
            , (com.google.android.material.textview.MaterialTextView) bindings[25]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.ImageView) bindings[24]
            , (com.google.android.material.textview.MaterialTextView) bindings[22]
            , (android.widget.RelativeLayout) bindings[21]
            , (com.google.android.material.textview.MaterialTextView) bindings[31]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.RelativeLayout) bindings[26]
            , (android.widget.ImageView) bindings[30]
            , (com.google.android.material.textview.MaterialTextView) bindings[28]
            , (android.widget.RelativeLayout) bindings[27]
            );
        // The superclass has no field for the root, so this class keeps it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // setRootTag stores this binding on the root so later bind calls on that view can find it.
        setRootTag(root);
        // Runs last, so the first binding pass is scheduled only after every field is assigned.
        invalidateAll();
    }

    /**
     * Replaces the all-ones starting value with 0x1; both are nonzero, so hasPendingBindings reads
     * either as pending.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no bound variables one bit marks the binding dirty.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling the rebind does not hold the monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reading under the same lock as the writers makes a change from another thread visible
        // here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every variableId without storing the value.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Returns false for every change; the superclass is told there are 0 local fields to observe.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Runs on the pass that requestRebind schedules; clearing the flags makes hasPendingBindings
     * false until invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock keeps a rebind request made during
            // execution for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
