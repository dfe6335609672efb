/*
 * Fills a VerticleButtonAlertDialog's tvMessage and btnNeutral fields from an inflated view and
 * returns a DialogUnbinder that later clears them. bind looks up each id on the source view and
 * casts it, so both ids must exist in the layout. DialogUnbinder holds the target until unbind,
 * and createUnbinder is the hook where a subclass can supply another unbinder.
 */
package com.lorroro.m.widget;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class VerticleButtonAlertDialog$$ViewBinder<T extends VerticleButtonAlertDialog> implements ViewBinder<T> {

    protected static class DialogUnbinder<T extends VerticleButtonAlertDialog> implements Unbinder {

        private T target;

        protected DialogUnbinder(T target) {
            this.target = target;
        }

        protected void releaseViews(T target) {
            target.tvMessage = null;
            target.btnNeutral = null;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target already nulled and throws, so each unbinder clears its
            // fields only once.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            releaseViews(target);
            target = null;
        }
    }

    protected DialogUnbinder<T> createUnbinder(T target) {
        return new DialogUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        DialogUnbinder<T> unbinder = createUnbinder(target);

        target.tvMessage = finder.castView((View) finder.findRequiredView(source, R.id.tv_message, "field 'tvMessage'"), R.id.tv_message, "field 'tvMessage'");
        target.btnNeutral = finder.castView((View) finder.findRequiredView(source, R.id.btn_neutral, "field 'btnNeutral'"), R.id.btn_neutral, "field 'btnNeutral'");

        return unbinder;
    }
}
