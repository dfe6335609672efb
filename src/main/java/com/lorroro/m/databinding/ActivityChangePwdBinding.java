package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

/**
 * Holds the views of R.layout.activity_change_pwd. The IDs mix naming styles (iv_bg, tv_login and
 * camelCase for the rest), so each lookup in bind must use the exact ID spelling from the layout.
 */
public final class ActivityChangePwdBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout root;

    @NonNull
    public final EditText confirmPasswordEdit;

    @NonNull
    public final EditText newPasswordEdit;

    @NonNull
    public final EditText oldPasswordEdit;

    @NonNull
    public final ImageView backIcon;

    @NonNull
    public final HhzImageView bgImage;

    @NonNull
    public final LinearLayout setUserNameLayout;

    @NonNull
    public final RelativeLayout titleBarLayout;

    @NonNull
    public final TextView loginText;

    @NonNull
    public final TextView titleText;

    /**
     * Bound from R.id.view. Since it is typed as a plain View, a view of any type there satisfies
     * bind.
     */
    @NonNull
    public final View divider;

    /**
     * Argument order must match the call in bind. Three EditTexts and two TextViews share types,
     * so swapping two of them would still compile but bind fields to the wrong views.
     */
    private ActivityChangePwdBinding(@NonNull RelativeLayout rootView, @NonNull EditText etConfirmPassword,
            @NonNull EditText etNewPassword, @NonNull EditText etOldPassword, @NonNull ImageView ivBack,
            @NonNull HhzImageView ivBg, @NonNull LinearLayout llSetUserName, @NonNull RelativeLayout rlTitleBar,
            @NonNull TextView tvLogin, @NonNull TextView tvTitle, @NonNull View view) {
        this.root = rootView;
        this.confirmPasswordEdit = etConfirmPassword;
        this.newPasswordEdit = etNewPassword;
        this.oldPasswordEdit = etOldPassword;
        this.backIcon = ivBack;
        this.bgImage = ivBg;
        this.setUserNameLayout = llSetUserName;
        this.titleBarLayout = rlTitleBar;
        this.loginText = tvLogin;
        this.titleText = tvTitle;
        this.divider = view;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent supplies layout params only. Attaching is done below, so the root is never
        // added twice.
        View root = inflater.inflate(R.layout.activity_change_pwd, parent, false);
        // A null parent together with attachToParent true throws NullPointerException at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChangePwdBinding bind(@NonNull View rootView) {
        // Resolve each required child; break out with the ID of the first one missing.
        int id;
        // The first missing child in this order ends the block, so only that ID appears in the
        // exception.
        missingId: {
            id = R.id.etConfirmPassword;
            EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
            if (etConfirmPassword == null) {
                break missingId;
            }

            id = R.id.etNewPassword;
            EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
            if (etNewPassword == null) {
                break missingId;
            }

            id = R.id.etOldPassword;
            EditText etOldPassword = ViewBindings.findChildViewById(rootView, id);
            if (etOldPassword == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_bg;
            HhzImageView ivBg = ViewBindings.findChildViewById(rootView, id);
            if (ivBg == null) {
                break missingId;
            }

            id = R.id.llSetUserName;
            LinearLayout llSetUserName = ViewBindings.findChildViewById(rootView, id);
            if (llSetUserName == null) {
                break missingId;
            }

            id = R.id.rlTitleBar;
            RelativeLayout rlTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (rlTitleBar == null) {
                break missingId;
            }

            id = R.id.tv_login;
            TextView tvLogin = ViewBindings.findChildViewById(rootView, id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view;
            View view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            // Throws ClassCastException unless the layout's root is a RelativeLayout.
            return new ActivityChangePwdBinding((RelativeLayout) rootView, etConfirmPassword, etNewPassword,
                    etOldPassword, ivBack, ivBg, llSetUserName, rlTitleBar, tvLogin, tvTitle, view);
        }
        // Only a break reaches here, so id names the child that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
