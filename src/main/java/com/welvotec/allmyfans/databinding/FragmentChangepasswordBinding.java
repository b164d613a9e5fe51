/*
 * Exposes the fourteen id-carrying views of the fragment_changepassword layout as public final
 * fields and supplies the static factories that inflate the layout or attach a binding to an
 * existing view. There are three EditTexts, three TextViews each numbered showpassword1 to 3 and
 * hidepassword1 to 3, two RelativeLayouts, a TextView, a back ImageView and an AppCompatButton.
 * Factories without a component argument call DataBindingUtil.getDefaultComponent() and defer to
 * the overloads that take one. Those overloads rely on the ViewDataBinding base class to inflate
 * the layout or look up its binding.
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

public abstract class FragmentChangepasswordBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView changePasswordContent;

  @NonNull
  public final EditText confirmpasswordEdittext;

  /**
   * FragmentChangepasswordBindingImpl fills the three hide TextViews from binding slots 6, 10 and
   * 13, and the three show TextViews from slots 5, 9 and 12.
   */
  @NonNull
  public final TextView hidepassword1;

  @NonNull
  public final TextView hidepassword2;

  @NonNull
  public final TextView hidepassword3;

  @NonNull
  public final EditText newpasswordEdittext;

  @NonNull
  public final RelativeLayout newpasswordLayout;

  @NonNull
  public final EditText oldpasswordEdittext;

  @NonNull
  public final RelativeLayout oldpasswordLayout;

  @NonNull
  public final TextView showpassword1;

  @NonNull
  public final TextView showpassword2;

  @NonNull
  public final TextView showpassword3;

  @NonNull
  public final AppCompatButton submit;

  /**
   * Parameters follow alphabetical field order, not layout order.
   * FragmentChangepasswordBindingImpl casts each slot of its mapped view array to the type
   * expected at each position before calling this constructor, so moving a parameter or changing
   * its type has to be mirrored there or the cast will not match.
   */
  protected FragmentChangepasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, TextView changePasswordContent,
      EditText confirmpasswordEdittext, TextView hidepassword1, TextView hidepassword2,
      TextView hidepassword3, EditText newpasswordEdittext, RelativeLayout newpasswordLayout,
      EditText oldpasswordEdittext, RelativeLayout oldpasswordLayout, TextView showpassword1,
      TextView showpassword2, TextView showpassword3, AppCompatButton submit) {
    // _localFieldCount tells the base class how many observable fields it tracks; the subclass
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.changePasswordContent = changePasswordContent;
    this.confirmpasswordEdittext = confirmpasswordEdittext;
    this.hidepassword1 = hidepassword1;
    this.hidepassword2 = hidepassword2;
    this.hidepassword3 = hidepassword3;
    this.newpasswordEdittext = newpasswordEdittext;
    this.newpasswordLayout = newpasswordLayout;
    this.oldpasswordEdittext = oldpasswordEdittext;
    this.oldpasswordLayout = oldpasswordLayout;
    this.showpassword1 = showpassword1;
    this.showpassword2 = showpassword2;
    this.showpassword3 = showpassword3;
    this.submit = submit;
  }

  @NonNull
  public static FragmentChangepasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentChangepasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_changepassword against root, attaching it only when
    // attachToRoot is true, and returns the binding for the new tree.
    return ViewDataBinding.<FragmentChangepasswordBinding>inflateInternal(inflater, R.layout.fragment_changepassword, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChangepasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentChangepasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false means the tree is created detached and without parent layout
    // params; the caller places binding.getRoot() itself.
    return ViewDataBinding.<FragmentChangepasswordBinding>inflateInternal(inflater, R.layout.fragment_changepassword, null, false, component);
  }

  @NonNull
  public static FragmentChangepasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentChangepasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The given view has to be the root of an inflated fragment_changepassword layout; the base
    // result is cast to this abstract type.
    return (FragmentChangepasswordBinding)bind(component, view, R.layout.fragment_changepassword);
  }
}
