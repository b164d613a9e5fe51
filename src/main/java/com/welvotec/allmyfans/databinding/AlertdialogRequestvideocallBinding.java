/*
 * Holds typed references to the views of the alertdialog_requestvideocall layout: an EditText for
 * entry, two buttons and a title. Because adddatetimeEdittext is an EditText, callers can read the
 * typed input from the binding directly. Instances come from inflate, which creates the tree from
 * the layout, or from bind, which wraps an existing tree. The overloads without a component pass
 * the default one and delegate to the deprecated forms that call ViewDataBinding.
 */
package com.welvotec.allmyfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvotec.allmyfans.R;

public abstract class AlertdialogRequestvideocallBinding extends ViewDataBinding {
  public final EditText adddatetimeEdittext;

  public final TextView btnNegative;

  public final TextView btnPositive;

  public final AppCompatTextView tvTitle;

  /**
   * Assigns the EditText, the two buttons and the title after the base constructor has recorded
   * the component, root and local field count.
   */
  protected AlertdialogRequestvideocallBinding(Object _bindingComponent, View _root,
      int _localFieldCount, EditText adddatetimeEdittext, TextView btnNegative, TextView btnPositive,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adddatetimeEdittext = adddatetimeEdittext;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AlertdialogRequestvideocallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertdialogRequestvideocallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlertdialogRequestvideocallBinding>inflateInternal(inflater, R.layout.alertdialog_requestvideocall, root, attachToRoot, component);
  }

  @NonNull
  public static AlertdialogRequestvideocallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertdialogRequestvideocallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlertdialogRequestvideocallBinding>inflateInternal(inflater, R.layout.alertdialog_requestvideocall, null, false, component);
  }

  public static AlertdialogRequestvideocallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertdialogRequestvideocallBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind result is cast to this type, so the view is expected to be the root of an
    // alertdialog_requestvideocall tree.
    return (AlertdialogRequestvideocallBinding)bind(component, view, R.layout.alertdialog_requestvideocall);
  }
}
