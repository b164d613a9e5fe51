/*
 * Builds the fragment_profile binding from an inflated view tree by mapping each view id to a
 * fixed slot in an array. It then passes the slots to the parent constructor in the order the
 * parent declares. The class keeps one piece of state, a dirty-flag word guarded by the instance
 * lock. invalidateAll sets that word and asks the framework to rebind, and executeBindings later
 * reads and clears it. The class declares no variables and no observed fields, so setVariable and
 * onFieldChange change nothing.
 */
package com.welvotec.allmyfans.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvotec.allmyfans.R;

public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    /**
     * No included layouts are declared, so mapBindings only resolves the ids listed below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to an index in the array that mapBindings fills. For example,
        // R.id.add_banks maps to 22, and bindings[22] becomes the first view argument, addBanks.
        // Index 0 is left for the root view, which needs no id here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.cover_picture, 2);
        sViewsWithIds.put(R.id.profile_card, 3);
        sViewsWithIds.put(R.id.blurView, 4);
        sViewsWithIds.put(R.id.profile_pic, 5);
        sViewsWithIds.put(R.id.profile_name, 6);
        sViewsWithIds.put(R.id.verifiedBadge, 7);
        sViewsWithIds.put(R.id.username, 8);
        sViewsWithIds.put(R.id.date, 9);
        sViewsWithIds.put(R.id.blurView2, 10);
        sViewsWithIds.put(R.id.followers_number, 11);
        sViewsWithIds.put(R.id.followers_text, 12);
        sViewsWithIds.put(R.id.following_number, 13);
        sViewsWithIds.put(R.id.following_text, 14);
        sViewsWithIds.put(R.id.edit_button, 15);
        sViewsWithIds.put(R.id.my_profile, 16);
        sViewsWithIds.put(R.id.bookmarks, 17);
        sViewsWithIds.put(R.id.lists, 18);
        sViewsWithIds.put(R.id.videoCallRequests, 19);
        sViewsWithIds.put(R.id.referrals, 20);
        sViewsWithIds.put(R.id.my_cards, 21);
        sViewsWithIds.put(R.id.add_banks, 22);
        sViewsWithIds.put(R.id.my_wallet, 23);
        sViewsWithIds.put(R.id.settings, 24);
        sViewsWithIds.put(R.id.help_support, 25);
        sViewsWithIds.put(R.id.dark_mode, 26);
        sViewsWithIds.put(R.id.darkmode_switch, 27);
        sViewsWithIds.put(R.id.logout, 28);
    }
    /**
     * Holds the root RelativeLayout taken from slot 0; it has no public field in the parent.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 29 slots are the root at index 0 plus the 28 ids mapped above, 1 through 28.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A 0 here tells the base class there are no observed fields. The casts must match the
        // view types in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (TextView) bindings[22]
            , (eightbitlab.com.blurview.BlurView) bindings[4]
            , (eightbitlab.com.blurview.BlurView) bindings[10]
            , (TextView) bindings[17]
            , (android.widget.ImageView) bindings[2]
            , (TextView) bindings[26]
            , (androidx.appcompat.widget.SwitchCompat) bindings[27]
            , (TextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatButton) bindings[15]
            , (TextView) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[13]
            , (TextView) bindings[14]
            , (android.widget.RelativeLayout) bindings[1]
            , (TextView) bindings[25]
            , (TextView) bindings[18]
            , (TextView) bindings[28]
            , (TextView) bindings[21]
            , (TextView) bindings[16]
            , (TextView) bindings[23]
            , (android.widget.RelativeLayout) bindings[3]
            , (TextView) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[5]
            , (TextView) bindings[20]
            , (TextView) bindings[24]
            , (TextView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (TextView) bindings[19]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the layout placed on the root so it is not mistaken for a binding marker
        // later; setRootTag then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty at once so a rebind is scheduled after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, because the class has no variables to track separately.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero flag means a rebind was requested and executeBindings has not yet
            // consumed it.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags under the lock so a later invalidateAll is not lost. No view
        // is updated after the copy.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
