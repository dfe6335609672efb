/*
 * Maps the item_commodity_recommend_brand_layout layout onto typed fields for two HhzImageView and
 * two AppCompatTextView children. The inflate overloads create the tree, optionally add it to a
 * parent, and then call bind. bind casts the root to ConstraintLayout, exposed both as clParent
 * and through getRoot. It then requires each of the four children in turn, and throws on the first
 * one not found instead of building the binding.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemCommodityRecommendBrandLayoutBinding implements ViewBinding {
    /**
     * Holds the same view as clParent; kept private behind getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clParent;

    @NonNull
    public final HhzImageView hivBrandAvatar;

    @NonNull
    public final HhzImageView hivBrandBg;

    @NonNull
    public final AppCompatTextView tvBrandDesc;

    @NonNull
    public final AppCompatTextView tvBrandNick;

    private ItemCommodityRecommendBrandLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clParent, @NonNull HhzImageView hivBrandAvatar, @NonNull HhzImageView hivBrandBg,
            @NonNull AppCompatTextView tvBrandDesc, @NonNull AppCompatTextView tvBrandNick) {
        this.rootView = rootView;
        this.clParent = clParent;
        this.hivBrandAvatar = hivBrandAvatar;
        this.hivBrandBg = hivBrandBg;
        this.tvBrandDesc = tvBrandDesc;
        this.tvBrandNick = tvBrandNick;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemCommodityRecommendBrandLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommodityRecommendBrandLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent ends in a NullPointerException at addView, so
        // callers that attach must pass the parent.
        View root = inflater.inflate(R.layout.item_commodity_recommend_brand_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommodityRecommendBrandLayoutBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first required view that is missing.
        int id;
        missingId: {
            // Cast first, before any lookup: a root that is not a ConstraintLayout raises
            // ClassCastException even if every child is present.
            ConstraintLayout clParent = (ConstraintLayout) rootView;
            id = R.id.hivBrandAvatar;
            // Both image views share a type and differ only by id, so swapping the two ids in the
            // layout would still bind without error.
            HhzImageView hivBrandAvatar = ViewBindings.findChildViewById(rootView, id);
            if (hivBrandAvatar == null) {
                break missingId;
            }

            id = R.id.hivBrandBg;
            HhzImageView hivBrandBg = ViewBindings.findChildViewById(rootView, id);
            if (hivBrandBg == null) {
                break missingId;
            }

            id = R.id.tvBrandDesc;
            AppCompatTextView tvBrandDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvBrandDesc == null) {
                break missingId;
            }

            id = R.id.tvBrandNick;
            AppCompatTextView tvBrandNick = ViewBindings.findChildViewById(rootView, id);
            if (tvBrandNick == null) {
                break missingId;
            }

            return new ItemCommodityRecommendBrandLayoutBinding((ConstraintLayout) rootView, clParent, hivBrandAvatar,
                    hivBrandBg, tvBrandDesc, tvBrandNick);
        }
        // If only tvBrandNick is absent, the first three checks pass, id ends as R.id.tvBrandNick,
        // and that name is what the message reports.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
