/*
 * Concrete binding for fragment_otherusermenu that maps the layout's nine views into an array and
 * hands them, cast to their widget types, to the abstract parent's constructor. A static table
 * assigns each view id a slot from 1 to 8, and slot 0 is kept for the root. The layout declares no
 * variables or observable fields. As a result, the dirty-flag cycle of invalidateAll,
 * hasPendingBindings and executeBindings only sets and clears a single flag and never writes to a
 * view. The flag is read and written under the instance lock.
 */
package com.welvotec.allmyfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvotec.allmyfans.R;

public class FragmentOtherusermenuBindingImpl extends FragmentOtherusermenuBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a fixed slot in the array built by mapBindings; the constructor later
        // reads views back out by these same numbers, so the two must stay in step.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.blank_space, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
        sViewsWithIds.put(R.id.horisontal_line, 3);
        sViewsWithIds.put(R.id.makefav_layout, 4);
        sViewsWithIds.put(R.id.make_favorite, 5);
        sViewsWithIds.put(R.id.fav_icon, 6);
        sViewsWithIds.put(R.id.blockuser, 7);
        sViewsWithIds.put(R.id.request_videocall, 8);
    }

    public FragmentOtherusermenuBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 9 is the eight mapped ids plus the root in slot 0; any extra id added to
        // the table needs this count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentOtherusermenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable local fields. The slots are reordered to the parent's
        // alphabetical parameters; for example blankSpace takes slot 1 from R.id.blank_space, and
        // container takes slot 0, the root.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the marker tag on the root, then setRootTag records this binding on the root so a
        // later lookup on the same view finds it instead of binding again.
        this.container.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first frame runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because no variables exist; any nonzero value means a
                // rebind is pending.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now; the flag set above is what it will
        // consume.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings resets the flag to zero.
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
        // With no observed fields, a change notification never marks anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock so that an invalidateAll arriving
        // concurrently is not lost. There are no expressions to evaluate afterward, so the copy
        // goes unused.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
