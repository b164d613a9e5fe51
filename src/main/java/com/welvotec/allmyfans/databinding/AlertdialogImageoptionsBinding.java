/*
 * Exposes the views of the alertdialog_imageoptions layout, which pairs a camera group and a
 * gallery group, each made of a RelativeLayout, an ImageView and a TextView. Callers create it
 * through inflate, which builds the tree from that layout, or through bind, which wraps an
 * existing tree. The overloads without a component argument pass DataBindingUtil's default
 * component and forward to the deprecated ones.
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

import com.welvotec.allmyfans.R;

public abstract class AlertdialogImageoptionsBinding extends ViewDataBinding {
  public final ImageView camera;

  public final RelativeLayout cameraLayout;

  public final TextView cameraText;

  public final ImageView gallery;

  public final RelativeLayout galleryLayout;

  public final TextView galleryText;

  /**
   * Every view argument is stored as given in a final field; the base constructor receives the
   * component, the root view and the local field count before any field is set.
   */
  protected AlertdialogImageoptionsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView camera, RelativeLayout cameraLayout, TextView cameraText,
      ImageView gallery, RelativeLayout galleryLayout, TextView galleryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.camera = camera;
    this.cameraLayout = cameraLayout;
    this.cameraText = cameraText;
    this.gallery = gallery;
    this.galleryLayout = galleryLayout;
    this.galleryText = galleryText;
  }

  @NonNull
  public static AlertdialogImageoptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertdialogImageoptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlertdialogImageoptionsBinding>inflateInternal(inflater, R.layout.alertdialog_imageoptions, root, attachToRoot, component);
  }

  @NonNull
  public static AlertdialogImageoptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertdialogImageoptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlertdialogImageoptionsBinding>inflateInternal(inflater, R.layout.alertdialog_imageoptions, null, false, component);
  }

  public static AlertdialogImageoptionsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertdialogImageoptionsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result of the base bind is cast to this type, so the view passed in is expected to be
    // the root of an alertdialog_imageoptions tree.
    return (AlertdialogImageoptionsBinding)bind(component, view, R.layout.alertdialog_imageoptions);
  }
}
