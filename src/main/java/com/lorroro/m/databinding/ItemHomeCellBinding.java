/*
 * Binds the item_home_cell layout: a ConstraintLayout root with an icon, a tip icon and a title.
 * inflate builds the tree and hands it to bind, which looks up ivIcon, ivTip and tvTitle in that
 * order. bind returns a holder whose fields never change, or throws naming the first ID it could
 * not find. The holder exposes the children as public fields and the root through getRoot().
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemHomeCellBinding implements ViewBinding {
    @NonNull
    public final HhzImageView icon;
    @NonNull
    public final HhzImageView tipIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public static ItemHomeCellBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so when a nested check fails, the code after the
        // ifs can report exactly which view was missing.
        int id = R.id.ivIcon;
        HhzImageView ivIcon = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.ivIcon);
        if (ivIcon != null) {
            id = R.id.ivTip;
            HhzImageView ivTip = (HhzImageView) ViewBindings.findChildViewById(rootView, R.id.ivTip);
            if (ivTip != null) {
                id = R.id.tvTitle;
                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                if (tvTitle != null) {

                    // icon and tipIcon share a type, so only their position keeps them apart:
                    // ivIcon first, then ivTip.
                    return new ItemHomeCellBinding(
                            (ConstraintLayout) rootView,
                            ivIcon,
                            ivTip,
                            tvTitle
                    );
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemHomeCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemHomeCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached so that bind sees the item root; a requested attach is
        // then done with addView, which needs a non-null parent.
        View view = inflater.inflate(R.layout.item_home_cell, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return ItemHomeCellBinding.bind(view);
    }

    private ItemHomeCellBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull HhzImageView icon,
            @NonNull HhzImageView tipIcon,
            @NonNull TextView titleText
    ) {
        this.root = rootView;
        this.icon = icon;
        this.tipIcon = tipIcon;
        this.titleText = titleText;
    }

}
