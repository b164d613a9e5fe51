/*
 * Gives typed access to the views of the alertdialog_deletepost layout: a positive and a negative
 * button, a text view and a title. The static inflate methods build a new view tree from the
 * layout, while bind attaches to a tree inflated elsewhere; both routes end in a ViewDataBinding
 * call keyed by R.layout.alertdialog_deletepost.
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

public abstract class AlertdialogDeletepostBinding extends ViewDataBinding {
  public final TextView btnNegative;

  public final TextView btnPositive;

  public final TextView passwordEdittext;

  public final AppCompatTextView tvTitle;

  protected AlertdialogDeletepostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnNegative, TextView btnPositive, TextView passwordEdittext,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.passwordEdittext = passwordEdittext;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AlertdialogDeletepostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, so callers with no component of their own get the
    // same result as the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertdialogDeletepostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlertdialogDeletepostBinding>inflateInternal(inflater, R.layout.alertdialog_deletepost, root, attachToRoot, component);
  }

  @NonNull
  public static AlertdialogDeletepostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertdialogDeletepostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the returned root is detached and the
    // caller must add it to a container or dialog; LayoutInflater also ignores the root element's
    // layout parameters when no parent is given.
    return ViewDataBinding.<AlertdialogDeletepostBinding>inflateInternal(inflater, R.layout.alertdialog_deletepost, null, false, component);
  }

  public static AlertdialogDeletepostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertdialogDeletepostBinding bind(@NonNull View view, @Nullable Object component) {
    return (AlertdialogDeletepostBinding)bind(component, view, R.layout.alertdialog_deletepost);
  }
}
