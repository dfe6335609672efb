/*
 * Binds the dialog_error_snackbar layout, a ConstraintLayout root holding a nested container, a
 * FrameLayout, an HhzImageView icon, a second ConstraintLayout (relaGuide) and three TextViews.
 * Both inflate overloads build the tree without attaching it, attach only on request, and pass the
 * root to bind. bind resolves the seven children in a fixed order. It either fills every final
 * field through the private constructor or throws for the first child it cannot find.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class DialogErrorSnackbarBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * This field is found under the id cl rather than one matching the field name, just as frame
     * is found under fl, so search the layout by those ids.
     */
    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final FrameLayout frame;

    /**
     * The HhzImageView type must match what the layout declares at ivGuideIcon, since the generic
     * lookup casts to the assigned type.
     */
    @NonNull
    public final HhzImageView ivGuideIcon;

    @NonNull
    public final ConstraintLayout relaGuide;

    @NonNull
    public final TextView tvGuideButton;

    @NonNull
    public final TextView tvGuideSubTitle;

    @NonNull
    public final TextView tvGuideTitle;

    private DialogErrorSnackbarBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container, @NonNull FrameLayout frame,
            @NonNull HhzImageView ivGuideIcon, @NonNull ConstraintLayout relaGuide,
            @NonNull TextView tvGuideButton, @NonNull TextView tvGuideSubTitle,
            @NonNull TextView tvGuideTitle) {
        this.rootView = rootView;
        this.container = container;
        this.frame = frame;
        this.ivGuideIcon = ivGuideIcon;
        this.relaGuide = relaGuide;
        this.tvGuideButton = tvGuideButton;
        this.tvGuideSubTitle = tvGuideSubTitle;
        this.tvGuideTitle = tvGuideTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogErrorSnackbarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogErrorSnackbarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attach off gives the root layout parameters matched to parent;
        // attachToParent set to true requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.dialog_error_snackbar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogErrorSnackbarBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which is then reported.
        int id;
        missingId: {
            id = R.id.cl;
            // container and relaGuide share the ConstraintLayout type, so only their separate ids
            // keep them apart, and neither of them is the root.
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.fl;
            FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
            if (frame == null) {
                break missingId;
            }

            id = R.id.ivGuideIcon;
            HhzImageView ivGuideIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivGuideIcon == null) {
                break missingId;
            }

            id = R.id.relaGuide;
            ConstraintLayout relaGuide = ViewBindings.findChildViewById(rootView, id);
            if (relaGuide == null) {
                break missingId;
            }

            id = R.id.tvGuideButton;
            TextView tvGuideButton = ViewBindings.findChildViewById(rootView, id);
            if (tvGuideButton == null) {
                break missingId;
            }

            id = R.id.tvGuideSubTitle;
            TextView tvGuideSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGuideSubTitle == null) {
                break missingId;
            }

            id = R.id.tvGuideTitle;
            TextView tvGuideTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvGuideTitle == null) {
                break missingId;
            }

            // The root is cast rather than looked up, so a root that is not a ConstraintLayout
            // throws a ClassCastException here even when every child exists.
            return new DialogErrorSnackbarBinding((ConstraintLayout) rootView, container, frame,
                    ivGuideIcon, relaGuide, tvGuideButton, tvGuideSubTitle, tvGuideTitle);
        }
        // For example, if tvGuideSubTitle is absent, id holds R.id.tvGuideSubTitle and
        // tvGuideTitle is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
