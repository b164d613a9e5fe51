/*
 * Binds the bottom_sheet_go_live layout to final typed fields: a circular image, title and
 * description EditTexts, a message TextView and a go-live AppCompatButton. Callers fill or read
 * the two text fields and handle the button's click through these references rather than by id
 * lookup. Every static inflate and bind overload funnels the single layout id into
 * ViewDataBinding. That class returns the concrete subclass, which sets the fields in the
 * protected constructor.
 */
package com.welvotec.allmyfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvotec.allmyfans.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class BottomSheetGoLiveBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton buttonGoLive;

  @NonNull
  public final CircleImageView circularImageViewLive;

  @NonNull
  public final EditText editTextDescription;

  @NonNull
  public final EditText editTextTitle;

  @NonNull
  public final TextView textViewGoLiveMessage;

  /**
   * Each view reference arrives already located and typed; the root and local field count go to
   * ViewDataBinding before the fields are assigned.
   */
  protected BottomSheetGoLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton buttonGoLive, CircleImageView circularImageViewLive,
      EditText editTextDescription, EditText editTextTitle, TextView textViewGoLiveMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonGoLive = buttonGoLive;
    this.circularImageViewLive = circularImageViewLive;
    this.editTextDescription = editTextDescription;
    this.editTextTitle = editTextTitle;
    this.textViewGoLiveMessage = textViewGoLiveMessage;
  }

  @NonNull
  public static BottomSheetGoLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component; attachToRoot decides whether the tree is added to
    // root now or only sized by its layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetGoLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end here with bottom_sheet_go_live, casting the result to this
    // abstract type.
    return ViewDataBinding.<BottomSheetGoLiveBinding>inflateInternal(inflater, R.layout.bottom_sheet_go_live, root, attachToRoot, component);
  }

  @NonNull
  public static BottomSheetGoLiveBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree, which a caller can hand to a bottom sheet as its content view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetGoLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<BottomSheetGoLiveBinding>inflateInternal(inflater, R.layout.bottom_sheet_go_live, null, false, component);
  }

  @NonNull
  public static BottomSheetGoLiveBinding bind(@NonNull View view) {
    // Builds a binding over a bottom_sheet_go_live tree that already exists.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BottomSheetGoLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds when the view's layout id maps to this binding type.
    return (BottomSheetGoLiveBinding)bind(component, view, R.layout.bottom_sheet_go_live);
  }
}
