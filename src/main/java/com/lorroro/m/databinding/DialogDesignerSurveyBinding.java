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

/**
 * Views of dialog_designer_survey: a confirm text and an unconfirm text, with a RelativeLayout
 * root.
 */
public final class DialogDesignerSurveyBinding implements ViewBinding {
    @NonNull
    public final TextView confirmText;
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView unConfirmText;

    /**
     * Both arguments are TextViews. Swapping them here or in bind compiles but silently exchanges
     * confirm and unconfirm.
     */
    private DialogDesignerSurveyBinding(@NonNull RelativeLayout rootView2, @NonNull TextView confirmText2, @NonNull TextView unConfirmText2) {
        this.rootView = rootView2;
        this.confirmText = confirmText2;
        this.unConfirmText = unConfirmText2;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static DialogDesignerSurveyBinding bind(@NonNull View rootView2) {
        String str;
        TextView confirmText2 = (TextView) rootView2.findViewById(R.id.tvConfirm);
        if (confirmText2 != null) {
            TextView unConfirmText2 = (TextView) rootView2.findViewById(R.id.tvUnConfirm);
            if (unConfirmText2 != null) {
                // A root that is not a RelativeLayout throws ClassCastException here, even when
                // both texts were found.
                return new DialogDesignerSurveyBinding((RelativeLayout) rootView2, confirmText2, unConfirmText2);
            }
            str = "tvUnConfirm";
        } else {
            str = "tvConfirm";
        }
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }

    @NonNull
    public static DialogDesignerSurveyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogDesignerSurveyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_designer_survey, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
