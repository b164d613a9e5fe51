/*
 * Typed holder for the views of the activity_bottom_navigation layout, built on ViewDataBinding.
 * Callers get an instance from the static inflate or bind methods. The overloads without a
 * component fetch DataBindingUtil's default component and forward to the deprecated overloads,
 * which end in inflateInternal or the base bind with R.layout.activity_bottom_navigation. The
 * concrete subclass then calls the protected constructor, which stores four view references once
 * in final fields.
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
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.welvotec.allmyfans.R;

public abstract class ActivityBottomNavigationBinding extends ViewDataBinding {
  @NonNull
  public final FragmentContainerView container;

  @NonNull
  public final ImageView fireTweetactivity;

  @NonNull
  public final BottomNavigationView navView;

  /**
   * In the concrete subclass this is the layout's root view, filled from binding slot 0 rather
   * than from an id lookup.
   */
  @NonNull
  public final RelativeLayout navigationContainer;

  /**
   * _localFieldCount is handed straight to ViewDataBinding; the concrete subclass passes 0, since
   * it observes no fields.
   */
  protected ActivityBottomNavigationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FragmentContainerView container, ImageView fireTweetactivity, BottomNavigationView navView,
      RelativeLayout navigationContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.fireTweetactivity = fireTweetactivity;
    this.navView = navView;
    this.navigationContainer = navigationContainer;
  }

  @NonNull
  public static ActivityBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout params, and with attachToRoot true the inflated tree is also added
    // to it.
    return ViewDataBinding.<ActivityBottomNavigationBinding>inflateInternal(inflater, R.layout.activity_bottom_navigation, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached tree, and no parent layout params
    // are applied to it.
    return ViewDataBinding.<ActivityBottomNavigationBinding>inflateInternal(inflater, R.layout.activity_bottom_navigation, null, false, component);
  }

  public static ActivityBottomNavigationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBottomNavigationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of an inflated activity_bottom_navigation tree; the base bind uses the
    // layout id, and its result is cast to this type.
    return (ActivityBottomNavigationBinding)bind(component, view, R.layout.activity_bottom_navigation);
  }
}
