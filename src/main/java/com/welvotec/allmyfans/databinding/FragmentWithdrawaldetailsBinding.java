/*
 * Holds typed, non-null references to the views of the fragment_withdrawaldetails layout: a back
 * image, a content RelativeLayout and seven TextViews. Its static methods are the only ways shown
 * to get an instance. The inflate overloads inflate R.layout.fragment_withdrawaldetails through
 * inflateInternal, and the bind overloads attach to an already inflated root. In every case a
 * subclass supplies the views to the protected constructor.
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

/**
 * Abstract, so the base class here is never instantiated directly; each public field is final and
 * set once by the constructor.
 */
public abstract class FragmentWithdrawaldetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountnumber;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView cancelpayment;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView moneywithdrawn;

  @NonNull
  public final TextView moneywithdrawnText;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView toYour;

  /**
   * Parameters are sorted by field name. With seven TextViews among nine views, a misordered call
   * compiles but puts text into the wrong view.
   */
  protected FragmentWithdrawaldetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accountnumber, ImageView backButton, TextView cancelpayment,
      RelativeLayout contentLayout, TextView dateText, TextView moneywithdrawn,
      TextView moneywithdrawnText, TextView nickname, TextView toYour) {
    // _localFieldCount is the number of observable fields the base class tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountnumber = accountnumber;
    this.backButton = backButton;
    this.cancelpayment = cancelpayment;
    this.contentLayout = contentLayout;
    this.dateText = dateText;
    this.moneywithdrawn = moneywithdrawn;
    this.moneywithdrawnText = moneywithdrawnText;
    this.nickname = nickname;
    this.toYour = toYour;
  }

  @NonNull
  public static FragmentWithdrawaldetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_withdrawaldetails, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentWithdrawaldetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives layout parameters; attachToRoot decides whether the inflated view is added to it.
    return ViewDataBinding.<FragmentWithdrawaldetailsBinding>inflateInternal(inflater, R.layout.fragment_withdrawaldetails, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWithdrawaldetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so layout parameters declared on the XML root element are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_withdrawaldetails, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentWithdrawaldetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and false attach match the single-argument overload above.
    return ViewDataBinding.<FragmentWithdrawaldetailsBinding>inflateInternal(inflater, R.layout.fragment_withdrawaldetails, null, false, component);
  }

  public static FragmentWithdrawaldetailsBinding bind(@NonNull View view) {
    // For a view already inflated from fragment_withdrawaldetails, typically the root passed to a
    // fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentWithdrawaldetailsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind which binding class to resolve; a view from another layout
    // does not yield this type.
    return (FragmentWithdrawaldetailsBinding)bind(component, view, R.layout.fragment_withdrawaldetails);
  }
}
