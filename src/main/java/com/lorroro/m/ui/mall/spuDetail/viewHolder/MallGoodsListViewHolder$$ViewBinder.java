/*
 * Fills the view fields of a MallGoodsListViewHolder for ButterKnife. bind looks up 14 required
 * views by id in the source, casts each into its field on the target, and returns an unbinder.
 * That unbinder later sets the same 14 fields to null. The list in bind and the list in
 * releaseViews must stay in step: a view added to one and not the other either stays referenced
 * after unbind or is never set.
 */
package com.lorroro.m.ui.mall.spuDetail.viewHolder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class MallGoodsListViewHolder$$ViewBinder<T extends com.lorroro.m.ui.mall.spuDetail.viewHolder.MallGoodsListViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup, so it holds the target that receives the
        // fields.
        ViewUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws if the id is not in the layout. The description string names the
        // field in that error. castView throws if the view's class does not match the field type.
        view = finder.findRequiredView(source, R.id.fl_bg, "field 'flBg'");
        target.flBg = finder.castView(view, R.id.fl_bg, "field 'flBg'");
        view = finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'");
        target.ivBg = finder.castView(view, R.id.iv_bg, "field 'ivBg'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.cancel_collect_tv, "field 'cancelCollectTv'");
        target.cancelCollectTv = finder.castView(view, R.id.cancel_collect_tv, "field 'cancelCollectTv'");
        view = finder.findRequiredView(source, R.id.cancel_collect_rl, "field 'cancelCollectRl'");
        target.cancelCollectRl = finder.castView(view, R.id.cancel_collect_rl, "field 'cancelCollectRl'");
        view = finder.findRequiredView(source, R.id.iv_activity, "field 'ivActivity'");
        target.ivActivity = finder.castView(view, R.id.iv_activity, "field 'ivActivity'");
        view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
        target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
        view = finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'");
        target.tvTag = finder.castView(view, R.id.tv_tag, "field 'tvTag'");
        view = finder.findRequiredView(source, R.id.tv_ori_price, "field 'tvOriPrice'");
        target.tvOriPrice = finder.castView(view, R.id.tv_ori_price, "field 'tvOriPrice'");
        view = finder.findRequiredView(source, R.id.ll_price, "field 'llPrice'");
        target.llPrice = finder.castView(view, R.id.ll_price, "field 'llPrice'");
        view = finder.findRequiredView(source, R.id.tv_reminder, "field 'tvReminder'");
        target.tvReminder = finder.castView(view, R.id.tv_reminder, "field 'tvReminder'");
        view = finder.findRequiredView(source, R.id.rl_base, "field 'rlBase'");
        target.rlBase = finder.castView(view, R.id.rl_base, "field 'rlBase'");
        view = finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'");
        target.rlItem = finder.castView(view, R.id.rl_item, "field 'rlItem'");
        view = finder.findRequiredView(source, R.id.iv_sell_out, "field 'ivSellOut'");
        target.ivSellOut = finder.castView(view, R.id.iv_sell_out, "field 'ivSellOut'");
        return unbinder;
    }

    /**
     * A protected hook, so a subclass binder can return its own unbinder that also clears its
     * extra fields.
     */
    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<T>(target);
    }

    protected static class ViewUnbinder<T extends com.lorroro.m.ui.mall.spuDetail.viewHolder.MallGoodsListViewHolder> implements Unbinder {
        private T target;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        /**
         * Can run only once. A second call throws, because target is already null.
         */
        @Override
        public final void unbind() {
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }

            releaseViews(target);
            // Dropping the target here is what makes a repeated unbind fail fast.
            target = null;
        }

        /**
         * Sets to null each of the 14 fields that bind filled. Keep this list matching bind when
         * views are added or removed.
         */
        protected void releaseViews(T target) {
            target.flBg = null;
            target.ivBg = null;
            target.tvName = null;
            target.cancelCollectTv = null;
            target.cancelCollectRl = null;
            target.ivActivity = null;
            target.tvPrice = null;
            target.tvTag = null;
            target.tvOriPrice = null;
            target.llPrice = null;
            target.tvReminder = null;
            target.rlBase = null;
            target.rlItem = null;
            target.ivSellOut = null;
        }
    }
}
