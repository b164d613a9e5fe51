/*
 * Holds typed references to the two views of the fragment_otherstweets layout, a RecyclerView and
 * a placeholder TextView, and offers static factories that either inflate that layout or attach to
 * a view already inflated from it. The shorter inflate and bind overloads fetch DataBindingUtil's
 * default component and forward to the overloads that take a component explicitly. Those overloads
 * pass the fixed layout id to ViewDataBinding's internal inflate or bind, and the binding that
 * comes back is returned as this type.
 */
package com.welvotec.allmyfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvotec.allmyfans.R;

public abstract class FragmentOtherstweetsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView othersRecyclerview;

  @NonNull
  public final TextView placeholder;

  /**
   * Subclasses call this with views they have already resolved; _localFieldCount tells
   * ViewDataBinding how many observable fields it must track for this layout.
   */
  protected FragmentOtherstweetsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView othersRecyclerview, TextView placeholder) {
    super(_bindingComponent, _root, _localFieldCount);
    this.othersRecyclerview = othersRecyclerview;
    this.placeholder = placeholder;
  }

  @NonNull
  public static FragmentOtherstweetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which is null unless one was registered, so inflating
    // works without a custom component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_otherstweets, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentOtherstweetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflation and binding both go through the superclass with R.layout.fragment_otherstweets, so
    // the returned object always corresponds to that one layout.
    return ViewDataBinding.<FragmentOtherstweetsBinding>inflateInternal(inflater, R.layout.fragment_otherstweets, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOtherstweetsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_otherstweets, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentOtherstweetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the inflated root comes back detached and
    // the caller must add it to a hierarchy, for example by returning it from a fragment's view
    // creation.
    return ViewDataBinding.<FragmentOtherstweetsBinding>inflateInternal(inflater, R.layout.fragment_otherstweets, null, false, component);
  }

  public static FragmentOtherstweetsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentOtherstweetsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_otherstweets inflation for the superclass to produce
    // a binding of this type; the cast then narrows the general ViewDataBinding result.
    return (FragmentOtherstweetsBinding)bind(component, view, R.layout.fragment_otherstweets);
  }
}
