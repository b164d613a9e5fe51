/*
 * Gives typed access to the views of the fragment_refferals layout. These are a back button, a
 * header layout, a container RelativeLayout and four TextViews for referral code, share code,
 * total referrals and earnings. inflate creates the view tree from that layout, and bind wraps one
 * already inflated. Overloads without a component use DataBindingUtil's default component and
 * forward to the explicit overload. A subclass resolves the views and passes them to the protected
 * constructor.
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

public abstract class FragmentRefferalsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView referralCode;

  @NonNull
  public final TextView referralEarnings;

  @NonNull
  public final TextView shareCode;

  @NonNull
  public final TextView totalReferrals;

  /**
   * Parameters follow alphabetical field order, and several share the type TextView or
   * RelativeLayout. A subclass that passes them in another order still compiles but points fields
   * at the wrong views.
   */
  protected FragmentRefferalsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, RelativeLayout container, RelativeLayout headerLayout,
      TextView referralCode, TextView referralEarnings, TextView shareCode,
      TextView totalReferrals) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.container = container;
    this.headerLayout = headerLayout;
    this.referralCode = referralCode;
    this.referralEarnings = referralEarnings;
    this.shareCode = shareCode;
    this.totalReferrals = totalReferrals;
  }

  @NonNull
  public static FragmentRefferalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil, so this behaves the same as the deprecated
    // overload with that component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRefferalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRefferalsBinding>inflateInternal(inflater, R.layout.fragment_refferals, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRefferalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentRefferalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned tree is detached and has no container layout
    // parameters.
    return ViewDataBinding.<FragmentRefferalsBinding>inflateInternal(inflater, R.layout.fragment_refferals, null, false, component);
  }

  public static FragmentRefferalsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRefferalsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree came from fragment_refferals.
    return (FragmentRefferalsBinding)bind(component, view, R.layout.fragment_refferals);
  }
}
