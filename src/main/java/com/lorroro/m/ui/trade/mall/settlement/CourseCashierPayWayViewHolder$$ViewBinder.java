/*
 * Puts the icon, pay way name and selection mark of a CourseCashierPayWayViewHolder into its
 * fields by view id. The unbinder returned by bind keeps the holder and nulls the same three
 * fields when unbind is called. Unbinding can be done once only, and createUnbinder is protected
 * so a subclass can supply its own unbinder.
 */
package com.lorroro.m.ui.trade.mall.settlement;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class CourseCashierPayWayViewHolder$$ViewBinder<T extends CourseCashierPayWayViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        PayWayViewHolderUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails when the id is missing, and castView casts the view to the
        // field's declared type.
        target.ivIcon = finder.castView(finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
        target.tvPayway = finder.castView(finder.findRequiredView(source, R.id.tv_payway, "field 'tvPayway'"), R.id.tv_payway, "field 'tvPayway'");
        target.ivSelected = finder.castView(finder.findRequiredView(source, R.id.iv_selected, "field 'ivSelected'"), R.id.iv_selected, "field 'ivSelected'");
        return unbinder;
    }

    protected PayWayViewHolderUnbinder<T> createUnbinder(T target) {
        return new PayWayViewHolderUnbinder<>(target);
    }

    protected static class PayWayViewHolderUnbinder<T extends CourseCashierPayWayViewHolder> implements Unbinder {
        private T target;

        protected PayWayViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because the first call cleared target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }

        /**
         * Must clear exactly the fields that bind assigned.
         */
        protected void clearFields(T target) {
            target.ivIcon = null;
            target.tvPayway = null;
            target.ivSelected = null;
        }
    }
}
