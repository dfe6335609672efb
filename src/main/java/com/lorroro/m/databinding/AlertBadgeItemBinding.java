/*
 * Binds the alert_badge_item layout: a LinearLayout root holding an HhzImageView and a TextView,
 * both required. inflate builds the root and hands it to bind. bind casts the root, looks up the
 * two children by ID, and throws a NullPointerException naming the first one that is missing.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class AlertBadgeItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final LinearLayout baseUserInfo;
    @NonNull
    public final HhzImageView ivIcon;
    @NonNull
    public final TextView tvDescribe;

    private AlertBadgeItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout baseUserInfo, @NonNull HhzImageView ivIcon, @NonNull TextView tvDescribe) {
        this.rootView = rootView;
        this.baseUserInfo = baseUserInfo;
        this.ivIcon = ivIcon;
        this.tvDescribe = tvDescribe;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static AlertBadgeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AlertBadgeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches the view; addView below does that. So when attachToParent is
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.alert_badge_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AlertBadgeItemBinding bind(@NonNull View rootView) {
        // The root is cast before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException before any child is checked.
        LinearLayout linearLayout = (LinearLayout) rootView;
        // id is set before each lookup, so the exception below names whichever of iv_icon or
        // tv_describe was not found.
        int id = R.id.iv_icon;
        HhzImageView hhzImageView = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.iv_icon);
        if (hhzImageView != null) {
            id = R.id.tv_describe;
            TextView textView = (TextView) ViewBindings.findChildViewById(rootView, R.id.tv_describe);
            if (textView != null) {
                return new AlertBadgeItemBinding(linearLayout, linearLayout, hhzImageView, textView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
