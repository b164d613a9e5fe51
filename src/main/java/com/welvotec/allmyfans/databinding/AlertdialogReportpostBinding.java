/*
 * Gives dialog code direct references to the views of the alertdialog_reportpost layout, so the
 * title text and two buttons can be set and wired without findViewById. inflate builds a new tree
 * from the layout and bind wraps an existing one. Each public non-deprecated overload adds the
 * default binding component and delegates to a deprecated overload, which alone names the layout
 * resource.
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

public abstract class AlertdialogReportpostBinding extends ViewDataBinding {
  public final TextView btnNegative;

  public final TextView btnPositive;

  public final TextView passwordEdittext;

  public final AppCompatTextView tvTitle;

  /**
   * Stores the four views that ViewDataBinding has already located; because the fields are final,
   * they keep pointing at the same views for as long as the binding lives.
   */
  protected AlertdialogReportpostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnNegative, TextView btnPositive, TextView passwordEdittext,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.passwordEdittext = passwordEdittext;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AlertdialogReportpostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertdialogReportpostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlertdialogReportpostBinding>inflateInternal(inflater, R.layout.alertdialog_reportpost, root, attachToRoot, component);
  }

  @NonNull
  public static AlertdialogReportpostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertdialogReportpostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned binding's root is detached and
    // the caller must add it to a window or container.
    return ViewDataBinding.<AlertdialogReportpostBinding>inflateInternal(inflater, R.layout.alertdialog_reportpost, null, false, component);
  }

  public static AlertdialogReportpostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertdialogReportpostBinding bind(@NonNull View view, @Nullable Object component) {
    return (AlertdialogReportpostBinding)bind(component, view, R.layout.alertdialog_reportpost);
  }
}
