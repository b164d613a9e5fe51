/*
 * Concrete binding for fragment_otheruserprofile that maps the layout's 28 views into an array and
 * passes them, each cast to its widget type, to the abstract parent's constructor. A static table
 * gives each of the 27 view ids a slot from 1 to 27, leaving slot 0 for the root. Because the
 * layout has no variables or observable fields, invalidateAll, hasPendingBindings and
 * executeBindings only set, test and clear a single dirty flag under the instance lock, and no
 * view is ever written.
 */
package com.welvotec.allmyfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvotec.allmyfans.R;

public class FragmentOtheruserprofileBindingImpl extends FragmentOtheruserprofileBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the order in which the ids are listed here; the constructor reads views
        // back by these numbers, so adding, removing or reordering an entry means updating the
        // constructor's indexes as well.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.blank_layout, 1);
        sViewsWithIds.put(R.id.back_button_blank, 2);
        sViewsWithIds.put(R.id.content_layout, 3);
        sViewsWithIds.put(R.id.cover_picture, 4);
        sViewsWithIds.put(R.id.back_button, 5);
        sViewsWithIds.put(R.id.slide_menu, 6);
        sViewsWithIds.put(R.id.profile_card, 7);
        sViewsWithIds.put(R.id.blurView, 8);
        sViewsWithIds.put(R.id.profile_picture, 9);
        sViewsWithIds.put(R.id.profile_name, 10);
        sViewsWithIds.put(R.id.verifiedBadge, 11);
        sViewsWithIds.put(R.id.username, 12);
        sViewsWithIds.put(R.id.blurView2, 13);
        sViewsWithIds.put(R.id.followers_number, 14);
        sViewsWithIds.put(R.id.followers_text, 15);
        sViewsWithIds.put(R.id.following_number, 16);
        sViewsWithIds.put(R.id.following_text, 17);
        sViewsWithIds.put(R.id.buttons_layout, 18);
        sViewsWithIds.put(R.id.followingconstraint_layout, 19);
        sViewsWithIds.put(R.id.guideline1, 20);
        sViewsWithIds.put(R.id.following_button, 21);
        sViewsWithIds.put(R.id.message_button, 22);
        sViewsWithIds.put(R.id.follow_button, 23);
        sViewsWithIds.put(R.id.followmonthly_button, 24);
        sViewsWithIds.put(R.id.followyearly_button, 25);
        sViewsWithIds.put(R.id.tab_layout, 26);
        sViewsWithIds.put(R.id.tabs_viewpager, 27);
    }

    public FragmentOtheruserprofileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 28 is the 27 mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private FragmentOtheruserprofileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero declares no observable fields. Each slot is cast and placed at the parent's
        // alphabetical parameter position; for example followButton takes slot 23 from
        // R.id.follow_button, tabsViewpager takes slot 27, and userContainer takes slot 0, the
        // root.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (eightbitlab.com.blurview.BlurView) bindings[8]
            , (eightbitlab.com.blurview.BlurView) bindings[13]
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[23]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatButton) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.appcompat.widget.AppCompatButton) bindings[24]
            , (androidx.appcompat.widget.AppCompatButton) bindings[25]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.appcompat.widget.AppCompatButton) bindings[22]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[26]
            , (androidx.viewpager2.widget.ViewPager2) bindings[27]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            );
        // Clears the marker tag on the root, then setRootTag records this binding on the root so
        // later lookups on that view return it.
        this.userContainer.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one bit is needed because no variables can change; nonzero means pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings resets the flags.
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
        // Nothing is observed, so no change can request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags atomically under the lock so an invalidation racing with this
        // call still leaves a bit for the next pass. The copied value is not otherwise used, since
        // there are no bindings to apply.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
