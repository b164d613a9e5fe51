/*
 * Holds references to the four views of the card_comments layout, a comment row with a profile
 * picture, a name and the comment text inside a root layout, and provides static factories to
 * inflate that layout or wrap a view already inflated from it. All inflate overloads reach
 * ViewDataBinding.inflateInternal with R.layout.card_comments, and both bind overloads reach the
 * base bind(component, view, layoutId).
 */
package com.welvotec.allmyfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvotec.allmyfans.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CardCommentsBinding extends ViewDataBinding {
  /**
   * commentText and profilenameComment are both TextViews, so text set on the wrong one is not
   * caught at compile time.
   */
  @NonNull
  public final TextView commentText;

  @NonNull
  public final RelativeLayout parentLayout;

  /**
   * CircleImageView extends ImageView, so image loaders taking an ImageView accept it.
   */
  @NonNull
  public final CircleImageView profilePicComment;

  @NonNull
  public final TextView profilenameComment;

  /**
   * Views are matched by position from a concrete subclass, so the parameter order here fixes
   * which view lands in which field.
   */
  protected CardCommentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView commentText, RelativeLayout parentLayout, CircleImageView profilePicComment,
      TextView profilenameComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentText = commentText;
    this.parentLayout = parentLayout;
    this.profilePicComment = profilePicComment;
    this.profilenameComment = profilenameComment;
  }

  /**
   * With attachToRoot false root only provides layout parameters; with true the comment view is
   * added to root.
   */
  @NonNull
  public static CardCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardCommentsBinding>inflateInternal(inflater, R.layout.card_comments, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, leaving the root view without parent-derived layout parameters.
   */
  @NonNull
  public static CardCommentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardCommentsBinding>inflateInternal(inflater, R.layout.card_comments, null, false, component);
  }

  /**
   * Requires the root of a card_comments inflation, since the lookup is keyed to that layout id.
   */
  public static CardCommentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardCommentsBinding bind(@NonNull View view, @Nullable Object component) {
    return (CardCommentsBinding)bind(component, view, R.layout.card_comments);
  }
}
