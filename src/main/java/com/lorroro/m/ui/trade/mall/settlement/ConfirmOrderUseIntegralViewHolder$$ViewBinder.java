/*
 * Puts the views of the points, coupon and red packet row into their fields on a
 * ConfirmOrderUseIntegralViewHolder, and hands back an object that later clears them. bind looks
 * up each required view by id in the given source and stores it on the target. The returned
 * unbinder keeps the target and nulls the same thirteen fields when unbind is called. Unbinding
 * works once only. createUnbinder is protected, so a subclass of this binder can supply its own
 * unbinder.
 */
package com.lorroro.m.ui.trade.mall.settlement;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class ConfirmOrderUseIntegralViewHolder$$ViewBinder<T extends ConfirmOrderUseIntegralViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is made before any lookup, but it is only returned once every view has been
        // found.
        IntegralViewHolderUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails for an id that is not in the source's layout, so a missing view
        // stops the bind here. castView then casts the result to the field's declared type, such
        // as LinearLayout.
        target.llCoupon = finder.castView(finder.findRequiredView(source, R.id.ll_coupon, "field 'llCoupon'"), R.id.ll_coupon, "field 'llCoupon'");
        target.llIntergal = finder.castView(finder.findRequiredView(source, R.id.ll_intergal, "field 'llIntergal'"), R.id.ll_intergal, "field 'llIntergal'");
        // There is no castView here because the field is a plain View, so the found view is stored
        // as it is.
        target.viewSplitLine = finder.findRequiredView(source, R.id.view_split_line, "field 'viewSplitLine'");
        target.tvCouponContent = finder.castView(finder.findRequiredView(source, R.id.tv_coupon_content, "field 'tvCouponContent'"), R.id.tv_coupon_content, "field 'tvCouponContent'");
        target.sbIntergalUse = finder.castView(finder.findRequiredView(source, R.id.sb_intergal_use, "field 'sbIntergalUse'"), R.id.sb_intergal_use, "field 'sbIntergalUse'");
        target.tvIntergalContent = finder.castView(finder.findRequiredView(source, R.id.tv_intergal_content, "field 'tvIntergalContent'"), R.id.tv_intergal_content, "field 'tvIntergalContent'");
        target.ivIntergalTip = finder.castView(finder.findRequiredView(source, R.id.iv_intergal_tip, "field 'ivIntergalTip'"), R.id.iv_intergal_tip, "field 'ivIntergalTip'");
        target.viewTopSplit = finder.findRequiredView(source, R.id.view_top_split, "field 'viewTopSplit'");
        target.llAmount = finder.castView(finder.findRequiredView(source, R.id.ll_amount, "field 'llAmount'"), R.id.ll_amount, "field 'llAmount'");
        target.viewRedPacketSplitLine = finder.findRequiredView(source, R.id.view_red_packet_split_line, "field 'viewRedPacketSplitLine'");
        target.llRedPacket = finder.castView(finder.findRequiredView(source, R.id.ll_red_packet, "field 'llRedPacket'"), R.id.ll_red_packet, "field 'llRedPacket'");
        target.tvRedPacketContent = finder.castView(finder.findRequiredView(source, R.id.tv_red_packet_content, "field 'tvRedPacketContent'"), R.id.tv_red_packet_content, "field 'tvRedPacketContent'");
        target.sbRedPacketUse = finder.castView(finder.findRequiredView(source, R.id.sb_red_packet_use, "field 'sbRedPacketUse'"), R.id.sb_red_packet_use, "field 'sbRedPacketUse'");
        return unbinder;
    }

    protected IntegralViewHolderUnbinder<T> createUnbinder(T target) {
        return new IntegralViewHolderUnbinder<>(target);
    }

    protected static class IntegralViewHolderUnbinder<T extends ConfirmOrderUseIntegralViewHolder> implements Unbinder {
        private T target;

        protected IntegralViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because the first call set target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            // Dropping the reference marks the bindings as cleared and lets the holder be
            // released.
            target = null;
        }

        /**
         * This must list the same fields that bind assigns, so that no view stays referenced after
         * unbind.
         */
        protected void clearFields(T target) {
            target.llCoupon = null;
            target.llIntergal = null;
            target.viewSplitLine = null;
            target.tvCouponContent = null;
            target.sbIntergalUse = null;
            target.tvIntergalContent = null;
            target.ivIntergalTip = null;
            target.viewTopSplit = null;
            target.llAmount = null;
            target.viewRedPacketSplitLine = null;
            target.llRedPacket = null;
            target.tvRedPacketContent = null;
            target.sbRedPacketUse = null;
        }
    }
}
