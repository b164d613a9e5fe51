/*
 * Declares the binding for the video-call requests layout and exposes a back image, two text views
 * and a list. Every inflate and bind overload funnels into a library call with
 * R.layout.fragment_videocall_requests and casts the result. Overloads without a component forward
 * with DataBindingUtil.getDefaultComponent(). A subclass passes in the four views it located, and
 * each is stored once in a final field.
 */
package com.welvotec.allmyfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvotec.allmyfans.R;

public abstract class FragmentVideocallRequestsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView myRequests;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView setVideocallamount;

  /**
   * The views arrive in alphabetical order of their field names. A subclass must keep that order,
   * since two of the parameters are both TextView and a swap would still compile.
   */
  protected FragmentVideocallRequestsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backButton, TextView myRequests, RecyclerView recyclerView,
      TextView setVideocallamount) {
    // The superclass call must precede the field assignments. It records the component, root and
    // count of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.myRequests = myRequests;
    this.recyclerView = recyclerView;
    this.setVideocallamount = setVideocallamount;
  }

  public static FragmentVideocallRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideocallRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Whether the new view is attached to root depends on attachToRoot, and root can be null.
    return ViewDataBinding.<FragmentVideocallRequestsBinding>inflateInternal(inflater, R.layout.fragment_videocall_requests, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVideocallRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentVideocallRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view is inflated without a parent and left unattached, so the caller adds it.
    return ViewDataBinding.<FragmentVideocallRequestsBinding>inflateInternal(inflater, R.layout.fragment_videocall_requests, null, false, component);
  }

  public static FragmentVideocallRequestsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVideocallRequestsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // This finds or creates the binding for an already-inflated view of this layout and casts it.
    // The cast fails if another non-null binding type comes back.
    return (FragmentVideocallRequestsBinding)bind(component, view, R.layout.fragment_videocall_requests);
  }
}
