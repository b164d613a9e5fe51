/*
 * Keeps typed references to six views of the activity_watch_live layout, and offers static
 * factories that inflate that layout or bind to an existing instance of it. The overloads without
 * a component argument pass the library's default component to the deprecated overloads. Those
 * call ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.activity_watch_live.
 */
package com.welvotec.allmyfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvotec.allmyfans.R;

public abstract class ActivityWatchLiveBinding extends ViewDataBinding {
  @NonNull
  public final ImageView back;

  @NonNull
  public final ProgressBar progressBarWatchLive;

  @NonNull
  public final RecyclerView recyclerViewLiveList;

  @NonNull
  public final TextView textViewNoResult;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Stores the views a subclass has located; the fields are final and marked non-null, so each one
   * must be supplied and none can be repointed later.
   */
  protected ActivityWatchLiveBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView back, ProgressBar progressBarWatchLive, RecyclerView recyclerViewLiveList,
      TextView textViewNoResult, TextView titleText, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.back = back;
    this.progressBarWatchLive = progressBarWatchLive;
    this.recyclerViewLiveList = recyclerViewLiveList;
    this.textViewNoResult = textViewNoResult;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityWatchLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the new view is added to root or root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWatchLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWatchLiveBinding>inflateInternal(inflater, R.layout.activity_watch_live, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWatchLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWatchLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root view is unattached, so the caller must place it, for
    // example through setContentView.
    return ViewDataBinding.<ActivityWatchLiveBinding>inflateInternal(inflater, R.layout.activity_watch_live, null, false, component);
  }

  @NonNull
  public static ActivityWatchLiveBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityWatchLiveBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_watch_live layout, since the lookup uses that
    // layout id and the result is cast to this type.
    return (ActivityWatchLiveBinding)bind(component, view, R.layout.activity_watch_live);
  }
}
