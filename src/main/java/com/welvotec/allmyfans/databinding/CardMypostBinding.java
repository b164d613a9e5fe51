package com.welvotec.allmyfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvotec.allmyfans.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for card_mypost, one of the user's own posts with its media, likes, comments and
 * bookmark.
 */
public abstract class CardMypostBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bookmark;
    @NonNull
    public final CircleImageView circleImageView;
    @NonNull
    public final TextView comments;
    @NonNull
    public final LinearLayout commentsLayout;
    @NonNull
    public final ImageView likeDislikeButton;
    @NonNull
    public final TextView likes;
    @NonNull
    public final TextView name;
    /**
     * parentLayout is the root view, slot 0 in the implementation, and its tag ends up holding
     * this binding.
     */
    @NonNull
    public final LinearLayout parentLayout;
    @NonNull
    public final RelativeLayout playVideo;
    @NonNull
    public final ImageView postImage;
    @NonNull
    public final TextView postText;
    @NonNull
    public final ImageView sideMenu;
    @NonNull
    public final TextView username;
    /**
     * This field comes last only by alphabetical order; in the layout it is slot 8.
     */
    @NonNull
    public final ImageView videoBanner;

    /**
     * The views arrive in alphabetical field order; CardMypostBindingImpl passes its bindings slots
     * in this order.
     */
    protected CardMypostBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView bookmark, CircleImageView circleImageView, TextView comments,
            LinearLayout commentsLayout, ImageView likeDislikeButton, TextView likes, TextView name,
            LinearLayout parentLayout, RelativeLayout playVideo, ImageView postImage,
            TextView postText, ImageView sideMenu, TextView username, ImageView videoBanner) {
        // The views are stored only after super returns; the implementation passes 0 local fields,
        // so nothing is observed.
        super(_bindingComponent, _root, _localFieldCount);
        this.bookmark = bookmark;
        this.circleImageView = circleImageView;
        this.comments = comments;
        this.commentsLayout = commentsLayout;
        this.likeDislikeButton = likeDislikeButton;
        this.likes = likes;
        this.name = name;
        this.parentLayout = parentLayout;
        this.playVideo = playVideo;
        this.postImage = postImage;
        this.postText = postText;
        this.sideMenu = sideMenu;
        this.username = username;
        this.videoBanner = videoBanner;
    }

    @NonNull
    public static CardMypostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @NonNull
    @Deprecated
    public static CardMypostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout params for the card's root view; with
        // true, the card is also added to root.
        return ViewDataBinding.<CardMypostBinding>inflateInternal(inflater, R.layout.card_mypost, root, attachToRoot, component);
    }

    @NonNull
    public static CardMypostBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add the root to a parent
        // itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater)} instead.
     */
    @NonNull
    @Deprecated
    public static CardMypostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // With a null parent, the layout_ attributes on the card's root element are not applied.
        return ViewDataBinding.<CardMypostBinding>inflateInternal(inflater, R.layout.card_mypost, null, false, component);
    }

    @NonNull
    public static CardMypostBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static CardMypostBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a card_mypost layout, otherwise the cast fails.
        return (CardMypostBinding)bind(component, view, R.layout.card_mypost);
    }
}
