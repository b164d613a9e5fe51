/*
 * Exposes the followers screen's views as typed fields: three Chip views (active, all, expired), a
 * back ImageView, the followers RecyclerView and a placeholder TextView. The static inflate
 * overloads create the views from R.layout.fragment_followers, and the bind overloads wrap an
 * existing tree. The overloads lacking a component argument fill in DataBindingUtil's default
 * component and forward to the deprecated versions, which call into ViewDataBinding.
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

public abstract class FragmentFollowersBinding extends ViewDataBinding {
  /**
   * All six view fields are final and set once by the constructor, so they never point to a
   * different view afterwards.
   */
  @NonNull
  public final Chip active;

  @NonNull
  public final Chip all;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Chip expired;

  @NonNull
  public final RecyclerView followersRecyclerview;

  @NonNull
  public final TextView placeholder;

  /**
   * Three parameters share the Chip type, so passing active, all and expired out of order still
   * compiles but wires the wrong chips. Callers must keep this exact order.
   */
  protected FragmentFollowersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Chip active, Chip all, ImageView backButton, Chip expired, RecyclerView followersRecyclerview,
      TextView placeholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.active = active;
    this.all = all;
    this.backButton = backButton;
    this.expired = expired;
    this.followersRecyclerview = followersRecyclerview;
    this.placeholder = placeholder;
  }

  @NonNull
  public static FragmentFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFollowersBinding>inflateInternal(inflater, R.layout.fragment_followers, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFollowersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null parent and attachToRoot false, leaving the caller to add the returned root view.
   */
  @Deprecated
  @NonNull
  public static FragmentFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFollowersBinding>inflateInternal(inflater, R.layout.fragment_followers, null, false, component);
  }

  @NonNull
  public static FragmentFollowersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFollowersBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFollowersBinding)bind(component, view, R.layout.fragment_followers);
  }
}
