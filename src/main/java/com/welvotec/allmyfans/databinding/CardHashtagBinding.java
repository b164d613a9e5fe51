/*
 * Holds references to the two views of the card_hashtag layout, a hashtag text inside a root
 * layout, and provides static factories that inflate that layout or wrap a view inflated from it.
 * The inflate overloads end in ViewDataBinding.inflateInternal with R.layout.card_hashtag, and the
 * bind overloads end in the base bind(component, view, layoutId).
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

public abstract class CardHashtagBinding extends ViewDataBinding {
  @NonNull
  public final TextView hashtagText;

  @NonNull
  public final RelativeLayout parentLayout;

  /**
   * Views are supplied by position from a concrete subclass, so the order here must match its
   * call.
   */
  protected CardHashtagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView hashtagText, RelativeLayout parentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hashtagText = hashtagText;
    this.parentLayout = parentLayout;
  }

  /**
   * With attachToRoot false root only supplies layout parameters; with true the view is added to
   * root.
   */
  @NonNull
  public static CardHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardHashtagBinding>inflateInternal(inflater, R.layout.card_hashtag, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root has no parent-derived layout parameters until it is
   * attached.
   */
  @NonNull
  public static CardHashtagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardHashtagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardHashtagBinding>inflateInternal(inflater, R.layout.card_hashtag, null, false, component);
  }

  /**
   * Requires the root of a card_hashtag inflation, since the lookup is keyed to that layout id.
   */
  public static CardHashtagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardHashtagBinding bind(@NonNull View view, @Nullable Object component) {
    return (CardHashtagBinding)bind(component, view, R.layout.card_hashtag);
  }
}
