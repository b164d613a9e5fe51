/*
 * Concrete binding for activity_editprofile. The static block gives each of 29 view ids a slot
 * from 1 to 29. The public constructor has mapBindings fill a 30-slot array, with slot 0 holding
 * the root, then hands it to the private constructor. That constructor casts each slot in the
 * parent's alphabetical parameter order and keeps the root privately. A single bit in mDirtyFlags
 * marks a pending rebind; it is set by invalidateAll and cleared by executeBindings, and no view
 * properties are assigned during a rebind.
 */
package com.welvotec.allmyfans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvotec.allmyfans.R;

public class ActivityEditprofileBindingImpl extends ActivityEditprofileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is left out of this table because it is reserved for the root view; every other
        // slot number here must match exactly one index cast in the private constructor.
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.done_button, 2);
        sViewsWithIds.put(R.id.cover_picture, 3);
        sViewsWithIds.put(R.id.blurView3, 4);
        sViewsWithIds.put(R.id.crop_cover, 5);
        sViewsWithIds.put(R.id.blurView2, 6);
        sViewsWithIds.put(R.id.edit_cover, 7);
        sViewsWithIds.put(R.id.profile_card, 8);
        sViewsWithIds.put(R.id.blurView, 9);
        sViewsWithIds.put(R.id.profile_pic, 10);
        sViewsWithIds.put(R.id.edit_picture, 11);
        sViewsWithIds.put(R.id.blurView4, 12);
        sViewsWithIds.put(R.id.crop_picture, 13);
        sViewsWithIds.put(R.id.username_edittext, 14);
        sViewsWithIds.put(R.id.displayname_edittext, 15);
        sViewsWithIds.put(R.id.monthly_edittext, 16);
        sViewsWithIds.put(R.id.yearly_edittext, 17);
        sViewsWithIds.put(R.id.about_edittext, 18);
        sViewsWithIds.put(R.id.location_edittext, 19);
        sViewsWithIds.put(R.id.websiteurl_edittext, 20);
        sViewsWithIds.put(R.id.amazon_edittext, 21);
        sViewsWithIds.put(R.id.instagramlink_edittext, 22);
        sViewsWithIds.put(R.id.facebooklink_edittext, 23);
        sViewsWithIds.put(R.id.twitterlink_edittext, 24);
        sViewsWithIds.put(R.id.snapchatlink_edittext, 25);
        sViewsWithIds.put(R.id.linkedinlink_edittext, 26);
        sViewsWithIds.put(R.id.pinterest_edittext, 27);
        sViewsWithIds.put(R.id.youtube_edittext, 28);
        sViewsWithIds.put(R.id.twitch_edittext, 29);
    }
    /**
     * The root RelativeLayout has no field in the parent class, so it is kept here instead.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityEditprofileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 is the 29 id-mapped views plus the root; adding an id to the table without raising
        // this count would put its slot past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivityEditprofileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are listed in parameter order, not slot order. For example, about_edittext is
        // mapped to 18 in the static block, so the first argument casts bindings[18] and it
        // becomes aboutEdittext; amazon_edittext is slot 21 and comes second.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[21]
            , (android.widget.ImageView) bindings[1]
            , (eightbitlab.com.blurview.BlurView) bindings[9]
            , (eightbitlab.com.blurview.BlurView) bindings[6]
            , (eightbitlab.com.blurview.BlurView) bindings[4]
            , (eightbitlab.com.blurview.BlurView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[26]
            , (android.widget.EditText) bindings[19]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[27]
            , (android.widget.RelativeLayout) bindings[8]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[10]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[29]
            , (android.widget.EditText) bindings[24]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[28]
            );
        // Slot 0 is the root that mapBindings recorded, held here so its tag can be cleared before
        // setRootTag attaches this binding to it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Writes 1 rather than OR-ing a bit, because bit 0 is the only flag this binding
            // tracks.
            mDirtyFlags = 0x1L;
        }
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
        // Reports success for any variable id but keeps nothing, as this binding declares no
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered, so no field change can call
        // for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the reset happen under one lock, so a concurrent invalidateAll is
            // either seen here or stays pending for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * Starts with every bit set, so the binding counts as pending right after it is created.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
