/*
 * Holds final typed references to the eight views of the alertdialog_subscription layout: a title,
 * a description text, a close ImageButton, a positive action text, and wallet, card and paypal
 * RadioButtons with a RelativeLayout. Unlike the tip dialog it has no negative button, so the
 * close button is the way out. Every inflate and bind overload sends the one layout id to
 * ViewDataBinding. ViewDataBinding then builds the matching subclass, which fills these fields
 * once through the protected constructor.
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

public abstract class AlertdialogSubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final RadioButton card;

  @NonNull
  public final TextView dialogDesc;

  @NonNull
  public final RelativeLayout paymentType;

  @NonNull
  public final RadioButton paypal;

  @NonNull
  public final ImageButton subscriptionClose;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final RadioButton wallet;

  /**
   * Called by the subclass with views already cast to these types; the base class takes the root
   * and local field count before the references are stored.
   */
  protected AlertdialogSubscriptionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView btnPositive, RadioButton card, TextView dialogDesc,
      RelativeLayout paymentType, RadioButton paypal, ImageButton subscriptionClose,
      AppCompatTextView tvTitle, RadioButton wallet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnPositive = btnPositive;
    this.card = card;
    this.dialogDesc = dialogDesc;
    this.paymentType = paymentType;
    this.paypal = paypal;
    this.subscriptionClose = subscriptionClose;
    this.tvTitle = tvTitle;
    this.wallet = wallet;
  }

  @NonNull
  public static AlertdialogSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot true adds the tree to root at once, while
    // false only borrows root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertdialogSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Single inflation point for alertdialog_subscription, reached by every inflate overload.
    return ViewDataBinding.<AlertdialogSubscriptionBinding>inflateInternal(inflater, R.layout.alertdialog_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static AlertdialogSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller owns attaching the returned root, for example as the content
    // of a dialog.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertdialogSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Equivalent to the four-argument form with a null parent and attachToRoot false.
    return ViewDataBinding.<AlertdialogSubscriptionBinding>inflateInternal(inflater, R.layout.alertdialog_subscription, null, false, component);
  }

  @NonNull
  public static AlertdialogSubscriptionBinding bind(@NonNull View view) {
    // Builds a binding over a view tree that was inflated elsewhere, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertdialogSubscriptionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Succeeds as a cast only when the view's layout id resolves to a binding of this type.
    return (AlertdialogSubscriptionBinding)bind(component, view, R.layout.alertdialog_subscription);
  }
}
