/*
 * Provides typed fields for the views of the alertdialog_payforpost layout, among them a title and
 * description, a positive button, a close ImageButton, a payment-type RelativeLayout and three
 * RadioButtons. Callers get an instance from inflate, which builds the tree from that layout, or
 * from bind, which wraps an existing tree. The overloads without a component argument supply the
 * default component and delegate to the deprecated ones, which make the single ViewDataBinding
 * call keyed by R.layout.alertdialog_payforpost.
 */
package com.welvotec.allmyfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvotec.allmyfans.R;

public abstract class AlertdialogPayforpostBinding extends ViewDataBinding {
  public final TextView btnPositive;

  public final RadioButton card;

  public final TextView dialogDesc;

  public final RelativeLayout paymentType;

  public final RadioButton paypal;

  public final AppCompatTextView tvTitle;

  public final ImageButton unlockPostClose;

  public final RadioButton wallet;

  /**
   * Stores the eight views located by the base class. The radio buttons are separate fields, so
   * any grouping or mutual exclusion among them comes from the layout or the caller, not from this
   * class.
   */
  protected AlertdialogPayforpostBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnPositive, RadioButton card, TextView dialogDesc,
      RelativeLayout paymentType, RadioButton paypal, AppCompatTextView tvTitle,
      ImageButton unlockPostClose, RadioButton wallet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPositive = btnPositive;
    this.card = card;
    this.dialogDesc = dialogDesc;
    this.paymentType = paymentType;
    this.paypal = paypal;
    this.tvTitle = tvTitle;
    this.unlockPostClose = unlockPostClose;
    this.wallet = wallet;
  }

  @NonNull
  public static AlertdialogPayforpostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertdialogPayforpostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AlertdialogPayforpostBinding>inflateInternal(inflater, R.layout.alertdialog_payforpost, root, attachToRoot, component);
  }

  @NonNull
  public static AlertdialogPayforpostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertdialogPayforpostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlertdialogPayforpostBinding>inflateInternal(inflater, R.layout.alertdialog_payforpost, null, false, component);
  }

  public static AlertdialogPayforpostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AlertdialogPayforpostBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base bind result, so the given view is expected to be the root of an
    // alertdialog_payforpost tree.
    return (AlertdialogPayforpostBinding)bind(component, view, R.layout.alertdialog_payforpost);
  }
}
