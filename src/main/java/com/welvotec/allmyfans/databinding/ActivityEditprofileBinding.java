/*
 * Typed holder for the activity_editprofile layout: final references to its text inputs, buttons,
 * blur views and profile images. The static inflate and bind methods create instances through
 * ViewDataBinding using R.layout.activity_editprofile. The overloads without a component fill in
 * DataBindingUtil's default component and forward to the deprecated overloads. The concrete
 * subclass passes every view into the protected constructor, which assigns each field exactly
 * once.
 */
package com.welvotec.allmyfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.welvotec.allmyfans.R;

import eightbitlab.com.blurview.BlurView;

public abstract class ActivityEditprofileBinding extends ViewDataBinding {
  /**
   * One of twenty-one EditText fields on this screen, from the about text to the link and price
   * inputs; the bound subclass sets all of them from mapped slots.
   */
  @NonNull
  public final EditText aboutEdittext;

  @NonNull
  public final EditText amazonEdittext;

  @NonNull
  public final ImageView backButton;

  /**
   * BlurView comes from the eightbitlab blurview library; four separate instances are held,
   * numbered blurView through blurView4.
   */
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final BlurView blurView2;

  @NonNull
  public final BlurView blurView3;

  @NonNull
  public final BlurView blurView4;

  /**
   * A plain ImageView, unlike profilePic, which is a ShapeableImageView from the Material library.
   */
  @NonNull
  public final ImageView coverPicture;

  /**
   * cropCover, cropPicture, editCover and editPicture are TextViews, not buttons, so clicks on
   * them need listeners attached by the caller.
   */
  @NonNull
  public final TextView cropCover;

  @NonNull
  public final TextView cropPicture;

  @NonNull
  public final EditText displaynameEdittext;

  @NonNull
  public final ImageView doneButton;

  @NonNull
  public final TextView editCover;

  @NonNull
  public final TextView editPicture;

  @NonNull
  public final EditText facebooklinkEdittext;

  @NonNull
  public final EditText instagramlinkEdittext;

  @NonNull
  public final EditText linkedinlinkEdittext;

  @NonNull
  public final EditText locationEdittext;

  @NonNull
  public final EditText monthlyEdittext;

  @NonNull
  public final EditText pinterestEdittext;

  /**
   * profileCard is a RelativeLayout container; the layout's own root is a different view that gets
   * no public field here.
   */
  @NonNull
  public final RelativeLayout profileCard;

  @NonNull
  public final ShapeableImageView profilePic;

  @NonNull
  public final EditText snapchatlinkEdittext;

  @NonNull
  public final EditText twitchEdittext;

  @NonNull
  public final EditText twitterlinkEdittext;

  @NonNull
  public final EditText usernameEdittext;

  @NonNull
  public final EditText websiteurlEdittext;

  @NonNull
  public final EditText yearlyEdittext;

  @NonNull
  public final EditText youtubeEdittext;

  /**
   * The parameters are in alphabetical order, and the subclass passes its casts positionally in
   * that same order. Swapping two parameters of the same type, such as two EditTexts, would still
   * compile but would silently put each view into the other's field.
   */
  protected ActivityEditprofileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText aboutEdittext, EditText amazonEdittext, ImageView backButton, BlurView blurView,
      BlurView blurView2, BlurView blurView3, BlurView blurView4, ImageView coverPicture,
      TextView cropCover, TextView cropPicture, EditText displaynameEdittext, ImageView doneButton,
      TextView editCover, TextView editPicture, EditText facebooklinkEdittext,
      EditText instagramlinkEdittext, EditText linkedinlinkEdittext, EditText locationEdittext,
      EditText monthlyEdittext, EditText pinterestEdittext, RelativeLayout profileCard,
      ShapeableImageView profilePic, EditText snapchatlinkEdittext, EditText twitchEdittext,
      EditText twitterlinkEdittext, EditText usernameEdittext, EditText websiteurlEdittext,
      EditText yearlyEdittext, EditText youtubeEdittext) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutEdittext = aboutEdittext;
    this.amazonEdittext = amazonEdittext;
    this.backButton = backButton;
    this.blurView = blurView;
    this.blurView2 = blurView2;
    this.blurView3 = blurView3;
    this.blurView4 = blurView4;
    this.coverPicture = coverPicture;
    this.cropCover = cropCover;
    this.cropPicture = cropPicture;
    this.displaynameEdittext = displaynameEdittext;
    this.doneButton = doneButton;
    this.editCover = editCover;
    this.editPicture = editPicture;
    this.facebooklinkEdittext = facebooklinkEdittext;
    this.instagramlinkEdittext = instagramlinkEdittext;
    this.linkedinlinkEdittext = linkedinlinkEdittext;
    this.locationEdittext = locationEdittext;
    this.monthlyEdittext = monthlyEdittext;
    this.pinterestEdittext = pinterestEdittext;
    this.profileCard = profileCard;
    this.profilePic = profilePic;
    this.snapchatlinkEdittext = snapchatlinkEdittext;
    this.twitchEdittext = twitchEdittext;
    this.twitterlinkEdittext = twitterlinkEdittext;
    this.usernameEdittext = usernameEdittext;
    this.websiteurlEdittext = websiteurlEdittext;
    this.yearlyEdittext = yearlyEdittext;
    this.youtubeEdittext = youtubeEdittext;
  }

  @NonNull
  public static ActivityEditprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only provides
    // layout params.
    return ViewDataBinding.<ActivityEditprofileBinding>inflateInternal(inflater, R.layout.activity_editprofile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditprofileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditprofileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is inflated with no parent and is not attached, so the caller must add
    // binding.getRoot() to a hierarchy itself.
    return ViewDataBinding.<ActivityEditprofileBinding>inflateInternal(inflater, R.layout.activity_editprofile, null, false, component);
  }

  public static ActivityEditprofileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditprofileBinding bind(@NonNull View view, @Nullable Object component) {
    // view should be the root of an inflated activity_editprofile tree; the base bind chooses the
    // binding by this layout id, and the result is cast to this type.
    return (ActivityEditprofileBinding)bind(component, view, R.layout.activity_editprofile);
  }
}
