/*
 * Binds the views of the fragment_coupon_item_list layout, whose RelativeLayout root holds
 * fourteen child views kept as final fields. Callers either inflate the layout through one of the
 * two inflate methods or pass an already inflated view to bind. Both paths end in bind, which
 * looks up every child and builds the object only when all of them are present. The fields are
 * final, so each reference stays fixed for the life of the object.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.lib.widget.PointDividerView;
import com.lorroro.m.R;

public final class FragmentCouponItemListBinding implements ViewBinding {
    /**
     * Root of the inflated layout. It is kept private and returned through getRoot, so callers get
     * the RelativeLayout type instead of a plain View.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final PointDividerView couponDotView;

    @NonNull
    public final LinearLayout couponDownLl;

    @NonNull
    public final TextView couponExpiringTv;

    @NonNull
    public final ImageView couponMoreRemarkIv;

    @NonNull
    public final TextView couponRemarkTv;

    @NonNull
    public final CheckBox couponSelectCb;

    @NonNull
    public final ImageView couponStateIv;

    @NonNull
    public final TextView couponTitleTv;

    @NonNull
    public final TextView couponTypeTv;

    @NonNull
    public final RelativeLayout couponUpRl;

    @NonNull
    public final TextView couponValidityTimeTv;

    @NonNull
    public final TextView couponValueTv;

    /**
     * Filled from the view with id tv_to_use, so the field name does not match the id; search for
     * tv_to_use when editing the layout.
     */
    @NonNull
    public final TextView toUseTv;

    @NonNull
    public final TextView useScopeTv;

    /**
     * bind passes the arguments in this same order. Eight of them are TextView, so swapping two
     * still compiles but wires fields to the wrong views; keep both lists aligned when adding or
     * removing a view.
     */
    private FragmentCouponItemListBinding(@NonNull RelativeLayout rootView, @NonNull PointDividerView couponDotView,
            @NonNull LinearLayout couponDownLl, @NonNull TextView couponExpiringTv,
            @NonNull ImageView couponMoreRemarkIv, @NonNull TextView couponRemarkTv,
            @NonNull CheckBox couponSelectCb, @NonNull ImageView couponStateIv, @NonNull TextView couponTitleTv,
            @NonNull TextView couponTypeTv, @NonNull RelativeLayout couponUpRl, @NonNull TextView couponValidityTimeTv,
            @NonNull TextView couponValueTv, @NonNull TextView tvToUse, @NonNull TextView useScopeTv) {
        this.rootView = rootView;
        this.couponDotView = couponDotView;
        this.couponDownLl = couponDownLl;
        this.couponExpiringTv = couponExpiringTv;
        this.couponMoreRemarkIv = couponMoreRemarkIv;
        this.couponRemarkTv = couponRemarkTv;
        this.couponSelectCb = couponSelectCb;
        this.couponStateIv = couponStateIv;
        this.couponTitleTv = couponTitleTv;
        this.couponTypeTv = couponTypeTv;
        this.couponUpRl = couponUpRl;
        this.couponValidityTimeTv = couponValidityTimeTv;
        this.couponValueTv = couponValueTv;
        this.toUseTv = tvToUse;
        this.useScopeTv = useScopeTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates without a parent, so the root gets no layout params built from its layout_
     * attributes until some code adds it to a container.
     */
    @NonNull
    public static FragmentCouponItemListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCouponItemListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here, so the inflater returns the layout's own root rather
        // than the parent. The parent, when given, is still used to build layout params, and
        // attaching is done by hand below. When attachToParent is true, parent must be non-null or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_coupon_item_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each required child below rootView in a fixed order, with one nested check per
     * view, so the first missing view stops the search. rootView must be a RelativeLayout because
     * of the cast in the constructor call; any other root type throws ClassCastException once
     * every child is found.
     */
    @NonNull
    public static FragmentCouponItemListBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup being tried. It is updated before each lookup so that, on
        // failure, it names exactly the view that was not found.
        int id;
        id = R.id.coupon_dot_view;
        PointDividerView couponDotView = ViewBindings.findChildViewById(rootView, R.id.coupon_dot_view);
        if (couponDotView != null) {
            id = R.id.coupon_down_ll;
            LinearLayout couponDownLl = ViewBindings.findChildViewById(rootView, R.id.coupon_down_ll);
            if (couponDownLl != null) {
                id = R.id.coupon_expiring_tv;
                TextView couponExpiringTv = ViewBindings.findChildViewById(rootView, R.id.coupon_expiring_tv);
                if (couponExpiringTv != null) {
                    id = R.id.coupon_more_remark_iv;
                    ImageView couponMoreRemarkIv = ViewBindings.findChildViewById(rootView, R.id.coupon_more_remark_iv);
                    if (couponMoreRemarkIv != null) {
                        id = R.id.coupon_remark_tv;
                        TextView couponRemarkTv = ViewBindings.findChildViewById(rootView, R.id.coupon_remark_tv);
                        if (couponRemarkTv != null) {
                            id = R.id.coupon_select_cb;
                            CheckBox couponSelectCb = ViewBindings.findChildViewById(rootView, R.id.coupon_select_cb);
                            if (couponSelectCb != null) {
                                id = R.id.coupon_state_iv;
                                ImageView couponStateIv = ViewBindings.findChildViewById(rootView, R.id.coupon_state_iv);
                                if (couponStateIv != null) {
                                    id = R.id.coupon_title_tv;
                                    TextView couponTitleTv = ViewBindings.findChildViewById(rootView, R.id.coupon_title_tv);
                                    if (couponTitleTv != null) {
                                        id = R.id.coupon_type_tv;
                                        TextView couponTypeTv = ViewBindings.findChildViewById(rootView, R.id.coupon_type_tv);
                                        if (couponTypeTv != null) {
                                            id = R.id.coupon_up_rl;
                                            RelativeLayout couponUpRl = ViewBindings.findChildViewById(rootView, R.id.coupon_up_rl);
                                            if (couponUpRl != null) {
                                                id = R.id.coupon_validity_time_tv;
                                                TextView couponValidityTimeTv = ViewBindings.findChildViewById(rootView, R.id.coupon_validity_time_tv);
                                                if (couponValidityTimeTv != null) {
                                                    id = R.id.coupon_value_tv;
                                                    TextView couponValueTv = ViewBindings.findChildViewById(rootView, R.id.coupon_value_tv);
                                                    if (couponValueTv != null) {
                                                        id = R.id.tv_to_use;
                                                        TextView tvToUse = ViewBindings.findChildViewById(rootView, R.id.tv_to_use);
                                                        if (tvToUse != null) {
                                                            id = R.id.use_scope_tv;
                                                            TextView useScopeTv = ViewBindings.findChildViewById(rootView, R.id.use_scope_tv);
                                                            if (useScopeTv != null) {
                                                                // Reached only when all fourteen lookups returned
                                                                // non-null; this is the only exit that returns a
                                                                // binding.
                                                                return new FragmentCouponItemListBinding((RelativeLayout) rootView, couponDotView,
                                                                        couponDownLl, couponExpiringTv, couponMoreRemarkIv,
                                                                        couponRemarkTv, couponSelectCb, couponStateIv, couponTitleTv, couponTypeTv,
                                                                        couponUpRl, couponValidityTimeTv, couponValueTv, tvToUse, useScopeTv);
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
                }
            }
        }
        // Every missing-view case falls through to here. For example, if coupon_dot_view is found
        // but coupon_down_ll is not, id still holds R.id.coupon_down_ll, so the message ends with
        // the name getResourceName returns for it, in package:type/entry form ending in
        // id/coupon_down_ll.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
