/*
 * Holds the views of the alertdialog_deletecomment layout, so callers can reach two buttons, a
 * text view and a title without looking them up by id. Callers get an instance from one of the
 * static inflate methods, which build the view tree from that layout, or from bind, which wraps a
 * view tree that already exists. The overloads that take no component fill in the default binding
 * component and forward to the deprecated overloads that take it explicitly. Every route therefore
 * ends in a single ViewDataBinding call keyed by the same layout resource.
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

public abstract class AlertdialogDeletecommentBinding extends ViewDataBinding {
  public final TextView btnNegative;

  public final TextView btnPositive;

  public final TextView passwordEdittext;

  public final AppCompatTextView tvTitle;

  /**
   * Receives views that the binding base class has already found in the inflated tree and stores
   * them in final fields, so each field refers to the same view for as long as the binding exists.
   */
  protected AlertdialogDeletecommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnNegative, TextView btnPositive, TextView passwordEdittext,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.passwordEdittext = passwordEdittext;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AlertdialogDeletecommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertdialogDeletecommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlertdialogDeletecommentBinding>inflateInternal(inflater, R.layout.alertdialog_deletecomment, root, attachToRoot, component);
  }

  @NonNull
  public static AlertdialogDeletecommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertdialogDeletecommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlertdialogDeletecommentBinding>inflateInternal(inflater, R.layout.alertdialog_deletecomment, null, false, component);
  }

  public static AlertdialogDeletecommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertdialogDeletecommentBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AlertdialogDeletecommentBinding)bind(component, view, R.layout.alertdialog_deletecomment);
  }
}
