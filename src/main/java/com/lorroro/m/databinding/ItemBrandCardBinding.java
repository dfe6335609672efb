/*
 * Binds the views of the item_brand_card layout so callers reach its thirteen child views through
 * typed final fields instead of repeated lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind looks up each child by id in a fixed order and stops at the first
 * one that is absent. The private constructor is reached only from bind, so every instance holds
 * all thirteen views. The root is kept private and exposed through getRoot as the LinearLayout the
 * layout must have at its top.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemBrandCardBinding implements ViewBinding {
    /**
     * The inflated root, cast to LinearLayout in bind; it is private, so outside code reaches it
     * only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Each public field below holds the child view found under the id of the same name; none is
     * null once construction succeeds, because bind throws before reaching the constructor if any
     * lookup fails.
     */
    @NonNull
    public final HhzImageView ivAvatar;

    @NonNull
    public final HhzImageView ivGood1;

    @NonNull
    public final HhzImageView ivGood2;

    @NonNull
    public final LinearLayout linGoods;

    @NonNull
    public final RelativeLayout realGoods1;

    @NonNull
    public final RelativeLayout realGoods2;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvGoodDesc1;

    @NonNull
    public final TextView tvGoodDesc2;

    @NonNull
    public final TextView tvGoodTitle1;

    @NonNull
    public final TextView tvGoodTitle2;

    @NonNull
    public final HhzImageView tvPhoto;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only stores the references; the null checks live in bind, which is the sole caller.
     */
    private ItemBrandCardBinding(@NonNull LinearLayout rootView, @NonNull HhzImageView ivAvatar,
            @NonNull HhzImageView ivGood1, @NonNull HhzImageView ivGood2, @NonNull LinearLayout linGoods,
            @NonNull RelativeLayout realGoods1, @NonNull RelativeLayout realGoods2, @NonNull TextView tvDesc,
            @NonNull TextView tvGoodDesc1, @NonNull TextView tvGoodDesc2, @NonNull TextView tvGoodTitle1,
            @NonNull TextView tvGoodTitle2, @NonNull HhzImageView tvPhoto, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivGood1 = ivGood1;
        this.ivGood2 = ivGood2;
        this.linGoods = linGoods;
        this.realGoods1 = realGoods1;
        this.realGoods2 = realGoods2;
        this.tvDesc = tvDesc;
        this.tvGoodDesc1 = tvGoodDesc1;
        this.tvGoodDesc2 = tvGoodDesc2;
        this.tvGoodTitle1 = tvGoodTitle1;
        this.tvGoodTitle2 = tvGoodTitle2;
        this.tvPhoto = tvPhoto;
        this.tvTitle = tvTitle;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ItemBrandCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; with true and a null parent, the
     * addView call throws a NullPointerException.
     */
    @NonNull
    public static ItemBrandCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build layout parameters suited
        // to the parent while leaving attachment to the explicit addView below, so the returned
        // view is the layout's own root rather than the parent.
        View root = inflater.inflate(R.layout.item_brand_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding runs after any attach, so a missing view throws only after the root has already
        // been added to parent.
        return bind(root);
    }

    /**
     * Works on any view already inflated from this layout, not only on views made by inflate.
     */
    @NonNull
    public static ItemBrandCardBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so after a break it names the view that was not found.
        int id;
        // The labeled block lets every failed lookup jump to one shared error path; falling out of
        // it means a view was missing, while success returns from inside.
        missingId: {
            id = R.id.ivAvatar;
            // Lookups run in field order and stop at the first null, so if both ivGood1 and
            // tvTitle were absent, only ivGood1 would be reported.
            HhzImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.ivGood1;
            HhzImageView ivGood1 = ViewBindings.findChildViewById(rootView, id);
            if (ivGood1 == null) {
                break missingId;
            }

            id = R.id.ivGood2;
            HhzImageView ivGood2 = ViewBindings.findChildViewById(rootView, id);
            if (ivGood2 == null) {
                break missingId;
            }

            id = R.id.linGoods;
            LinearLayout linGoods = ViewBindings.findChildViewById(rootView, id);
            if (linGoods == null) {
                break missingId;
            }

            id = R.id.realGoods1;
            RelativeLayout realGoods1 = ViewBindings.findChildViewById(rootView, id);
            if (realGoods1 == null) {
                break missingId;
            }

            id = R.id.realGoods2;
            RelativeLayout realGoods2 = ViewBindings.findChildViewById(rootView, id);
            if (realGoods2 == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvGoodDesc1;
            TextView tvGoodDesc1 = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodDesc1 == null) {
                break missingId;
            }

            id = R.id.tvGoodDesc2;
            TextView tvGoodDesc2 = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodDesc2 == null) {
                break missingId;
            }

            id = R.id.tvGoodTitle1;
            TextView tvGoodTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodTitle1 == null) {
                break missingId;
            }

            id = R.id.tvGoodTitle2;
            TextView tvGoodTitle2 = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodTitle2 == null) {
                break missingId;
            }

            id = R.id.tvPhoto;
            HhzImageView tvPhoto = ViewBindings.findChildViewById(rootView, id);
            if (tvPhoto == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the root is a LinearLayout; a different root type throws
            // ClassCastException here, after all child lookups have succeeded.
            return new ItemBrandCardBinding((LinearLayout) rootView, ivAvatar, ivGood1, ivGood2, linGoods,
                    realGoods1, realGoods2, tvDesc, tvGoodDesc1, tvGoodDesc2, tvGoodTitle1, tvGoodTitle2, tvPhoto,
                    tvTitle);
        }
        // getResourceName turns the numeric id into its package:type/name form, so the message
        // names the view rather than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same root instance for the binding's whole life.
        return rootView;
    }
}
