/*
 * Holds references to the four views of the card_favuser layout, a row with a profile picture, a
 * name and a removeFavuser text inside a root layout, and provides static factories that inflate
 * that layout or wrap a view inflated from it. The inflate overloads end in
 * ViewDataBinding.inflateInternal with R.layout.card_favuser, and the bind overloads end in the
 * base bind(component, view, layoutId).
 */
package com.welvotec.allmyfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvotec.allmyfans.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CardFavuserBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final CircleImageView profilePic;

  /**
   * A TextView rather than a button, so any tap handling for it is attached by the code that uses
   * this binding.
   */
  @NonNull
  public final TextView removeFavuser;

  /**
   * A concrete subclass supplies the views by position; profileName and removeFavuser share a
   * type, so their order here must match its call.
   */
  protected CardFavuserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout parentLayout, TextView profileName, CircleImageView profilePic,
      TextView removeFavuser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentLayout = parentLayout;
    this.profileName = profileName;
    this.profilePic = profilePic;
    this.removeFavuser = removeFavuser;
  }

  /**
   * With attachToRoot false root only supplies layout parameters; with true the row is added to
   * root.
   */
  @NonNull
  public static CardFavuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardFavuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardFavuserBinding>inflateInternal(inflater, R.layout.card_favuser, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root has no parent-derived layout parameters until it is added
   * somewhere.
   */
  @NonNull
  public static CardFavuserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardFavuserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardFavuserBinding>inflateInternal(inflater, R.layout.card_favuser, null, false, component);
  }

  /**
   * The view must be the root of a card_favuser inflation, because the lookup uses that layout id.
   */
  public static CardFavuserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardFavuserBinding bind(@NonNull View view, @Nullable Object component) {
    return (CardFavuserBinding)bind(component, view, R.layout.card_favuser);
  }
}
