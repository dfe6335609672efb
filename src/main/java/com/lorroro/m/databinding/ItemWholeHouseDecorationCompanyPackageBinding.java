/*
 * Binds the item_whole_house_decoration_company_package layout: a LinearLayout root with one
 * HhzImageView and two TextViews that callers reach as fields. inflate builds the view tree and
 * hands it to bind. bind looks up the three children in declaration order and either returns a
 * complete binding or throws a NullPointerException naming the first missing ID.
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
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemWholeHouseDecorationCompanyPackageBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final HhzImageView ivPackageAvatar;

    @NonNull
    public final TextView tvPackageName;

    @NonNull
    public final TextView tvPackagePrice;

    /**
     * Private; only bind calls it, after checking that all three views are non-null.
     */
    private ItemWholeHouseDecorationCompanyPackageBinding(@NonNull LinearLayout rootView,
            @NonNull HhzImageView ivPackageAvatar, @NonNull TextView tvPackageName, @NonNull TextView tvPackagePrice) {
        this.rootView = rootView;
        this.ivPackageAvatar = ivPackageAvatar;
        this.tvPackageName = tvPackageName;
        this.tvPackagePrice = tvPackagePrice;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no LayoutParams and is left unattached for the
     * caller to place.
     */
    @NonNull
    public static ItemWholeHouseDecorationCompanyPackageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemWholeHouseDecorationCompanyPackageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is never passed through to the inflater, so the returned view is always
        // the item root itself and never the parent. This keeps the cast in bind valid.
        View root = inflater.inflate(R.layout.item_whole_house_decoration_company_package, parent, false);
        // A true value with a null parent ends in a NullPointerException from addView before bind
        // runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemWholeHouseDecorationCompanyPackageBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one ends the lookup with its ID.
        int id;
        missingId: {
            // The order of lookups sets which ID is reported: if both the avatar and the price
            // view are absent, the error names iv_package_avatar.
            id = R.id.iv_package_avatar;
            HhzImageView ivPackageAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivPackageAvatar == null) {
                break missingId;
            }

            id = R.id.tv_package_name;
            TextView tvPackageName = ViewBindings.findChildViewById(rootView, id);
            if (tvPackageName == null) {
                break missingId;
            }

            id = R.id.tv_package_price;
            TextView tvPackagePrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPackagePrice == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so binding a view whose root is some other type
            // throws a ClassCastException here.
            return new ItemWholeHouseDecorationCompanyPackageBinding((LinearLayout) rootView, ivPackageAvatar,
                    tvPackageName, tvPackagePrice);
        }
        // Uses the failing id to build a readable resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
