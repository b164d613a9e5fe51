/*
 * Exposes the views of the fragment_profile layout as final, non-null fields so callers reach them
 * without looking up ids. The layout holds a header with a cover image, a profile card with two
 * BlurView panels, a ShapeableImageView, several TextViews, an edit button, a SwitchCompat and a
 * column of TextView entries. Callers get an instance from inflate, which builds the tree, or from
 * bind, which wraps an existing tree. A subclass finds each view and hands it to the protected
 * constructor. Overloads without a component fall back to DataBindingUtil's default component and
 * forward to the overload that takes one.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.welvotec.allmyfans.R;

import eightbitlab.com.blurview.BlurView;

public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final TextView addBanks;

  /**
   * The two BlurView fields come from the eightbitlab blurview library rather than the Android
   * framework.
   */
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final BlurView blurView2;

  @NonNull
  public final TextView bookmarks;

  @NonNull
  public final ImageView coverPicture;

  @NonNull
  public final TextView darkMode;

  /**
   * The switch is the AppCompat SwitchCompat, so callers read and set its state through the
   * CompoundButton API.
   */
  @NonNull
  public final SwitchCompat darkmodeSwitch;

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
  public final TextView helpSupport;

  @NonNull
  public final TextView lists;

  @NonNull
  public final TextView logout;

  @NonNull
  public final TextView myCards;

  @NonNull
  public final TextView myProfile;

  @NonNull
  public final TextView myWallet;

  @NonNull
  public final RelativeLayout profileCard;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final ShapeableImageView profilePic;

  @NonNull
  public final TextView referrals;

  @NonNull
  public final TextView settings;

  @NonNull
  public final TextView username;

  @NonNull
  public final ImageView verifiedBadge;

  @NonNull
  public final TextView videoCallRequests;

  /**
   * The view parameters come in alphabetical order of field name, not in layout order. A subclass
   * must pass each view in exactly this position; swapping two views of the same type, such as two
   * TextViews, still compiles but wires the wrong view to the field.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addBanks, BlurView blurView, BlurView blurView2, TextView bookmarks,
      ImageView coverPicture, TextView darkMode, SwitchCompat darkmodeSwitch, TextView date,
      AppCompatButton editButton, TextView followersNumber, TextView followersText,
      TextView followingNumber, TextView followingText, RelativeLayout headerLayout,
      TextView helpSupport, TextView lists, TextView logout, TextView myCards, TextView myProfile,
      TextView myWallet, RelativeLayout profileCard, TextView profileName,
      ShapeableImageView profilePic, TextView referrals, TextView settings, TextView username,
      ImageView verifiedBadge, TextView videoCallRequests) {
    // The base class stores the component and root and sizes its observed-field tracking from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.addBanks = addBanks;
    this.blurView = blurView;
    this.blurView2 = blurView2;
    this.bookmarks = bookmarks;
    this.coverPicture = coverPicture;
    this.darkMode = darkMode;
    this.darkmodeSwitch = darkmodeSwitch;
    this.date = date;
    this.editButton = editButton;
    this.followersNumber = followersNumber;
    this.followersText = followersText;
    this.followingNumber = followingNumber;
    this.followingText = followingText;
    this.headerLayout = headerLayout;
    this.helpSupport = helpSupport;
    this.lists = lists;
    this.logout = logout;
    this.myCards = myCards;
    this.myProfile = myProfile;
    this.myWallet = myWallet;
    this.profileCard = profileCard;
    this.profileName = profileName;
    this.profilePic = profilePic;
    this.referrals = referrals;
    this.settings = settings;
    this.username = username;
    this.verifiedBadge = verifiedBadge;
    this.videoCallRequests = videoCallRequests;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root still supplies layout parameters for the inflated tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated with no parent, so it is not attached and gets no container layout
    // parameters.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree came from fragment_profile.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
