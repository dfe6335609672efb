/*
 * Binds the dialog_designer_guide_tooltip layout and exposes its close frame and tooltip image as
 * final fields. Callers either inflate it here, optionally adding the result to a parent, or pass
 * an already inflated root to bind. bind checks fl_close first and then iv_tooltip, so when both
 * are absent only fl_close is reported.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class DialogDesignerGuideTooltipBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flClose;

    @NonNull
    public final ImageView ivTooltip;

    private DialogDesignerGuideTooltipBinding(@NonNull ConstraintLayout rootView,
            @NonNull FrameLayout flClose, @NonNull ImageView ivTooltip) {
        this.rootView = rootView;
        this.flClose = flClose;
        this.ivTooltip = ivTooltip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogDesignerGuideTooltipBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout parameters from one, and nothing is
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDesignerGuideTooltipBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_designer_guide_tooltip, parent, false);
        // Attaching by hand only after an unattached inflate means the root stored in the binding
        // is always the inflated layout, never the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogDesignerGuideTooltipBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported.
        int id;
        missingId: {
            id = R.id.fl_close;
            FrameLayout flClose = ViewBindings.findChildViewById(rootView, id);
            if (flClose == null) {
                break missingId;
            }

            id = R.id.iv_tooltip;
            ImageView ivTooltip = ViewBindings.findChildViewById(rootView, id);
            if (ivTooltip == null) {
                break missingId;
            }

            // The root is cast only here, after both children are found, so a root of the wrong
            // type surfaces as a ClassCastException rather than the missing-view message.
            return new DialogDesignerGuideTooltipBinding((ConstraintLayout) rootView, flClose,
                    ivTooltip);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
