/*
 * Binds the adapter_mall_search_recommend layout: one image view and three text views found by id,
 * plus the LinearLayout root. Callers get an instance from inflate, which inflates and then binds,
 * or from bind on an existing tree. Any missing view stops binding with a NullPointerException
 * that names it. rlItem and getRoot refer to the same view.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;

public final class AdapterMallSearchRecommendBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView ivRecommend;

    /**
     * This aliases the root view, because bind sets it by casting rootView rather than by
     * searching the children.
     */
    @NonNull
    public final LinearLayout rlItem;

    @NonNull
    public final TextView tvCoupon;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvFilter;

    private AdapterMallSearchRecommendBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivRecommend, @NonNull LinearLayout rlItem, @NonNull TextView tvCoupon,
            @NonNull TextView tvDesc, @NonNull TextView tvFilter) {
        this.root = rootView;
        this.ivRecommend = ivRecommend;
        this.rlItem = rlItem;
        this.tvCoupon = tvCoupon;
        this.tvDesc = tvDesc;
        this.tvFilter = tvFilter;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static AdapterMallSearchRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A null parent with attachToParent true fails at parent.addView. A null parent with false
     * just yields an unattached tree.
     */
    @NonNull
    public static AdapterMallSearchRecommendBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.adapter_mall_search_recommend, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterMallSearchRecommendBinding bind(@NonNull View rootView) {
        int id;
        // The lookups go iv_recommend, tv_coupon, tv_desc, tv_filter, and each sets id first. If
        // tv_desc is missing, the break leaves id on R.id.tv_desc.
        missingId: {
            id = R.id.iv_recommend;
            ImageView ivRecommend = ViewBindings.findChildViewById(rootView, id);
            if (ivRecommend == null) {
                break missingId;
            }

            // This needs no null check, because it is the root passed in. It throws
            // ClassCastException if that root is not a LinearLayout.
            LinearLayout rlItem = (LinearLayout) rootView;

            id = R.id.tv_coupon;
            TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
            if (tvCoupon == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_filter;
            TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
            if (tvFilter == null) {
                break missingId;
            }

            return new AdapterMallSearchRecommendBinding((LinearLayout) rootView, ivRecommend, rlItem,
                    tvCoupon, tvDesc, tvFilter);
        }
        // The full resource name of the failed id becomes part of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
