/*
 * Binds the six @BindView fields of OrderHeadViewHolder and returns an unbinder that sets them
 * back to null. bind creates the unbinder first, then resolves each id in the source through the
 * Finder and casts it to the field's type. releaseFields clears the same six fields, so the two
 * lists must change together.
 */
package com.lorroro.m.ui.mall.orderCenter.orderDetail.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.cutDownTimerView.DigitalTimerView;

public class OrderHeadViewHolder$$ViewBinder<T extends com.lorroro.m.ui.mall.orderCenter.orderDetail.viewHolder.OrderHeadViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, T target, Object source) {
        Unbinder unbinder = createUnbinder(target);

        target.tvState = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_state, "field 'tvState'"), R.id.tv_state, "field 'tvState'");
        // timer must be a DigitalTimerView; a view of another type under this id makes castView
        // fail.
        target.timer = (DigitalTimerView) finder.castView((View) finder.findRequiredView(source, R.id.timer, "field 'timer'"), R.id.timer, "field 'timer'");
        target.llTime = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_time, "field 'llTime'"), R.id.ll_time, "field 'llTime'");
        target.tvEnd = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_end, "field 'tvEnd'"), R.id.tv_end, "field 'tvEnd'");
        target.ivState = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_state, "field 'ivState'"), R.id.iv_state, "field 'ivState'");
        target.rlBase = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_base, "field 'rlBase'"), R.id.rl_base, "field 'rlBase'");

        return unbinder;
    }

    protected HeadUnbinder<T> createUnbinder(T target) {
        return new HeadUnbinder<>(target);
    }

    /**
     * Holds the target until the first unbind. After that the holder is null, and a further call
     * throws IllegalStateException.
     */
    protected static class HeadUnbinder<T extends com.lorroro.m.ui.mall.orderCenter.orderDetail.viewHolder.OrderHeadViewHolder> implements Unbinder {
        private T holder;

        protected HeadUnbinder(T target) {
            this.holder = target;
        }

        @Override
        public final void unbind() {
            if (holder == null) throw new IllegalStateException("Bindings already cleared.");

            releaseFields(holder);

            holder = null;
        }

        /**
         * Protected and overridable, so a subclass unbinder can clear additional fields as well.
         */
        protected void releaseFields(T target) {
            target.tvState = null;
            target.timer = null;
            target.llTime = null;
            target.tvEnd = null;
            target.ivState = null;
            target.rlBase = null;
        }
    }
}
