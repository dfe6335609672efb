/*
 * Holds references to the views of the adapter_mall_goods_activity layout: four LinearLayouts and
 * a TextView under a LinearLayout root. Inflating goes through bind, which resolves each id in
 * turn. It then either builds the binding, which never changes afterwards, or throws a
 * NullPointerException that names the first missing field.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorroro.m.R;

public final class AdapterMallGoodsActivityBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llActivity;

    @NonNull
    public final LinearLayout llActivityList;

    @NonNull
    public final LinearLayout llCoupon;

    @NonNull
    public final LinearLayout llCouponList;

    @NonNull
    public final TextView tvTag;

    /**
     * Receives views that bind has already checked for null; it only stores them.
     */
    private AdapterMallGoodsActivityBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llActivity, @NonNull LinearLayout llActivityList,
            @NonNull LinearLayout llCoupon, @NonNull LinearLayout llCouponList,
            @NonNull TextView tvTag) {
        this.rootView = rootView;
        this.llActivity = llActivity;
        this.llActivityList = llActivityList;
        this.llCoupon = llCoupon;
        this.llCouponList = llCouponList;
        this.tvTag = tvTag;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AdapterMallGoodsActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AdapterMallGoodsActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies the root's LayoutParams. The root is attached by the
        // addView below when attachToParent is true, and that call needs a non-null parent.
        View root = inflater.inflate(R.layout.adapter_mall_goods_activity, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterMallGoodsActivityBinding bind(@NonNull View rootView) {
        int id;
        String missingId;
        // Labeled block: a failed lookup breaks to the throw, with missingId naming that view. For
        // example, a tree that has ll_activity but not ll_activity_list ends with "Missing
        // required view with ID: llActivityList".
        missingId: {
            id = R.id.ll_activity;
            missingId = "llActivity";
            LinearLayout llActivity = rootView.findViewById(id);
            if (llActivity == null) {
                break missingId;
            }

            id = R.id.ll_activity_list;
            missingId = "llActivityList";
            LinearLayout llActivityList = rootView.findViewById(id);
            if (llActivityList == null) {
                break missingId;
            }

            id = R.id.ll_coupon;
            missingId = "llCoupon";
            LinearLayout llCoupon = rootView.findViewById(id);
            if (llCoupon == null) {
                break missingId;
            }

            id = R.id.ll_coupon_list;
            missingId = "llCouponList";
            LinearLayout llCouponList = rootView.findViewById(id);
            if (llCouponList == null) {
                break missingId;
            }

            id = R.id.tv_tag;
            missingId = "tvTag";
            TextView tvTag = rootView.findViewById(id);
            if (tvTag == null) {
                break missingId;
            }

            // The root cast comes last. A root that is not a LinearLayout is found only after all
            // five ids were present, and it raises ClassCastException.
            return new AdapterMallGoodsActivityBinding((LinearLayout) rootView, llActivity,
                    llActivityList, llCoupon, llCouponList, tvTag);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
