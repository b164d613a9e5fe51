/*
 * Holds references to the three views of the card_following layout, a profile picture and a name
 * inside a root layout, and provides static factories that inflate that layout or wrap a view
 * inflated from it. Its fields match CardFollowersBinding, but every factory here is keyed to
 * R.layout.card_following, so a view from one layout cannot be bound with the other class.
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

public abstract class CardFollowingBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView profileName;

  /**
   * CircleImageView extends ImageView, so image loaders taking an ImageView accept this field.
   */
  @NonNull
  public final CircleImageView profilePic;

  /**
   * A concrete subclass passes the views by position, so the parameter order fixes which view
   * lands in which field.
   */
  protected CardFollowingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout parentLayout, TextView profileName, CircleImageView profilePic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentLayout = parentLayout;
    this.profileName = profileName;
    this.profilePic = profilePic;
  }

  /**
   * With attachToRoot false root only provides layout parameters; with true the row is added to
   * root.
   */
  @NonNull
  public static CardFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardFollowingBinding>inflateInternal(inflater, R.layout.card_following, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, leaving the root view without parent-derived layout parameters.
   */
  @NonNull
  public static CardFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardFollowingBinding>inflateInternal(inflater, R.layout.card_following, null, false, component);
  }

  /**
   * The view must be the root of a card_following inflation, because the lookup uses that layout
   * id.
   */
  public static CardFollowingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardFollowingBinding bind(@NonNull View view, @Nullable Object component) {
    return (CardFollowingBinding)bind(component, view, R.layout.card_following);
  }
}
