/*
 * Connects the five views of the delivery tracking row, ivAddress, ivMore, tvTime, tvMessage and
 * rlBase, to an OrderTrackViewHolder's fields. It returns an InnerUnbinder that nulls them again.
 * The holder sets text on tvTime and tvMessage and a listener and tag on rlBase, so those fields
 * must be bound before its constructor and bindData use them.
 */
package com.lorroro.m.ui.mall.orderCenter.orderDetail.viewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class OrderTrackViewHolder$$ViewBinder<T extends com.lorroro.m.ui.mall.orderCenter.orderDetail.viewHolder.OrderTrackViewHolder> implements ViewBinder<T> {

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Views resolve in field order, and the first missing or mistyped one stops bind with its
        // field description, leaving the later fields unset.
        view = finder.findRequiredView(source, R.id.iv_address, "field 'ivAddress'");
        target.ivAddress = finder.<ImageView>castView(view, R.id.iv_address, "field 'ivAddress'");
        view = finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'");
        target.ivMore = finder.<ImageView>castView(view, R.id.iv_more, "field 'ivMore'");
        view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
        target.tvTime = finder.<TextView>castView(view, R.id.tv_time, "field 'tvTime'");
        view = finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'");
        target.tvMessage = finder.<TextView>castView(view, R.id.tv_message, "field 'tvMessage'");
        // rlBase must resolve because the holder attaches its click listener to it right after
        // binding.
        view = finder.findRequiredView(source, R.id.rl_base, "field 'rlBase'");
        target.rlBase = finder.<RelativeLayout>castView(view, R.id.rl_base, "field 'rlBase'");
        return unbinder;
    }

    protected static class InnerUnbinder<T extends com.lorroro.m.ui.mall.orderCenter.orderDetail.viewHolder.OrderTrackViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Every field set in bind is cleared here; keep the two lists in step when a view is added
         * or removed.
         */
        protected void unbindViews(T target) {
            target.ivAddress = null;
            target.ivMore = null;
            target.tvTime = null;
            target.tvMessage = null;
            target.rlBase = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // The unbinder can be used once: after the first call target is null and this throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            this.target = null;
        }

    }
}
