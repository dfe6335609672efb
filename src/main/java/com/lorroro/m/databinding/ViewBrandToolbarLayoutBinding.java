/*
 * Binds a toolbar layout to final typed fields: a nested ConstraintLayout, five image views and
 * two text views, all under a ConstraintLayout root. Control runs from inflate to bind. bind finds
 * the eight child ids in declaration order and either builds the binding or throws naming the
 * first missing id. bind can also wrap a view inflated elsewhere if its root is a ConstraintLayout
 * with all eight ids.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ViewBrandToolbarLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * A separate ConstraintLayout found among the root's descendants by id, distinct from rootView
     * even though both have the same type.
     */
    @NonNull
    public final ConstraintLayout clBrand;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final HhzImageView ivBrandIcon;
    @NonNull
    public final AppCompatImageView ivBrandSign;
    @NonNull
    public final AppCompatImageView ivMsg;
    @NonNull
    public final AppCompatImageView ivShare;
    @NonNull
    public final AppCompatTextView tvBrandName;
    @NonNull
    public final TextView tvFollow;

    /**
     * Stores the nine views unchanged; called only from bind after every lookup has passed.
     */
    private ViewBrandToolbarLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBrand, @NonNull AppCompatImageView ivBack, @NonNull HhzImageView ivBrandIcon, @NonNull AppCompatImageView ivBrandSign, @NonNull AppCompatImageView ivMsg, @NonNull AppCompatImageView ivShare, @NonNull AppCompatTextView tvBrandName, @NonNull TextView tvFollow) {
        this.rootView = rootView;
        this.clBrand = clBrand;
        this.ivBack = ivBack;
        this.ivBrandIcon = ivBrandIcon;
        this.ivBrandSign = ivBrandSign;
        this.ivMsg = ivMsg;
        this.ivShare = ivShare;
        this.tvBrandName = tvBrandName;
        this.tvFollow = tvFollow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewBrandToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true, parent must be non-null because addView is called on it; the view
     * bound is always the inflated layout root.
     */
    @NonNull
    public static ViewBrandToolbarLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                        @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.view_brand_toolbar_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException for the first id whose view is absent, or ClassCastException if
     * a view's class does not match its variable.
     */
    @NonNull
    public static ViewBrandToolbarLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup sets id before searching, so a break leaves id at the failed one. For
        // example, with tvBrandName absent, six lookups pass and the message names the tvBrandName
        // resource.
        missingId: {
            id = R.id.clBrand;
            ConstraintLayout clBrand = ViewBindings.findChildViewById(rootView, id);
            if (clBrand == null) {
                break missingId;
            }

            id = R.id.ivBack;
            AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivBrandIcon;
            HhzImageView ivBrandIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivBrandIcon == null) {
                break missingId;
            }

            id = R.id.ivBrandSign;
            AppCompatImageView ivBrandSign = ViewBindings.findChildViewById(rootView, id);
            if (ivBrandSign == null) {
                break missingId;
            }

            id = R.id.ivMsg;
            AppCompatImageView ivMsg = ViewBindings.findChildViewById(rootView, id);
            if (ivMsg == null) {
                break missingId;
            }

            id = R.id.ivShare;
            AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.tvBrandName;
            AppCompatTextView tvBrandName = ViewBindings.findChildViewById(rootView, id);
            if (tvBrandName == null) {
                break missingId;
            }

            id = R.id.tvFollow;
            TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
            if (tvFollow == null) {
                break missingId;
            }

            // Reached only when all eight views are non-null, which is what keeps the @NonNull
            // promise on every public field.
            return new ViewBrandToolbarLayoutBinding((ConstraintLayout) rootView, clBrand,
                    ivBack, ivBrandIcon, ivBrandSign, ivMsg,
                    ivShare, tvBrandName, tvFollow);
        }
        // Resolved only on failure, so a successful bind does no resource-name lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
