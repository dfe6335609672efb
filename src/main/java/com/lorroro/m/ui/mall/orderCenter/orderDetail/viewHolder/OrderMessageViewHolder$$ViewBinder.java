/*
 * Binds the tv_name view of an OrderMessageViewHolder's row layout into its tvName field and
 * returns an Unbinder that later clears it. bind finds the view in source through the Finder,
 * casts it, and hands back an InnerUnbinder holding the target. Calling unbind on that object
 * nulls the field, and a second call is refused.
 */
package com.lorroro.m.ui.mall.orderCenter.orderDetail.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class OrderMessageViewHolder$$ViewBinder<T extends com.lorroro.m.ui.mall.orderCenter.orderDetail.viewHolder.OrderMessageViewHolder> implements ViewBinder<T> {

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the quoted field description if the layout has no tv_name,
        // so a layout change shows up when bind runs.
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        return unbinder;
    }

    protected static class InnerUnbinder<T extends com.lorroro.m.ui.mall.orderCenter.orderDetail.viewHolder.OrderMessageViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        protected void unbindViews(T target) {
            target.tvName = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            this.target = null;
        }

    }
}
