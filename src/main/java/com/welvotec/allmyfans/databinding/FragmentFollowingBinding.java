/*
 * Typed holder for the views of R.layout.fragment_following: the active, all and expired Chip
 * views, a back ImageView, the following RecyclerView and a placeholder TextView. Callers obtain
 * an instance through inflate, which builds the tree, or bind, which wraps a tree already built.
 * The component-free overloads look up DataBindingUtil's default component and forward to their
 * deprecated counterparts, which alone talk to ViewDataBinding.
 */
package com.welvotec.allmyfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.welvotec.allmyfans.R;

public abstract class FragmentFollowingBinding extends ViewDataBinding {
  @NonNull
  public final Chip active;

  @NonNull
  public final Chip all;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Chip expired;

  @NonNull
  public final RecyclerView followingRecyclerview;

  @NonNull
  public final TextView placeholder;

  /**
   * Argument order must match the field list. Active, all and expired are all Chip, so a swap
   * compiles silently yet binds the wrong view.
   */
  protected FragmentFollowingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chip active, Chip all, ImageView backButton, Chip expired, RecyclerView followingRecyclerview,
      TextView placeholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.active = active;
    this.all = all;
    this.backButton = backButton;
    this.expired = expired;
    this.followingRecyclerview = followingRecyclerview;
    this.placeholder = placeholder;
  }

  /**
   * attachToRoot decides whether the inflated tree is added to root or root only lends its layout
   * parameters.
   */
  @NonNull
  public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFollowingBinding>inflateInternal(inflater, R.layout.fragment_following, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with no parent view.
   */
  @Deprecated
  @NonNull
  public static FragmentFollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFollowingBinding>inflateInternal(inflater, R.layout.fragment_following, null, false, component);
  }

  @NonNull
  public static FragmentFollowingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts ViewDataBinding's result, relying on the view having come from fragment_following.
   */
  @Deprecated
  @NonNull
  public static FragmentFollowingBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFollowingBinding)bind(component, view, R.layout.fragment_following);
  }
}
