/*
 * Binds CutLongActivity's WebView field: bind finds the required wbCapture view in the source,
 * casts it and assigns it, and the returned unbinder nulls that field again.
 */
package com.lorroro.m.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class CutLongActivity$$ViewBinder<T extends CutLongActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.wbCapture, "field 'wbCapture'");
        target.wbCapture = finder.castView(view, R.id.wbCapture, "field 'wbCapture'");
        return unbinder;
    }

    /**
     * Protected so that a subclass binder can supply an unbinder that clears further fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<T>(target);
    }

    protected static class InnerUnbinder<T extends CutLongActivity> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after the first unbind, so a second call throws instead of
            // clearing twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        protected void unbind(T target) {
            target.wbCapture = null;
        }
    }
}
