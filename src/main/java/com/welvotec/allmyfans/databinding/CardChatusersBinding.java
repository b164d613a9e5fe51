/*
 * Holds references to the five views of the card_chatusers layout, a row with a profile picture, a
 * name, a message text and a date-time text inside a root layout, and offers static factories that
 * inflate that layout or wrap an existing view. The inflate overloads meet in
 * ViewDataBinding.inflateInternal with R.layout.card_chatusers, and the bind overloads meet in the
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

public abstract class CardChatusersBinding extends ViewDataBinding {
  /**
   * dateTime and messageText are both TextViews, so the compiler cannot catch text written to the
   * wrong one.
   */
  @NonNull
  public final TextView dateTime;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final RelativeLayout parentLayout;

  /**
   * CircleImageView extends ImageView, so it can be handed to any code expecting an ImageView.
   */
  @NonNull
  public final CircleImageView profilePic;

  /**
   * Views arrive by position from a concrete subclass; dateTime, messageText and nameText share a
   * type, so their order here must match the subclass call exactly.
   */
  protected CardChatusersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dateTime, TextView messageText, TextView nameText, RelativeLayout parentLayout,
      CircleImageView profilePic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dateTime = dateTime;
    this.messageText = messageText;
    this.nameText = nameText;
    this.parentLayout = parentLayout;
    this.profilePic = profilePic;
  }

  /**
   * With attachToRoot false root only supplies layout parameters; with true the row is added to
   * root immediately.
   */
  @NonNull
  public static CardChatusersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardChatusersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardChatusersBinding>inflateInternal(inflater, R.layout.card_chatusers, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no parent-derived layout parameters yet.
   */
  @NonNull
  public static CardChatusersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardChatusersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardChatusersBinding>inflateInternal(inflater, R.layout.card_chatusers, null, false, component);
  }

  /**
   * The view must be the root of a card_chatusers inflation, because the lookup uses that layout
   * id.
   */
  public static CardChatusersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardChatusersBinding bind(@NonNull View view, @Nullable Object component) {
    return (CardChatusersBinding)bind(component, view, R.layout.card_chatusers);
  }
}
