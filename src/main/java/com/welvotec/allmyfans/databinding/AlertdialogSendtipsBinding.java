/*
 * Gives typed, final references to the eight views of the alertdialog_sendtips layout: an amount
 * EditText, three RadioButtons (wallet, card, paypal), a RelativeLayout, a title and two action
 * TextViews. Callers reach these views without looking them up by id. Every static inflate and
 * bind overload hands the single layout id to ViewDataBinding. That class returns the concrete
 * subclass, which passes the located views into the protected constructor. Each instance stays
 * tied to the one view tree it was built from.
 */
package com.welvotec.allmyfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvotec.allmyfans.R;

public abstract class AlertdialogSendtipsBinding extends ViewDataBinding {
  @NonNull
  public final EditText addtipsEdittext;

  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final RadioButton card;

  @NonNull
  public final RelativeLayout paymentType;

  @NonNull
  public final RadioButton paypal;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final RadioButton wallet;

  /**
   * Receives views the subclass has already located; the base class gets the root and local field
   * count first, then each reference is stored as passed and never reassigned.
   */
  protected AlertdialogSendtipsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText addtipsEdittext, TextView btnNegative, TextView btnPositive, RadioButton card,
      RelativeLayout paymentType, RadioButton paypal, AppCompatTextView tvTitle,
      RadioButton wallet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addtipsEdittext = addtipsEdittext;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.card = card;
    this.paymentType = paymentType;
    this.paypal = paypal;
    this.tvTitle = tvTitle;
    this.wallet = wallet;
  }

  @NonNull
  public static AlertdialogSendtipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component so callers need not pass one; attachToRoot follows
    // LayoutInflater rules, so true adds the new tree to root immediately.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertdialogSendtipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here with the same layout id, and the result is cast to this
    // abstract type whatever subclass backs it.
    return ViewDataBinding.<AlertdialogSendtipsBinding>inflateInternal(inflater, R.layout.alertdialog_sendtips, root, attachToRoot, component);
  }

  @NonNull
  public static AlertdialogSendtipsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the tree is inflated detached, so the caller must add
    // binding.getRoot() somewhere itself, for example as a dialog's content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertdialogSendtipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlertdialogSendtipsBinding>inflateInternal(inflater, R.layout.alertdialog_sendtips, null, false, component);
  }

  @NonNull
  public static AlertdialogSendtipsBinding bind(@NonNull View view) {
    // Wraps a view tree that already exists instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertdialogSendtipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the layout id resolves to a binding of this type.
    return (AlertdialogSendtipsBinding)bind(component, view, R.layout.alertdialog_sendtips);
  }
}
