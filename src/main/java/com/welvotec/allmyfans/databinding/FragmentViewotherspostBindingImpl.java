/*
 * Binds a layout's views to typed references for a screen with a post, a comment list and a
 * comment input. A fixed table maps each view id to a slot. The constructor has the library walk
 * the inflated tree once into a slot array, then passes the views on to the base class. The layout
 * declares no variables or observed fields, so the rebind cycle of invalidateAll, requestRebind
 * and executeBindings only sets and clears a dirty flag under the instance lock.
 */
package com.welvotec.allmyfans.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvotec.allmyfans.R;

public class FragmentViewotherspostBindingImpl extends FragmentViewotherspostBinding  {

    /**
     * Null because the layout has no included sub-layouts, so mapBindings has no include slots to
     * fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;

        // There are sixteen id entries here, and slot 0 is kept for the root, which gives the
        // array size of 17 in the public constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.report_post, 2);
        sViewsWithIds.put(R.id.scroll_view, 3);
        sViewsWithIds.put(R.id.post_layout, 4);
        sViewsWithIds.put(R.id.profile_pic_post, 5);
        sViewsWithIds.put(R.id.profilename_post, 6);
        sViewsWithIds.put(R.id.post_content, 7);
        sViewsWithIds.put(R.id.post_image, 8);
        sViewsWithIds.put(R.id.play_video, 9);
        sViewsWithIds.put(R.id.preview_image_video, 10);
        sViewsWithIds.put(R.id.comments_recyclerview, 11);
        sViewsWithIds.put(R.id.comment_window, 12);
        sViewsWithIds.put(R.id.profile_pic_addcomment, 13);
        sViewsWithIds.put(R.id.comments_edittext, 14);
        sViewsWithIds.put(R.id.editText, 15);
        sViewsWithIds.put(R.id.post_button, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    public FragmentViewotherspostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once and returns 17 slots, each holding the view
        // whose id maps to that index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentViewotherspostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // R.id.post_image maps to slot 8, so bindings[8] is cast to ImageView and passed ninth.
        // The 0 is the count of observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[13]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ScrollView) bindings[3]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The tag is cleared before setRootTag, so the binding reference stored next is not wiped
        // when rootLayout is the root view itself.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind, so hasPendingBindings is true
        // right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with one bit; any nonzero value counts as
                // pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings zeroes the flags.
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
        // Returns false because nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means an invalidateAll that arrives during a bind
            // sets the flag again instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
