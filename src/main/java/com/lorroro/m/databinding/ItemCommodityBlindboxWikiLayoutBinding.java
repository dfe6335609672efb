/*
 * Gives typed access to the goods image, price and title views of the
 * item_commodity_blindbox_wiki_layout layout. Both inflate overloads end in bind. bind looks up
 * the three children by ID in order and also exposes the root ConstraintLayout as rlGoods. The
 * resulting object's fields are fixed once built.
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

public final class ItemCommodityBlindboxWikiLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    public final HhzImageView ivGoods;
    @NonNull
    public final ConstraintLayout rlGoods;
    @NonNull
    public final AppCompatTextView tvPrice;
    @NonNull
    public final AppCompatTextView tvWikiTitle;

    private ItemCommodityBlindboxWikiLayoutBinding(@NonNull ConstraintLayout rootLayout, @NonNull HhzImageView ivGoods,
            @NonNull ConstraintLayout rlGoods, @NonNull AppCompatTextView tvPrice,
            @NonNull AppCompatTextView tvWikiTitle) {
        this.rootLayout = rootLayout;
        this.ivGoods = ivGoods;
        this.rlGoods = rlGoods;
        this.tvPrice = tvPrice;
        this.tvWikiTitle = tvWikiTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemCommodityBlindboxWikiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCommodityBlindboxWikiLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the inflater uses parent only for LayoutParams. A true
        // attachToParent requires parent to be non-null, since addView is called on it.
        View root = inflater.inflate(R.layout.item_commodity_blindbox_wiki_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCommodityBlindboxWikiLayoutBinding bind(@NonNull View rootView) {
        // Breaks out of the block with the ID of the first missing view.
        int id;
        missingId: {
            id = R.id.ivGoods;
            HhzImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
            if (ivGoods == null) {
                break missingId;
            }

            // rlGoods comes from casting the root, not from a lookup, so it cannot cause the
            // missing-view exception. The cast runs after ivGoods is found, so a missing ivGoods
            // is reported first.
            ConstraintLayout rlGoods = (ConstraintLayout) rootView;

            id = R.id.tvPrice;
            AppCompatTextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvWikiTitle;
            AppCompatTextView tvWikiTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWikiTitle == null) {
                break missingId;
            }

            return new ItemCommodityBlindboxWikiLayoutBinding((ConstraintLayout) rootView, ivGoods, rlGoods,
                    tvPrice, tvWikiTitle);
        }
        // Example: ivGoods and tvPrice resolve and tvWikiTitle does not. id holds
        // R.id.tvWikiTitle, so that resource name is what the exception reports.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
