/*
 * Concrete binding for fragment_chatroom that resolves its twenty-three views once, when built,
 * and declares no variables or observable fields. A static table assigns slots 1 to 22 to the
 * layout's view ids. mapBindings uses it to fill a 23-element array, with slot 0 holding the root
 * RelativeLayout. The private constructor casts those slots into the parent fields, clears the
 * root tag, stores itself on the root and requests a rebind. The dirty flag is the only state the
 * other methods share.
 */
package com.welvotec.allmyfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.welvotec.allmyfans.R;

public class FragmentChatroomBindingImpl extends FragmentChatroomBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow layout order; for example, R.id.editText is put at 17, so bindings[17] is
        // cast to TextInputEditText and passed as editText.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.actionbar, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.backbutton, 3);
        sViewsWithIds.put(R.id.placeholder, 4);
        sViewsWithIds.put(R.id.recyclerview, 5);
        sViewsWithIds.put(R.id.imageContainer, 6);
        sViewsWithIds.put(R.id.contentImage, 7);
        sViewsWithIds.put(R.id.crop_image, 8);
        sViewsWithIds.put(R.id.videoContainer, 9);
        sViewsWithIds.put(R.id.contentVideo, 10);
        sViewsWithIds.put(R.id.attachment_layout, 11);
        sViewsWithIds.put(R.id.image_icon, 12);
        sViewsWithIds.put(R.id.video_icon, 13);
        sViewsWithIds.put(R.id.reply_window, 14);
        sViewsWithIds.put(R.id.attachmentButton, 15);
        sViewsWithIds.put(R.id.replies_edittext, 16);
        sViewsWithIds.put(R.id.editText, 17);
        sViewsWithIds.put(R.id.go_button, 18);
        sViewsWithIds.put(R.id.image_text_layout, 19);
        sViewsWithIds.put(R.id.imagetext_edittext, 20);
        sViewsWithIds.put(R.id.text_editText, 21);
        sViewsWithIds.put(R.id.image_go_button, 22);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentChatroomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the largest slot, 22, plus one, so index 0 can hold the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentChatroomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast order follows the parent constructor's parameters rather than slot order.
        // bindings[15] comes second because attachmentButton is the parent's second view
        // parameter.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatButton) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (android.widget.RelativeLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[13]
            );
        // Slot 0 is the root; clearing its tag after mapping and then calling setRootTag leaves
        // the root pointing back at this binding.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll is called only after all fields are set, so the scheduled rebind cannot
        // see an unassigned field.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The layout has no variables, so bit 0 is the only flag ever set; this overwrites
                // the all-ones initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means pending. After construction the value is 1, so this reports true until
            // executeBindings resets it to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // With no declared variables, nothing is stored and every id gets true back.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so there is nothing to observe and no field change triggers
        // a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing happen under the lock invalidateAll uses. An invalidation racing
        // with this call either lands before the reset or sets the flag again for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
