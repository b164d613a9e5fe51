/*
 * Exposes the 21 views of the card_otheruserpost layout as final, non-null fields, so callers
 * reach the author header, media area, unlock labels and action buttons without looking them up by
 * id. Callers get an instance either by inflating the layout through an inflate overload or by
 * wrapping an existing view with bind. Each non-deprecated overload supplies DataBindingUtil's
 * default component and forwards to a deprecated overload taking it as Object. That overload hands
 * R.layout.card_otheruserpost to ViewDataBinding, which returns the binding the data binding
 * library creates for that layout.
 */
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
 * Binding for card_otheruserpost, a feed post with its author, media, unlock labels, likes,
 * comments, tip and bookmark.
 */
public abstract class CardOtheruserpostBinding extends ViewDataBinding {
    @NonNull
    public final ImageView bookmark;
    /**
     * Typed as the CircleImageView from the de.hdodenhof library, so the cast in the concrete
     * binding fails if the layout puts another view class under this id.
     */
    @NonNull
    public final CircleImageView circleImageView;
    @NonNull
    public final TextView comments;
    @NonNull
    public final LinearLayout commentsLayout;
    @NonNull
    public final TextView date;
    @NonNull
    public final LinearLayout gotoProfile;
    @NonNull
    public final RelativeLayout imageLayout;
    @NonNull
    public final ImageView likeDislikeButton;
    @NonNull
    public final TextView likes;
    @NonNull
    public final TextView name;
    /**
     * The layout's root view; the concrete binding fills it from slot 0 of its mapped array, while
     * every other field comes from an id-mapped slot.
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
    public final TextView sendTips;
    @NonNull
    public final ImageView sideMenu;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView unlockImage;
    @NonNull
    public final TextView unlockVideo;
    @NonNull
    public final TextView username;
    @NonNull
    public final ImageView videoBanner;

    /**
     * The views arrive in alphabetical field order; CardOtheruserpostBindingImpl passes its
     * bindings slots in this order.
     */
    protected CardOtheruserpostBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView bookmark, CircleImageView circleImageView, TextView comments,
            LinearLayout commentsLayout, TextView date, LinearLayout gotoProfile,
            RelativeLayout imageLayout, ImageView likeDislikeButton, TextView likes, TextView name,
            LinearLayout parentLayout, RelativeLayout playVideo, ImageView postImage,
            TextView postText, TextView sendTips, ImageView sideMenu, TextView time,
            TextView unlockImage, TextView unlockVideo, TextView username, ImageView videoBanner) {
        // The concrete binding passes 0 for _localFieldCount because it observes no fields; the
        // fields below are final and assigned only here.
        super(_bindingComponent, _root, _localFieldCount);
        this.bookmark = bookmark;
        this.circleImageView = circleImageView;
        this.comments = comments;
        this.commentsLayout = commentsLayout;
        this.date = date;
        this.gotoProfile = gotoProfile;
        this.imageLayout = imageLayout;
        this.likeDislikeButton = likeDislikeButton;
        this.likes = likes;
        this.name = name;
        this.parentLayout = parentLayout;
        this.playVideo = playVideo;
        this.postImage = postImage;
        this.postText = postText;
        this.sendTips = sendTips;
        this.sideMenu = sideMenu;
        this.time = time;
        this.unlockImage = unlockImage;
        this.unlockVideo = unlockVideo;
        this.username = username;
        this.videoBanner = videoBanner;
    }

    /**
     * With attachToRoot true the inflated card is added to root; with false, root only supplies
     * the layout parameters for the card's root view.
     */
    @NonNull
    public static CardOtheruserpostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the app-wide default component, which is null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @NonNull
    @Deprecated
    public static CardOtheruserpostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.card_otheruserpost and returns the binding created for
        // it, typed as this class.
        return ViewDataBinding.<CardOtheruserpostBinding>inflateInternal(inflater, R.layout.card_otheruserpost, root, attachToRoot, component);
    }

    @NonNull
    public static CardOtheruserpostBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout parameters are not resolved until the
        // view is added to a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater)} instead.
     */
    @NonNull
    @Deprecated
    public static CardOtheruserpostBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // Same path as the attaching overload, fixed to a null parent and attachToRoot false.
        return ViewDataBinding.<CardOtheruserpostBinding>inflateInternal(inflater, R.layout.card_otheruserpost, null, false, component);
    }

    @NonNull
    public static CardOtheruserpostBinding bind(@NonNull View view) {
        // Wraps an already inflated card view instead of inflating a new one, using the default
        // component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static CardOtheruserpostBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a card_otheruserpost layout, otherwise the cast fails.
        return (CardOtheruserpostBinding)bind(component, view, R.layout.card_otheruserpost);
    }
}
