/*
 * Wraps the twenty-two id-carrying views of the fragment_chatroom layout in public final fields
 * and supplies the static factories that inflate or bind it. Alongside plain RelativeLayouts,
 * ImageViews, TextViews, a RecyclerView and an AppCompatButton, it holds two Material
 * TextInputLayouts and two TextInputEditTexts. Factories without a component argument call
 * DataBindingUtil.getDefaultComponent() and delegate to the overloads that accept one. Those hand
 * the layout id to the ViewDataBinding base class. FragmentChatroomBindingImpl fills the fields
 * from its mapped view array.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.welvotec.allmyfans.R;

public abstract class FragmentChatroomBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout actionbar;

  @NonNull
  public final ImageView attachmentButton;

  @NonNull
  public final RelativeLayout attachmentLayout;

  @NonNull
  public final ImageView backbutton;

  @NonNull
  public final ImageView contentImage;

  @NonNull
  public final ImageView contentVideo;

  @NonNull
  public final AppCompatButton cropImage;

  /**
   * editText and textEditText are both TextInputEditText; FragmentChatroomBindingImpl takes them
   * from slots 17 and 21.
   */
  @NonNull
  public final TextInputEditText editText;

  @NonNull
  public final ImageView goButton;

  @NonNull
  public final RelativeLayout imageContainer;

  @NonNull
  public final ImageView imageGoButton;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final RelativeLayout imageTextLayout;

  /**
   * imagetextEdittext and repliesEdittext are typed as TextInputLayout, not as edit fields; they
   * come from slots 20 and 16.
   */
  @NonNull
  public final TextInputLayout imagetextEdittext;

  @NonNull
  public final TextView placeholder;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextInputLayout repliesEdittext;

  @NonNull
  public final RelativeLayout replyWindow;

  @NonNull
  public final TextInputEditText textEditText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout videoContainer;

  @NonNull
  public final ImageView videoIcon;

  /**
   * Parameters follow alphabetical field order, while the slots in FragmentChatroomBindingImpl
   * follow layout order. That class must cast each slot to the type at the matching position here;
   * for example, attachmentButton is second here but slot 15 there.
   */
  protected FragmentChatroomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout actionbar, ImageView attachmentButton, RelativeLayout attachmentLayout,
      ImageView backbutton, ImageView contentImage, ImageView contentVideo,
      AppCompatButton cropImage, TextInputEditText editText, ImageView goButton,
      RelativeLayout imageContainer, ImageView imageGoButton, ImageView imageIcon,
      RelativeLayout imageTextLayout, TextInputLayout imagetextEdittext, TextView placeholder,
      RecyclerView recyclerview, TextInputLayout repliesEdittext, RelativeLayout replyWindow,
      TextInputEditText textEditText, TextView titleText, RelativeLayout videoContainer,
      ImageView videoIcon) {
    // The base class receives the observable field count; each of the twenty-two assignments below
    // runs exactly once per binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.attachmentButton = attachmentButton;
    this.attachmentLayout = attachmentLayout;
    this.backbutton = backbutton;
    this.contentImage = contentImage;
    this.contentVideo = contentVideo;
    this.cropImage = cropImage;
    this.editText = editText;
    this.goButton = goButton;
    this.imageContainer = imageContainer;
    this.imageGoButton = imageGoButton;
    this.imageIcon = imageIcon;
    this.imageTextLayout = imageTextLayout;
    this.imagetextEdittext = imagetextEdittext;
    this.placeholder = placeholder;
    this.recyclerview = recyclerview;
    this.repliesEdittext = repliesEdittext;
    this.replyWindow = replyWindow;
    this.textEditText = textEditText;
    this.titleText = titleText;
    this.videoContainer = videoContainer;
    this.videoIcon = videoIcon;
  }

  @NonNull
  public static FragmentChatroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentChatroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_chatroom against root, attaching only when attachToRoot is
    // true, and returns the binding for that tree.
    return ViewDataBinding.<FragmentChatroomBinding>inflateInternal(inflater, R.layout.fragment_chatroom, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentChatroomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static FragmentChatroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the inflated tree is left detached and gets no parent layout
    // params; the caller adds binding.getRoot() itself.
    return ViewDataBinding.<FragmentChatroomBinding>inflateInternal(inflater, R.layout.fragment_chatroom, null, false, component);
  }

  @NonNull
  public static FragmentChatroomBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentChatroomBinding bind(@NonNull View view, @Nullable Object component) {
    // The argument must be the root of an inflated fragment_chatroom layout; the returned
    // ViewDataBinding is cast to this abstract type.
    return (FragmentChatroomBinding)bind(component, view, R.layout.fragment_chatroom);
  }
}
