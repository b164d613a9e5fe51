/*
 * Gives typed, non-null access to the four views of the fragment_wallethistory layout: a back
 * image, a content RelativeLayout, a heading TextView and a RecyclerView. The static inflate and
 * bind overloads all end in the base class with R.layout.fragment_wallethistory. They differ only
 * in parent, attach flag and binding component, and callers get back a subclass that has filled
 * the fields.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvotec.allmyfans.R;

/**
 * Abstract, so instances come only from a subclass that maps the inflated views into the protected
 * constructor.
 */
public abstract class FragmentWallethistoryBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView historyText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Views are taken in order of field name; all four have different types, so a swap would fail to
   * compile.
   */
  protected FragmentWallethistoryBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, RelativeLayout contentLayout, TextView historyText,
      RecyclerView recyclerView) {
    // _localFieldCount sets how many observable fields the base class watches.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.historyText = historyText;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentWallethistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default binding component, which is null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_wallethistory, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentWallethistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout parameters; when it is true, the
    // inflated view is also added to root.
    return ViewDataBinding.<FragmentWallethistoryBinding>inflateInternal(inflater, R.layout.fragment_wallethistory, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWallethistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so XML layout parameters on the root element are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_wallethistory, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentWallethistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWallethistoryBinding>inflateInternal(inflater, R.layout.fragment_wallethistory, null, false, component);
  }

  public static FragmentWallethistoryBinding bind(@NonNull View view) {
    // view must be the root of an inflated fragment_wallethistory layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentWallethistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class the base bind builds for the view.
    return (FragmentWallethistoryBinding)bind(component, view, R.layout.fragment_wallethistory);
  }
}
