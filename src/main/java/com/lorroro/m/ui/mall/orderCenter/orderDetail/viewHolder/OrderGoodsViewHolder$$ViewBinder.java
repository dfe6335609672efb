/*
 * Binds the @BindView fields of OrderGoodsViewHolder to views found in a source, and returns an
 * unbinder that later sets those same fields back to null. bind first creates the unbinder through
 * the overridable createUnbinder. It then looks up each id in the source through the Finder and
 * casts the view to the field's type. The unbinder keeps the holder until unbind is called once.
 * releaseFields must clear every field that bind assigns, so the two lists have to change
 * together.
 */
package com.lorroro.m.ui.mall.orderCenter.orderDetail.viewHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public class OrderGoodsViewHolder$$ViewBinder<T extends com.lorroro.m.ui.mall.orderCenter.orderDetail.viewHolder.OrderGoodsViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, T target, Object source) {
        // The unbinder is created before any lookup. If a required view is missing, the Finder
        // throws and this unbinder is never returned to the caller.
        Unbinder unbinder = createUnbinder(target);

        // Each lookup passes the id twice and a field description. findRequiredView fails when the
        // id is absent from the source, castView fails when the view is not of the field's type,
        // and the description names the field in the error.
        target.ivIcon = (HhzImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
        target.tvName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvTeamStatus = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_team_status, "field 'tvTeamStatus'"), R.id.tv_team_status, "field 'tvTeamStatus'");
        target.tvInfo = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'"), R.id.tv_info, "field 'tvInfo'");
        target.mLinGoodsTag = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lin_goods_tag, "field 'mLinGoodsTag'"), R.id.lin_goods_tag, "field 'mLinGoodsTag'");
        target.mGoodsTag1 = (HhzImageView) finder.castView((View) finder.findRequiredView(source, R.id.goods_tag_1, "field 'mGoodsTag1'"), R.id.goods_tag_1, "field 'mGoodsTag1'");
        target.mGoodsTag2 = (HhzImageView) finder.castView((View) finder.findRequiredView(source, R.id.goods_tag_2, "field 'mGoodsTag2'"), R.id.goods_tag_2, "field 'mGoodsTag2'");
        target.tvBuyPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_buy_price, "field 'tvBuyPrice'"), R.id.tv_buy_price, "field 'tvBuyPrice'");
        target.tvSellPrice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_sell_price, "field 'tvSellPrice'"), R.id.tv_sell_price, "field 'tvSellPrice'");
        target.rlSellPrice = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_sell_price, "field 'rlSellPrice'"), R.id.rl_sell_price, "field 'rlSellPrice'");
        target.tvNum = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'"), R.id.tv_num, "field 'tvNum'");
        target.llBase = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_base, "field 'llBase'"), R.id.ll_base, "field 'llBase'");
        target.tvRefund = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_refund, "field 'tvRefund'"), R.id.tv_refund, "field 'tvRefund'");
        // viewLine is declared as a plain View, so the found view is assigned directly without a
        // castView step.
        target.viewLine = (View) finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");

        target.tvReceiveTime = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_receive_time, "field 'tvReceiveTime'"), R.id.tv_receive_time, "field 'tvReceiveTime'");
        target.tvRefundState = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_refund_state, "field 'tvRefundState'"), R.id.tv_refund_state, "field 'tvRefundState'");
        return unbinder;
    }

    /**
     * Protected so a subclass binder can return its own unbinder that also clears extra fields.
     */
    protected GoodsUnbinder<T> createUnbinder(T target) {
        return new GoodsUnbinder<>(target);
    }

    protected static class GoodsUnbinder<T extends com.lorroro.m.ui.mall.orderCenter.orderDetail.viewHolder.OrderGoodsViewHolder> implements Unbinder {
        /**
         * Set to null after the first unbind. That null is what makes a second call throw, and it
         * also stops the unbinder from referring to the holder.
         */
        private T holder;

        protected GoodsUnbinder(T target) {
            this.holder = target;
        }

        @Override
        public final void unbind() {
            // Calling unbind a second time is treated as a state error rather than a silent no-op.
            if (holder == null) throw new IllegalStateException("Bindings already cleared.");

            releaseFields(holder);

            holder = null;
        }

        /**
         * Overridable. An override should still call this method so that the base fields are
         * cleared.
         */
        protected void releaseFields(T target) {
            target.ivIcon = null;
            target.tvName = null;
            target.tvTeamStatus = null;
            target.tvInfo = null;
            target.mLinGoodsTag = null;
            target.mGoodsTag1 = null;
            target.mGoodsTag2 = null;
            target.tvBuyPrice = null;
            target.tvSellPrice = null;
            target.rlSellPrice = null;
            target.tvNum = null;
            target.llBase = null;
            target.tvRefund = null;
            target.viewLine = null;

            target.tvReceiveTime = null;
            target.tvRefundState = null;
        }
    }
}
