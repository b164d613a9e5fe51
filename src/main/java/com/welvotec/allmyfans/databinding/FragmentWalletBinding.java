/*
 * Declares typed, non-null references to the views of the fragment_wallet layout, plus the static
 * entry points that inflate or attach a binding for it. Every inflate overload ends in
 * inflateInternal with R.layout.fragment_wallet. They differ only in parent, attach handling and
 * which binding component is passed. bind ends in the base class's bind with the same layout id. A
 * subclass does the actual construction, filling these fields from the view slots found in the
 * inflated tree.
 */
package com.welvotec.allmyfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvotec.allmyfans.R;

/**
 * Abstract, with a protected constructor, so only a subclass that has mapped the layout's slots
 * can build it; the fields are final and set once there.
 */
public abstract class FragmentWalletBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout amountLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final RelativeLayout currentBalance;

  @NonNull
  public final RelativeLayout layoutEdittext;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView referralBalance;

  @NonNull
  public final RelativeLayout referralLayout;

  @NonNull
  public final TextView referralRemainingAmount;

  @NonNull
  public final TextView remainingAmount;

  @NonNull
  public final TextView remainingAmountText;

  @NonNull
  public final EditText requestamountEdittext;

  /**
   * Typed as AppCompatButton, so the subclass casts its slot to that class; a different widget
   * class in the layout would make the cast fail at construction.
   */
  @NonNull
  public final AppCompatButton submitButton;

  @NonNull
  public final TextView totalAmount;

  @NonNull
  public final TextView totalAmountText;

  @NonNull
  public final RelativeLayout totalamountLayout;

  @NonNull
  public final TextView withdrawalsButton;

  /**
   * Views arrive sorted by field name. Several share a type, such as seven TextViews and six
   * RelativeLayouts, so a swapped argument would compile and silently bind the wrong view.
   */
  protected FragmentWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout amountLayout, ImageView backButton, RelativeLayout contentLayout,
      RelativeLayout currentBalance, RelativeLayout layoutEdittext, RecyclerView recyclerView,
      TextView referralBalance, RelativeLayout referralLayout, TextView referralRemainingAmount,
      TextView remainingAmount, TextView remainingAmountText, EditText requestamountEdittext,
      AppCompatButton submitButton, TextView totalAmount, TextView totalAmountText,
      RelativeLayout totalamountLayout, TextView withdrawalsButton) {
    // _localFieldCount is how many observable fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.amountLayout = amountLayout;
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.currentBalance = currentBalance;
    this.layoutEdittext = layoutEdittext;
    this.recyclerView = recyclerView;
    this.referralBalance = referralBalance;
    this.referralLayout = referralLayout;
    this.referralRemainingAmount = referralRemainingAmount;
    this.remainingAmount = remainingAmount;
    this.remainingAmountText = remainingAmountText;
    this.requestamountEdittext = requestamountEdittext;
    this.submitButton = submitButton;
    this.totalAmount = totalAmount;
    this.totalAmountText = totalAmountText;
    this.totalamountLayout = totalamountLayout;
    this.withdrawalsButton = withdrawalsButton;
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which is null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_wallet, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters for the inflated view, and it also becomes the parent when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentWalletBinding>inflateInternal(inflater, R.layout.fragment_wallet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the deprecated single-component overload, but with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_wallet, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attach, the inflater does not apply the layout parameters of the
    // XML root element, and the returned root has no parent.
    return ViewDataBinding.<FragmentWalletBinding>inflateInternal(inflater, R.layout.fragment_wallet, null, false, component);
  }

  public static FragmentWalletBinding bind(@NonNull View view) {
    // Attaches to an existing view instead of inflating; view must be the root of an inflated
    // fragment_wallet layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentWalletBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base bind which binding class to resolve for this view.
    return (FragmentWalletBinding)bind(component, view, R.layout.fragment_wallet);
  }
}
