/*
 * Holds typed references to the child views of the adapter_shop_coupon layout, whose root is a
 * FrameLayout; they include an HhzRecyclerView and a row of text fields. The inflate overloads
 * inflate the layout and pass its root to bind, and bind can also be called on a view inflated
 * elsewhere. bind resolves the ids in field order and returns only when every one is found, so no
 * public field of a returned binding is null. Otherwise it throws naming the first missing field.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

/**
 * References to the thirteen views of adapter_shop_coupon. Ids here come from three R classes:
 * this module's, com.lorroro.base and com.lorroro.alibc.
 */
public final class AdapterShopCouponBinding implements ViewBinding {
    /**
     * Layout root, exposed through getRoot as a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView ivState;

    @NonNull
    public final HhzRecyclerView listCoupon;

    @NonNull
    public final LinearLayout llPrice;

    @NonNull
    public final RelativeLayout rlCoupon;

    @NonNull
    public final FrameLayout rlItem;

    @NonNull
    public final TextView tvAssume;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvReceive;

    @NonNull
    public final TextView tvTag;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUse;

    @NonNull
    public final View view;

    /**
     * Private and called only by bind, with references that have each passed a null check; the
     * parameter order here fixes the argument order in bind.
     */
    private AdapterShopCouponBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivState,
            @NonNull HhzRecyclerView listCoupon, @NonNull LinearLayout llPrice, @NonNull RelativeLayout rlCoupon,
            @NonNull FrameLayout rlItem, @NonNull TextView tvAssume, @NonNull TextView tvPrice,
            @NonNull TextView tvReceive, @NonNull TextView tvTag, @NonNull TextView tvTime, @NonNull TextView tvTitle,
            @NonNull TextView tvUse, @NonNull View view) {
        this.rootView = rootView;
        this.ivState = ivState;
        this.listCoupon = listCoupon;
        this.llPrice = llPrice;
        this.rlCoupon = rlCoupon;
        this.rlItem = rlItem;
        this.tvAssume = tvAssume;
        this.tvPrice = tvPrice;
        this.tvReceive = tvReceive;
        this.tvTag = tvTag;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvUse = tvUse;
        this.view = view;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * Shorthand for inflating with no parent and no attachment.
     */
    @NonNull
    public static AdapterShopCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterShopCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is fixed at false, so inflate returns the layout root, which bind casts to
        // FrameLayout; parent, if given, only shapes the root's layout params.
        View root = inflater.inflate(R.layout.adapter_shop_coupon, parent, false);
        // attachToParent true with a null parent makes addView throw NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterShopCouponBinding bind(@NonNull View rootView) {
        // The name of the first missing view is recorded before leaving the block.
        int id;
        String missingId;
        missingId: {
            id = R.id.iv_state;
            ImageView ivState = rootView.findViewById(id);
            if (ivState == null) {
                missingId = "ivState";
                break missingId;
            }

            id = R.id.list_coupon;
            // findViewById casts to the variable's type, so list_coupon must be an HhzRecyclerView
            // in the layout; otherwise this line throws ClassCastException instead of the
            // missing-view exception.
            HhzRecyclerView listCoupon = rootView.findViewById(id);
            if (listCoupon == null) {
                missingId = "listCoupon";
                break missingId;
            }

            id = R.id.ll_price;
            LinearLayout llPrice = rootView.findViewById(id);
            if (llPrice == null) {
                missingId = "llPrice";
                break missingId;
            }

            id = R.id.rl_coupon;
            RelativeLayout rlCoupon = rootView.findViewById(id);
            if (rlCoupon == null) {
                missingId = "rlCoupon";
                break missingId;
            }

            id = R.id.rl_item;
            // rl_item must be a FrameLayout in this layout, though the same id is bound as a
            // RelativeLayout in adapter_shop_bottom and a LinearLayout in adapter_shop_banner. A
            // mismatch throws ClassCastException at this assignment.
            FrameLayout rlItem = rootView.findViewById(id);
            if (rlItem == null) {
                missingId = "rlItem";
                break missingId;
            }

            id = R.id.tv_assume;
            TextView tvAssume = rootView.findViewById(id);
            if (tvAssume == null) {
                missingId = "tvAssume";
                break missingId;
            }

            // tv_price is taken from the com.lorroro.alibc R class, so the layout must use that id
            // and not a local one.
            id = com.lorroro.alibc.R.id.tv_price;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                missingId = "tvPrice";
                break missingId;
            }

            id = R.id.tv_receive;
            TextView tvReceive = rootView.findViewById(id);
            if (tvReceive == null) {
                missingId = "tvReceive";
                break missingId;
            }

            id = R.id.tv_tag;
            TextView tvTag = rootView.findViewById(id);
            if (tvTag == null) {
                missingId = "tvTag";
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = rootView.findViewById(id);
            if (tvTime == null) {
                missingId = "tvTime";
                break missingId;
            }

            // tv_title is taken from the com.lorroro.base R class, so the layout must use that shared
            // id.
            id = com.lorroro.base.R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                missingId = "tvTitle";
                break missingId;
            }

            id = R.id.tv_use;
            TextView tvUse = rootView.findViewById(id);
            if (tvUse == null) {
                missingId = "tvUse";
                break missingId;
            }

            // R.id.view is the same id that adapter_shop_banner binds; here it only has to exist
            // as some View.
            id = R.id.view;
            View view = rootView.findViewById(id);
            if (view == null) {
                missingId = "view";
                break missingId;
            }

            // The root cast comes after all lookups, so a missing child is reported before a wrong
            // root type.
            return new AdapterShopCouponBinding((FrameLayout) rootView, ivState, listCoupon, llPrice, rlCoupon, rlItem,
                    tvAssume, tvPrice, tvReceive, tvTag, tvTime, tvTitle, tvUse, view);
        }
        // For example, a layout lacking tv_receive throws "Missing required view with ID:
        // tvReceive" after the first seven lookups succeed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
