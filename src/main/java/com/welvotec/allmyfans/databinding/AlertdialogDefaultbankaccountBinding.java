/*
 * Binds the alertdialog_defaultbankaccount layout: it stores final references to the text views
 * btnNegative, btnPositive and passwordEdittext and the AppCompatTextView tvTitle. It exposes
 * inflate and bind factories for that layout. All of them finish in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.alertdialog_defaultbankaccount, the non-deprecated ones first filling in the default
 * component.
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

public abstract class AlertdialogDefaultbankaccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final TextView passwordEdittext;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Each view is assigned exactly once here, which is why the public fields can be final and read
   * without checks.
   */
  protected AlertdialogDefaultbankaccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnNegative, TextView btnPositive, TextView passwordEdittext,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.passwordEdittext = passwordEdittext;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AlertdialogDefaultbankaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlertdialogDefaultbankaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // One call both inflates alertdialog_defaultbankaccount and creates the binding that owns its
    // views.
    return ViewDataBinding.<AlertdialogDefaultbankaccountBinding>inflateInternal(inflater, R.layout.alertdialog_defaultbankaccount, root, attachToRoot, component);
  }

  @NonNull
  public static AlertdialogDefaultbankaccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller decides where the returned root is placed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlertdialogDefaultbankaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // attachToRoot is false because there is no parent to attach to.
    return ViewDataBinding.<AlertdialogDefaultbankaccountBinding>inflateInternal(inflater, R.layout.alertdialog_defaultbankaccount, null, false, component);
  }

  @NonNull
  public static AlertdialogDefaultbankaccountBinding bind(@NonNull View view) {
    // Builds or looks up the binding for a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlertdialogDefaultbankaccountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup uses the layout id, and the result is cast down, so a view from another layout
    // does not fit this type.
    return (AlertdialogDefaultbankaccountBinding)bind(component, view, R.layout.alertdialog_defaultbankaccount);
  }
}
