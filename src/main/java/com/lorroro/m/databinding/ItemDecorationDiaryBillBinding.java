/*
 * Binds a bill item layout: a ConstraintLayout root holding a more icon, an item image, and texts
 * for time, type, description and price. inflate creates the tree and calls bind. bind checks six
 * children by id in a fixed order and stops at the first missing one, throwing an exception that
 * names it. The billLayout field is the root view itself, so getRoot and billLayout return the
 * same object.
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
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemDecorationDiaryBillBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout billLayout;
    @NonNull
    public final ImageView ivMore;
    @NonNull
    public final HhzImageView ivWiki;
    @NonNull
    public final TextView tvTime;
    @NonNull
    public final TextView tvType;
    @NonNull
    public final TextView tvWikiDesc;
    @NonNull
    public final TextView tvWikiPrice;

    /**
     * Parameter order differs from field order: the second argument is stored as billLayout, and
     * the rest follow the order in which bind resolves them.
     */
    private ItemDecorationDiaryBillBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout itemDecorationDiaryBill, @NonNull ImageView ivMore, @NonNull HhzImageView ivWiki, @NonNull TextView tvTime, @NonNull TextView tvType, @NonNull TextView tvWikiDesc, @NonNull TextView tvWikiPrice) {
        this.rootView = rootView;
        this.billLayout = itemDecorationDiaryBill;
        this.ivMore = ivMore;
        this.ivWiki = ivWiki;
        this.tvTime = tvTime;
        this.tvType = tvType;
        this.tvWikiDesc = tvWikiDesc;
        this.tvWikiPrice = tvWikiPrice;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDecorationDiaryBillBinding inflate(@NonNull LayoutInflater inflater) {
        return ItemDecorationDiaryBillBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDecorationDiaryBillBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching keeps the parent's layout parameters but
        // returns the item root itself, which is what bind expects.
        View root = inflater.inflate(R.layout.item_decoration_diary_bill, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return ItemDecorationDiaryBillBinding.bind(root);
    }

    @NonNull
    public static ItemDecorationDiaryBillBinding bind(@NonNull View rootView) {
        // Each lookup records its id so that the first missing view can be reported.
        int id;
        missingId: {
            // Taken from the root by a cast with no id lookup, so it can never be reported
            // missing; a root that is not a ConstraintLayout throws ClassCastException here,
            // before any child is checked.
            ConstraintLayout itemDecorationDiaryBill = (ConstraintLayout) rootView;

            id = R.id.ivMore;
            // Lookups run in the order ivMore, ivWiki, tvTime, tvType, tvWikiDesc, tvWikiPrice, so
            // when several are absent only the earliest is reported.
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.ivWiki;
            HhzImageView ivWiki = ViewBindings.findChildViewById(rootView, id);
            if (ivWiki == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvType;
            TextView tvType = ViewBindings.findChildViewById(rootView, id);
            if (tvType == null) {
                break missingId;
            }

            id = R.id.tvWikiDesc;
            TextView tvWikiDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvWikiDesc == null) {
                break missingId;
            }

            id = R.id.tvWikiPrice;
            TextView tvWikiPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvWikiPrice == null) {
                break missingId;
            }

            // rootView and itemDecorationDiaryBill are the same object, passed twice so that both
            // getRoot and billLayout are filled.
            return new ItemDecorationDiaryBillBinding((ConstraintLayout) rootView,
                                                      itemDecorationDiaryBill, ivMore, ivWiki, tvTime, tvType, tvWikiDesc, tvWikiPrice);
        }
        // getResourceName converts the failed id into its resource name; for example, with tvTime
        // absent, ivMore and ivWiki have passed and the message names tvTime.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
