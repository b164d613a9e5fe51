/*
 * Gives typed access to the fragment_userfollowers layout. It holds three Material Chip views, a
 * back button, a RecyclerView and a placeholder TextView. inflate builds the tree from that
 * layout, and bind wraps a tree that already exists. Overloads without a component use
 * DataBindingUtil's default component and forward to the explicit overload. The binding holds no
 * state beyond these view references; filling the list and switching between it and the
 * placeholder are left to the caller.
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

public abstract class FragmentUserfollowersBinding extends ViewDataBinding {
  /**
   * The three Chip fields are separate views; any grouping or single selection among them comes
   * from the layout or the caller.
   */
  @NonNull
  public final Chip active;

  @NonNull
  public final Chip all;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Chip expired;

  /**
   * A RecyclerView shows nothing until the caller sets a layout manager and an adapter.
   */
  @NonNull
  public final RecyclerView followersRecyclerview;

  @NonNull
  public final TextView placeholder;

  /**
   * The parameters follow alphabetical field order, and the three Chip parameters share a type.
   * Swapping them compiles but mixes up which chip each field points to.
   */
  protected FragmentUserfollowersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Chip active, Chip all, ImageView backButton, Chip expired,
      RecyclerView followersRecyclerview, TextView placeholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.active = active;
    this.all = all;
    this.backButton = backButton;
    this.expired = expired;
    this.followersRecyclerview = followersRecyclerview;
    this.placeholder = placeholder;
  }

  @NonNull
  public static FragmentUserfollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the new tree.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserfollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentUserfollowersBinding>inflateInternal(inflater, R.layout.fragment_userfollowers, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserfollowersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserfollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the tree comes back detached.
    return ViewDataBinding.<FragmentUserfollowersBinding>inflateInternal(inflater, R.layout.fragment_userfollowers, null, false, component);
  }

  public static FragmentUserfollowersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserfollowersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree was inflated from fragment_userfollowers.
    return (FragmentUserfollowersBinding)bind(component, view, R.layout.fragment_userfollowers);
  }
}
