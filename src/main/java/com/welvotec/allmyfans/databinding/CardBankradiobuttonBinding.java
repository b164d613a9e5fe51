/*
 * Exposes three views of the card_bankradiobutton layout as final typed fields: a parent
 * RelativeLayout, a nickname text, and an ImageView named radiobutton rather than a real
 * RadioButton. Any checked state must therefore be drawn by the caller, for example by swapping
 * its image. All static inflate and bind overloads pass this one layout id to ViewDataBinding,
 * whose concrete subclass fills the fields through the protected constructor.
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

public abstract class CardBankradiobuttonBinding extends ViewDataBinding {
  @NonNull
  public final TextView nickname;

  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final ImageView radiobutton;

  /**
   * The three views are stored as passed after the base constructor receives the root and local
   * field count.
   */
  protected CardBankradiobuttonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nickname, RelativeLayout parentLayout, ImageView radiobutton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nickname = nickname;
    this.parentLayout = parentLayout;
    this.radiobutton = radiobutton;
  }

  @NonNull
  public static CardBankradiobuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot false with a parent gives the root correct layout params without adding it to
    // that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardBankradiobuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload reaches this call with card_bankradiobutton as the layout id.
    return ViewDataBinding.<CardBankradiobuttonBinding>inflateInternal(inflater, R.layout.card_bankradiobutton, root, attachToRoot, component);
  }

  @NonNull
  public static CardBankradiobuttonBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the returned root is detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardBankradiobuttonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardBankradiobuttonBinding>inflateInternal(inflater, R.layout.card_bankradiobutton, null, false, component);
  }

  @NonNull
  public static CardBankradiobuttonBinding bind(@NonNull View view) {
    // Builds a binding over an already inflated card_bankradiobutton tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardBankradiobuttonBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only when the view's layout id resolves to this binding type.
    return (CardBankradiobuttonBinding)bind(component, view, R.layout.card_bankradiobutton);
  }
}
