/*
 * Gives the company service screen typed fields for its views, so the screen needs no lookups of
 * its own. Either inflate the layout through an inflate method or pass an inflated root to bind.
 * Both paths end in bind, which finds each required child by id in a fixed order and builds the
 * binding only when all of them are present. The root itself must be a LinearLayout, since bind
 * casts it.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

/**
 * Holds the views of activity_choose_company_service, the decoration company's service form at onboarding (area, mode, scope, tag, price and profile rows, the consult switch, confirm and back).
 */
public final class ActivityChooseCompanyServiceBinding implements ViewBinding {
    /**
     * The layout's root, returned by getRoot; the fields below are views found beneath it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final LinearLayout llArea;

    @NonNull
    public final View viewAreaLine;

    @NonNull
    public final LinearLayout llMode;

    @NonNull
    public final LinearLayout llScope;

    @NonNull
    public final LinearLayout llTag;

    @NonNull
    public final LinearLayout llPrice;

    @NonNull
    public final LinearLayout llProfile;

    @NonNull
    public final TextView tvArea;

    @NonNull
    public final TextView tvMode;

    @NonNull
    public final TextView tvScope;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvProfile;

    @NonNull
    public final CheckBox cbReferDecoration;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final View viewEditTip;

    /**
     * Private: instances come only from bind, which has already found every view, so each field is
     * set to a real view.
     */
    private ActivityChooseCompanyServiceBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack, @NonNull LinearLayout llArea, @NonNull View viewAreaLine, @NonNull LinearLayout llMode, @NonNull LinearLayout llScope, @NonNull LinearLayout llTag, @NonNull LinearLayout llPrice, @NonNull LinearLayout llProfile, @NonNull TextView tvArea, @NonNull TextView tvMode, @NonNull TextView tvScope, @NonNull TextView tvTag, @NonNull TextView tvPrice, @NonNull TextView tvProfile, @NonNull CheckBox cbReferDecoration, @NonNull TextView tvConfirm, @NonNull View viewEditTip) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.llArea = llArea;
        this.viewAreaLine = viewAreaLine;
        this.llMode = llMode;
        this.llScope = llScope;
        this.llTag = llTag;
        this.llPrice = llPrice;
        this.llProfile = llProfile;
        this.tvArea = tvArea;
        this.tvMode = tvMode;
        this.tvScope = tvScope;
        this.tvTag = tvTag;
        this.tvPrice = tvPrice;
        this.tvProfile = tvProfile;
        this.cbReferDecoration = cbReferDecoration;
        this.tvConfirm = tvConfirm;
        this.viewEditTip = viewEditTip;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityChooseCompanyServiceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root takes no layout params from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityChooseCompanyServiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false here even when the caller asks to attach, so the inflated root is returned
        // rather than the parent. A non-null parent is still used to create the root's layout
        // params.
        View root = inflater.inflate(R.layout.activity_choose_company_service, parent, false);
        // Attaching is done by hand, so a parent must be given whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChooseCompanyServiceBinding bind(@NonNull View rootView) {
        // id always holds the id being looked up. When a lookup fails, the break leaves it naming
        // the missing view for the error below.
        int id;
        // A labelled block: every failed lookup breaks out of it, and only the path that finds all
        // seventeen children reaches the return inside it. Falling out of the block always means a
        // view is missing.
        missingId: {
            // Lookups run in field order, so when several views are missing the error names the
            // first of them, for example ivBack before llArea.
            id = R.id.ivBack;
            // Returns null when no view under the root has this id. The result is cast to
            // ImageView on assignment, so a view of another class under this id fails with
            // ClassCastException instead.
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.llArea;
            LinearLayout llArea = ViewBindings.findChildViewById(rootView, id);
            if (llArea == null) {
                break missingId;
            }

            id = R.id.viewAreaLine;
            View viewAreaLine = ViewBindings.findChildViewById(rootView, id);
            if (viewAreaLine == null) {
                break missingId;
            }

            id = R.id.llMode;
            LinearLayout llMode = ViewBindings.findChildViewById(rootView, id);
            if (llMode == null) {
                break missingId;
            }

            id = R.id.llScope;
            LinearLayout llScope = ViewBindings.findChildViewById(rootView, id);
            if (llScope == null) {
                break missingId;
            }

            id = R.id.llTag;
            LinearLayout llTag = ViewBindings.findChildViewById(rootView, id);
            if (llTag == null) {
                break missingId;
            }

            id = R.id.llPrice;
            LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
            if (llPrice == null) {
                break missingId;
            }

            id = R.id.llProfile;
            LinearLayout llProfile = ViewBindings.findChildViewById(rootView, id);
            if (llProfile == null) {
                break missingId;
            }

            id = R.id.tvArea;
            TextView tvArea = ViewBindings.findChildViewById(rootView, id);
            if (tvArea == null) {
                break missingId;
            }

            id = R.id.tvMode;
            TextView tvMode = ViewBindings.findChildViewById(rootView, id);
            if (tvMode == null) {
                break missingId;
            }

            id = R.id.tvScope;
            TextView tvScope = ViewBindings.findChildViewById(rootView, id);
            if (tvScope == null) {
                break missingId;
            }

            id = R.id.tvTag;
            TextView tvTag = ViewBindings.findChildViewById(rootView, id);
            if (tvTag == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvProfile;
            TextView tvProfile = ViewBindings.findChildViewById(rootView, id);
            if (tvProfile == null) {
                break missingId;
            }

            id = R.id.cbReferDecoration;
            CheckBox cbReferDecoration = ViewBindings.findChildViewById(rootView, id);
            if (cbReferDecoration == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.viewEditTip;
            View viewEditTip = ViewBindings.findChildViewById(rootView, id);
            if (viewEditTip == null) {
                break missingId;
            }

            // The cast needs the root to be a LinearLayout; a root of another class throws
            // ClassCastException here even after all children were found.
            return new ActivityChooseCompanyServiceBinding((LinearLayout) rootView, ivBack, llArea, viewAreaLine, llMode, llScope, llTag, llPrice, llProfile, tvArea, tvMode, tvScope, tvTag, tvPrice, tvProfile, cbReferDecoration, tvConfirm, viewEditTip);
        }
        // getResourceName turns the numeric id into its full resource name, so the message names
        // the view, for example ending in id/tvConfirm when that view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view surfaces as an exception from bind, never as a null field in a returned
        // binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
