/*
 * Binds the fragment_bind_phone_send layout, whose root is a ConstraintLayout, to seven named
 * child views, among them a CheckBox and a plain View. inflate produces the tree and bind resolves
 * each id under the root in declaration order. bind returns a holder only when all seven are
 * present and otherwise throws a NullPointerException naming the first absent id.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public final class FragmentBindPhoneSendBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivBack;

    /**
     * Typed only as View, so any widget class under this id is accepted.
     */
    @NonNull
    public final View ivBg;

    @NonNull
    public final CheckBox ivCheck;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final HHZLoadingView loadingView;

    @NonNull
    public final TextView tvOtherPhone;

    @NonNull
    public final TextView tvPhoneNetworkType;

    private FragmentBindPhoneSendBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBack,
            @NonNull View ivBg, @NonNull CheckBox ivCheck, @NonNull ImageView ivLogo,
            @NonNull HHZLoadingView loadingView, @NonNull TextView tvOtherPhone,
            @NonNull TextView tvPhoneNetworkType) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivBg = ivBg;
        this.ivCheck = ivCheck;
        this.ivLogo = ivLogo;
        this.loadingView = loadingView;
        this.tvOtherPhone = tvOtherPhone;
        this.tvPhoneNetworkType = tvPhoneNetworkType;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBindPhoneSendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBindPhoneSendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Parent feeds the inflater's layout params without attaching. The explicit addView then
        // attaches, so attachToParent true with a null parent fails there.
        View root = inflater.inflate(R.layout.fragment_bind_phone_send, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBindPhoneSendBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Each lookup sets id first, so on a break the value left in id is the one reported
            // below.
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivBg;
            // No cast narrower than View happens here, so this lookup fails only when the id is
            // absent.
            View ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.ivCheck;
            // A view of a class other than CheckBox under this id throws ClassCastException at
            // this assignment, not the missing-id exception.
            CheckBox ivCheck = ViewBindings.findChildViewById(rootView, id);
            if (ivCheck == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.loadingView;
            HHZLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.tvOtherPhone;
            TextView tvOtherPhone = ViewBindings.findChildViewById(rootView, id);
            if (tvOtherPhone == null) {
                break missingId;
            }

            id = R.id.tvPhoneNetworkType;
            TextView tvPhoneNetworkType = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoneNetworkType == null) {
                break missingId;
            }

            // Reached only if all seven lookups succeeded. A root that is not a ConstraintLayout
            // throws ClassCastException here.
            return new FragmentBindPhoneSendBinding((ConstraintLayout) rootView, ivBack, ivBg, ivCheck, ivLogo,
                    loadingView, tvOtherPhone, tvPhoneNetworkType);
        }
        // Example: with ivBack, ivBg and ivCheck present and ivLogo absent, id still equals
        // R.id.ivLogo, so the message names ivLogo and nothing after it is searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
