/*
 * Declares the binding for the own-post screen, exposing sixteen views: post header and content,
 * image and video preview, a comments list, the comment-entry box and a delete control. All static
 * inflate and bind paths resolve through R.layout.fragment_viewmypost and cast to this type. The
 * overloads that omit a component supply DataBindingUtil.getDefaultComponent(). A subclass finds
 * the views in the inflated tree and passes them to the constructor, which stores each in a final
 * field exactly once.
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
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welvotec.allmyfans.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentViewmypostBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout commentWindow;

  /**
   * The outer TextInputLayout wraps the TextInputEditText held in editText. The two are separate
   * views with separate ids.
   */
  @NonNull
  public final TextInputLayout commentsEdittext;

  @NonNull
  public final RecyclerView commentsRecyclerview;

  @NonNull
  public final ImageView deletePost;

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
   * CircleImageView comes from the de.hdodenhof library. Both profile-picture views use it, one in
   * the comment entry row and one in the post header.
   */
  @NonNull
  public final CircleImageView profilePicAddcomment;

  @NonNull
  public final CircleImageView profilePicPost;

  @NonNull
  public final TextView profilenamePost;

  /**
   * The field type is NestedScrollView. The other-user post binding uses a plain ScrollView under
   * the same field name.
   */
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * There are sixteen view parameters, in alphabetical order by field name. Several share a type
   * (four ImageView, three RelativeLayout, three TextView, two CircleImageView), so a caller that
   * swaps two of the same type still compiles but binds the wrong view.
   */
  protected FragmentViewmypostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, RelativeLayout commentWindow, TextInputLayout commentsEdittext,
      RecyclerView commentsRecyclerview, ImageView deletePost, TextInputEditText editText,
      RelativeLayout playVideo, TextView postButton, TextView postContent, ImageView postImage,
      RelativeLayout postLayout, ImageView previewImageVideo, CircleImageView profilePicAddcomment,
      CircleImageView profilePicPost, TextView profilenamePost, NestedScrollView scrollView) {
    // The superclass call has to run before any field is set. It receives the component, root and
    // observable-field count, and the subclass passes 0 for that count.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.commentWindow = commentWindow;
    this.commentsEdittext = commentsEdittext;
    this.commentsRecyclerview = commentsRecyclerview;
    this.deletePost = deletePost;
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
    this.scrollView = scrollView;
  }

  public static FragmentViewmypostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentViewmypostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true. A null root is allowed.
    return ViewDataBinding.<FragmentViewmypostBinding>inflateInternal(inflater, R.layout.fragment_viewmypost, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentViewmypostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentViewmypostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false returns a detached view, which the caller must attach.
    return ViewDataBinding.<FragmentViewmypostBinding>inflateInternal(inflater, R.layout.fragment_viewmypost, null, false, component);
  }

  public static FragmentViewmypostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentViewmypostBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must already be inflated from this layout. The result of the lookup by layout id is
    // cast and throws if it is another non-null binding type.
    return (FragmentViewmypostBinding)bind(component, view, R.layout.fragment_viewmypost);
  }
}
