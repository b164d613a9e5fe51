/*
 * Binds the alertdialog_cancelwithdraw layout, keeping final references to btnNegative,
 * btnPositive, passwordEdittext and tvTitle. It provides inflate and bind factories for that
 * layout. The factories without a component argument pass DataBindingUtil.getDefaultComponent() to
 * the deprecated forms, which reach ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.alertdialog_cancelwithdraw.
 */
package com.welvotec.allmyfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvotec.allmyfans.R;

public abstract class AlertdialogCancelwithdrawBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final TextView passwordEdittext;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Takes the four views from a subclass and assigns them once; _localFieldCount goes to the base
   * class unchanged.
   */
  protected AlertdialogCancelwithdrawBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnNegative, TextView btnPositive, TextView passwordEdittext,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.passwordEdittext = passwordEdittext;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AlertdialogCancelwithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parent, if given, supplies layout parameters, and attachToRoot decides whether the new
    // view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlertdialogCancelwithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id selects both the resource to inflate and the binding type the base class
    // builds.
    return ViewDataBinding.<AlertdialogCancelwithdrawBinding>inflateInternal(inflater, R.layout.alertdialog_cancelwithdraw, root, attachToRoot, component);
  }

  @NonNull
  public static AlertdialogCancelwithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the component form with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlertdialogCancelwithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlertdialogCancelwithdrawBinding>inflateInternal(inflater, R.layout.alertdialog_cancelwithdraw, null, false, component);
  }

  @NonNull
  public static AlertdialogCancelwithdrawBinding bind(@NonNull View view) {
    // Use this when the view was inflated elsewhere; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlertdialogCancelwithdrawBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The returned binding is cast to this type, so the view must be the root of
    // alertdialog_cancelwithdraw.
    return (AlertdialogCancelwithdrawBinding)bind(component, view, R.layout.alertdialog_cancelwithdraw);
  }
}
