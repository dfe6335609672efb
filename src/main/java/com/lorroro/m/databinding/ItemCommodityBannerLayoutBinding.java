/*
 * Gives typed access to the picture, description and title views of the
 * item_commodity_banner_layout layout. Either inflate overload builds the tree and calls bind.
 * bind resolves the three children by ID in a fixed order, then casts the root to
 * ConstraintLayout. The returned object holds only these references.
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

public final class ItemCommodityBannerLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final HhzImageView hivBannerPic;
    @NonNull
    public final TextView tvBannerDesc;
    @NonNull
    public final TextView tvBannerTitle;

    private ItemCommodityBannerLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull HhzImageView hivBannerPic,
            @NonNull TextView tvBannerDesc, @NonNull TextView tvBannerTitle) {
        this.rootLayout = rootLayout;
        this.hivBannerPic = hivBannerPic;
        this.tvBannerDesc = tvBannerDesc;
        this.tvBannerTitle = tvBannerTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemCommodityBannerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommodityBannerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Giving parent with attachToRoot false lets the root take its parent's LayoutParams. The
        // attach step is done separately and requires a non-null parent when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_commodity_banner_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommodityBannerLayoutBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the ID of the first missing view.
        int id;
        missingId: {
            // Lookup order is hivBannerPic, tvBannerDesc, tvBannerTitle. The first one not found
            // ends the block, and the rest are skipped.
            id = R.id.hivBannerPic;
            HhzImageView hivBannerPic = ViewBindings.findChildViewById(rootView, id);
            if (hivBannerPic == null) {
                break missingId;
            }

            id = R.id.tvBannerDesc;
            TextView tvBannerDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvBannerDesc == null) {
                break missingId;
            }

            id = R.id.tvBannerTitle;
            TextView tvBannerTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvBannerTitle == null) {
                break missingId;
            }

            // The ConstraintLayout cast runs last. A root of another type therefore fails with a
            // ClassCastException only after every child has been found.
            return new ItemCommodityBannerLayoutBinding((ConstraintLayout) rootView, hivBannerPic, tvBannerDesc,
                    tvBannerTitle);
        }
        // Example: hivBannerPic and tvBannerDesc resolve but tvBannerTitle does not. id holds
        // R.id.tvBannerTitle, whose resource name is put into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
