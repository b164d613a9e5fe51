/*
 * Binds the alertdialog_deletecard layout: it holds the text views btnNegative, btnPositive and
 * passwordEdittext and the AppCompatTextView tvTitle as final fields. It supplies inflate and bind
 * factories keyed by R.layout.alertdialog_deletecard. Each factory path ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, with the default component filled in
 * when the caller omits one.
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

public abstract class AlertdialogDeletecardBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final TextView passwordEdittext;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Stores the four views found by a subclass; they are set once and never replaced.
   */
  protected AlertdialogDeletecardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnNegative, TextView btnPositive, TextView passwordEdittext,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.passwordEdittext = passwordEdittext;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AlertdialogDeletecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is added here, then the deprecated overload does the work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlertdialogDeletecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates alertdialog_deletecard and returns its binding in one call.
    return ViewDataBinding.<AlertdialogDeletecardBinding>inflateInternal(inflater, R.layout.alertdialog_deletecard, root, attachToRoot, component);
  }

  @NonNull
  public static AlertdialogDeletecardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlertdialogDeletecardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the returned root is not attached to any container yet.
    return ViewDataBinding.<AlertdialogDeletecardBinding>inflateInternal(inflater, R.layout.alertdialog_deletecard, null, false, component);
  }

  @NonNull
  public static AlertdialogDeletecardBinding bind(@NonNull View view) {
    // Reuses a view already inflated from this layout instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AlertdialogDeletecardBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is keyed by the layout id, and the cast requires the view to come from
    // alertdialog_deletecard.
    return (AlertdialogDeletecardBinding)bind(component, view, R.layout.alertdialog_deletecard);
  }
}
