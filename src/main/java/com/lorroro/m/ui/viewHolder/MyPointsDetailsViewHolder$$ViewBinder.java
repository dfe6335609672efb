/*
 * Binds a MyPointsDetailsViewHolder to three views of its layout, the name, date and change
 * fields, and returns an unbinder that clears them. Each view is required, and bind stops with an
 * exception at the first id not found under source. So bind returns only after all three fields
 * are set.
 */
package com.lorroro.m.ui.viewHolder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class MyPointsDetailsViewHolder$$ViewBinder<T extends MyPointsDetailsViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        Unbinder unbinder = createUnbinder(target);

        View view;
        view = finder.findRequiredView(source, R.id.points_details_name_tv, "field 'mPointsDetailsNameTv'");
        target.nameView = finder.castView(view, R.id.points_details_name_tv, "field 'mPointsDetailsNameTv'");

        view = finder.findRequiredView(source, R.id.points_details_date_tv, "field 'mPointsDetailsDateTv'");
        target.dateView = finder.castView(view, R.id.points_details_date_tv, "field 'mPointsDetailsDateTv'");

        view = finder.findRequiredView(source, R.id.points_details_change_tv, "field 'mPointsDetailsChangeTv'");
        target.changeView = finder.castView(view, R.id.points_details_change_tv, "field 'mPointsDetailsChangeTv'");

        return unbinder;
    }

    /**
     * Protected so a binder for a subclass holder can return an unbinder that clears extra fields;
     * bind uses whatever unbinder this returns.
     */
    protected MyPointsDetailsUnbinder<T> createUnbinder(T target) {
        return new MyPointsDetailsUnbinder<>(target);
    }

    protected static class MyPointsDetailsUnbinder<T extends MyPointsDetailsViewHolder> implements Unbinder {

        private T target;

        protected MyPointsDetailsUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            clearFields(target);

            // Dropping the reference lets the holder be collected and marks this unbinder as
            // spent, which the null check above relies on.
            this.target = null;
        }

        /**
         * 解绑字段
         */
        protected void clearFields(T target) {
            target.nameView = null;
            target.dateView = null;
            target.changeView = null;
        }

    }
}
