/*
 * Binds the alertdialog_blockuser layout by holding four text views: btnNegative, btnPositive,
 * passwordEdittext and the AppCompatTextView tvTitle. It offers inflate and bind factories keyed
 * by R.layout.alertdialog_blockuser. Every factory ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind, which create or find the concrete binding for that layout id.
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

public abstract class AlertdialogBlockuserBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final TextView passwordEdittext;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Stores views located by a subclass; since the fields are final and marked non-null, the
   * subclass must supply every one at construction.
   */
  protected AlertdialogBlockuserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnNegative, TextView btnPositive, TextView passwordEdittext,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.passwordEdittext = passwordEdittext;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AlertdialogBlockuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlertdialogBlockuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and creation of the binding happen together inside inflateInternal for this layout
    // id.
    return ViewDataBinding.<AlertdialogBlockuserBinding>inflateInternal(inflater, R.layout.alertdialog_blockuser, root, attachToRoot, component);
  }

  @NonNull
  public static AlertdialogBlockuserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlertdialogBlockuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, layout attributes on the layout's root are not turned into layout
    // parameters until the view is added somewhere.
    return ViewDataBinding.<AlertdialogBlockuserBinding>inflateInternal(inflater, R.layout.alertdialog_blockuser, null, false, component);
  }

  @NonNull
  public static AlertdialogBlockuserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlertdialogBlockuserBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view rather than inflating; the cast assumes the view came from
    // alertdialog_blockuser.
    return (AlertdialogBlockuserBinding)bind(component, view, R.layout.alertdialog_blockuser);
  }
}
