/*
 * Holds typed, non-null references to the four views of the fragment_withdrawals layout: two
 * ImageViews, a content RelativeLayout and a RecyclerView. The static inflate overloads inflate
 * R.layout.fragment_withdrawals through inflateInternal, with or without a parent, and with either
 * the default or a given binding component. The bind overloads attach to a root that is already
 * inflated. A subclass fills the fields through the protected constructor.
 */
package com.welvotec.allmyfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvotec.allmyfans.R;

/**
 * Abstract, so every instance comes from a subclass that has mapped the inflated views.
 */
public abstract class FragmentWithdrawalsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView plusButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Views come in field-name order. backButton and plusButton are both ImageViews, so swapping
   * them would compile but bind each to the other's view.
   */
  protected FragmentWithdrawalsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, RelativeLayout contentLayout, ImageView plusButton,
      RecyclerView recyclerView) {
    // _localFieldCount is how many observable fields the base class watches for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.plusButton = plusButton;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentWithdrawalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_withdrawals, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentWithdrawalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and becomes the parent only when attachToRoot is true.
    return ViewDataBinding.<FragmentWithdrawalsBinding>inflateInternal(inflater, R.layout.fragment_withdrawals, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWithdrawalsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_withdrawals, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentWithdrawalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, layout parameters on the XML root element are not applied.
    return ViewDataBinding.<FragmentWithdrawalsBinding>inflateInternal(inflater, R.layout.fragment_withdrawals, null, false, component);
  }

  public static FragmentWithdrawalsBinding bind(@NonNull View view) {
    // view must be the root of an inflated fragment_withdrawals layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentWithdrawalsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class the base bind returns for the view.
    return (FragmentWithdrawalsBinding)bind(component, view, R.layout.fragment_withdrawals);
  }
}
