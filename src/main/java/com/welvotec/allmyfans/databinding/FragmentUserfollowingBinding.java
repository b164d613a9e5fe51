/*
 * Declares the binding type for the following-list layout and holds six view references: three
 * chips, a back image, a placeholder text and a list. Each static inflate or bind overload ends in
 * a library call keyed by R.layout.fragment_userfollowing, and the result is cast to this type.
 * The overloads without a component argument fill it in with
 * DataBindingUtil.getDefaultComponent(). The fields are final, so each one is set exactly once in
 * the constructor, from views a subclass has already located.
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

public abstract class FragmentUserfollowingBinding extends ViewDataBinding {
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
   * The view parameters are in alphabetical order by field name, and a subclass must pass them in
   * that order. _localFieldCount tells the superclass how many observable fields to track.
   */
  protected FragmentUserfollowingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chip active, Chip all, ImageView backButton, Chip expired, RecyclerView followingRecyclerview,
      TextView placeholder) {
    // Java requires the superclass call first, so the superclass is set up before any view field
    // is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.active = active;
    this.all = all;
    this.backButton = backButton;
    this.expired = expired;
    this.followingRecyclerview = followingRecyclerview;
    this.placeholder = placeholder;
  }

  public static FragmentUserfollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserfollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id makes the library inflate this specific layout. The root and attachToRoot
    // arguments decide whether the new view is added to the given parent.
    return ViewDataBinding.<FragmentUserfollowingBinding>inflateInternal(inflater, R.layout.fragment_userfollowing, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserfollowingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUserfollowingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attach is false, so the view is inflated standalone and the caller
    // must add it to a hierarchy.
    return ViewDataBinding.<FragmentUserfollowingBinding>inflateInternal(inflater, R.layout.fragment_userfollowing, null, false, component);
  }

  public static FragmentUserfollowingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserfollowingBinding bind(@NonNull View view, @Nullable Object component) {
    // This looks up the binding for an already-inflated view by the same layout id. The cast
    // throws if the object returned is some other non-null binding type.
    return (FragmentUserfollowingBinding)bind(component, view, R.layout.fragment_userfollowing);
  }
}
