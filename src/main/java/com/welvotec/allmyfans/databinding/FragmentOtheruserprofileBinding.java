/*
 * Holds typed references to all 28 views of the fragment_otheruserprofile layout and provides
 * static factories that inflate that layout or bind an existing view of it. The views range from
 * plain ImageViews and TextViews to BlurViews, AppCompatButtons, a ConstraintLayout with a
 * Guideline, a NestedScrollView, a ShapeableImageView, a TabLayout and a ViewPager2. The shorter
 * overloads fetch DataBindingUtil's default component and forward to the overloads that accept
 * one. Those overloads call ViewDataBinding's internal inflate or bind with the fixed layout id.
 * The concrete subclass resolves the views and passes them to the protected constructor, which
 * only stores them.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.tabs.TabLayout;
import com.welvotec.allmyfans.R;

import eightbitlab.com.blurview.BlurView;

public abstract class FragmentOtheruserprofileBinding extends ViewDataBinding {
  /**
   * Filled from R.id.back_button; backButtonBlank below is a separate ImageView taken from
   * R.id.back_button_blank.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView backButtonBlank;

  /**
   * Holds the view mapped from R.id.blank_layout, slot 1 in the concrete binding.
   */
  @NonNull
  public final RelativeLayout blankLayout;

  /**
   * Both blur fields use the BlurView class from the eightbitlab blurview library; blurView and
   * blurView2 are distinct views mapped from different ids.
   */
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final BlurView blurView2;

  @NonNull
  public final RelativeLayout buttonsLayout;

  /**
   * A NestedScrollView rather than a plain layout; it is the view mapped from R.id.content_layout.
   */
  @NonNull
  public final NestedScrollView contentLayout;

  @NonNull
  public final ImageView coverPicture;

  /**
   * The view fields typed AppCompatButton are followButton, followingButton, followmonthlyButton,
   * followyearlyButton and messageButton.
   */
  @NonNull
  public final AppCompatButton followButton;

  /**
   * Number and label TextViews come in pairs: followersNumber with followersText, and
   * followingNumber with followingText.
   */
  @NonNull
  public final TextView followersNumber;

  @NonNull
  public final TextView followersText;

  @NonNull
  public final AppCompatButton followingButton;

  @NonNull
  public final TextView followingNumber;

  @NonNull
  public final TextView followingText;

  /**
   * Parent mapped from R.id.followingconstraint_layout; guideline1 is the Guideline from
   * R.id.guideline1, a view that positions constraints and draws nothing.
   */
  @NonNull
  public final ConstraintLayout followingconstraintLayout;

  @NonNull
  public final AppCompatButton followmonthlyButton;

  @NonNull
  public final AppCompatButton followyearlyButton;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final AppCompatButton messageButton;

  @NonNull
  public final RelativeLayout profileCard;

  @NonNull
  public final TextView profileName;

  /**
   * Typed as the Material ShapeableImageView, so shape and corner settings are available on it,
   * unlike the plain ImageView fields.
   */
  @NonNull
  public final ShapeableImageView profilePicture;

  @NonNull
  public final ImageView slideMenu;

  /**
   * The TabLayout and the ViewPager2 below are separate fields; any connection between them is
   * made by callers, not by this class.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 tabsViewpager;

  /**
   * Root of the layout, filled from slot 0 of the concrete binding's mapped views rather than from
   * an id in its table.
   */
  @NonNull
  public final RelativeLayout userContainer;

  @NonNull
  public final TextView username;

  /**
   * Filled from R.id.verifiedBadge, one of the camel-case ids in the layout alongside blurView and
   * blurView2.
   */
  @NonNull
  public final ImageView verifiedBadge;

  /**
   * Parameters follow alphabetical field order, which differs from the slot order in the concrete
   * binding, so the subclass must cast and pass each slot in exactly this sequence.
   */
  protected FragmentOtheruserprofileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, ImageView backButtonBlank,
      RelativeLayout blankLayout, BlurView blurView, BlurView blurView2,
      RelativeLayout buttonsLayout, NestedScrollView contentLayout, ImageView coverPicture,
      AppCompatButton followButton, TextView followersNumber, TextView followersText,
      AppCompatButton followingButton, TextView followingNumber, TextView followingText,
      ConstraintLayout followingconstraintLayout, AppCompatButton followmonthlyButton,
      AppCompatButton followyearlyButton, Guideline guideline1, AppCompatButton messageButton,
      RelativeLayout profileCard, TextView profileName, ShapeableImageView profilePicture,
      ImageView slideMenu, TabLayout tabLayout, ViewPager2 tabsViewpager,
      RelativeLayout userContainer, TextView username, ImageView verifiedBadge) {
    // The superclass receives the component, the root and the observable field count before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.backButtonBlank = backButtonBlank;
    this.blankLayout = blankLayout;
    this.blurView = blurView;
    this.blurView2 = blurView2;
    this.buttonsLayout = buttonsLayout;
    this.contentLayout = contentLayout;
    this.coverPicture = coverPicture;
    this.followButton = followButton;
    this.followersNumber = followersNumber;
    this.followersText = followersText;
    this.followingButton = followingButton;
    this.followingNumber = followingNumber;
    this.followingText = followingText;
    this.followingconstraintLayout = followingconstraintLayout;
    this.followmonthlyButton = followmonthlyButton;
    this.followyearlyButton = followyearlyButton;
    this.guideline1 = guideline1;
    this.messageButton = messageButton;
    this.profileCard = profileCard;
    this.profileName = profileName;
    this.profilePicture = profilePicture;
    this.slideMenu = slideMenu;
    this.tabLayout = tabLayout;
    this.tabsViewpager = tabsViewpager;
    this.userContainer = userContainer;
    this.username = username;
    this.verifiedBadge = verifiedBadge;
  }

  @NonNull
  public static FragmentOtheruserprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is null unless one was registered app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_otheruserprofile, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentOtheruserprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_otheruserprofile under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<FragmentOtheruserprofileBinding>inflateInternal(inflater, R.layout.fragment_otheruserprofile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOtheruserprofileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_otheruserprofile, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentOtheruserprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach give a detached root for the caller to place.
    return ViewDataBinding.<FragmentOtheruserprofileBinding>inflateInternal(inflater, R.layout.fragment_otheruserprofile, null, false, component);
  }

  public static FragmentOtheruserprofileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentOtheruserprofileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_otheruserprofile inflation for this cast to match.
    return (FragmentOtheruserprofileBinding)bind(component, view, R.layout.fragment_otheruserprofile);
  }
}
