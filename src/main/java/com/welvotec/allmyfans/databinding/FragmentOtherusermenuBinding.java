/*
 * Holds typed references to every view of the fragment_otherusermenu layout and exposes static
 * factories that inflate that layout or bind an existing view of it. The views are three
 * RelativeLayouts, three ImageViews and three TextViews. Each short factory overload looks up
 * DataBindingUtil's default component and forwards to the overload that takes a component. That
 * overload calls ViewDataBinding's internal inflate or bind with the fixed layout id. The concrete
 * subclass resolves the views and passes them to the protected constructor, which stores them in
 * public final fields for callers to read directly.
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

public abstract class FragmentOtherusermenuBinding extends ViewDataBinding {
  @NonNull
  public final ImageView blankSpace;

  @NonNull
  public final TextView blockuser;

  /**
   * Root of the layout; the concrete binding fills it from slot 0 of its mapped views, the slot
   * reserved for the root rather than for an id in its table.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final RelativeLayout contentLayout;

  @NonNull
  public final ImageView favIcon;

  /**
   * Name kept as it appears in the layout id horisontal_line; renaming the field would require
   * renaming that id too.
   */
  @NonNull
  public final ImageView horisontalLine;

  /**
   * Together with makefavLayout and favIcon, this forms the group of views that share the makefav
   * layout.
   */
  @NonNull
  public final TextView makeFavorite;

  @NonNull
  public final RelativeLayout makefavLayout;

  @NonNull
  public final TextView requestVideocall;

  /**
   * The view parameters arrive in alphabetical field order, not layout order, so the subclass must
   * pass its mapped slots in exactly this sequence or views end up in the wrong fields or fail
   * their casts.
   */
  protected FragmentOtherusermenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView blankSpace, TextView blockuser, RelativeLayout container,
      RelativeLayout contentLayout, ImageView favIcon, ImageView horisontalLine,
      TextView makeFavorite, RelativeLayout makefavLayout, TextView requestVideocall) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blankSpace = blankSpace;
    this.blockuser = blockuser;
    this.container = container;
    this.contentLayout = contentLayout;
    this.favIcon = favIcon;
    this.horisontalLine = horisontalLine;
    this.makeFavorite = makeFavorite;
    this.makefavLayout = makefavLayout;
    this.requestVideocall = requestVideocall;
  }

  @NonNull
  public static FragmentOtherusermenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Attaches to root only when attachToRoot is true; root may be null, which yields a detached
    // view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_otherusermenu, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static FragmentOtherusermenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The default component, or the one supplied here, is handed through so that any binding
    // adapters it provides are used for this layout.
    return ViewDataBinding.<FragmentOtherusermenuBinding>inflateInternal(inflater, R.layout.fragment_otherusermenu, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOtherusermenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_otherusermenu, null, false, component)
   */
  @NonNull
  @Deprecated
  public static FragmentOtherusermenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so layout parameters from the root element are not applied until
    // the view is added somewhere.
    return ViewDataBinding.<FragmentOtherusermenuBinding>inflateInternal(inflater, R.layout.fragment_otherusermenu, null, false, component);
  }

  public static FragmentOtherusermenuBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentOtherusermenuBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from fragment_otherusermenu; binding any other view cannot yield
    // this type.
    return (FragmentOtherusermenuBinding)bind(component, view, R.layout.fragment_otherusermenu);
  }
}
