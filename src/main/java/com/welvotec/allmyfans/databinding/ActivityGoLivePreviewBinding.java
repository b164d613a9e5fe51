/*
 * Typed holder for the activity_go_live_preview layout: a MaterialCardView, two ConstraintLayouts
 * and three ImageViews. The static inflate and bind methods build instances through
 * ViewDataBinding with R.layout.activity_go_live_preview. Overloads without a component supply
 * DataBindingUtil's default component and forward to the deprecated variants. A concrete subclass
 * passes the views to the protected constructor, which stores each in a final field.
 */
package com.welvotec.allmyfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.welvotec.allmyfans.R;

public abstract class ActivityGoLivePreviewBinding extends ViewDataBinding {
  /**
   * cPreview is a MaterialCardView from the Material components library.
   */
  @NonNull
  public final MaterialCardView cPreview;

  /**
   * This and the next field are distinct ConstraintLayouts; each must get its own matching view
   * from the subclass.
   */
  @NonNull
  public final ConstraintLayout constraintLayoutBottom;

  @NonNull
  public final ConstraintLayout constraintLayoutCameraPreview;

  /**
   * The three ImageView fields are plain views, and any click handling has to be attached by the
   * code that holds the binding.
   */
  @NonNull
  public final ImageView imageViewBottomSheetOpener;

  @NonNull
  public final ImageView imageViewClosePreview;

  @NonNull
  public final ImageView imageViewSwitchCamera;

  /**
   * The subclass supplies these arguments positionally in this order; since three of them are
   * ImageViews, a misordered call would compile and then mix up fields.
   */
  protected ActivityGoLivePreviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCardView cPreview, ConstraintLayout constraintLayoutBottom,
      ConstraintLayout constraintLayoutCameraPreview, ImageView imageViewBottomSheetOpener,
      ImageView imageViewClosePreview, ImageView imageViewSwitchCamera) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cPreview = cPreview;
    this.constraintLayoutBottom = constraintLayoutBottom;
    this.constraintLayoutCameraPreview = constraintLayoutCameraPreview;
    this.imageViewBottomSheetOpener = imageViewBottomSheetOpener;
    this.imageViewClosePreview = imageViewClosePreview;
    this.imageViewSwitchCamera = imageViewSwitchCamera;
  }

  @NonNull
  public static ActivityGoLivePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoLivePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree joins root; otherwise root only shapes its layout
    // params, and a null root gives none.
    return ViewDataBinding.<ActivityGoLivePreviewBinding>inflateInternal(inflater, R.layout.activity_go_live_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityGoLivePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityGoLivePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, with no parent layout params, so the caller must attach binding.getRoot()
    // itself.
    return ViewDataBinding.<ActivityGoLivePreviewBinding>inflateInternal(inflater, R.layout.activity_go_live_preview, null, false, component);
  }

  public static ActivityGoLivePreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGoLivePreviewBinding bind(@NonNull View view, @Nullable Object component) {
    // view is expected to be the root of an activity_go_live_preview tree; the binding that the
    // base bind finds for that layout id is cast to this type.
    return (ActivityGoLivePreviewBinding)bind(component, view, R.layout.activity_go_live_preview);
  }
}
