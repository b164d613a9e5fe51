/*
 * Holds typed references to three views of the fragment_blocklist layout (a back ImageView, a
 * RecyclerView and a placeholder TextView) and provides static factories that produce or recover
 * such a binding. Each inflate or bind overload without a component argument fetches
 * DataBindingUtil.getDefaultComponent() and forwards to the overload that takes one. That overload
 * hands the layout id to the ViewDataBinding base class, which builds the binding for the view
 * tree.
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

public abstract class FragmentBlocklistBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RecyclerView blocklistRecyclerview;

  @NonNull
  public final TextView placeholder;

  /**
   * A subclass passes the three views in this parameter order; each field is assigned once here
   * and stays fixed for the binding's lifetime.
   */
  protected FragmentBlocklistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, RecyclerView blocklistRecyclerview, TextView placeholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.blocklistRecyclerview = blocklistRecyclerview;
    this.placeholder = placeholder;
  }

  @NonNull
  public static FragmentBlocklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentBlocklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_blocklist against root, attaching the new tree only when
    // attachToRoot is true, and returns the binding tied to it.
    return ViewDataBinding.<FragmentBlocklistBinding>inflateInternal(inflater, R.layout.fragment_blocklist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBlocklistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentBlocklistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives the inflated tree no parent layout params and
    // leaves it detached, so the caller must add binding.getRoot() itself.
    return ViewDataBinding.<FragmentBlocklistBinding>inflateInternal(inflater, R.layout.fragment_blocklist, null, false, component);
  }

  @NonNull
  public static FragmentBlocklistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentBlocklistBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_blocklist layout; the base bind returns a
    // plain ViewDataBinding, which is cast here to this abstract type.
    return (FragmentBlocklistBinding)bind(component, view, R.layout.fragment_blocklist);
  }
}
