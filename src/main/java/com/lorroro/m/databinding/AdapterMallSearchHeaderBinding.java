/*
 * Binds one adapter_mall_search_header layout by resolving its nine child views, two image views,
 * two linear layouts and five text views, into final fields. inflate builds the tree from
 * R.layout.adapter_mall_search_header and passes it to bind. bind returns an instance only when
 * every lookup succeeds, and otherwise throws for the first id it cannot find. Unlike some sibling
 * layouts, no field here aliases the root, so getRoot is the only path to the outer LinearLayout.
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

public final class AdapterMallSearchHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ImageView ivByPrice;

    @NonNull
    public final ImageView ivRecommend;

    @NonNull
    public final LinearLayout llPrice;

    @NonNull
    public final LinearLayout llSortHeader;

    @NonNull
    public final TextView tvCommon;

    @NonNull
    public final TextView tvLine;

    @NonNull
    public final TextView tvLine2;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvTime;

    /**
     * This is private, so instances come only from bind, which has already checked every argument
     * for null.
     */
    private AdapterMallSearchHeaderBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivByPrice,
            @NonNull ImageView ivRecommend, @NonNull LinearLayout llPrice,
            @NonNull LinearLayout llSortHeader, @NonNull TextView tvCommon, @NonNull TextView tvLine,
            @NonNull TextView tvLine2, @NonNull TextView tvPrice, @NonNull TextView tvTime) {
        this.root = rootView;
        this.ivByPrice = ivByPrice;
        this.ivRecommend = ivRecommend;
        this.llPrice = llPrice;
        this.llSortHeader = llSortHeader;
        this.tvCommon = tvCommon;
        this.tvLine = tvLine;
        this.tvLine2 = tvLine2;
        this.tvPrice = tvPrice;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Equivalent to inflate(inflater, null, false). The root gets no layout params from a parent,
     * and the caller must add it to a container.
     */
    @NonNull
    public static AdapterMallSearchHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null. Otherwise parent.addView throws a
     * NullPointerException before bind runs.
     */
    @NonNull
    public static AdapterMallSearchHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the layout's own root and not the
        // parent, which is what bind expects to receive.
        View root = inflater.inflate(R.layout.adapter_mall_search_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AdapterMallSearchHeaderBinding bind(@NonNull View rootView) {
        int id;
        // The lookups run in a fixed order from ivByPrice to tv_time, and each writes id first.
        // If, say, tv_line_2 is absent, the break leaves id equal to R.id.tv_line_2, so the
        // exception names that view even if later ones are missing too.
        missingId: {
            id = R.id.ivByPrice;
            ImageView ivByPrice = ViewBindings.findChildViewById(rootView, id);
            if (ivByPrice == null) {
                break missingId;
            }

            id = R.id.iv_recommend;
            ImageView ivRecommend = ViewBindings.findChildViewById(rootView, id);
            if (ivRecommend == null) {
                break missingId;
            }

            id = R.id.ll_price;
            LinearLayout llPrice = ViewBindings.findChildViewById(rootView, id);
            if (llPrice == null) {
                break missingId;
            }

            id = R.id.ll_sort_header;
            LinearLayout llSortHeader = ViewBindings.findChildViewById(rootView, id);
            if (llSortHeader == null) {
                break missingId;
            }

            id = R.id.tv_common;
            TextView tvCommon = ViewBindings.findChildViewById(rootView, id);
            if (tvCommon == null) {
                break missingId;
            }

            id = R.id.tv_line;
            TextView tvLine = ViewBindings.findChildViewById(rootView, id);
            if (tvLine == null) {
                break missingId;
            }

            id = R.id.tv_line_2;
            TextView tvLine2 = ViewBindings.findChildViewById(rootView, id);
            if (tvLine2 == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_time;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is some other ViewGroup type.
            return new AdapterMallSearchHeaderBinding((LinearLayout) rootView, ivByPrice, ivRecommend,
                    llPrice, llSortHeader, tvCommon, tvLine, tvLine2, tvPrice, tvTime);
        }
        // Reached only by a break, so id always holds the failed lookup. The resource name is
        // added to the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
