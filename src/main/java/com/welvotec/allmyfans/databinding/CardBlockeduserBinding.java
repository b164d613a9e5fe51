/*
 * Holds typed references to the three views of the card_blockeduser layout and offers static
 * factories that either inflate that layout or wrap a view already inflated from it. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with R.layout.card_blockeduser, and both bind
 * overloads end in the base bind(component, view, layoutId), so each path names the layout id in
 * exactly one place.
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

public abstract class CardBlockeduserBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned, so an adapter or activity can keep this
   * reference for as long as it keeps the binding.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final TextView unblock;

  @NonNull
  public final TextView userName;

  /**
   * Only a subclass can call this; it passes views it has already located, and _localFieldCount
   * tells the base class how many observable fields to track.
   */
  protected CardBlockeduserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout parentLayout, TextView unblock, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.parentLayout = parentLayout;
    this.unblock = unblock;
    this.userName = userName;
  }

  /**
   * With attachToRoot true the inflated card is added to root; with false root only supplies
   * layout parameters and the caller adds the view later.
   */
  @NonNull
  public static CardBlockeduserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardBlockeduserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardBlockeduserBinding>inflateInternal(inflater, R.layout.card_blockeduser, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no parent-derived layout parameters until it is
   * added to a container.
   */
  @NonNull
  public static CardBlockeduserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardBlockeduserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardBlockeduserBinding>inflateInternal(inflater, R.layout.card_blockeduser, null, false, component);
  }

  /**
   * The view must be the root of a card_blockeduser inflation, because the lookup is keyed to that
   * layout id.
   */
  public static CardBlockeduserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardBlockeduserBinding bind(@NonNull View view, @Nullable Object component) {
    return (CardBlockeduserBinding)bind(component, view, R.layout.card_blockeduser);
  }
}
