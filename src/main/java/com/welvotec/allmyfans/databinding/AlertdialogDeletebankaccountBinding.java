/*
 * Binds the alertdialog_deletebankaccount layout, keeping final references to btnNegative,
 * btnPositive, passwordEdittext and tvTitle. It offers inflate and bind factories for that layout.
 * The component-less overloads add DataBindingUtil.getDefaultComponent() and call the deprecated
 * overloads, which use ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.alertdialog_deletebankaccount.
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

public abstract class AlertdialogDeletebankaccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final TextView passwordEdittext;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Receives the views from a subclass and fixes them in final fields; _localFieldCount is
   * forwarded to ViewDataBinding.
   */
  protected AlertdialogDeletebankaccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnNegative, TextView btnPositive, TextView passwordEdittext,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.passwordEdittext = passwordEdittext;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AlertdialogDeletebankaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component; root and attachToRoot behave as in
    // LayoutInflater.inflate.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlertdialogDeletebankaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base class inflates by layout id and returns the binding typed as this class.
    return ViewDataBinding.<AlertdialogDeletebankaccountBinding>inflateInternal(inflater, R.layout.alertdialog_deletebankaccount, root, attachToRoot, component);
  }

  @NonNull
  public static AlertdialogDeletebankaccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlertdialogDeletebankaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout attributes are not applied until the view is added to
    // a container.
    return ViewDataBinding.<AlertdialogDeletebankaccountBinding>inflateInternal(inflater, R.layout.alertdialog_deletebankaccount, null, false, component);
  }

  @NonNull
  public static AlertdialogDeletebankaccountBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlertdialogDeletebankaccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a root view inflated from alertdialog_deletebankaccount.
    return (AlertdialogDeletebankaccountBinding)bind(component, view, R.layout.alertdialog_deletebankaccount);
  }
}
