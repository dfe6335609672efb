/*
 * Binds the four annotated view fields of MallGoodsListAdapter.RecommendViewHolder to views found
 * by id under the source. It returns an Unbinder that nulls those same four fields once, after
 * which further unbind calls throw.
 */
package com.lorroro.m.ui.mall.goodsList;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class MallGoodsListAdapter$RecommendViewHolder$$ViewBinder<T extends com.lorroro.m.ui.mall.goodsList.MallGoodsListAdapter.RecommendViewHolder> implements ViewBinder<T> {
    protected RecommendViewHolderUnbinder<T> createUnbinder(T target) {
        return new RecommendViewHolderUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        RecommendViewHolderUnbinder<T> unbinder = createUnbinder(target);
        // A missing id or a wrong widget type stops bind with an error naming the field, and the
        // fields after it stay unset.
        target.tvDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'"), R.id.tv_desc, "field 'tvDesc'");
        target.tvCoupon = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_coupon, "field 'tvCoupon'"), R.id.tv_coupon, "field 'tvCoupon'");
        target.tvFilter = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_filter, "field 'tvFilter'"), R.id.tv_filter, "field 'tvFilter'");
        target.rlItem = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'"), R.id.rl_item, "field 'rlItem'");
        return unbinder;
    }

    protected static class RecommendViewHolderUnbinder<T extends com.lorroro.m.ui.mall.goodsList.MallGoodsListAdapter.RecommendViewHolder> implements Unbinder {
        private T target;

        protected RecommendViewHolderUnbinder(T target) {
            this.target = target;
        }

        /**
         * Keep this in step with bind so that no bound view outlives unbind.
         */
        protected void clearBindings(T target) {
            target.tvDesc = null;
            target.tvCoupon = null;
            target.tvFilter = null;
            target.rlItem = null;
        }

        @Override
        public final void unbind() {
            // target is nulled after clearing, so calling unbind twice throws instead of clearing
            // again.
            T current = target;
            if (current == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearBindings(current);
            target = null;
        }
    }
}
