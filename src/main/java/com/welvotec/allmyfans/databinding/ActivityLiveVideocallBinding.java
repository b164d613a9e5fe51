/*
 * Typed holder for the activity_live_videocall layout. It keeps final references to the layout's
 * ConstraintLayouts, FrameLayouts, buttons, comment input, RecyclerView and a Lottie animation
 * view. Static inflate and bind methods create instances through ViewDataBinding with
 * R.layout.activity_live_videocall. The component-less overloads fetch DataBindingUtil's default
 * component and forward to the deprecated ones. The protected constructor receives every view from
 * a concrete subclass and assigns each field once.
 */
package com.welvotec.allmyfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.welvotec.allmyfans.R;

public abstract class ActivityLiveVideocallBinding extends ViewDataBinding {
  /**
   * A ConstraintLayout held by reference alongside constraintLayoutBottomPanel; the two are
   * separate views of the same type.
   */
  @NonNull
  public final ConstraintLayout activityVideoChatView;

  /**
   * btnMute, btnSend and btnSwitchCamera are ImageViews, so any toggle or press behaviour comes
   * from listeners set by the caller.
   */
  @NonNull
  public final ImageView btnMute;

  @NonNull
  public final ImageView btnSend;

  @NonNull
  public final ImageView btnSwitchCamera;

  @NonNull
  public final ConstraintLayout constraintLayoutBottomPanel;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final EditText editTextComment;

  /**
   * A ConstraintLayout Guideline draws nothing; it only gives other views a line to constrain
   * against, so changing its position moves the views tied to it.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * localVideoViewContainer and remoteVideoViewContainer are both FrameLayouts, so the constructor
   * arguments for them can be swapped without a compile error.
   */
  @NonNull
  public final FrameLayout localVideoViewContainer;

  /**
   * A RecyclerView shows nothing until the caller gives it a layout manager and an adapter.
   */
  @NonNull
  public final RecyclerView recyclerViewComments;

  @NonNull
  public final FrameLayout remoteVideoViewContainer;

  @NonNull
  public final TextView textViewEndCall;

  /**
   * Despite the textView prefix this is a LottieAnimationView, not a TextView, so text calls do
   * not apply to it.
   */
  @NonNull
  public final LottieAnimationView textViewLive;

  /**
   * The parameters are in alphabetical order and the subclass must pass its views in that same
   * order; a misordered pair of the same type would compile but bind the wrong views.
   */
  protected ActivityLiveVideocallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout activityVideoChatView, ImageView btnMute, ImageView btnSend,
      ImageView btnSwitchCamera, ConstraintLayout constraintLayoutBottomPanel,
      RelativeLayout container, EditText editTextComment, Guideline guideline,
      FrameLayout localVideoViewContainer, RecyclerView recyclerViewComments,
      FrameLayout remoteVideoViewContainer, TextView textViewEndCall,
      LottieAnimationView textViewLive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityVideoChatView = activityVideoChatView;
    this.btnMute = btnMute;
    this.btnSend = btnSend;
    this.btnSwitchCamera = btnSwitchCamera;
    this.constraintLayoutBottomPanel = constraintLayoutBottomPanel;
    this.container = container;
    this.editTextComment = editTextComment;
    this.guideline = guideline;
    this.localVideoViewContainer = localVideoViewContainer;
    this.recyclerViewComments = recyclerViewComments;
    this.remoteVideoViewContainer = remoteVideoViewContainer;
    this.textViewEndCall = textViewEndCall;
    this.textViewLive = textViewLive;
  }

  @NonNull
  public static ActivityLiveVideocallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveVideocallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides the layout params and, when attachToRoot is true, also becomes the parent of
    // the inflated tree.
    return ViewDataBinding.<ActivityLiveVideocallBinding>inflateInternal(inflater, R.layout.activity_live_videocall, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLiveVideocallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLiveVideocallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach, leaving the caller to place binding.getRoot()
    // in a view hierarchy.
    return ViewDataBinding.<ActivityLiveVideocallBinding>inflateInternal(inflater, R.layout.activity_live_videocall, null, false, component);
  }

  public static ActivityLiveVideocallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveVideocallBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind looks up the binding for activity_live_videocall, and its result is cast to
    // this type; view should be the root of that layout.
    return (ActivityLiveVideocallBinding)bind(component, view, R.layout.activity_live_videocall);
  }
}
