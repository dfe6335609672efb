/*
 * Binds the four view fields of ChooseServiceScopeFragment from a layout source and clears them
 * later through the unbinder it returns. bind first creates an unbinder that holds the target,
 * then looks up each required id, casts it and stores it on the fragment. unbind nulls the same
 * four fields once and rejects a second call.
 */
package com.lorroro.m.ui.setting;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class ChooseServiceScopeFragment$$ViewBinder<T extends ChooseServiceScopeFragment> implements ViewBinder<T> {
    protected ServiceScopeUnbinder<T> createUnbinder(T target) {
        return new ServiceScopeUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ServiceScopeUnbinder<T> unbinder = createUnbinder(target);
        // Each lookup is required and the cast checks the widget class, so a missing id or wrong
        // view type fails here with a message naming the field; rvServiceScope is filled from id
        // rv, not from a matching name.
        target.ivBack = (ImageView) finder.castView(finder.findRequiredView(source, R.id.iv_back, "field 'ivBack'"), R.id.iv_back, "field 'ivBack'");
        target.tvNext = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_next, "field 'tvNext'"), R.id.tv_next, "field 'tvNext'");
        target.tvConfirm = (TextView) finder.castView(finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm'"), R.id.tv_confirm, "field 'tvConfirm'");
        target.rvServiceScope = (RecyclerView) finder.castView(finder.findRequiredView(source, R.id.rv, "field 'rvServiceScope'"), R.id.rv, "field 'rvServiceScope'");
        return unbinder;
    }

    protected static class ServiceScopeUnbinder<T extends ChooseServiceScopeFragment> implements Unbinder {
        private T target;

        protected ServiceScopeUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a second call throws instead of doing
            // nothing.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(this.target);
            this.target = null;
        }

        /**
         * Clears exactly the fields that bind set; because it is protected, a subclass can
         * override it to clear more.
         */
        protected void clearFields(T target) {
            target.ivBack = null;
            target.tvNext = null;
            target.tvConfirm = null;
            target.rvServiceScope = null;
        }
    }
}
