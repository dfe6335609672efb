/*
 * Binds the two views of a filter row holder to its fields and later clears them again. bind looks
 * up fl_filter and tv_title by id in the given source, casts them to Flow2Layout and TextView, and
 * stores them on the target. It then returns an unbinder that keeps that target; the unbinder
 * nulls both fields once and drops its own reference.
 */
package com.lorroro.m.ui.decoration.designer.chooseDesigner;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvolia.commonui.widget.flowlayout.Flow2Layout;
import com.lorroro.m.R;

public class DesignerFilterAdapterDevise$FilterViewHolder$$ViewBinder<T extends DesignerFilterAdapterDevise.FilterViewHolder> implements ViewBinder<T> {
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The description string names the field in the error raised when the layout has no view
        // with this id.
        Object view = finder.findRequiredView(source, R.id.fl_filter, "field 'flFilter'");
        target.flFilter = (Flow2Layout) finder.castView((View) view, R.id.fl_filter, "field 'flFilter'");
        View view2 = (View) finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = (TextView) finder.castView(view2, R.id.tv_title, "field 'tvTitle'");
        Unbinder unbinder = createUnbinder(target);
        return unbinder;
    }

    protected FilterViewHolderUnbinder<T> createUnbinder(T target) {
        return new FilterViewHolderUnbinder(target);
    }

    protected static class FilterViewHolderUnbinder<T extends DesignerFilterAdapterDevise.FilterViewHolder> implements Unbinder {
        private T target;

        protected FilterViewHolderUnbinder(T target) {
            this.target = target;
        }

        /**
         * unbind works only once: the null check rejects a second call, and the target is nulled
         * after clearing so this unbinder no longer holds the row holder.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            T target = this.target;
            clearFields(target);
            this.target = null;
        }

        protected void clearFields(T target) {
            target.flFilter = null;
            target.tvTitle = null;
        }
    }
}
