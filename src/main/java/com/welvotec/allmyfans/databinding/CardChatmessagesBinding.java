/*
 * Exposes the views of the card_chatmessages layout as final fields and offers the same inflate
 * and bind factories as the other card bindings, all keyed to R.layout.card_chatmessages. The
 * fields come in two mirrored sets, one prefixed my and one prefixed others, each with a message
 * container, profile image, content block, text view, image block, video block and time view, with
 * parentLayout as the root. A concrete subclass locates these views and hands them to the
 * protected constructor in the order of its parameters, so the field list and that parameter list
 * must change together.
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

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class CardChatmessagesBinding extends ViewDataBinding {
  /**
   * Fields from here through myVideomessage form the my set; each has an others field below with
   * the same suffix.
   */
  @NonNull
  public final RelativeLayout myContent;

  @NonNull
  public final ImageView myContentVideo;

  @NonNull
  public final ImageView myImage;

  @NonNull
  public final RelativeLayout myImageLayout;

  @NonNull
  public final TextView myImagemessage;

  @NonNull
  public final RelativeLayout myMessage;

  @NonNull
  public final TextView myMessagetext;

  /**
   * CircleImageView from the de.hdodenhof library extends ImageView, so any code that takes an
   * ImageView, such as an image loader target, accepts this field.
   */
  @NonNull
  public final CircleImageView myProfile;

  @NonNull
  public final TextView myTime;

  /**
   * myVideoContainer and myVideoLayout are distinct views, and the concrete subclass fills them
   * from different slots, so they must not be used interchangeably.
   */
  @NonNull
  public final RelativeLayout myVideoContainer;

  @NonNull
  public final RelativeLayout myVideoLayout;

  @NonNull
  public final TextView myVideomessage;

  /**
   * Start of the others set, mirroring the my fields above suffix by suffix.
   */
  @NonNull
  public final RelativeLayout othersContent;

  @NonNull
  public final ImageView othersContentVideo;

  @NonNull
  public final ImageView othersImage;

  @NonNull
  public final RelativeLayout othersImageLayout;

  @NonNull
  public final TextView othersImagemessage;

  @NonNull
  public final RelativeLayout othersMessage;

  @NonNull
  public final TextView othersMessagetext;

  @NonNull
  public final CircleImageView othersProfile;

  @NonNull
  public final TextView othersTime;

  @NonNull
  public final RelativeLayout othersVideoContainer;

  @NonNull
  public final RelativeLayout othersVideoLayout;

  @NonNull
  public final TextView othersVideomessage;

  /**
   * Root view of the layout; the concrete subclass fills it from slot 0 of its bindings array.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  /**
   * Parameters are matched by position and many share a type, so swapping two RelativeLayout or
   * TextView arguments in a subclass call still compiles but wires the wrong view to a field.
   */
  protected CardChatmessagesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout myContent, ImageView myContentVideo, ImageView myImage,
      RelativeLayout myImageLayout, TextView myImagemessage, RelativeLayout myMessage,
      TextView myMessagetext, CircleImageView myProfile, TextView myTime,
      RelativeLayout myVideoContainer, RelativeLayout myVideoLayout, TextView myVideomessage,
      RelativeLayout othersContent, ImageView othersContentVideo, ImageView othersImage,
      RelativeLayout othersImageLayout, TextView othersImagemessage, RelativeLayout othersMessage,
      TextView othersMessagetext, CircleImageView othersProfile, TextView othersTime,
      RelativeLayout othersVideoContainer, RelativeLayout othersVideoLayout,
      TextView othersVideomessage, RelativeLayout parentLayout) {
    // _localFieldCount is the number of observable fields the base class tracks;
    // CardChatmessagesBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.myContent = myContent;
    this.myContentVideo = myContentVideo;
    this.myImage = myImage;
    this.myImageLayout = myImageLayout;
    this.myImagemessage = myImagemessage;
    this.myMessage = myMessage;
    this.myMessagetext = myMessagetext;
    this.myProfile = myProfile;
    this.myTime = myTime;
    this.myVideoContainer = myVideoContainer;
    this.myVideoLayout = myVideoLayout;
    this.myVideomessage = myVideomessage;
    this.othersContent = othersContent;
    this.othersContentVideo = othersContentVideo;
    this.othersImage = othersImage;
    this.othersImageLayout = othersImageLayout;
    this.othersImagemessage = othersImagemessage;
    this.othersMessage = othersMessage;
    this.othersMessagetext = othersMessagetext;
    this.othersProfile = othersProfile;
    this.othersTime = othersTime;
    this.othersVideoContainer = othersVideoContainer;
    this.othersVideoLayout = othersVideoLayout;
    this.othersVideomessage = othersVideomessage;
    this.parentLayout = parentLayout;
  }

  /**
   * With attachToRoot true the card is added to root at once; with false root only supplies layout
   * parameters for the root view.
   */
  @NonNull
  public static CardChatmessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardChatmessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CardChatmessagesBinding>inflateInternal(inflater, R.layout.card_chatmessages, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the result has no parent-derived layout parameters until the
   * caller adds it somewhere.
   */
  @NonNull
  public static CardChatmessagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CardChatmessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<CardChatmessagesBinding>inflateInternal(inflater, R.layout.card_chatmessages, null, false, component);
  }

  /**
   * The view must be the root of a card_chatmessages inflation, since the lookup uses that layout
   * id.
   */
  public static CardChatmessagesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CardChatmessagesBinding bind(@NonNull View view, @Nullable Object component) {
    return (CardChatmessagesBinding)bind(component, view, R.layout.card_chatmessages);
  }
}
