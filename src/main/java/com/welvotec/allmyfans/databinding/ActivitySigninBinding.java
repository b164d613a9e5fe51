package com.welvotec.allmyfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvotec.allmyfans.R;

/**
 * Binding for activity_signin: the e-mail and password form, the social sign-in buttons and the
 * container that hosts the forgot-password screen.
 */
public abstract class ActivitySigninBinding extends ViewDataBinding {
    /**
     * Each field is final and assigned once, by the constructor below.
     */
    @NonNull
    public final AppCompatButton btnFacebook;
    @NonNull
    public final AppCompatButton btnGoogleSign;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final EditText emailEdittext;
    @NonNull
    public final TextView forgotPassword;
    @NonNull
    public final TextView hidepassword;
    @NonNull
    public final EditText passwordEdittext;
    @NonNull
    public final TextView showpassword;
    @NonNull
    public final AppCompatButton signinButton;
    @NonNull
    public final TextView signupText;

    /**
     * The views arrive in alphabetical field order; ActivitySigninBindingImpl passes its bindings
     * slots in this order.
     */
    protected ActivitySigninBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton btnFacebook, AppCompatButton btnGoogleSign, FrameLayout container,
            EditText emailEdittext, TextView forgotPassword, TextView hidepassword,
            EditText passwordEdittext, TextView showpassword, AppCompatButton signinButton,
            TextView signupText) {
        // The Impl passes 0 for _localFieldCount because the layout observes no fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFacebook = btnFacebook;
        this.btnGoogleSign = btnGoogleSign;
        this.container = container;
        this.emailEdittext = emailEdittext;
        this.forgotPassword = forgotPassword;
        this.hidepassword = hidepassword;
        this.passwordEdittext = passwordEdittext;
        this.showpassword = showpassword;
        this.signinButton = signinButton;
        this.signupText = signupText;
    }

    /**
     * Delegates with DataBindingUtil's default component.
     */
    @NonNull
    public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @NonNull
    @Deprecated
    public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters and the caller must add
        // the returned view itself.
        return ViewDataBinding.<ActivitySigninBinding>inflateInternal(inflater, R.layout.activity_signin, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater)} instead.
     */
    @NonNull
    @Deprecated
    public static ActivitySigninBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the view comes back unattached and gets no layout parameters from
        // a parent.
        return ViewDataBinding.<ActivitySigninBinding>inflateInternal(inflater, R.layout.activity_signin, null, false, component);
    }

    /**
     * Binds a view that was already inflated from activity_signin instead of inflating a new one.
     */
    @NonNull
    public static ActivitySigninBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static ActivitySigninBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a activity_signin layout, otherwise the cast fails.
        return (ActivitySigninBinding)bind(component, view, R.layout.activity_signin);
    }
}
