/*
 * Maps the own-post layout's root and sixteen id-marked views into a seventeen-slot array and
 * feeds them to FragmentViewmypostBinding. The only state is a dirty-flag long. The constructor
 * sets it through invalidateAll, and executeBindings reads and clears it under a lock, with no
 * variables or observed fields to bind.
 */
package com.welvotec.allmyfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvotec.allmyfans.R;

// Android Databinding framework internal or generated class.
@SuppressWarnings("unchecked")
public class FragmentViewmypostBindingImpl extends FragmentViewmypostBinding   {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The slot numbers start at 1 because mapBindings puts the root in slot 0. Sixteen ids
        // plus the root give the 17 passed below.
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.delete_post, 2);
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
    private final android.widget.RelativeLayout mboundView0;

    public FragmentViewmypostBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count must cover the highest slot used, which is 16 for post_button, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentViewmypostBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter list, not slot order. For example backButton
        // takes slot 1, commentWindow takes slot 12, and scrollView, the last parameter, takes
        // slot 3.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.ImageView) bindings[2]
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
            , (androidx.core.widget.NestedScrollView) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared after mapping, and setRootTag then ties this binding to the
        // root so it can be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used. Setting it under the lock and then calling requestRebind
                // leads to a pass that reaches executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The result is true from construction until executeBindings clears the flags, and
            // becomes true again after each invalidateAll.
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
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed together inside the lock, so a concurrent
            // invalidateAll either lands before the clear or sets the flag again afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
