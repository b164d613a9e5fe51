/*
 * Exposes the four views of the alertdialog_setvideocallamount layout as final typed fields: an
 * amount EditText, a title and negative and positive action texts. All static inflate and bind
 * overloads pass this one layout id to ViewDataBinding. ViewDataBinding returns the concrete
 * subclass, which fills the fields through the protected constructor. Callers then read the
 * entered amount and attach click handlers without id lookups.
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

public abstract class AlertdialogSetvideocallamountBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final EditText setamountEdittext;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Stores the four located views unchanged after the base class has recorded the root and local
   * field count.
   */
  protected AlertdialogSetvideocallamountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnNegative, TextView btnPositive, EditText setamountEdittext,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.setamountEdittext = setamountEdittext;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AlertdialogSetvideocallamountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component; with attachToRoot false and a non-null root, the new tree
    // takes layout params from root but is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertdialogSetvideocallamountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate paths meet here; the result is cast to this abstract type regardless of which
    // subclass the layout resolves to.
    return ViewDataBinding.<AlertdialogSetvideocallamountBinding>inflateInternal(inflater, R.layout.alertdialog_setvideocallamount, root, attachToRoot, component);
  }

  @NonNull
  public static AlertdialogSetvideocallamountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the returned root is detached and must be placed by the caller,
    // such as a dialog's view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertdialogSetvideocallamountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlertdialogSetvideocallamountBinding>inflateInternal(inflater, R.layout.alertdialog_setvideocallamount, null, false, component);
  }

  @NonNull
  public static AlertdialogSetvideocallamountBinding bind(@NonNull View view) {
    // Attaches to an already inflated alertdialog_setvideocallamount tree rather than creating a
    // new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertdialogSetvideocallamountBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the supplied view's layout id maps to this binding type.
    return (AlertdialogSetvideocallamountBinding)bind(component, view, R.layout.alertdialog_setvideocallamount);
  }
}
