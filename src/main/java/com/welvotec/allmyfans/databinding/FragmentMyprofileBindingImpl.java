/*
 * Concrete binding for fragment_myprofile. A static table assigns each of eighteen view ids a
 * slot, mapBindings walks the inflated tree into a nineteen-slot array, and the private
 * constructor casts the slots into the superclass fields. The constructor then tags the root with
 * this binding and marks it dirty. With no variables or observed fields, the remaining overrides
 * only keep the single pending bit in mDirtyFlags.
 */
package com.welvotec.allmyfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvotec.allmyfans.R;

public class FragmentMyprofileBindingImpl extends FragmentMyprofileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the ids use 1 through 18 and the array passed to mapBindings
        // needs 19 slots; adding an id means raising that size as well.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.cover_picture, 3);
        sViewsWithIds.put(R.id.profile_card, 4);
        sViewsWithIds.put(R.id.blurView, 5);
        sViewsWithIds.put(R.id.profile_pic, 6);
        sViewsWithIds.put(R.id.profile_name, 7);
        sViewsWithIds.put(R.id.username, 8);
        sViewsWithIds.put(R.id.date, 9);
        sViewsWithIds.put(R.id.blurView2, 10);
        sViewsWithIds.put(R.id.followers_number, 11);
        sViewsWithIds.put(R.id.followers_text, 12);
        sViewsWithIds.put(R.id.following_number, 13);
        sViewsWithIds.put(R.id.following_text, 14);
        sViewsWithIds.put(R.id.edit_button, 15);
        sViewsWithIds.put(R.id.post_text, 16);
        sViewsWithIds.put(R.id.placeholder, 17);
        sViewsWithIds.put(R.id.recyclerView, 18);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentMyprofileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentMyprofileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass field order, not the slot order. For example,
        // headerLayout is the eleventh argument but comes from bindings[1], and placeholder from
        // slot 17 comes before postText from slot 16. A type mismatch in any slot throws
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (eightbitlab.com.blurview.BlurView) bindings[5]
            , (eightbitlab.com.blurview.BlurView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag on the root before setRootTag stores this binding there, so the
        // view can later yield its binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting value of mDirtyFlags with 0x1 and requests the first
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings zeroes the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value without storing them and returns true in every case.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags under the same lock as invalidateAll; an invalidate arriving
        // afterwards sets the bit again and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
