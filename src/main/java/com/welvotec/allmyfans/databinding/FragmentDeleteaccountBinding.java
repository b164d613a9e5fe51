/*
 * Holds typed references to eight views of the fragment_deleteaccount layout: a back ImageView, a
 * password EditText with its RelativeLayout, a show and a hide TextView, an AppCompatButton and
 * two TextViews. It also offers static factories that inflate the layout or bind an existing root.
 * Each overload without a component argument fetches DataBindingUtil.getDefaultComponent() and
 * forwards to the overload that takes one. That overload gives the layout id to the
 * ViewDataBinding base class, which returns the binding.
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

import com.welvotec.allmyfans.R;

public abstract class FragmentDeleteaccountBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView hidepassword;

  @NonNull
  public final EditText passwordEdittext;

  @NonNull
  public final RelativeLayout passwordLayout;

  @NonNull
  public final TextView showpassword;

  @NonNull
  public final AppCompatButton submit;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  /**
   * Arguments must arrive in this order and with these types from the subclass that maps the
   * layout; every field is set once here and cannot change afterwards.
   */
  protected FragmentDeleteaccountBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, TextView hidepassword, EditText passwordEdittext,
      RelativeLayout passwordLayout, TextView showpassword, AppCompatButton submit, TextView text1,
      TextView text2) {
    // _localFieldCount is the number of observable fields the base class watches for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.hidepassword = hidepassword;
    this.passwordEdittext = passwordEdittext;
    this.passwordLayout = passwordLayout;
    this.showpassword = showpassword;
    this.submit = submit;
    this.text1 = text1;
    this.text2 = text2;
  }

  @NonNull
  public static FragmentDeleteaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentDeleteaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_deleteaccount against root, attaching the tree only when
    // attachToRoot is true, and returns its binding.
    return ViewDataBinding.<FragmentDeleteaccountBinding>inflateInternal(inflater, R.layout.fragment_deleteaccount, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeleteaccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentDeleteaccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Using a null parent and false yields a detached tree without parent layout params; the
    // caller must add binding.getRoot() itself.
    return ViewDataBinding.<FragmentDeleteaccountBinding>inflateInternal(inflater, R.layout.fragment_deleteaccount, null, false, component);
  }

  @NonNull
  public static FragmentDeleteaccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentDeleteaccountBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of an inflated fragment_deleteaccount layout; the
    // ViewDataBinding that comes back is cast to this abstract type.
    return (FragmentDeleteaccountBinding)bind(component, view, R.layout.fragment_deleteaccount);
  }
}
