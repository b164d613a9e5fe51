/*
 * Gives typed access to two ImageView fields, backButton and imageView, and a RelativeLayout
 * container from R.layout.fragment_fullimage. Instances come from inflate, which builds the views,
 * or bind, which attaches to existing ones. The component-free overloads pass DataBindingUtil's
 * default component on to deprecated variants that call ViewDataBinding with the layout id.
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

import com.welvotec.allmyfans.R;

public abstract class FragmentFullimageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView imageView;

  /**
   * backButton and imageView are both ImageView, so swapping their positions here compiles but
   * exchanges the two views.
   */
  protected FragmentFullimageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, RelativeLayout container, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.container = container;
    this.imageView = imageView;
  }

  @NonNull
  public static FragmentFullimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the tree joins root. Otherwise root, if non-null, only provides layout
   * parameters.
   */
  @Deprecated
  @NonNull
  public static FragmentFullimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentFullimageBinding>inflateInternal(inflater, R.layout.fragment_fullimage, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFullimageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is given, so the returned root is detached.
   */
  @Deprecated
  @NonNull
  public static FragmentFullimageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFullimageBinding>inflateInternal(inflater, R.layout.fragment_fullimage, null, false, component);
  }

  @NonNull
  public static FragmentFullimageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from fragment_fullimage.
   */
  @Deprecated
  @NonNull
  public static FragmentFullimageBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFullimageBinding)bind(component, view, R.layout.fragment_fullimage);
  }
}
