/*
 * Binds the sixteen named views of fragment_bankaccounts, a screen with two sections. One section
 * holds a list layout with a RecyclerView and a placeholder. The other holds an add-bank layout
 * with eight EditTexts, a note and an upload button, and a back button and an add icon sit outside
 * both sections. Callers get the binding by inflating R.layout.fragment_bankaccounts or by binding
 * an inflated view, and every overload funnels into ViewDataBinding's inflateInternal or bind.
 * FragmentBankaccountsBindingImpl finds the views and passes them, in the fixed order the
 * protected constructor declares, into the final public fields.
 */
package com.welvotec.allmyfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.welvotec.allmyfans.R;

public abstract class FragmentBankaccountsBinding extends ViewDataBinding {
    @NonNull
    public final EditText accountnumberEdittext;
    @NonNull
    public final RelativeLayout addbankLayout;
    @NonNull
    public final ImageView addbankaccount;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final EditText banknameEdittext;
    @NonNull
    public final EditText ibanEdittext;
    @NonNull
    public final EditText ifscEdittext;
    @NonNull
    public final RelativeLayout listbankLayout;
    @NonNull
    public final EditText nameEdittext;
    @NonNull
    public final EditText nicknameEdittext;
    @NonNull
    public final TextView note;
    @NonNull
    public final TextView placeholder;
    @NonNull
    public final RecyclerView recyclerview;
    @NonNull
    public final EditText routeEdittext;
    @NonNull
    public final EditText swiftcodeEdittext;
    @NonNull
    public final AppCompatButton uploadButton;

    /**
     * The order here must match FragmentBankaccountsBindingImpl exactly. It passes bindings[10] as
     * accountnumberEdittext, bindings[6] as addbankLayout, bindings[2] as addbankaccount, and so
     * on. Eight EditText parameters share one type, so swapping two of them compiles silently but
     * routes input to the wrong field. A type mismatch, such as an ImageView where a
     * RelativeLayout is expected, fails the cast when the binding is built.
     */
    protected FragmentBankaccountsBinding(Object _bindingComponent, View _root,
            int _localFieldCount, EditText accountnumberEdittext, RelativeLayout addbankLayout,
            ImageView addbankaccount, ImageView backButton, EditText banknameEdittext,
            EditText ibanEdittext, EditText ifscEdittext, RelativeLayout listbankLayout,
            EditText nameEdittext, EditText nicknameEdittext, TextView note, TextView placeholder,
            RecyclerView recyclerview, EditText routeEdittext, EditText swiftcodeEdittext,
            AppCompatButton uploadButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.accountnumberEdittext = accountnumberEdittext;
        this.addbankLayout = addbankLayout;
        this.addbankaccount = addbankaccount;
        this.backButton = backButton;
        this.banknameEdittext = banknameEdittext;
        this.ibanEdittext = ibanEdittext;
        this.ifscEdittext = ifscEdittext;
        this.listbankLayout = listbankLayout;
        this.nameEdittext = nameEdittext;
        this.nicknameEdittext = nicknameEdittext;
        this.note = note;
        this.placeholder = placeholder;
        this.recyclerview = recyclerview;
        this.routeEdittext = routeEdittext;
        this.swiftcodeEdittext = swiftcodeEdittext;
        this.uploadButton = uploadButton;
    }

    @NonNull
    public static FragmentBankaccountsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, so the result matches the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @NonNull
    @Deprecated
    public static FragmentBankaccountsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_bankaccounts and returns its binding. root supplies
        // layout params and becomes the parent only when attachToRoot is true.
        return ViewDataBinding.<FragmentBankaccountsBinding>inflateInternal(inflater, R.layout.fragment_bankaccounts, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBankaccountsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent through the default-component path.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater)} instead.
     */
    @NonNull
    @Deprecated
    public static FragmentBankaccountsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null root and a false attachToRoot leave the returned view detached, with no parent
        // layout params, until it is placed.
        return ViewDataBinding.<FragmentBankaccountsBinding>inflateInternal(inflater, R.layout.fragment_bankaccounts, null, false, component);
    }

    @NonNull
    public static FragmentBankaccountsBinding bind(@NonNull View view) {
        // Binds a view that was already inflated from this layout, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static FragmentBankaccountsBinding bind(@NonNull View view, @Nullable Object component) {
        // The lookup is keyed by R.layout.fragment_bankaccounts, so the cast holds only for the
        // root of that layout.
        return (FragmentBankaccountsBinding)bind(component, view, R.layout.fragment_bankaccounts);
    }
}
