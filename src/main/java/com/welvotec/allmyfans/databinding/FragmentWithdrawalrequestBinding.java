/*
 * Holds typed, non-null references to the views of the fragment_withdrawalrequest layout: a back
 * image, a content RelativeLayout, four TextViews, a RecyclerView, an AppCompatButton and an
 * EditText. The inflate overloads differ in parent, attach flag and binding component, and all of
 * them end in inflateInternal with R.layout.fragment_withdrawalrequest. The bind overloads attach
 * to a root inflated from that layout. A subclass builds the instance by passing the found views
 * into the protected constructor.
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
 * Abstract; only a subclass that has collected the layout's views can call the constructor.
 */
public abstract class FragmentWithdrawalrequestBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final TextView minimumAmount;

  @NonNull
  public final TextView placeholder;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView remainingAmount;

  @NonNull
  public final AppCompatButton submit;

  @NonNull
  public final TextView withdrawText;

  @NonNull
  public final EditText withdrawmoneyEdittext;

  /**
   * Parameters are sorted by field name by character code, which is why withdrawText comes before
   * withdrawmoneyEdittext. Four TextViews share a type, so their order must be kept exactly.
   */
  protected FragmentWithdrawalrequestBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, RelativeLayout contentLayout,
      TextView minimumAmount, TextView placeholder, RecyclerView recyclerview,
      TextView remainingAmount, AppCompatButton submit, TextView withdrawText,
      EditText withdrawmoneyEdittext) {
    // _localFieldCount is how many observable fields the base class tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.minimumAmount = minimumAmount;
    this.placeholder = placeholder;
    this.recyclerview = recyclerview;
    this.remainingAmount = remainingAmount;
    this.submit = submit;
    this.withdrawText = withdrawText;
    this.withdrawmoneyEdittext = withdrawmoneyEdittext;
  }

  @NonNull
  public static FragmentWithdrawalrequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, or null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_withdrawalrequest, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentWithdrawalrequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root provides layout parameters; the inflated view is added to it only when attachToRoot is
    // true.
    return ViewDataBinding.<FragmentWithdrawalrequestBinding>inflateInternal(inflater, R.layout.fragment_withdrawalrequest, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWithdrawalrequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_withdrawalrequest, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentWithdrawalrequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root means the XML root element's layout parameters are not applied.
    return ViewDataBinding.<FragmentWithdrawalrequestBinding>inflateInternal(inflater, R.layout.fragment_withdrawalrequest, null, false, component);
  }

  public static FragmentWithdrawalrequestBinding bind(@NonNull View view) {
    // Expects the root view of an inflated fragment_withdrawalrequest layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentWithdrawalrequestBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base bind which binding class to create for the view.
    return (FragmentWithdrawalrequestBinding)bind(component, view, R.layout.fragment_withdrawalrequest);
  }
}
