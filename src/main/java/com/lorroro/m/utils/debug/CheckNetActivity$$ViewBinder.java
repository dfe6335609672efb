/*
 * Wires CheckNetActivity's views from the given source. It assigns tvResult, and it gives ivBack
 * and tvCopy debouncing click listeners that both call target.onClick. The returned InnerUnbinder
 * keeps those two views so that unbind can clear the listeners and the field.
 */
package com.lorroro.m.utils.debug;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class CheckNetActivity$$ViewBinder<T extends CheckNetActivity> implements ViewBinder<T> {
    public Unbinder bind(Finder finder, final T target, Object source) {
        CheckNetActivity$$ViewBinder.InnerUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails with an error naming the description string when the id is
        // missing from the layout.
        View view = (View)finder.findRequiredView(source, R.id.tvResult, "field \'tvResult\'");
        target.tvResult = (TextView)finder.castView(view, R.id.tvResult, "field \'tvResult\'");
        view = (View)finder.findRequiredView(source, R.id.ivBack, "method \'onClick\'");
        unbinder.ivBackView = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
        // clicks, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.tvCopy, "method \'onClick\'");
        unbinder.tvCopyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        return unbinder;
    }

    protected CheckNetActivity$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new CheckNetActivity$$ViewBinder.InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends CheckNetActivity> implements Unbinder {
        private T target;
        View ivBackView;
        View tvCopyView;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because target is set to null after the first.
            if(this.target == null) throw new IllegalStateException("Bindings already cleared.");
            this.unbind(this.target);
            this.target = null;
        }

        /**
         * Clearing the field and the listeners stops the views from holding references to the
         * activity.
         */
        protected void unbind(T target) {
            target.tvResult = null;
            this.ivBackView.setOnClickListener(null);
            this.tvCopyView.setOnClickListener(null);
        }
    }
}
