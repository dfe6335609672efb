/*
 * Turns the item_user_center_designer_company_info layout into an object with typed references to
 * its root LinearLayout and seventeen child views. The child views are layouts, images and text
 * fields. The two inflate methods build the view tree and pass it to bind; bind can also take a
 * view that was inflated elsewhere. bind checks every required id in a fixed order and builds the
 * object only when all are present. Otherwise it throws, naming the first missing id. After that,
 * callers read the public final fields for the life of the view, with no further lookups.
 */
package com.lorroro.m.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public final class ItemUserCenterDesignerCompanyInfoBinding implements ViewBinding {
    /**
     * Private and typed as the layout's own root class; callers reach it only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final ConstraintLayout clCoupon;
    /**
     * Bound by its own type. The view under ivBanner in the layout must be an HhzImageView, or a
     * subclass of it. Otherwise the assignment in bind throws ClassCastException rather than
     * returning null.
     */
    @NonNull
    public final HhzImageView ivBanner;
    @NonNull
    public final ImageView ivHouseCoupon;
    @NonNull
    public final LinearLayout llServiceInfo;
    @NonNull
    public final RelativeLayout rlServiceInfo;
    @NonNull
    public final TextView tvAreaContent;
    @NonNull
    public final TextView tvAreaTitle;
    @NonNull
    public final TextView tvDecorateContent;
    @NonNull
    public final TextView tvDecorateTitle;
    @NonNull
    public final TextView tvHouseCouponDesc;
    @NonNull
    public final TextView tvHouseCouponName;
    @NonNull
    public final TextView tvHouseCouponTitle;
    @NonNull
    public final TextView tvIntroduceContent;
    @NonNull
    public final TextView tvIntroduceTitle;
    @NonNull
    public final TextView tvMoney;
    @NonNull
    public final TextView tvMoneySign;
    @NonNull
    public final TextView tvServiceInfo;

    /**
     * Takes the seventeen child views in the same order that bind finds them. It is private so
     * that no instance can exist with one of them missing.
     */
    private ItemUserCenterDesignerCompanyInfoBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout clCoupon, @NonNull HhzImageView ivBanner, @NonNull ImageView ivHouseCoupon, @NonNull LinearLayout llServiceInfo, @NonNull RelativeLayout rlServiceInfo, @NonNull TextView tvAreaContent, @NonNull TextView tvAreaTitle, @NonNull TextView tvDecorateContent, @NonNull TextView tvDecorateTitle, @NonNull TextView tvHouseCouponDesc, @NonNull TextView tvHouseCouponName, @NonNull TextView tvHouseCouponTitle, @NonNull TextView tvIntroduceContent, @NonNull TextView tvIntroduceTitle, @NonNull TextView tvMoney, @NonNull TextView tvMoneySign, @NonNull TextView tvServiceInfo) {
        this.rootView = rootView;
        this.clCoupon = clCoupon;
        this.ivBanner = ivBanner;
        this.ivHouseCoupon = ivHouseCoupon;
        this.llServiceInfo = llServiceInfo;
        this.rlServiceInfo = rlServiceInfo;
        this.tvAreaContent = tvAreaContent;
        this.tvAreaTitle = tvAreaTitle;
        this.tvDecorateContent = tvDecorateContent;
        this.tvDecorateTitle = tvDecorateTitle;
        this.tvHouseCouponDesc = tvHouseCouponDesc;
        this.tvHouseCouponName = tvHouseCouponName;
        this.tvHouseCouponTitle = tvHouseCouponTitle;
        this.tvIntroduceContent = tvIntroduceContent;
        this.tvIntroduceTitle = tvIntroduceTitle;
        this.tvMoney = tvMoney;
        this.tvMoneySign = tvMoneySign;
        this.tvServiceInfo = tvServiceInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns LinearLayout rather than plain View, so callers can use LinearLayout methods on
        // the root without a cast.
        return rootView;
    }

    @NonNull
    public static ItemUserCenterDesignerCompanyInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching. The root's layout_
        // attributes are then not applied as layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemUserCenterDesignerCompanyInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and then adding by hand gives the root layout params
        // from parent, and the binding still gets the bare root back. attachToParent set to true
        // with a null parent fails at addView.
        View root = inflater.inflate(R.layout.item_user_center_designer_company_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemUserCenterDesignerCompanyInfoBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so a missing one can be reported by name.
        int id;
        missingId: {
            // Ids here mix camelCase names, such as clCoupon, with underscore names, such as
            // tv_area_content. Field names are camelCase in both cases, so read the R.id name from
            // this method rather than working it out from the field.
            id = R.id.clCoupon;
            ConstraintLayout clCoupon = ViewBindings.findChildViewById(rootView, id);
            if (clCoupon == null) {
                break missingId;
            }

            id = R.id.ivBanner;
            // A found view of the wrong class throws ClassCastException on this assignment; only a
            // missing view reaches the break.
            HhzImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
            if (ivBanner == null) {
                break missingId;
            }

            id = R.id.ivHouseCoupon;
            ImageView ivHouseCoupon = ViewBindings.findChildViewById(rootView, id);
            if (ivHouseCoupon == null) {
                break missingId;
            }

            id = R.id.llServiceInfo;
            LinearLayout llServiceInfo = ViewBindings.findChildViewById(rootView, id);
            if (llServiceInfo == null) {
                break missingId;
            }

            id = R.id.rlServiceInfo;
            RelativeLayout rlServiceInfo = ViewBindings.findChildViewById(rootView, id);
            if (rlServiceInfo == null) {
                break missingId;
            }

            id = R.id.tv_area_content;
            TextView tvAreaContent = ViewBindings.findChildViewById(rootView, id);
            if (tvAreaContent == null) {
                break missingId;
            }

            id = R.id.tv_area_title;
            TextView tvAreaTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvAreaTitle == null) {
                break missingId;
            }

            id = R.id.tv_decorate_content;
            TextView tvDecorateContent = ViewBindings.findChildViewById(rootView, id);
            if (tvDecorateContent == null) {
                break missingId;
            }

            id = R.id.tv_decorate_title;
            TextView tvDecorateTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvDecorateTitle == null) {
                break missingId;
            }

            // The three house coupon text views are each looked up by their own id. Dropping any
            // one from the layout makes bind fail, even when the coupon block is hidden.
            id = R.id.tvHouseCouponDesc;
            TextView tvHouseCouponDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvHouseCouponDesc == null) {
                break missingId;
            }

            id = R.id.tvHouseCouponName;
            TextView tvHouseCouponName = ViewBindings.findChildViewById(rootView, id);
            if (tvHouseCouponName == null) {
                break missingId;
            }

            id = R.id.tvHouseCouponTitle;
            TextView tvHouseCouponTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvHouseCouponTitle == null) {
                break missingId;
            }

            id = R.id.tv_introduce_content;
            TextView tvIntroduceContent = ViewBindings.findChildViewById(rootView, id);
            if (tvIntroduceContent == null) {
                break missingId;
            }

            id = R.id.tv_introduce_title;
            TextView tvIntroduceTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvIntroduceTitle == null) {
                break missingId;
            }

            id = R.id.tvMoney;
            TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
            if (tvMoney == null) {
                break missingId;
            }

            id = R.id.tvMoneySign;
            TextView tvMoneySign = ViewBindings.findChildViewById(rootView, id);
            if (tvMoneySign == null) {
                break missingId;
            }

            id = R.id.tvServiceInfo;
            TextView tvServiceInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvServiceInfo == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups returned non-null. The cast requires the
            // layout's root to be a LinearLayout.
            return new ItemUserCenterDesignerCompanyInfoBinding((LinearLayout) rootView,
                    clCoupon, ivBanner, ivHouseCoupon, llServiceInfo, rlServiceInfo, tvAreaContent,
                    tvAreaTitle, tvDecorateContent, tvDecorateTitle, tvHouseCouponDesc,
                    tvHouseCouponName, tvHouseCouponTitle, tvIntroduceContent, tvIntroduceTitle,
                    tvMoney, tvMoneySign, tvServiceInfo);
        }
        // Example: if only tvMoney is missing, the fourteen lookups before it succeed, id stays at
        // R.id.tvMoney, and the message gives its full resource name in package:type/entry form.
        // tvMoneySign and tvServiceInfo are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
