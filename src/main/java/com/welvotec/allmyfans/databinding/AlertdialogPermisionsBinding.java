/*
 * Wraps the views of the alertdialog_permisions layout in public final fields: two buttons, a text
 * view and an AppCompatTextView title. Static inflate methods create the tree from the layout, and
 * bind wraps a tree that already exists. The versions without a component argument pass
 * DataBindingUtil.getDefaultComponent() and forward, so all paths reach ViewDataBinding with
 * R.layout.alertdialog_permisions.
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

public abstract class AlertdialogPermisionsBinding extends ViewDataBinding {
  public final TextView btnNegative;

  public final TextView btnPositive;

  public final TextView passwordEdittext;

  public final AppCompatTextView tvTitle;

  protected AlertdialogPermisionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnNegative, TextView btnPositive, TextView passwordEdittext,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.passwordEdittext = passwordEdittext;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AlertdialogPermisionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertdialogPermisionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a root and attachToRoot true, the new tree is added to root and root's layout
    // parameters apply; with attachToRoot false, root only shapes the layout parameters and the
    // caller attaches the returned view.
    return ViewDataBinding.<AlertdialogPermisionsBinding>inflateInternal(inflater, R.layout.alertdialog_permisions, root, attachToRoot, component);
  }

  @NonNull
  public static AlertdialogPermisionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertdialogPermisionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlertdialogPermisionsBinding>inflateInternal(inflater, R.layout.alertdialog_permisions, null, false, component);
  }

  public static AlertdialogPermisionsBinding bind(@NonNull View view) {
    // Takes the default component; the cast in the two-argument form expects the view to come from
    // alertdialog_permisions.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertdialogPermisionsBinding bind(@NonNull View view, @Nullable Object component) {
    return (AlertdialogPermisionsBinding)bind(component, view, R.layout.alertdialog_permisions);
  }
}
