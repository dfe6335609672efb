/*
 * Binds the two-button designer survey dialog, whose root is a RelativeLayout holding a confirm
 * and an unconfirm TextView. inflate builds the tree and hands the root to bind, which checks both
 * views and throws naming the first one missing. The root and both texts are kept in final fields.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class DialogDesignerSurveyBinding implements ViewBinding {
    @NonNull
    public final TextView confirmText;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView unConfirmText;

    /**
     * Private, so a binding exists only after bind has found both texts.
     */
    private DialogDesignerSurveyBinding(@NonNull RelativeLayout rootView, @NonNull TextView confirmText, @NonNull TextView unConfirmText) {
        this.rootView = rootView;
        this.confirmText = confirmText;
        this.unConfirmText = unConfirmText;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogDesignerSurveyBinding bind(@NonNull View rootView) {
        String missingId;
        // tvConfirm is checked before tvUnConfirm. If both are missing, only tvConfirm is
        // reported.
        TextView confirmText = (TextView) rootView.findViewById(R.id.tvConfirm);
        if (confirmText != null) {
            TextView unConfirmText = (TextView) rootView.findViewById(R.id.tvUnConfirm);
            if (unConfirmText != null) {
                // The root is cast to RelativeLayout, so a layout with another root type fails
                // here with ClassCastException.
                return new DialogDesignerSurveyBinding((RelativeLayout) rootView, confirmText, unConfirmText);
            }
            missingId = "tvUnConfirm";
        } else {
            missingId = "tvConfirm";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static DialogDesignerSurveyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDesignerSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached with the parent gives correct layout params and returns the root,
        // not the parent, to bind.
        View root = inflater.inflate(R.layout.dialog_designer_survey, parent, false);
        // A true flag needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
