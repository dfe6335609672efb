/*
 * Binds the fragment_coupon layout, whose root is a LinearLayout, to references for its five
 * required child views. inflate builds the tree and passes the root to bind. bind finds each child
 * by id in a fixed order and throws a NullPointerException naming the first one it cannot find.
 * Only bind calls the private constructor, so every field of an instance is non-null.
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
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.lorroro.m.R;

public final class FragmentCouponBinding implements ViewBinding {
    @NonNull
    public final TabLayout couponTab;
    @NonNull
    public final ViewPager couponVp;
    @NonNull
    public final LinearLayout relaHead;
    @NonNull
    public final ImageView vhIvBack;
    @NonNull
    public final TextView vhTvTitle;
    /**
     * The same object bind received, cast to LinearLayout and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootLayout;

    private FragmentCouponBinding(@NonNull LinearLayout rootLayout, @NonNull TabLayout couponTab,
            @NonNull ViewPager couponVp, @NonNull LinearLayout relaHead,
            @NonNull ImageView vhIvBack, @NonNull TextView vhTvTitle) {
        this.rootLayout = rootLayout;
        this.couponTab = couponTab;
        this.couponVp = couponVp;
        this.relaHead = relaHead;
        this.vhIvBack = vhIvBack;
        this.vhTvTitle = vhTvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false leaves the root detached and without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCouponBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that root is the layout's own root, which bind casts. If
        // attachToParent is true, parent must be non-null, or addView throws.
        View root = inflater.inflate(R.layout.fragment_coupon, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCouponBinding bind(@NonNull View rootView) {
        // Breaks out with the name of the first required view that is missing.
        int id;
        String missingId;
        missingId: {
            id = R.id.coupon_tab;
            missingId = "couponTab";
            TabLayout couponTab = rootView.findViewById(id);
            if (couponTab == null) {
                break missingId;
            }

            id = R.id.coupon_vp;
            missingId = "couponVp";
            ViewPager couponVp = rootView.findViewById(id);
            if (couponVp == null) {
                break missingId;
            }

            id = R.id.rela_head;
            missingId = "relaHead";
            LinearLayout relaHead = rootView.findViewById(id);
            if (relaHead == null) {
                break missingId;
            }

            id = R.id.vh_iv_back;
            missingId = "vhIvBack";
            ImageView vhIvBack = rootView.findViewById(id);
            if (vhIvBack == null) {
                break missingId;
            }

            id = R.id.vh_tv_title;
            missingId = "vhTvTitle";
            TextView vhTvTitle = rootView.findViewById(id);
            if (vhTvTitle == null) {
                break missingId;
            }

            // relaHead and rootView are both LinearLayouts, so a swapped order would compile. The
            // arguments must follow the constructor's parameter order.
            return new FragmentCouponBinding((LinearLayout) rootView, couponTab, couponVp,
                    relaHead, vhIvBack, vhTvTitle);
        }
        // For example, a layout lacking coupon_tab fails at the first lookup with "Missing
        // required view with ID: couponTab", and none of the other four views is looked up.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
