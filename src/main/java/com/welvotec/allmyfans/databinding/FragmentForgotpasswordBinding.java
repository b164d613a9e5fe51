/*
 * Holds the back ImageView, the email EditText and the getCode AppCompatButton of
 * R.layout.fragment_forgotpassword as final fields. The inflate factories create that view tree,
 * and the bind factories wrap one that exists. Those without a component argument add
 * DataBindingUtil's default component and forward to the deprecated overloads, the only ones that
 * reach ViewDataBinding.
 */
package com.welvotec.allmyfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvotec.allmyfans.R;

public abstract class FragmentForgotpasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final EditText emailEdittext;

  @NonNull
  public final AppCompatButton getCode;

  /**
   * Views must arrive in the order backButton, emailEdittext, getCode, and each is stored as
   * given.
   */
  protected FragmentForgotpasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, EditText emailEdittext, AppCompatButton getCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.emailEdittext = emailEdittext;
    this.getCode = getCode;
  }

  /**
   * When attachToRoot is false, a non-null root only contributes layout parameters and the caller
   * adds the view.
   */
  @NonNull
  public static FragmentForgotpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentForgotpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentForgotpasswordBinding>inflateInternal(inflater, R.layout.fragment_forgotpassword, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentForgotpasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes null for the parent and false for attachToRoot, so the result is not added anywhere.
   */
  @Deprecated
  @NonNull
  public static FragmentForgotpasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentForgotpasswordBinding>inflateInternal(inflater, R.layout.fragment_forgotpassword, null, false, component);
  }

  @NonNull
  public static FragmentForgotpasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast presumes the view's layout is fragment_forgotpassword.
   */
  @Deprecated
  @NonNull
  public static FragmentForgotpasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentForgotpasswordBinding)bind(component, view, R.layout.fragment_forgotpassword);
  }
}
