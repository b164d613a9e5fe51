/*
 * Binds the views of the alertdialog_logout layout (two buttons, a text view and a title) to
 * public final fields. Instances come from inflate, which creates the view tree, or from bind,
 * which wraps a tree that already exists. Each non-deprecated overload adds the default component
 * and delegates, so the layout resource is named only in the deprecated methods.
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

public abstract class AlertdialogLogoutBinding extends ViewDataBinding {
  public final TextView btnNegative;

  public final TextView btnPositive;

  public final TextView passwordEdittext;

  public final AppCompatTextView tvTitle;

  protected AlertdialogLogoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnNegative, TextView btnPositive, TextView passwordEdittext,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.passwordEdittext = passwordEdittext;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AlertdialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertdialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; when false, root only supplies
    // layout parameters for the tree's top element, and the caller attaches the returned root view
    // itself.
    return ViewDataBinding.<AlertdialogLogoutBinding>inflateInternal(inflater, R.layout.alertdialog_logout, root, attachToRoot, component);
  }

  @NonNull
  public static AlertdialogLogoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertdialogLogoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlertdialogLogoutBinding>inflateInternal(inflater, R.layout.alertdialog_logout, null, false, component);
  }

  public static AlertdialogLogoutBinding bind(@NonNull View view) {
    // Uses the default component; the view must already be the root of an inflated
    // alertdialog_logout tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertdialogLogoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (AlertdialogLogoutBinding)bind(component, view, R.layout.alertdialog_logout);
  }
}
