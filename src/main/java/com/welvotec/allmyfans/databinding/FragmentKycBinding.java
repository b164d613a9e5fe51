package com.welvotec.allmyfans.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.welvotec.allmyfans.R;

/**
 * Binding for fragment_kyc: the document list with its upload buttons, and the preview shown
 * before a document is submitted.
 */
public abstract class FragmentKycBinding extends ViewDataBinding {
    @NonNull
    public final TextView addFile1;
    @NonNull
    public final TextView addFile2;
    @NonNull
    public final TextView addFile3;
    @NonNull
    public final ImageView backButton;
    @NonNull
    public final RelativeLayout doccontent1;
    @NonNull
    public final RelativeLayout doccontent2;
    @NonNull
    public final ImageView document1Image;
    @NonNull
    public final TextView document1Name;
    @NonNull
    public final ImageView document2Image;
    @NonNull
    public final TextView document2Name;
    @NonNull
    public final TextView documentStatus;
    @NonNull
    public final LinearLayout mainLayout;
    @NonNull
    public final ImageView previewImage;
    @NonNull
    public final LinearLayout previewLayout;
    @NonNull
    public final AppCompatButton submit;

    /**
     * The views arrive in alphabetical field order; FragmentKycBindingImpl passes its bindings
     * slots in this order.
     */
    protected FragmentKycBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView addFile1, TextView addFile2, TextView addFile3, ImageView backButton,
            RelativeLayout doccontent1, RelativeLayout doccontent2, ImageView document1Image,
            TextView document1Name, ImageView document2Image, TextView document2Name,
            TextView documentStatus, LinearLayout mainLayout, ImageView previewImage,
            LinearLayout previewLayout, AppCompatButton submit) {
        // The super call stores the root and reserves _localFieldCount observable slots. The Impl
        // passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is final and set once here, so the binding keeps the views found when it was
        // created.
        this.addFile1 = addFile1;
        this.addFile2 = addFile2;
        this.addFile3 = addFile3;
        this.backButton = backButton;
        this.doccontent1 = doccontent1;
        this.doccontent2 = doccontent2;
        this.document1Image = document1Image;
        this.document1Name = document1Name;
        this.document2Image = document2Image;
        this.document2Name = document2Name;
        this.documentStatus = documentStatus;
        this.mainLayout = mainLayout;
        this.previewImage = previewImage;
        this.previewLayout = previewLayout;
        this.submit = submit;
    }

    @NonNull
    public static FragmentKycBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // The short overloads pass the default component set through DataBindingUtil, so one
        // global setting applies to all of them.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
     */
    @NonNull
    @Deprecated
    public static FragmentKycBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot false, root only supplies layout parameters, and the caller adds the
        // returned view itself.
        return ViewDataBinding.<FragmentKycBinding>inflateInternal(inflater, R.layout.fragment_kyc, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentKycBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #inflate(LayoutInflater)} instead.
     */
    @NonNull
    @Deprecated
    public static FragmentKycBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the inflated root takes no layout parameters from one.
        return ViewDataBinding.<FragmentKycBinding>inflateInternal(inflater, R.layout.fragment_kyc, null, false, component);
    }

    @NonNull
    public static FragmentKycBinding bind(@NonNull View view) {
        // Use this for a view already inflated from fragment_kyc. Nothing is inflated again.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * This method receives DataBindingComponent instance as type Object.
     *
     * @deprecated Use {@link #bind(View)} instead.
     */
    @Deprecated
    public static FragmentKycBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of a fragment_kyc layout, otherwise the cast fails.
        return (FragmentKycBinding)bind(component, view, R.layout.fragment_kyc);
    }
}
