/*
 * Fills each view field of a UserCenterDesignerCompanyInfoViewHolder from a layout source and
 * later empties those fields again. bind first creates the Unbinder through createUnbinder. It
 * then looks up every field by its resource id through the Finder and casts the view to the
 * field's declared type. The returned Unbinder holds the holder until unbind, which nulls the same
 * seventeen fields that bind set and then drops its own reference, so only the first unbind
 * succeeds. Subclasses can override createUnbinder or clearViews to change what is released.
 */
package com.lorroro.m.ui.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class UserCenterDesignerCompanyInfoViewHolder$$ViewBinder<T extends UserCenterDesignerCompanyInfoViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The Unbinder is built before any lookup and only holds the target, so it stays valid
        // whatever the lookups below assign; if a lookup throws, it is never returned.
        Unbinder unbinder = createUnbinder(target);

        // findRequiredView throws when the source has no view with the given id, and castView
        // throws when the view is not of the field's type; the text "field 'ivBanner'" names the
        // field in that error message, so it must match the field name if the field is renamed.
        target.ivBanner = finder.castView(finder.findRequiredView(source, R.id.iv_banner, "field 'ivBanner'"), R.id.iv_banner, "field 'ivBanner'");
        target.tvHouseCouponTitle = finder.castView(finder.findRequiredView(source, R.id.tv_house_coupon_title, "field 'tvHouseCouponTitle'"), R.id.tv_house_coupon_title, "field 'tvHouseCouponTitle'");
        target.ivHouseCoupon = finder.castView(finder.findRequiredView(source, R.id.iv_house_coupon, "field 'ivHouseCoupon'"), R.id.iv_house_coupon, "field 'ivHouseCoupon'");
        target.tvMoneySign = finder.castView(finder.findRequiredView(source, R.id.tv_money_sign, "field 'tvMoneySign'"), R.id.tv_money_sign, "field 'tvMoneySign'");
        target.tvMoney = finder.castView(finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'"), R.id.tv_money, "field 'tvMoney'");
        target.tvHouseCouponName = finder.castView(finder.findRequiredView(source, R.id.tv_house_coupon_name, "field 'tvHouseCouponName'"), R.id.tv_house_coupon_name, "field 'tvHouseCouponName'");
        target.tvHouseCouponDesc = finder.castView(finder.findRequiredView(source, R.id.tv_house_coupon_desc, "field 'tvHouseCouponDesc'"), R.id.tv_house_coupon_desc, "field 'tvHouseCouponDesc'");
        // clCoupon receives the coupon click listener in the holder's constructor, so this lookup
        // must succeed before that listener can be attached.
        target.clCoupon = finder.castView(finder.findRequiredView(source, R.id.cl_coupon, "field 'clCoupon'"), R.id.cl_coupon, "field 'clCoupon'");
        target.tvServiceInfo = finder.castView(finder.findRequiredView(source, R.id.tv_service_info, "field 'tvServiceInfo'"), R.id.tv_service_info, "field 'tvServiceInfo'");
        target.tvAreaTitle = finder.castView(finder.findRequiredView(source, R.id.tv_area_title, "field 'tvAreaTitle'"), R.id.tv_area_title, "field 'tvAreaTitle'");
        target.tvAreaContent = finder.castView(finder.findRequiredView(source, R.id.tv_area_content, "field 'tvAreaContent'"), R.id.tv_area_content, "field 'tvAreaContent'");
        target.tvDecorateTitle = finder.castView(finder.findRequiredView(source, R.id.tv_decorate_title, "field 'tvDecorateTitle'"), R.id.tv_decorate_title, "field 'tvDecorateTitle'");
        target.tvDecorateContent = finder.castView(finder.findRequiredView(source, R.id.tv_decorate_content, "field 'tvDecorateContent'"), R.id.tv_decorate_content, "field 'tvDecorateContent'");
        target.tvIntroduceTitle = finder.castView(finder.findRequiredView(source, R.id.tv_introduce_title, "field 'tvIntroduceTitle'"), R.id.tv_introduce_title, "field 'tvIntroduceTitle'");
        target.tvIntroduceContent = finder.castView(finder.findRequiredView(source, R.id.tv_introduce_content, "field 'tvIntroduceContent'"), R.id.tv_introduce_content, "field 'tvIntroduceContent'");
        target.llServiceInfo = finder.castView(finder.findRequiredView(source, R.id.ll_service_info, "field 'llServiceInfo'"), R.id.ll_service_info, "field 'llServiceInfo'");
        // rlServiceInfo is the last field set and receives the service info click listener in the
        // holder's constructor.
        target.rlServiceInfo = finder.castView(finder.findRequiredView(source, R.id.rl_service_info, "field 'rlServiceInfo'"), R.id.rl_service_info, "field 'rlServiceInfo'");
        return unbinder;
    }

    /**
     * Subclasses override this to return an Unbinder that releases more than the fields listed in
     * clearViews.
     */
    protected CompanyInfoViewHolderUnbinder<T> createUnbinder(T target) {
        return new CompanyInfoViewHolderUnbinder<>(target);
    }

    /**
     * Keeps the bound holder so that unbind can null its view fields; the reference is dropped
     * after the first unbind.
     */
    protected static class CompanyInfoViewHolderUnbinder<T extends UserCenterDesignerCompanyInfoViewHolder> implements Unbinder {
        private T target;

        protected CompanyInfoViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target already null and fails here instead of clearing the
            // fields of a holder that was released.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearViews(target);
            // Dropping the reference both marks the bindings as cleared for the guard above and
            // stops this Unbinder from keeping the holder reachable.
            target = null;
        }

        /**
         * This must list every field that bind assigns, so adding a lookup in bind needs a
         * matching null assignment here or that view stays referenced after unbind.
         */
        protected void clearViews(T target) {
            target.ivBanner = null;
            target.tvHouseCouponTitle = null;
            target.ivHouseCoupon = null;
            target.tvMoneySign = null;
            target.tvMoney = null;
            target.tvHouseCouponName = null;
            target.tvHouseCouponDesc = null;
            target.clCoupon = null;
            target.tvServiceInfo = null;
            target.tvAreaTitle = null;
            target.tvAreaContent = null;
            target.tvDecorateTitle = null;
            target.tvDecorateContent = null;
            target.tvIntroduceTitle = null;
            target.tvIntroduceContent = null;
            target.llServiceInfo = null;
            target.rlServiceInfo = null;
        }
    }
}
