/*
 * Gives typed access to the eighteen views of the fragment_myprofile layout: cover and profile
 * pictures, name, username, date, follower and following counts and labels, two blur views, two
 * layouts, a back button, an edit button, post text, placeholder text and a list. The static
 * inflate and bind overloads all lead to ViewDataBinding with this layout id. The concrete
 * subclass resolves the views and hands them to the protected constructor in a fixed order. Every
 * field is final and set once per binding.
 */
package com.welvotec.allmyfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.welvotec.allmyfans.R;

import eightbitlab.com.blurview.BlurView;

public abstract class FragmentMyprofileBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backButton;

    @NonNull
    public final BlurView blurView;

    @NonNull
    public final BlurView blurView2;

    @NonNull
    public final ImageView coverPicture;

    @NonNull
    public final TextView date;

    @NonNull
    public final AppCompatButton editButton;

    @NonNull
    public final TextView followersNumber;

    @NonNull
    public final TextView followersText;

    @NonNull
    public final TextView followingNumber;

    @NonNull
    public final TextView followingText;

    @NonNull
    public final RelativeLayout headerLayout;

    @NonNull
    public final TextView placeholder;

    @NonNull
    public final TextView postText;

    @NonNull
    public final RelativeLayout profileCard;

    @NonNull
    public final TextView profileName;

    @NonNull
    public final ShapeableImageView profilePic;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView username;

    /**
     * Takes the views in the order of the field declarations, not the layout order. Nine
     * TextViews, two ImageViews, two BlurViews and two RelativeLayouts sit among the parameters,
     * so swapping two of the same type compiles but binds the wrong view.
     */
    protected FragmentMyprofileBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView backButton, BlurView blurView, BlurView blurView2, ImageView coverPicture,
        TextView date, AppCompatButton editButton, TextView followersNumber, TextView followersText,
        TextView followingNumber, TextView followingText, RelativeLayout headerLayout,
        TextView placeholder, TextView postText, RelativeLayout profileCard, TextView profileName,
        ShapeableImageView profilePic, RecyclerView recyclerView, TextView username) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.blurView = blurView;
        this.blurView2 = blurView2;
        this.coverPicture = coverPicture;
        this.date = date;
        this.editButton = editButton;
        this.followersNumber = followersNumber;
        this.followersText = followersText;
        this.followingNumber = followingNumber;
        this.followingText = followingText;
        this.headerLayout = headerLayout;
        this.placeholder = placeholder;
        this.postText = postText;
        this.profileCard = profileCard;
        this.profileName = profileName;
        this.profilePic = profilePic;
        this.recyclerView = recyclerView;
        this.username = username;
    }

    @NonNull
    public static FragmentMyprofileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to the component registered with DataBindingUtil.setDefaultComponent, null if
        // none was registered.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyprofileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // A non-null root with attachToRoot false supplies layout params only; with attachToRoot
        // true the inflated view is also added to root.
        return ViewDataBinding.<FragmentMyprofileBinding>inflateInternal(inflater, R.layout.fragment_myprofile, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentMyprofileBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root view gets no layout params from a container until
        // it is added to one.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyprofileBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<FragmentMyprofileBinding>inflateInternal(inflater, R.layout.fragment_myprofile, null, false, component);
    }

    @NonNull
    public static FragmentMyprofileBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentMyprofileBinding bind(@NonNull View view, @Nullable Object component) {
        // Works only on a view that is the root of a fragment_myprofile layout, because the cast
        // assumes the binding found for that layout id is this type.
        return (FragmentMyprofileBinding)bind(component, view, R.layout.fragment_myprofile);
    }
}
