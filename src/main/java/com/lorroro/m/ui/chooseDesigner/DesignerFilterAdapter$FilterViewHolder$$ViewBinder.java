/*
 * Connects the title text and the filter flow layout of DesignerFilterAdapter.FilterViewHolder to
 * views found by id, and returns an unbinder that nulls both fields once. bind performs the
 * lookups through the Finder. The unbinder keeps the holder until unbind, then clears it and
 * rejects any further call.
 */
package com.lorroro.m.ui.chooseDesigner;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.alvolia.commonui.widget.flowlayout.Flow2Layout;

public class DesignerFilterAdapter$FilterViewHolder$$ViewBinder<T extends DesignerFilterAdapter.FilterViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        FilterViewHolderUnbinder<T> unbinder = this.createUnbinder(target);
        target.tvTitle = (TextView)finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.flFilter = (Flow2Layout)finder.castView(finder.findRequiredView(source, R.id.fl_filter, "field 'flFilter'"), R.id.fl_filter, "field 'flFilter'");
        return unbinder;
    }

    protected FilterViewHolderUnbinder<T> createUnbinder(T target) {
        return new FilterViewHolderUnbinder<>(target);
    }

    protected static class FilterViewHolderUnbinder<T extends DesignerFilterAdapter.FilterViewHolder> implements Unbinder {
        private T target;

        protected FilterViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran; a repeat call throws instead of silently
            // succeeding.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.target);
                this.target = null;
            }
        }

        protected void clearFields(T target) {
            target.tvTitle = null;
            target.flFilter = null;
        }
    }
}
