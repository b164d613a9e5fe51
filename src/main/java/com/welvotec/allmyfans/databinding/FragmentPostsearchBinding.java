/*
 * Holds a typed reference to the single RecyclerView of the fragment_postsearch layout and offers
 * static factories that inflate that layout or bind an existing view of it. Shorter overloads
 * fetch DataBindingUtil's default component and forward to overloads that take a component, which
 * call ViewDataBinding's internal inflate or bind with the fixed layout id and return the result
 * cast to this type.
 */
package com.welvotec.allmyfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvotec.allmyfans.R;

public abstract class FragmentPostsearchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView postsRecyclerview;

  /**
   * _localFieldCount tells the superclass how many observable fields to track, and
   * postsRecyclerview is the only view stored.
   */
  protected FragmentPostsearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView postsRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.postsRecyclerview = postsRecyclerview;
  }

  @NonNull
  public static FragmentPostsearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, null unless one was registered, so callers need not
    // supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_postsearch, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPostsearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches the inflated root to root only when attachToRoot is true; root may be null.
    return ViewDataBinding.<FragmentPostsearchBinding>inflateInternal(inflater, R.layout.fragment_postsearch, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPostsearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_postsearch, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentPostsearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving the caller to add the returned root.
    return ViewDataBinding.<FragmentPostsearchBinding>inflateInternal(inflater, R.layout.fragment_postsearch, null, false, component);
  }

  public static FragmentPostsearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentPostsearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_postsearch inflation for the returned binding to be
    // of this type.
    return (FragmentPostsearchBinding)bind(component, view, R.layout.fragment_postsearch);
  }
}
