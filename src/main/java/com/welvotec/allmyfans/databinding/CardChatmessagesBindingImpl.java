/*
 * Builds the chat message card binding by locating all 25 views of card_chatmessages in one pass
 * and keeping a dirty-flag word that the data-binding runtime checks before rebinding. The public
 * constructor calls mapBindings with the static id table, which fills an Object array indexed by
 * the numbers in sViewsWithIds, and the private constructor casts each slot into the matching
 * field of CardChatmessagesBinding. After construction invalidateAll marks the binding dirty and
 * requests a rebind, hasPendingBindings reports the flag, and executeBindings clears it without
 * setting any view values.
 */
package com.welvotec.allmyfans.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.welvotec.allmyfans.R;

public class CardChatmessagesBindingImpl extends CardChatmessagesBinding {

    /**
     * Null tells mapBindings there are no included sub-layouts to resolve.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root view, so
     * the ids take 1 through 24.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.others_message, 1);
        sViewsWithIds.put(R.id.others_profile, 2);
        sViewsWithIds.put(R.id.others_content, 3);
        sViewsWithIds.put(R.id.others_messagetext, 4);
        sViewsWithIds.put(R.id.others_image_layout, 5);
        sViewsWithIds.put(R.id.others_imagemessage, 6);
        sViewsWithIds.put(R.id.others_image, 7);
        sViewsWithIds.put(R.id.others_video_layout, 8);
        sViewsWithIds.put(R.id.others_videomessage, 9);
        sViewsWithIds.put(R.id.others_videoContainer, 10);
        sViewsWithIds.put(R.id.others_contentVideo, 11);
        sViewsWithIds.put(R.id.others_time, 12);
        sViewsWithIds.put(R.id.my_message, 13);
        sViewsWithIds.put(R.id.my_profile, 14);
        sViewsWithIds.put(R.id.my_content, 15);
        sViewsWithIds.put(R.id.my_messagetext, 16);
        sViewsWithIds.put(R.id.my_image_layout, 17);
        sViewsWithIds.put(R.id.my_imagemessage, 18);
        sViewsWithIds.put(R.id.my_image, 19);
        sViewsWithIds.put(R.id.my_video_layout, 20);
        sViewsWithIds.put(R.id.my_videomessage, 21);
        sViewsWithIds.put(R.id.my_videoContainer, 22);
        sViewsWithIds.put(R.id.my_contentVideo, 23);
        sViewsWithIds.put(R.id.my_time, 24);
    }

    public CardChatmessagesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 25 is the array size: the root in slot 0 plus the 24 ids registered above, so the count
        // must stay one more than the highest slot number in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private CardChatmessagesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order; for example myContent comes
        // from bindings[15] because R.id.my_content was put at 15, and parentLayout comes from
        // slot 0, the root. The 0 means no observable fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[14]
            , (android.widget.TextView) bindings[24]
            , (android.widget.RelativeLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.RelativeLayout) bindings[0]
            );
        // Setting every bit keeps the binding counted as dirty until invalidateAll narrows the
        // word to 0x1.
        this.mDirtyFlags = -1L;
        // mapBindings has already used the root's tag to find it, so the tag is cleared and left
        // free for other code.
        this.parentLayout.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can return it for that view
        // later instead of building a second one.
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write from interleaving with the read-and-clear in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for a later frame rather than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from invalidateAll until executeBindings has zeroed the flags.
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
        // With a local field count of 0 no observable is registered, so there is no change to
        // react to and false is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under one lock means a concurrent invalidateAll either lands before
        // the copy or sets the flag again for the next pass, so no request is lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
        flag mapping end*/
}
