/*
 * Typed holder for the activity_fragmentloader layout, holding one FrameLayout named container.
 * Instances come from the static inflate and bind methods. Overloads without a component take
 * DataBindingUtil's default component and forward to the deprecated ones, which call
 * ViewDataBinding with R.layout.activity_fragmentloader.
 */
package com.welvotec.allmyfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvotec.allmyfans.R;

public abstract class ActivityFragmentloaderBinding extends ViewDataBinding {
  /**
   * The only view reference, set once by the constructor from the subclass's mapped slot.
   */
  @NonNull
  public final FrameLayout container;

  /**
   * _localFieldCount goes unchanged to the ViewDataBinding constructor.
   */
  protected ActivityFragmentloaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
  }

  @NonNull
  public static ActivityFragmentloaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFragmentloaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityFragmentloaderBinding>inflateInternal(inflater, R.layout.activity_fragmentloader, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFragmentloaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFragmentloaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attachment; the caller adds the returned root to a
    // hierarchy.
    return ViewDataBinding.<ActivityFragmentloaderBinding>inflateInternal(inflater, R.layout.activity_fragmentloader, null, false, component);
  }

  public static ActivityFragmentloaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFragmentloaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects view to be the root of an activity_fragmentloader tree; the base bind uses the
    // layout id, and its result is cast to this type.
    return (ActivityFragmentloaderBinding)bind(component, view, R.layout.activity_fragmentloader);
  }
}
