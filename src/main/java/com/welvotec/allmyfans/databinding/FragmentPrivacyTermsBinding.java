/*
 * Holds typed references to the views of the fragment_privacy_terms layout: a back button, a
 * header layout, a header text and a description text. The static inflate overloads build the view
 * tree from that layout and return a binding whose fields point into it. The bind overloads wrap a
 * tree that is already inflated. Each overload without a component argument passes
 * DataBindingUtil's default component to the overload that takes one, so every path ends in
 * inflateInternal or the inherited bind with the same layout id.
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

public abstract class FragmentPrivacyTermsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView header;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * A subclass locates and casts each view before calling this, and the base constructor records
   * the component, the root view and the count of observed fields.
   */
  protected FragmentPrivacyTermsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backButton, TextView description, TextView header, RelativeLayout headerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.description = description;
    this.header = header;
    this.headerLayout = headerLayout;
  }

  @NonNull
  public static FragmentPrivacyTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root only supplies layout
    // parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPrivacyTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPrivacyTermsBinding>inflateInternal(inflater, R.layout.fragment_privacy_terms, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPrivacyTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPrivacyTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the tree is inflated detached and gets no layout parameters from a
    // container.
    return ViewDataBinding.<FragmentPrivacyTermsBinding>inflateInternal(inflater, R.layout.fragment_privacy_terms, null, false, component);
  }

  public static FragmentPrivacyTermsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPrivacyTermsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree was inflated from fragment_privacy_terms.
    return (FragmentPrivacyTermsBinding)bind(component, view, R.layout.fragment_privacy_terms);
  }
}
