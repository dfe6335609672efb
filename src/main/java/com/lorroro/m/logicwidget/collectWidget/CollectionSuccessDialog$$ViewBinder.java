/*
 * Binds the title TextView and the base LinearLayout of a CollectionSuccessDialog to its fields,
 * checking that each view exists and has the right type. No click listeners are set, so the
 * returned SuccessDialogUnbinder only clears those two fields. A second unbind throws.
 */
package com.lorroro.m.logicwidget.collectWidget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class CollectionSuccessDialog$$ViewBinder<T extends CollectionSuccessDialog> implements ViewBinder<T> {
    protected CollectionSuccessDialog$$ViewBinder.SuccessDialogUnbinder<T> createUnbinder(T target) {
        return new CollectionSuccessDialog$$ViewBinder.SuccessDialogUnbinder(target);
    }

    public Unbinder bind(Finder finder, final T target, Object source) {
        CollectionSuccessDialog$$ViewBinder.SuccessDialogUnbinder<T> unbinder = this.createUnbinder(target);
        // The view is looked up as a required view and then cast to TextView; a missing id or a
        // wrong type fails here.
        target.tvTitle = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'"));
        target.llBase = (LinearLayout)((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_base, "field 'llBase'"), R.id.ll_base, "field 'llBase'"));
        return unbinder;
    }

    protected static class SuccessDialogUnbinder<T extends CollectionSuccessDialog> implements Unbinder {
        private T target;
        protected SuccessDialogUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            // The target is nulled after the first unbind, so this check makes a repeated call
            // throw.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.releaseViews(this.target);
                this.target = null;
            }
        }

        /**
         * The fields are only nulled here because there are no listeners to detach.
         */
        protected void releaseViews(T target) {
            target.tvTitle = null;
            target.llBase = null;
        }
    }
}
