/*
 * Holds typed references to the item_service_provide layout, a ConstraintLayout root with eleven
 * required children: a BLView, a CheckBox, an HhzImageView, two ImageViews, a RelativeLayout, a
 * BetterRecyclerView, three TextViews and a divider View. bind searches for them one at a time in
 * a fixed order, nesting each check inside the previous success, and constructs the binding only
 * when all eleven are present. The first null result ends the search and leads to a
 * NullPointerException naming that id. The inflate overloads inflate this layout, optionally
 * attach the root to a parent and then call bind.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;
import com.noober.background.view.BLView;

public final class ItemServiceProvideBinding implements ViewBinding {
    @NonNull
    public final BLView blView;
    @NonNull
    public final CheckBox cbSelectState;
    @NonNull
    public final HhzImageView ivMerchantLogo;
    @NonNull
    public final ImageView ivRank;
    @NonNull
    public final ImageView ivSafe;
    @NonNull
    public final RelativeLayout rlRank;
    /**
     * Though rl_tag is named like a layout, it is typed as a BetterRecyclerView; rlRank is the
     * RelativeLayout.
     */
    @NonNull
    public final BetterRecyclerView rlTag;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final TextView tvMerchantName;
    @NonNull
    public final TextView tvMerchantPrice;
    @NonNull
    public final TextView tvRank;
    /**
     * Typed as a plain View, so no cast is applied when view_divider is found.
     */
    @NonNull
    public final View viewDivider;

    private ItemServiceProvideBinding(@NonNull ConstraintLayout rootView, @NonNull BLView blView, @NonNull CheckBox cbSelectState, @NonNull HhzImageView ivMerchantLogo, @NonNull ImageView ivRank, @NonNull ImageView ivSafe, @NonNull RelativeLayout rlRank, @NonNull BetterRecyclerView rlTag, @NonNull TextView tvMerchantName, @NonNull TextView tvMerchantPrice, @NonNull TextView tvRank, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.blView = blView;
        this.cbSelectState = cbSelectState;
        this.ivMerchantLogo = ivMerchantLogo;
        this.ivRank = ivRank;
        this.ivSafe = ivSafe;
        this.rlRank = rlRank;
        this.rlTag = rlTag;
        this.tvMerchantName = tvMerchantName;
        this.tvMerchantPrice = tvMerchantPrice;
        this.tvRank = tvRank;
        this.viewDivider = viewDivider;
    }

    @NonNull
    public static ItemServiceProvideBinding bind(@NonNull View view) {
        // i is reassigned before every lookup, so after a failure it holds the id that came back
        // null. E.g. if the first five views are found and rlRank is not, the message names
        // R.id.rlRank and the five later ids are never searched.
        int i = R.id.bl_view;
        BLView blView = (BLView) ViewBindings.findChildViewById(view, R.id.bl_view);
        if (blView != null) {
            i = R.id.cb_select_state;
            CheckBox cbSelectState = (CheckBox) ViewBindings.findChildViewById(view, R.id.cb_select_state);
            if (cbSelectState != null) {
                i = R.id.iv_merchant_logo;
                HhzImageView ivMerchantLogo = (HhzImageView) ViewBindings.findChildViewById(view, R.id.iv_merchant_logo);
                if (ivMerchantLogo != null) {
                    i = R.id.ivRank;
                    ImageView ivRank = (ImageView) ViewBindings.findChildViewById(view, R.id.ivRank);
                    if (ivRank != null) {
                        i = R.id.ivSafe;
                        ImageView ivSafe = (ImageView) ViewBindings.findChildViewById(view, R.id.ivSafe);
                        if (ivSafe != null) {
                            i = R.id.rlRank;
                            RelativeLayout rlRank = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlRank);
                            if (rlRank != null) {
                                i = R.id.rl_tag;
                                // The cast applies to whatever view carries rl_tag. A view of
                                // another type fails with ClassCastException rather than the
                                // missing-view exception.
                                BetterRecyclerView rlTag = (BetterRecyclerView) ViewBindings.findChildViewById(view, R.id.rl_tag);
                                if (rlTag != null) {
                                    i = R.id.tv_merchant_name;
                                    TextView tvMerchantName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_merchant_name);
                                    if (tvMerchantName != null) {
                                        i = R.id.tv_merchant_price;
                                        TextView tvMerchantPrice = (TextView) ViewBindings.findChildViewById(view, R.id.tv_merchant_price);
                                        if (tvMerchantPrice != null) {
                                            i = R.id.tvRank;
                                            TextView tvRank = (TextView) ViewBindings.findChildViewById(view, R.id.tvRank);
                                            if (tvRank != null) {
                                                i = R.id.view_divider;
                                                // The last lookup; view_divider needs no cast
                                                // because the field is typed View.
                                                View viewDivider = ViewBindings.findChildViewById(view, R.id.view_divider);
                                                if (viewDivider != null) {
                                                    // The root cast to ConstraintLayout is deferred
                                                    // until all eleven children are found. The
                                                    // constructor then receives them in field order
                                                    // after rootView.
                                                    return new ItemServiceProvideBinding((ConstraintLayout) view, blView, cbSelectState, ivMerchantLogo, ivRank, ivSafe, rlRank, rlTag, tvMerchantName, tvMerchantPrice, tvRank, viewDivider);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Shared failure point for all eleven checks; the message text is fixed and only the
        // resource name taken from i varies.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @NonNull
    public static ItemServiceProvideBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemServiceProvideBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // Attachment is done by hand below instead of by inflate, which keeps the returned view as
        // the layout root that bind casts.
        View root = layoutInflater.inflate(R.layout.item_service_provide, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(root);
        }
        return bind(root);
    }
}
