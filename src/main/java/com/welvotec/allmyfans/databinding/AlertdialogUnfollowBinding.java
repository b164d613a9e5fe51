/*
 * Provides final typed fields for the alertdialog_unfollow layout: a title, a TextView named
 * passwordEdittext and negative and positive action texts. Its field set matches the unblock-user
 * binding exactly; only the layout id differs. Inflate and bind overloads all pass that id to
 * ViewDataBinding. ViewDataBinding yields the subclass that fills the fields once.
 */
package com.welvotec.allmyfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvotec.allmyfans.R;

public abstract class AlertdialogUnfollowBinding extends ViewDataBinding {
  @NonNull
  public final TextView btnNegative;

  @NonNull
  public final TextView btnPositive;

  @NonNull
  public final TextView passwordEdittext;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The subclass passes in the located views; after the base constructor runs they are stored and
   * never reassigned.
   */
  protected AlertdialogUnfollowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView btnNegative, TextView btnPositive, TextView passwordEdittext,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.passwordEdittext = passwordEdittext;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static AlertdialogUnfollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with attachToRoot false, root only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertdialogUnfollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Shared endpoint of every inflate overload, fixed to alertdialog_unfollow.
    return ViewDataBinding.<AlertdialogUnfollowBinding>inflateInternal(inflater, R.layout.alertdialog_unfollow, root, attachToRoot, component);
  }

  @NonNull
  public static AlertdialogUnfollowBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertdialogUnfollowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AlertdialogUnfollowBinding>inflateInternal(inflater, R.layout.alertdialog_unfollow, null, false, component);
  }

  @NonNull
  public static AlertdialogUnfollowBinding bind(@NonNull View view) {
    // Wraps an already inflated alertdialog_unfollow tree using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AlertdialogUnfollowBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only when the view's layout id resolves to this binding type.
    return (AlertdialogUnfollowBinding)bind(component, view, R.layout.alertdialog_unfollow);
  }
}
