/*
 * Declares the binding for the user-search layout, which exposes one list view. The inflate
 * overloads and both bind methods all resolve through R.layout.fragment_usersearch, and the
 * simpler overloads forward to the deprecated ones with DataBindingUtil.getDefaultComponent().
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

public abstract class FragmentUsersearchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView userRecyclerview;

  /**
   * A subclass must supply the list view it found in the inflated tree. The field is final and is
   * assigned only here.
   */
  protected FragmentUsersearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView userRecyclerview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.userRecyclerview = userRecyclerview;
  }

  public static FragmentUsersearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUsersearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot control whether the inflated view joins the parent immediately or is
    // only measured against it.
    return ViewDataBinding.<FragmentUsersearchBinding>inflateInternal(inflater, R.layout.fragment_usersearch, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUsersearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentUsersearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent and false means the caller attaches the returned root view itself.
    return ViewDataBinding.<FragmentUsersearchBinding>inflateInternal(inflater, R.layout.fragment_usersearch, null, false, component);
  }

  public static FragmentUsersearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUsersearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to build for an existing view. The cast
    // assumes the result matches this layout.
    return (FragmentUsersearchBinding)bind(component, view, R.layout.fragment_usersearch);
  }
}
