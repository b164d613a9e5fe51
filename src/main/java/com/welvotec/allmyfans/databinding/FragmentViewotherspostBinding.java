/*
 * Declares the binding for viewing another user's post and exposes sixteen views: post header and
 * content, image and video preview, a comments list, the comment-entry box and a report control.
 * Every inflate and bind overload reaches the library with R.layout.fragment_viewotherspost and
 * casts the result to this type. The forms without a component fill it in with
 * DataBindingUtil.getDefaultComponent(). A subclass supplies the views, and the constructor stores
 * each once in a final field.
 */
package com.welvotec.allmyfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welvotec.allmyfans.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentViewotherspostBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout commentWindow;

  /**
   * This is the TextInputLayout container. The text being typed lives in the TextInputEditText
   * held by editText.
   */
  @NonNull
  public final TextInputLayout commentsEdittext;

  @NonNull
  public final RecyclerView commentsRecyclerview;

  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final RelativeLayout playVideo;

  @NonNull
  public final TextView postButton;

  @NonNull
  public final TextView postContent;

  @NonNull
  public final ImageView postImage;

  @NonNull
  public final RelativeLayout postLayout;

  @NonNull
  public final ImageView previewImageVideo;

  /**
   * Both profile pictures are CircleImageView from the de.hdodenhof library. This one sits with
   * the comment entry and profilePicPost sits in the post header.
   */
  @NonNull
  public final CircleImageView profilePicAddcomment;

  @NonNull
  public final CircleImageView profilePicPost;

  @NonNull
  public final TextView profilenamePost;

  /**
   * The own-post binding has deletePost in this position among its fields, but this binding has
   * reportPost.
   */
  @NonNull
  public final ImageView reportPost;

  /**
   * The type is a plain ScrollView, while the own-post binding uses NestedScrollView for the field
   * of the same name.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * The sixteen view parameters are alphabetical by field name. Same-typed neighbours such as
   * postContent and profilenamePost (both TextView), or postImage, previewImageVideo and
   * reportPost (all ImageView), would compile if swapped but would bind the wrong views.
   */
  protected FragmentViewotherspostBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, RelativeLayout commentWindow,
      TextInputLayout commentsEdittext, RecyclerView commentsRecyclerview,
      TextInputEditText editText, RelativeLayout playVideo, TextView postButton,
      TextView postContent, ImageView postImage, RelativeLayout postLayout,
      ImageView previewImageVideo, CircleImageView profilePicAddcomment,
      CircleImageView profilePicPost, TextView profilenamePost, ImageView reportPost,
      ScrollView scrollView) {
    // Java requires this superclass call before the field assignments. It records the component,
    // the root and how many observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.commentWindow = commentWindow;
    this.commentsEdittext = commentsEdittext;
    this.commentsRecyclerview = commentsRecyclerview;
    this.editText = editText;
    this.playVideo = playVideo;
    this.postButton = postButton;
    this.postContent = postContent;
    this.postImage = postImage;
    this.postLayout = postLayout;
    this.previewImageVideo = previewImageVideo;
    this.profilePicAddcomment = profilePicAddcomment;
    this.profilePicPost = profilePicPost;
    this.profilenamePost = profilenamePost;
    this.reportPost = reportPost;
    this.scrollView = scrollView;
  }

  public static FragmentViewotherspostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentViewotherspostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot decide whether the inflated view is added to the parent at once. A
    // null root is permitted.
    return ViewDataBinding.<FragmentViewotherspostBinding>inflateInternal(inflater, R.layout.fragment_viewotherspost, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewotherspostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentViewotherspostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated with no parent and is not attached, so the caller places it.
    return ViewDataBinding.<FragmentViewotherspostBinding>inflateInternal(inflater, R.layout.fragment_viewotherspost, null, false, component);
  }

  public static FragmentViewotherspostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViewotherspostBinding bind(@NonNull View view, @Nullable Object component) {
    // This looks up a binding for a view already inflated from this layout. The cast throws if the
    // lookup yields a different non-null binding type.
    return (FragmentViewotherspostBinding)bind(component, view, R.layout.fragment_viewotherspost);
  }
}
