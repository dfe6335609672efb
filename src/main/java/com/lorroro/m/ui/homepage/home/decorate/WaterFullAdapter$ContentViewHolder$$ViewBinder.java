/*
 * Binds and releases the content holder's title view. bind finds the required view by id in the
 * source, casts it to TextView, stores it in tvTitle and returns an unbinder. unbind sets that
 * field back to null and may be called only once per binding.
 */
package com.lorroro.m.ui.homepage.home.decorate;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class WaterFullAdapter$ContentViewHolder$$ViewBinder<T extends WaterFullAdapter.ContentViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        T t = target;
        Unbinder unbinder = createUnbinder(t);
        // findRequiredView fails when the view is absent, and the quoted field name is used in
        // that failure's message.
        t.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, 2131365590, "field 'tvTitle'"), 2131365590, "field 'tvTitle'");
        return unbinder;
    }

    protected BindingUnbinder<T> createUnbinder(T target) {
        return new BindingUnbinder<>(target);
    }

    protected static class BindingUnbinder<T extends WaterFullAdapter.ContentViewHolder> implements Unbinder {
        private T target;

        protected BindingUnbinder(T target) {
            this.target = target;
        }

        protected void clearFields(T target) {
            target.tvTitle = null;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because the first one set target to null.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(this.target);
            this.target = null;
        }
    }
}
