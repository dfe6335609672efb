/*
 * Maps the item_dialog_fragment_coupon_list layout to fifteen typed child fields plus its
 * RelativeLayout root. inflate builds the tree detached, attaches it by hand when asked, and
 * passes the root to bind. bind walks the children in a fixed order, one id at a time. Only when
 * all fifteen resolve does it call the constructor, whose positional parameters must line up with
 * the fields. The first child that can't be found ends the walk with a NullPointerException naming
 * its id.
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

public final class ItemDialogFragmentCouponListBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;

    /**
     * PointDividerView comes from the lib widget package; the view with id coupon_dot_view must be
     * that class, or the typed assignment in bind throws ClassCastException.
     */
    @NonNull
    public final PointDividerView dotView;

    @NonNull
    public final LinearLayout downLayout;

    @NonNull
    public final TextView expiringText;

    @NonNull
    public final ImageView moreRemarkImage;

    @NonNull
    public final TextView remarkText;

    @NonNull
    public final CheckBox selectBox;

    /**
     * Although its id is coupon_state_iv, the field is a TextView, matching the type used in bind,
     * so the layout's view must be a TextView or a subclass.
     */
    @NonNull
    public final TextView stateText;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView typeText;

    /**
     * A child RelativeLayout found by id, distinct from rootLayout even though both have the same
     * type.
     */
    @NonNull
    public final RelativeLayout upLayout;

    @NonNull
    public final TextView validityTimeText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView differenceAmountText;

    @NonNull
    public final TextView toUseText;

    @NonNull
    public final TextView useScopeText;

    /**
     * Ten of these parameters are TextView, so swapping two of them in the call from bind still
     * compiles but binds each field to the other's view; keep this order in step with the
     * assignments and the call.
     */
    private ItemDialogFragmentCouponListBinding(@NonNull RelativeLayout rootView,
            @NonNull PointDividerView couponDotView, @NonNull LinearLayout couponDownLl,
            @NonNull TextView couponExpiringTv, @NonNull ImageView couponMoreRemarkIv, @NonNull TextView couponRemarkTv,
            @NonNull CheckBox couponSelectCb, @NonNull TextView couponStateIv, @NonNull TextView couponTitleTv,
            @NonNull TextView couponTypeTv, @NonNull RelativeLayout couponUpRl,
            @NonNull TextView couponValidityTimeTv, @NonNull TextView couponValueTv, @NonNull TextView tvDifferenceAmount,
            @NonNull TextView tvToUse, @NonNull TextView useScopeTv) {
        this.rootLayout = rootView;
        this.dotView = couponDotView;
        this.downLayout = couponDownLl;
        this.expiringText = couponExpiringTv;
        this.moreRemarkImage = couponMoreRemarkIv;
        this.remarkText = couponRemarkTv;
        this.selectBox = couponSelectCb;
        this.stateText = couponStateIv;
        this.titleText = couponTitleTv;
        this.typeText = couponTypeTv;
        this.upLayout = couponUpRl;
        this.validityTimeText = couponValidityTimeTv;
        this.valueText = couponValueTv;
        this.differenceAmountText = tvDifferenceAmount;
        this.toUseText = tvToUse;
        this.useScopeText = useScopeTv;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ItemDialogFragmentCouponListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDialogFragmentCouponListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the layout root reaches bind; addView needs a non-null parent
        // whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_dialog_fragment_coupon_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDialogFragmentCouponListBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // Any null lookup breaks out of this labelled block, skipping the constructor call and
        // leaving id set to the child that failed.
        missingId: {
            id = R.id.coupon_dot_view;
            PointDividerView couponDotView = ViewBindings.findChildViewById(rootView, id);
            if (couponDotView == null) {
                break missingId;
            }

            id = R.id.coupon_down_ll;
            LinearLayout couponDownLl = ViewBindings.findChildViewById(rootView, id);
            if (couponDownLl == null) {
                break missingId;
            }

            id = R.id.coupon_expiring_tv;
            TextView couponExpiringTv = ViewBindings.findChildViewById(rootView, id);
            if (couponExpiringTv == null) {
                break missingId;
            }

            id = R.id.coupon_more_remark_iv;
            ImageView couponMoreRemarkIv = ViewBindings.findChildViewById(rootView, id);
            if (couponMoreRemarkIv == null) {
                break missingId;
            }

            id = R.id.coupon_remark_tv;
            TextView couponRemarkTv = ViewBindings.findChildViewById(rootView, id);
            if (couponRemarkTv == null) {
                break missingId;
            }

            id = R.id.coupon_select_cb;
            CheckBox couponSelectCb = ViewBindings.findChildViewById(rootView, id);
            if (couponSelectCb == null) {
                break missingId;
            }

            id = R.id.coupon_state_iv;
            TextView couponStateIv = ViewBindings.findChildViewById(rootView, id);
            if (couponStateIv == null) {
                break missingId;
            }

            id = R.id.coupon_title_tv;
            TextView couponTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (couponTitleTv == null) {
                break missingId;
            }

            id = R.id.coupon_type_tv;
            TextView couponTypeTv = ViewBindings.findChildViewById(rootView, id);
            if (couponTypeTv == null) {
                break missingId;
            }

            id = R.id.coupon_up_rl;
            // Found by id among the root's descendants, not taken from the root, so the layout
            // needs a separate view with this id.
            RelativeLayout couponUpRl = ViewBindings.findChildViewById(rootView, id);
            if (couponUpRl == null) {
                break missingId;
            }

            id = R.id.coupon_validity_time_tv;
            TextView couponValidityTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (couponValidityTimeTv == null) {
                break missingId;
            }

            id = R.id.coupon_value_tv;
            TextView couponValueTv = ViewBindings.findChildViewById(rootView, id);
            if (couponValueTv == null) {
                break missingId;
            }

            // The generated R field keeps the layout id verbatim, so this mixed
            // camel-case-and-underscore name must be written exactly as declared.
            id = R.id.tvDifference_Amount;
            TextView tvDifferenceAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvDifferenceAmount == null) {
                break missingId;
            }

            id = R.id.tv_to_use;
            TextView tvToUse = ViewBindings.findChildViewById(rootView, id);
            if (tvToUse == null) {
                break missingId;
            }

            id = R.id.use_scope_tv;
            TextView useScopeTv = ViewBindings.findChildViewById(rootView, id);
            if (useScopeTv == null) {
                break missingId;
            }

            // Arguments follow the lookup order, which is also the constructor's parameter order;
            // the root must be a RelativeLayout for the cast.
            return new ItemDialogFragmentCouponListBinding((RelativeLayout) rootView, couponDotView, couponDownLl, couponExpiringTv, couponMoreRemarkIv, couponRemarkTv, couponSelectCb, couponStateIv, couponTitleTv, couponTypeTv, couponUpRl, couponValidityTimeTv, couponValueTv, tvDifferenceAmount, tvToUse, useScopeTv);
        }
        // If the first twelve lookups succeed but tvDifference_Amount is absent, id holds
        // R.id.tvDifference_Amount and the message names that resource; tv_to_use and use_scope_tv
        // are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
