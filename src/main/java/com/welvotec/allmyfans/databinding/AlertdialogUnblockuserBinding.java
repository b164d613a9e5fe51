/*
 * Wraps the alertdialog_unblockuser layout, which has a title, a TextView field named
 * passwordEdittext and negative and positive action texts, in final typed fields. The static
 * inflate and bind overloads all resolve through ViewDataBinding with the single layout id.
 * ViewDataBinding supplies the concrete subclass that fills these fields in its constructor. A
 * caller inflates once, then reads the fields and attaches listeners.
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

public abstract class AlertdialogUnblockuserBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final TextView passwordEdittext;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Keeps each passed view as-is after handing the root and local field count to ViewDataBinding.
   */
  protected AlertdialogUnblockuserBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnNegative, TextView btnPositive, TextView passwordEdittext,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.passwordEdittext = passwordEdittext;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AlertdialogUnblockuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Defaults the binding component; attachToRoot true places the tree under root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertdialogUnblockuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload converges here with alertdialog_unblockuser as the layout id.
    return ViewDataBinding.<AlertdialogUnblockuserBinding>inflateInternal(inflater, R.layout.alertdialog_unblockuser, root, attachToRoot, component);
  }

  @NonNull
  public static AlertdialogUnblockuserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the returned root detached until the caller adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertdialogUnblockuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlertdialogUnblockuserBinding>inflateInternal(inflater, R.layout.alertdialog_unblockuser, null, false, component);
  }

  @NonNull
  public static AlertdialogUnblockuserBinding bind(@NonNull View view) {
    // Binds to an existing alertdialog_unblockuser tree instead of inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertdialogUnblockuserBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the view's layout id mapping to this binding type.
    return (AlertdialogUnblockuserBinding)bind(component, view, R.layout.alertdialog_unblockuser);
  }
}
