/*
 * Binds the item_mall_confirm_order_shop_summary_info layout, exposing an EditText, an RmbView,
 * two layouts and three TextViews as final fields next to the root LinearLayout. Both inflate
 * overloads end in bind. bind resolves the seven ids one after another and builds the object only
 * when every lookup succeeds. An already inflated tree can also be passed straight to bind,
 * provided its root is a LinearLayout.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.alvolia.commonui.widget.RmbView;
import com.lorroro.m.R;

public final class ItemMallConfirmOrderShopSummaryInfoBinding implements ViewBinding {
    @NonNull
    public final EditText etMessage;
    @NonNull
    public final LinearLayout llAmount;
    @NonNull
    public final RelativeLayout rlCoupon;
    @NonNull
    private final LinearLayout rootView;
    /**
     * Typed as RmbView, so the cast in bind throws ClassCastException if the layout puts a view of
     * an unrelated class under tvAmount.
     */
    @NonNull
    public final RmbView tvAmount;
    @NonNull
    public final TextView tvCouponTitle;
    @NonNull
    public final TextView tvMessage;
    @NonNull
    public final TextView tvTotalNum;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null.
     */
    private ItemMallConfirmOrderShopSummaryInfoBinding(@NonNull LinearLayout rootView, @NonNull EditText etMessage, @NonNull LinearLayout llAmount, @NonNull RelativeLayout rlCoupon, @NonNull RmbView tvAmount, @NonNull TextView tvCouponTitle, @NonNull TextView tvMessage, @NonNull TextView tvTotalNum) {
        this.rootView = rootView;
        this.etMessage = etMessage;
        this.llAmount = llAmount;
        this.rlCoupon = rlCoupon;
        this.tvAmount = tvAmount;
        this.tvCouponTitle = tvCouponTitle;
        this.tvMessage = tvMessage;
        this.tvTotalNum = tvTotalNum;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemMallConfirmOrderShopSummaryInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the layout's root layout_* attributes are not turned into
        // layout params and the root is attached to nothing.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMallConfirmOrderShopSummaryInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attachToParent is true; attaching happens through
        // addView below, after inflation.
        View root = inflater.inflate(R.layout.item_mall_confirm_order_shop_summary_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMallConfirmOrderShopSummaryInfoBinding bind(@NonNull View rootView) {
        String missingId;
        // Lookups run in a fixed order and the nesting stops at the first null, so once one id is
        // missing no later id is searched.
        EditText etMessage = (EditText) rootView.findViewById(R.id.etMessage);
        if (etMessage == null) {
            missingId = "etMessage";
        } else {
            LinearLayout llAmount = (LinearLayout) rootView.findViewById(R.id.llAmount);
            if (llAmount == null) {
                missingId = "llAmount";
            } else {
                RelativeLayout rlCoupon = (RelativeLayout) rootView.findViewById(R.id.rlCoupon);
                if (rlCoupon == null) {
                    missingId = "rlCoupon";
                } else {
                    RmbView tvAmount = (RmbView) rootView.findViewById(R.id.tvAmount);
                    if (tvAmount == null) {
                        missingId = "tvAmount";
                    } else {
                        TextView tvCouponTitle = (TextView) rootView.findViewById(R.id.tvCouponTitle);
                        if (tvCouponTitle == null) {
                            missingId = "tvCouponTitle";
                        } else {
                            TextView tvMessage = (TextView) rootView.findViewById(R.id.tvMessage);
                            if (tvMessage == null) {
                                missingId = "tvMessage";
                            } else {
                                TextView tvTotalNum = (TextView) rootView.findViewById(R.id.tvTotalNum);
                                if (tvTotalNum != null) {
                                    // The unchecked cast of rootView to LinearLayout throws
                                    // ClassCastException if bind is given a tree with another root
                                    // type.
                                    return new ItemMallConfirmOrderShopSummaryInfoBinding((LinearLayout) rootView, etMessage, llAmount, rlCoupon, tvAmount, tvCouponTitle, tvMessage, tvTotalNum);
                                }
                                missingId = "tvTotalNum";
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the field name of the first missing view: if both llAmount and tvMessage
        // are absent, the message names only llAmount.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
