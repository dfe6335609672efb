/*
 * Wraps one workflow row in the designer's person header: an HhzImageView icon, a trailing
 * AppCompatImageView and a title, inside a ConstraintLayout root. Both inflate overloads end in
 * bind. bind checks ivIcon, right_icon and tvTitle in that order and stops at the first absent
 * one. All three are required; the constructor is only reached when every lookup succeeds.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ViewPersonDesigerHeadWorkflowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final HhzImageView ivIcon;
    @NonNull
    public final AppCompatImageView rightIcon;
    @NonNull
    public final TextView tvTitle;

    private ViewPersonDesigerHeadWorkflowBinding(@NonNull ConstraintLayout constraintLayout, @NonNull HhzImageView hhzImageView, @NonNull AppCompatImageView appCompatImageView, @NonNull TextView textView) {
        this.rootView = constraintLayout;
        this.ivIcon = hhzImageView;
        this.rightIcon = appCompatImageView;
        this.tvTitle = textView;
    }

    @NonNull
    public static ViewPersonDesigerHeadWorkflowBinding bind(@NonNull View view) {
        // Each missingId assignment comes right before its lookup. If ivIcon and right_icon are
        // found but tvTitle is not, the exception names tvTitle; if ivIcon is missing, the later
        // IDs are never checked.
        int missingId = R.id.ivIcon;
        HhzImageView hhzImageView = (HhzImageView) ViewBindings.findChildViewById(view, R.id.ivIcon);
        if (hhzImageView != null) {
            missingId = R.id.right_icon;
            AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.right_icon);
            if (appCompatImageView != null) {
                missingId = R.id.tvTitle;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tvTitle);
                if (textView != null) {
                    // The root cast happens only after all children are found, so a missing child
                    // is reported before a wrong root type would be.
                    return new ViewPersonDesigerHeadWorkflowBinding((ConstraintLayout) view, hhzImageView, appCompatImageView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ViewPersonDesigerHeadWorkflowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ViewPersonDesigerHeadWorkflowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The layout is inflated detached and added to viewGroup only when attachToParent is true,
        // which then requires viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.view_person_desiger_head_workflow, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
