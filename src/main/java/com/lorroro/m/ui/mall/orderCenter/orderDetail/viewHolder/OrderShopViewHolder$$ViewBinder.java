/*
 * Wires the three views an OrderShopViewHolder needs, ivIcon, tvName and tvService, from the row
 * layout into its fields, and returns an InnerUnbinder that nulls all three. The holder's
 * constructor sets click listeners on these fields right after binding, so each one must be
 * present when bind returns.
 */
package com.lorroro.m.ui.mall.orderCenter.orderDetail.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public class OrderShopViewHolder$$ViewBinder<T extends com.lorroro.m.ui.mall.orderCenter.orderDetail.viewHolder.OrderShopViewHolder> implements ViewBinder<T> {

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // Each view is looked up and cast in turn. A missing id, or a view that is not the
        // expected type, fails here with that field's description before the later fields are set.
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = finder.<HhzImageView>castView(view, R.id.iv_icon, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.<TextView>castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_service, "field 'tvService'");
        target.tvService = finder.<TextView>castView(view, R.id.tv_service, "field 'tvService'");
        return unbinder;
    }

    protected static class InnerUnbinder<T extends com.lorroro.m.ui.mall.orderCenter.orderDetail.viewHolder.OrderShopViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        protected void unbindViews(T target) {
            target.ivIcon = null;
            target.tvName = null;
            target.tvService = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind is rejected because the first one already set target to null.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            this.target = null;
        }

    }
}
