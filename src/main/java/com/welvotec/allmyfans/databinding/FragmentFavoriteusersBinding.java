/*
 * Gives typed, non-null access to the back button, the RecyclerView and the placeholder text of
 * the fragment_favoriteusers layout. Instances come only from the static factories: the inflate
 * overloads build the view tree, and the bind overloads attach to a tree that already exists. Each
 * overload without a component argument supplies DataBindingUtil's default component and delegates
 * to its deprecated twin, which passes R.layout.fragment_favoriteusers to ViewDataBinding.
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

import com.welvotec.allmyfans.R;

public abstract class FragmentFavoriteusersBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView favoriteuserRecyclerview;

  @NonNull
  public final TextView placeholder;

  /**
   * Subclasses must pass the views in this order. _localFieldCount goes to ViewDataBinding as the
   * number of observable fields it tracks.
   */
  protected FragmentFavoriteusersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, RecyclerView favoriteuserRecyclerview, TextView placeholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.favoriteuserRecyclerview = favoriteuserRecyclerview;
    this.placeholder = placeholder;
  }

  /**
   * With attachToRoot true the new tree is added to root. With false, root, if given, only
   * supplies layout parameters.
   */
  @NonNull
  public static FragmentFavoriteusersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFavoriteusersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFavoriteusersBinding>inflateInternal(inflater, R.layout.fragment_favoriteusers, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the layout's root element gets no layout parameters from a container.
   */
  @NonNull
  public static FragmentFavoriteusersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentFavoriteusersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFavoriteusersBinding>inflateInternal(inflater, R.layout.fragment_favoriteusers, null, false, component);
  }

  @NonNull
  public static FragmentFavoriteusersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from fragment_favoriteusers.
   */
  @Deprecated
  @NonNull
  public static FragmentFavoriteusersBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFavoriteusersBinding)bind(component, view, R.layout.fragment_favoriteusers);
  }
}
