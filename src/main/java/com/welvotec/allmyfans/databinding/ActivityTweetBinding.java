/*
 * Holds typed references to the twenty views of the activity_tweet layout, and offers static
 * factories that either inflate that layout or attach to a view already inflated from it. Every
 * inflate and bind overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.activity_tweet, so the data binding library picks the concrete subclass that fills
 * these fields from the layout id. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.welvotec.allmyfans.R;

public abstract class ActivityTweetBinding extends ViewDataBinding {
  @NonNull
  public final EditText amountEdittext;

  @NonNull
  public final RelativeLayout amountLayout;

  @NonNull
  public final ImageView closeWindow;

  @NonNull
  public final TextView composeText;

  @NonNull
  public final EditText contentEdittext;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout contentVideo;

  @NonNull
  public final AppCompatButton cropImage;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final RelativeLayout mediaLayout;

  @NonNull
  public final Chip photosIcon;

  @NonNull
  public final ImageView postButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView removeImage;

  @NonNull
  public final ImageView removeVideo;

  /**
   * The top container of the layout; ActivityTweetBindingImpl fills it from slot 0 of the mapped
   * views, which is the inflated root itself.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout subcontentLayout;

  @NonNull
  public final ImageView videoImage;

  @NonNull
  public final Chip videosIcon;

  /**
   * Receives views the subclass has already found and stores them in final fields, so each
   * reference stays fixed for the binding's lifetime. _localFieldCount tells the base class how
   * many observable fields to track, and ActivityTweetBindingImpl passes 0.
   */
  protected ActivityTweetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText amountEdittext, RelativeLayout amountLayout, ImageView closeWindow,
      TextView composeText, EditText contentEdittext, ImageView contentImage,
      RelativeLayout contentLayout, RelativeLayout contentVideo, AppCompatButton cropImage,
      RelativeLayout imageContainer, RelativeLayout mediaLayout, Chip photosIcon,
      ImageView postButton, RecyclerView recyclerView, ImageView removeImage, ImageView removeVideo,
      ConstraintLayout rootView, RelativeLayout subcontentLayout, ImageView videoImage,
      Chip videosIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountEdittext = amountEdittext;
    this.amountLayout = amountLayout;
    this.closeWindow = closeWindow;
    this.composeText = composeText;
    this.contentEdittext = contentEdittext;
    this.contentImage = contentImage;
    this.contentLayout = contentLayout;
    this.contentVideo = contentVideo;
    this.cropImage = cropImage;
    this.imageContainer = imageContainer;
    this.mediaLayout = mediaLayout;
    this.photosIcon = photosIcon;
    this.postButton = postButton;
    this.recyclerView = recyclerView;
    this.removeImage = removeImage;
    this.removeVideo = removeVideo;
    this.rootView = rootView;
    this.subcontentLayout = subcontentLayout;
    this.videoImage = videoImage;
    this.videosIcon = videosIcon;
  }

  /**
   * Inflates under an optional parent with the default component; with attachToRoot false the
   * parent only supplies layout parameters, and the new view is not added to it.
   */
  @NonNull
  public static ActivityTweetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTweetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base class inflates the layout by this id and builds the matching binding object in one
    // step.
    return ViewDataBinding.<ActivityTweetBinding>inflateInternal(inflater, R.layout.activity_tweet, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTweetBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and attachToRoot false, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTweetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTweetBinding>inflateInternal(inflater, R.layout.activity_tweet, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_tweet instead of creating a new one.
   */
  @NonNull
  public static ActivityTweetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityTweetBinding bind(@NonNull View view, @Nullable Object component) {
    // The base lookup is keyed by the layout id, and its result is cast down to this type, so the
    // view must be the root of this layout.
    return (ActivityTweetBinding)bind(component, view, R.layout.activity_tweet);
  }
}
