/*
 * Declares typed, final references to the nineteen views of the sign-up layout, plus static
 * factories that inflate that layout or attach to an already inflated one. The non-deprecated
 * inflate and bind overloads fill in DataBindingUtil's default component and forward to the
 * deprecated Object-typed overloads. Those pass R.layout.activity_signup to
 * ViewDataBinding.inflateInternal or bind, which return the binding for the layout's root. The
 * fields are set only by the protected constructor, whose parameter order
 * ActivitySignupBindingImpl must match slot for slot.
 */
package com.welvotec.allmyfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvotec.allmyfans.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for activity_signup: the details form, the photo step shown after it, the social
 * sign-up buttons and the container for the terms and policy screens.
 */
public abstract class ActivitySignupBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton btnFacebook;
    @NonNull
    public final AppCompatButton btnGoogleSign;
    @NonNull
    public final FrameLayout container;
    /**
     * A LinearLayout group; the Impl maps it to slot 1, ahead of the name, username, e-mail and
     * password inputs in the view order.
     */
    @NonNull
    public final LinearLayout detailslay;
    @NonNull
    public final AppCompatButton doneButton;
    @NonNull
    public final EditText emailEdittext;
    @NonNull
    public final TextView enterReferral;
    @NonNull
    public final EditText firstnameEdittext;
    @NonNull
    public final TextView hidepassword;
    @NonNull
    public final EditText lastnameEdittext;
    @NonNull
    public final EditText passwordEdittext;
    /**
     * The second LinearLayout group; it comes after the sign-up and social buttons in the view
     * order, followed by profilePic and doneButton.
     */
    @NonNull
    public final LinearLayout photolay;
    @NonNull
    public final TextView policy;
    /**
     * The type comes from the de.hdodenhof circleimageview library, so the cast in the Impl
     * requires that library's view in the layout.
     */
    @NonNull
    public final CircleImageView profilePic;
    /**
     * A RelativeLayout rather than a text view, mapped just before enterReferral in the view
     * order.
     */
    @NonNull
    public final RelativeLayout referral;
    @NonNull
    public final TextView showpassword;
    @NonNull
    public final AppCompatButton signupButton;
    @NonNull
    public final TextView terms;
    @NonNull
    public final EditText usernameEdittext;

    /**
     * The views arrive in alphabetical field order; ActivitySignupBindingImpl passes its bindings
     * slots in this order.
     */
    protected ActivitySignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton btnFacebook, AppCompatButton btnGoogleSign, FrameLayout container,
            LinearLayout detailslay, AppCompatButton doneButton, EditText emailEdittext,
            TextView enterReferral, EditText firstnameEdittext, TextView hidepassword,
            EditText lastnameEdittext, EditText passwordEdittext, LinearLayout photolay,
            TextView policy, CircleImageView profilePic, RelativeLayout referral,
            TextView showpassword, AppCompatButton signupButton, TextView terms,
            EditText usernameEdittext) {
        // The local field count goes to ViewDataBinding; the Impl passes 0, so no observable
        // fields are tracked for this layout.
        super(_bindingComponent, _root, _localFieldCount);
        // The assignments only store the references, so no listener, text or visibility is set on
        // any view here.
        this.btnFacebook = btnFacebook;
        this.btnGoogleSign = btnGoogleSign;
        this.container = container;
        this.detailslay = detailslay;
        this.doneButton = doneButton;
        this.emailEdittext = emailEdittext;
        this.enterReferral = enterReferral;
        this.firstnameEdittext = firstnameEdittext;
        this.hidepassword = hidepassword;
        this.lastnameEdittext = lastnameEdittext;
        this.passwordEdittext = passwordEdittext;
        this.photolay = photolay;
        this.policy = policy;
        this.profilePic = profilePic;
        this.referral = referral;
        this.showpassword = showpassword;
        this.signupButton = signupButton;
        this.terms = terms;
        this.usernameEdittext = usernameEdittext;
    }

    /**
     * With attachToRoot true, the inflated tree is added to root; with a null root, the root
     * element's layout parameters from the XML are not applied.
     */
    @NonNull
    public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent() can return null, and the Object-typed overload
        // accepts null for the component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @NonNull
    @Deprecated
    public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding created for it; the explicit
        // type argument gives a typed result without a cast here.
        return ViewDataBinding.<ActivitySignupBinding>inflateInternal(inflater, R.layout.activity_signup, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with the default component, the same way the three-argument inflate does.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater)} instead.
     */
    @NonNull
    @Deprecated
    public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // A null parent and attachToRoot false return a detached tree that the caller must add to
        // a parent itself.
        return ViewDataBinding.<ActivitySignupBinding>inflateInternal(inflater, R.layout.activity_signup, null, false, component);
    }

    @NonNull
    public static ActivitySignupBinding bind(@NonNull View view) {
        // Forwards with the default component; the deprecated overload does the cast, which fails
        // if the view is not the root of this layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static ActivitySignupBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a activity_signup layout, otherwise the cast fails.
        return (ActivitySignupBinding)bind(component, view, R.layout.activity_signup);
    }
}
