/*
 * Binds R.layout.layout_tab5_creator_bottom_help, a ConstraintLayout root with four numbered image
 * views and four numbered text views, into final fields. Both inflate overloads hand the new root
 * to bind, and bind can also be given a root inflated elsewhere. bind resolves the four images
 * first and then the four texts, each in number order, and creates the binding only if all eight
 * are found; otherwise the exception names the first missing id. An image and a text with the same
 * number come from ids that share that number.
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

public final class LayoutTab5CreatorBottomHelpBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    /**
     * userCenterIcon1 to userCenterIcon4 come from R.id.iv_user_center_1 to _4, and
     * userCenterText1 to userCenterText4 come from R.id.tv_user_center_1 to _4.
     */
    @NonNull
    public final ImageView userCenterIcon1;
    @NonNull
    public final ImageView userCenterIcon2;
    @NonNull
    public final ImageView userCenterIcon3;
    @NonNull
    public final ImageView userCenterIcon4;
    @NonNull
    public final TextView userCenterText1;
    @NonNull
    public final TextView userCenterText2;
    @NonNull
    public final TextView userCenterText3;
    @NonNull
    public final TextView userCenterText4;

    /**
     * Eight parameters in two same-typed groups of four; bind passes them as images 1 to 4 and
     * then texts 1 to 4, and a reordering on either side would compile while pairing the wrong
     * views.
     */
    private LayoutTab5CreatorBottomHelpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivUserCenter1, @NonNull ImageView ivUserCenter2, @NonNull ImageView ivUserCenter3, @NonNull ImageView ivUserCenter4, @NonNull TextView tvUserCenter1, @NonNull TextView tvUserCenter2, @NonNull TextView tvUserCenter3, @NonNull TextView tvUserCenter4) {
        this.rootView = rootView;
        this.userCenterIcon1 = ivUserCenter1;
        this.userCenterIcon2 = ivUserCenter2;
        this.userCenterIcon3 = ivUserCenter3;
        this.userCenterIcon4 = ivUserCenter4;
        this.userCenterText1 = tvUserCenter1;
        this.userCenterText2 = tvUserCenter2;
        this.userCenterText3 = tvUserCenter3;
        this.userCenterText4 = tvUserCenter4;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutTab5CreatorBottomHelpBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and false, so the root is neither attached nor given layout
        // params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTab5CreatorBottomHelpBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_tab5_creator_bottom_help, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTab5CreatorBottomHelpBinding bind(@NonNull View rootView) {
        // On the first missing view, leave the block with its id for the error message.
        int id;
        missingId: {
            // Lookup order matters: if only iv_user_center_3 and tv_user_center_1 are missing, the
            // checks stop at iv_user_center_3, and that name appears in the message.
            id = R.id.iv_user_center_1;
            ImageView ivUserCenter1 = ViewBindings.findChildViewById(rootView, id);
            if (ivUserCenter1 == null) {
                break missingId;
            }

            id = R.id.iv_user_center_2;
            ImageView ivUserCenter2 = ViewBindings.findChildViewById(rootView, id);
            if (ivUserCenter2 == null) {
                break missingId;
            }

            id = R.id.iv_user_center_3;
            ImageView ivUserCenter3 = ViewBindings.findChildViewById(rootView, id);
            if (ivUserCenter3 == null) {
                break missingId;
            }

            id = R.id.iv_user_center_4;
            ImageView ivUserCenter4 = ViewBindings.findChildViewById(rootView, id);
            if (ivUserCenter4 == null) {
                break missingId;
            }

            id = R.id.tv_user_center_1;
            TextView tvUserCenter1 = ViewBindings.findChildViewById(rootView, id);
            if (tvUserCenter1 == null) {
                break missingId;
            }

            id = R.id.tv_user_center_2;
            TextView tvUserCenter2 = ViewBindings.findChildViewById(rootView, id);
            if (tvUserCenter2 == null) {
                break missingId;
            }

            id = R.id.tv_user_center_3;
            TextView tvUserCenter3 = ViewBindings.findChildViewById(rootView, id);
            if (tvUserCenter3 == null) {
                break missingId;
            }

            id = R.id.tv_user_center_4;
            TextView tvUserCenter4 = ViewBindings.findChildViewById(rootView, id);
            if (tvUserCenter4 == null) {
                break missingId;
            }

            // The cast assumes a ConstraintLayout root; any other root type throws
            // ClassCastException here after all eight lookups have passed.
            return new LayoutTab5CreatorBottomHelpBinding((ConstraintLayout) rootView,
                    ivUserCenter1, ivUserCenter2, ivUserCenter3, ivUserCenter4, tvUserCenter1,
                    tvUserCenter2, tvUserCenter3, tvUserCenter4);
        }
        // getResourceName turns the failing int id into its full resource name, so the message
        // reads with the id's name rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
