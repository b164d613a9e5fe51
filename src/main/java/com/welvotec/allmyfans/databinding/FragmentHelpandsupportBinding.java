/*
 * Exposes the views of R.layout.fragment_helpandsupport as 31 typed fields: a back ImageView plus
 * five groups named about, contact, help, privacy and terms. Each group holds an outer
 * RelativeLayout, a title RelativeLayout, two ImageView views named expand and shrink, and title
 * and description MaterialTextView views. The constructor stores every view once. The static
 * inflate and bind factories produce instances, with the component-free forms supplying
 * DataBindingUtil's default component and forwarding to the deprecated overloads that call
 * ViewDataBinding.
 */
package com.welvotec.allmyfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.welvotec.allmyfans.R;

public abstract class FragmentHelpandsupportBinding extends ViewDataBinding {
  /**
   * Fields are declared in alphabetical order, matching the constructor parameters. The about and
   * contact groups use aboutUs and contactUs prefixes for their title and description, while help,
   * privacy and terms do not.
   */
  @NonNull
  public final ImageView aboutExpand;

  @NonNull
  public final RelativeLayout aboutLayout;

  @NonNull
  public final ImageView aboutShrink;

  @NonNull
  public final RelativeLayout aboutTitleLayout;

  @NonNull
  public final MaterialTextView aboutUsDesc;

  @NonNull
  public final MaterialTextView aboutUsTitle;

  /**
   * The only view outside the five groups.
   */
  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView contactExpand;

  @NonNull
  public final RelativeLayout contactLayout;

  @NonNull
  public final ImageView contactShrink;

  @NonNull
  public final RelativeLayout contactTitleLayout;

  @NonNull
  public final MaterialTextView contactUsDesc;

  @NonNull
  public final MaterialTextView contactUsTitle;

  @NonNull
  public final MaterialTextView helpDesc;

  @NonNull
  public final ImageView helpExpand;

  @NonNull
  public final RelativeLayout helpLayout;

  @NonNull
  public final ImageView helpShrink;

  @NonNull
  public final MaterialTextView helpTitle;

  @NonNull
  public final RelativeLayout helpTitleLayout;

  @NonNull
  public final MaterialTextView privacyDesc;

  @NonNull
  public final ImageView privacyExpand;

  @NonNull
  public final RelativeLayout privacyLayout;

  @NonNull
  public final ImageView privacyShrink;

  @NonNull
  public final MaterialTextView privacyTitle;

  @NonNull
  public final RelativeLayout privacyTitleLayout;

  @NonNull
  public final MaterialTextView termsDesc;

  @NonNull
  public final ImageView termsExpand;

  @NonNull
  public final RelativeLayout termsLayout;

  @NonNull
  public final ImageView termsShrink;

  @NonNull
  public final MaterialTextView termsTitle;

  @NonNull
  public final RelativeLayout termsTitleLayout;

  /**
   * Thirty-one views arrive by position, and many share a type, so order is the only guard.
   * Passing helpExpand where helpShrink belongs compiles, since both are ImageView, and silently
   * binds each field to the other view. Any subclass must match this alphabetical sequence
   * exactly. _localFieldCount is forwarded to ViewDataBinding unchanged.
   */
  protected FragmentHelpandsupportBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView aboutExpand, RelativeLayout aboutLayout,
      ImageView aboutShrink, RelativeLayout aboutTitleLayout, MaterialTextView aboutUsDesc,
      MaterialTextView aboutUsTitle, ImageView backButton, ImageView contactExpand,
      RelativeLayout contactLayout, ImageView contactShrink, RelativeLayout contactTitleLayout,
      MaterialTextView contactUsDesc, MaterialTextView contactUsTitle, MaterialTextView helpDesc,
      ImageView helpExpand, RelativeLayout helpLayout, ImageView helpShrink,
      MaterialTextView helpTitle, RelativeLayout helpTitleLayout, MaterialTextView privacyDesc,
      ImageView privacyExpand, RelativeLayout privacyLayout, ImageView privacyShrink,
      MaterialTextView privacyTitle, RelativeLayout privacyTitleLayout, MaterialTextView termsDesc,
      ImageView termsExpand, RelativeLayout termsLayout, ImageView termsShrink,
      MaterialTextView termsTitle, RelativeLayout termsTitleLayout) {
    // The parent constructor must run first. Each assignment below then fills one final field, and
    // Java requires every one to be assigned before the constructor ends.
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutExpand = aboutExpand;
    this.aboutLayout = aboutLayout;
    this.aboutShrink = aboutShrink;
    this.aboutTitleLayout = aboutTitleLayout;
    this.aboutUsDesc = aboutUsDesc;
    this.aboutUsTitle = aboutUsTitle;
    this.backButton = backButton;
    this.contactExpand = contactExpand;
    this.contactLayout = contactLayout;
    this.contactShrink = contactShrink;
    this.contactTitleLayout = contactTitleLayout;
    this.contactUsDesc = contactUsDesc;
    this.contactUsTitle = contactUsTitle;
    this.helpDesc = helpDesc;
    this.helpExpand = helpExpand;
    this.helpLayout = helpLayout;
    this.helpShrink = helpShrink;
    this.helpTitle = helpTitle;
    this.helpTitleLayout = helpTitleLayout;
    this.privacyDesc = privacyDesc;
    this.privacyExpand = privacyExpand;
    this.privacyLayout = privacyLayout;
    this.privacyShrink = privacyShrink;
    this.privacyTitle = privacyTitle;
    this.privacyTitleLayout = privacyTitleLayout;
    this.termsDesc = termsDesc;
    this.termsExpand = termsExpand;
    this.termsLayout = termsLayout;
    this.termsShrink = termsShrink;
    this.termsTitle = termsTitle;
    this.termsTitleLayout = termsTitleLayout;
  }

  /**
   * attachToRoot true adds the new tree to root. False leaves it detached, with root only lending
   * layout parameters.
   */
  @NonNull
  public static FragmentHelpandsupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the parentless twin below, and both name
   * R.layout.fragment_helpandsupport.
   */
  @Deprecated
  @NonNull
  public static FragmentHelpandsupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentHelpandsupportBinding>inflateInternal(inflater, R.layout.fragment_helpandsupport, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so no container layout parameters apply to the root element.
   */
  @NonNull
  public static FragmentHelpandsupportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHelpandsupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentHelpandsupportBinding>inflateInternal(inflater, R.layout.fragment_helpandsupport, null, false, component);
  }

  /**
   * Use this when the tree already exists. It delegates with the default component.
   */
  @NonNull
  public static FragmentHelpandsupportBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view being the root of a fragment_helpandsupport tree.
   */
  @Deprecated
  @NonNull
  public static FragmentHelpandsupportBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentHelpandsupportBinding)bind(component, view, R.layout.fragment_helpandsupport);
  }
}
