/*
 * Binds the four TextView fields of LogisticsAdapter.LogisticsEmptyViewHolder (title, website,
 * service phone and consult) by looking up each id in the source and casting it, then hands back
 * an unbinder tied to that holder. unbind clears the same four fields and releases the holder,
 * after which the unbinder refuses any further call.
 */
package com.lorroro.m.ui.msg.logistics.detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class LogisticsAdapter$LogisticsEmptyViewHolder$$ViewBinder<T extends LogisticsAdapter.LogisticsEmptyViewHolder> implements ViewBinder<T> {

    protected static class LogisticsEmptyViewHolderUnbinder<T extends LogisticsAdapter.LogisticsEmptyViewHolder> implements Unbinder {
        private T target;

        protected LogisticsEmptyViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(this.target);
            // Dropping the reference lets the holder be collected and marks this unbinder as spent
            // for the check above.
            this.target = null;
        }

        protected void clearFields(T target) {
            target.mTvLogisticsTitle = null;
            target.mTvLogisticsWebsite = null;
            target.mTvServiceTel = null;
            target.mTvConsult = null;
        }
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        Unbinder unbinder = createUnbinder(target);
        // All four views are required: a missing id, or a view that is not a TextView, makes bind
        // fail at that field, and the fields after it stay unset.
        target.mTvLogisticsTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_logistics_title, "field 'mTvLogisticsTitle'"), R.id.tv_logistics_title, "field 'mTvLogisticsTitle'");
        target.mTvLogisticsWebsite = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_logistics_website, "field 'mTvLogisticsWebsite'"), R.id.tv_logistics_website, "field 'mTvLogisticsWebsite'");
        target.mTvServiceTel = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_service_tel, "field 'mTvServiceTel'"), R.id.tv_service_tel, "field 'mTvServiceTel'");
        target.mTvConsult = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_consult, "field 'mTvConsult'"), R.id.tv_consult, "field 'mTvConsult'");
        return unbinder;
    }

    protected LogisticsEmptyViewHolderUnbinder<T> createUnbinder(T target) {
        return new LogisticsEmptyViewHolderUnbinder(target);
    }
}
