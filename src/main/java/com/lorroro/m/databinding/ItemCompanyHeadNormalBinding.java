/*
 * Binds the item_company_head_normal views to typed fields. bind takes the ConstraintLayout root
 * as clCardHead, then finds ivTag, tvCard and tvCheck by id in that order. It throws a
 * NullPointerException naming the first missing one.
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

public final class ItemCompanyHeadNormalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout root;

    /**
     * The root itself, not a child; it and getRoot return the same object.
     */
    @NonNull
    public final ConstraintLayout clCardHead;

    @NonNull
    public final ImageView ivTag;

    /**
     * Typed ImageView; the view carrying the tvCard id must be one, or bind fails with
     * ClassCastException.
     */
    @NonNull
    public final ImageView tvCard;

    @NonNull
    public final TextView tvCheck;

    private ItemCompanyHeadNormalBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clCardHead, @NonNull ImageView ivTag,
            @NonNull ImageView tvCard, @NonNull TextView tvCheck) {
        this.root = rootView;
        this.clCardHead = clCardHead;
        this.ivTag = ivTag;
        this.tvCard = tvCard;
        this.tvCheck = tvCheck;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemCompanyHeadNormalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static ItemCompanyHeadNormalBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the item root, which bind needs; parent only
        // contributes layout params.
        View root = inflater.inflate(R.layout.item_company_head_normal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCompanyHeadNormalBinding bind(@NonNull View rootView) {
        int id;
        // Because id is set before each lookup, id at a break is the missing view's. With ivTag
        // present and tvCard absent, the message names tvCard.
        missingId: {
            // A root of another type throws ClassCastException here, before any id is checked.
            ConstraintLayout clCardHead = (ConstraintLayout) rootView;

            id = R.id.ivTag;
            ImageView ivTag = ViewBindings.findChildViewById(rootView, id);
            if (ivTag == null) {
                break missingId;
            }

            id = R.id.tvCard;
            ImageView tvCard = ViewBindings.findChildViewById(rootView, id);
            if (tvCard == null) {
                break missingId;
            }

            id = R.id.tvCheck;
            TextView tvCheck = ViewBindings.findChildViewById(rootView, id);
            if (tvCheck == null) {
                break missingId;
            }

            return new ItemCompanyHeadNormalBinding((ConstraintLayout) rootView, clCardHead, ivTag, tvCard,
                    tvCheck);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
