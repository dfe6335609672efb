/*
 * Binds the layout_new_creator_centre layout: a LinearLayout root with a required logo image and a
 * required BLLinearLayout container. bind finds iv_logo, then ll_new_creator_centre, among the
 * root's descendants and builds the object only when both exist. Otherwise it throws, naming the
 * first absent id. The inflate overloads create the layout and pass it to bind.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.noober.background.view.BLLinearLayout;

public final class LayoutNewCreatorCentreBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final BLLinearLayout llNewCreatorCentre;

    private LayoutNewCreatorCentreBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo, @NonNull BLLinearLayout llNewCreatorCentre) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.llNewCreatorCentre = llNewCreatorCentre;
    }

    @NonNull
    public static LayoutNewCreatorCentreBinding bind(@NonNull View view) {
        // If iv_logo is absent, the message names iv_logo and ll_new_creator_centre is never
        // searched for.
        int missingId = R.id.iv_logo;
        ImageView ivLogo = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_logo);
        if (ivLogo != null) {
            missingId = R.id.ll_new_creator_centre;
            BLLinearLayout llNewCreatorCentre = (BLLinearLayout) ViewBindings.findChildViewById(view, R.id.ll_new_creator_centre);
            if (llNewCreatorCentre != null) {
                // The root must be a LinearLayout for this cast to succeed.
                return new LayoutNewCreatorCentreBinding((LinearLayout) view, ivLogo, llNewCreatorCentre);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static LayoutNewCreatorCentreBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LayoutNewCreatorCentreBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        View inflate = layoutInflater.inflate(R.layout.layout_new_creator_centre, viewGroup, false);
        if (attachToParent) {
            // Needs a non-null viewGroup when attachToParent is true.
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
