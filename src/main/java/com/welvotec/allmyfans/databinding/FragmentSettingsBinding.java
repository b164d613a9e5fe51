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

import com.welvotec.allmyfans.R;

/**
 * Binding for fragment_settings, one row for each settings screen.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {
    /**
     * Each view field is assigned once, in the constructor; renaming or retyping a view id in
     * fragment_settings changes this field and the constructor parameter with it.
     */
    @NonNull
    public final TextView addBank;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final TextView changePassword;
    @NonNull
    public final TextView deleteAccount;
    @NonNull
    public final TextView editProfile;
    @NonNull
    public final TextView kycUpdate;
    @NonNull
    public final TextView myBanks;
    @NonNull
    public final TextView payments;

    /**
     * The views arrive in alphabetical field order; FragmentSettingsBindingImpl passes its bindings
     * slots in this order.
     */
    protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView addBank, ImageView backButton, TextView changePassword, TextView deleteAccount,
            TextView editProfile, TextView kycUpdate, TextView myBanks, TextView payments) {
        // _localFieldCount is the number of observed fields; FragmentSettingsBindingImpl passes 0
        // because the layout observes nothing.
        super(_bindingComponent, _root, _localFieldCount);
        this.addBank = addBank;
        this.backButton = backButton;
        this.changePassword = changePassword;
        this.deleteAccount = deleteAccount;
        this.editProfile = editProfile;
        this.kycUpdate = kycUpdate;
        this.myBanks = myBanks;
        this.payments = payments;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component so this overload and the deprecated one inflate the same
        // way.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @NonNull
    @Deprecated
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated tree is added to root; with false, root only
        // supplies layout params, and a null root gives none.
        return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater)} instead.
     */
    @NonNull
    @Deprecated
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is passed, so the root view is neither attached nor given layout params from a
        // parent.
        return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
    }

    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View view) {
        // Delegates with the default component, as inflate does.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_settings layout, otherwise the cast fails.
        return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
    }
}
