/*
 * Keeps typed references to the views of the alertdialog_makedefault layout, so dialog code can
 * set the title and wire the two buttons without id lookups. The static methods form two chains,
 * inflate and bind. Each chain has a convenience form that supplies DataBindingUtil's default
 * component and a deprecated form that takes the component as an argument; only the deprecated
 * forms refer to the layout resource.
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

public abstract class AlertdialogMakedefaultBinding extends ViewDataBinding {
  public final TextView btnNegative;

  public final TextView btnPositive;

  public final TextView passwordEdittext;

  public final AppCompatTextView tvTitle;

  /**
   * Called with views already found in the tree; it passes the component, root and local field
   * count to ViewDataBinding before assigning the four fields, which stay fixed afterwards.
   */
  protected AlertdialogMakedefaultBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnNegative, TextView btnPositive, TextView passwordEdittext,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.passwordEdittext = passwordEdittext;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AlertdialogMakedefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertdialogMakedefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlertdialogMakedefaultBinding>inflateInternal(inflater, R.layout.alertdialog_makedefault, root, attachToRoot, component);
  }

  @NonNull
  public static AlertdialogMakedefaultBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument overload, which inflates without a parent, so the returned root
    // view is not attached anywhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertdialogMakedefaultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlertdialogMakedefaultBinding>inflateInternal(inflater, R.layout.alertdialog_makedefault, null, false, component);
  }

  public static AlertdialogMakedefaultBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertdialogMakedefaultBinding bind(@NonNull View view, @Nullable Object component) {
    return (AlertdialogMakedefaultBinding)bind(component, view, R.layout.alertdialog_makedefault);
  }
}
