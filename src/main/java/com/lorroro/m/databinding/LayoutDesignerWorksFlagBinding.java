/*
 * Builds the works-flag layout and resolves its icon and name views, both required, into final
 * fields. The one-argument inflate passes no parent, and the three-argument one inflates without
 * attaching. Both then call bind, which either returns a complete binding or throws with the name
 * of the first missing id. Callers fill the two public views themselves.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

/**
 * Binding for layout_designer_works_flag: the award or editor's-choice flag on a designer's work (icon and name).
 */
public final class LayoutDesignerWorksFlagBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivFlagIcon;

    @NonNull
    public final TextView tvFlagName;

    /**
     * Private, so a binding exists only after bind has found both views.
     */
    private LayoutDesignerWorksFlagBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFlagIcon, @NonNull TextView tvFlagName) {
        this.rootView = rootView;
        this.ivFlagIcon = ivFlagIcon;
        this.tvFlagName = tvFlagName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDesignerWorksFlagBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means no LayoutParams on the root until some container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDesignerWorksFlagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent but with false gives the root LayoutParams from that
        // parent, yet returns the layout root itself, which bind needs.
        View root = inflater.inflate(R.layout.layout_designer_works_flag, parent, false);
        if (attachToParent) {
            // Adding by hand keeps the returned root the layout's own view; attachToParent
            // requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDesignerWorksFlagBinding bind(@NonNull View rootView) {
        int id;
        // id is set before every lookup so that, after a break, it names the view that was not
        // found; the icon is checked before the name.
        missingId: {
            id = R.id.iv_flag_icon;
            ImageView ivFlagIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivFlagIcon == null) {
                break missingId;
            }
            id = R.id.tv_flag_name;
            TextView tvFlagName = ViewBindings.findChildViewById(rootView, id);
            if (tvFlagName == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout, so bind requires that root type.
            return new LayoutDesignerWorksFlagBinding((ConstraintLayout) rootView, ivFlagIcon, tvFlagName);
        }
        // Converts the numeric id to package:id/name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
