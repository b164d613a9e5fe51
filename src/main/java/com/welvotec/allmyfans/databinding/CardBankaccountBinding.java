/*
 * Gives final typed references to the six views of the card_bankaccount layout: a parent
 * RelativeLayout, a nickname text, two status texts named defaultcard and notdefaultcard, a delete
 * ImageView and an ImageView named pdfimage1. Callers can toggle the two status texts and wire the
 * delete icon per instance without id lookups. The inflate and bind overloads pass the single
 * layout id to ViewDataBinding. ViewDataBinding returns the subclass that fills these fields once.
 */
package com.welvotec.allmyfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvotec.allmyfans.R;

public abstract class CardBankaccountBinding extends ViewDataBinding {
  @NonNull
  public final TextView defaultcard;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView notdefaultcard;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView pdfimage1;

  /**
   * Stores the six located views unchanged after ViewDataBinding records the root and local field
   * count.
   */
  protected CardBankaccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView defaultcard, ImageView delete, TextView nickname, TextView notdefaultcard,
      RelativeLayout parentLayout, ImageView pdfimage1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.defaultcard = defaultcard;
    this.delete = delete;
    this.nickname = nickname;
    this.notdefaultcard = notdefaultcard;
    this.parentLayout = parentLayout;
    this.pdfimage1 = pdfimage1;
  }

  @NonNull
  public static CardBankaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null parent and attachToRoot false, the row gets layout params from the parent
    // but is not added to it, leaving the container to add it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardBankaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Common endpoint of every inflate overload for card_bankaccount.
    return ViewDataBinding.<CardBankaccountBinding>inflateInternal(inflater, R.layout.card_bankaccount, root, attachToRoot, component);
  }

  @NonNull
  public static CardBankaccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so width and height rules from a container are not applied until
    // the root is attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardBankaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardBankaccountBinding>inflateInternal(inflater, R.layout.card_bankaccount, null, false, component);
  }

  @NonNull
  public static CardBankaccountBinding bind(@NonNull View view) {
    // Wraps an existing card_bankaccount view instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardBankaccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view's layout id maps to this binding type.
    return (CardBankaccountBinding)bind(component, view, R.layout.card_bankaccount);
  }
}
