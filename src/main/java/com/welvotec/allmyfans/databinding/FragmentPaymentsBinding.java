/*
 * Holds typed references to the five views of the fragment_payments layout and offers static
 * factories that inflate that layout or bind an existing view of it. The views are a back
 * ImageView, two Material Chips, a RecyclerView and a placeholder TextView. Short overloads look
 * up DataBindingUtil's default component and forward to overloads that accept a component, which
 * call ViewDataBinding's internal inflate or bind with the fixed layout id and return the result
 * as this type.
 */
package com.welvotec.allmyfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.chip.Chip;
import com.welvotec.allmyfans.R;

public abstract class FragmentPaymentsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  /**
   * Both Chip fields, earnings and withdrawals, are independent views; any selection logic between
   * them lives in callers.
   */
  @NonNull
  public final Chip earnings;

  @NonNull
  public final RecyclerView earningsRecyclerView;

  @NonNull
  public final TextView placeholder;

  @NonNull
  public final Chip withdrawals;

  /**
   * Views arrive in alphabetical field order, and a concrete subclass must supply them in exactly
   * that sequence.
   */
  protected FragmentPaymentsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, Chip earnings, RecyclerView earningsRecyclerView, TextView placeholder,
      Chip withdrawals) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.earnings = earnings;
    this.earningsRecyclerView = earningsRecyclerView;
    this.placeholder = placeholder;
    this.withdrawals = withdrawals;
  }

  @NonNull
  public static FragmentPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, which is null unless one was registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_payments, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_payments under root, attaching only when attachToRoot is true.
    return ViewDataBinding.<FragmentPaymentsBinding>inflateInternal(inflater, R.layout.fragment_payments, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPaymentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_payments, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPaymentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach return a detached root for the caller to place.
    return ViewDataBinding.<FragmentPaymentsBinding>inflateInternal(inflater, R.layout.fragment_payments, null, false, component);
  }

  public static FragmentPaymentsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentPaymentsBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on the root of a fragment_payments inflation; the cast narrows the superclass
    // result.
    return (FragmentPaymentsBinding)bind(component, view, R.layout.fragment_payments);
  }
}
