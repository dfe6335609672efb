/*
 * Connects the et_foreign_domains and btn_back views to the fragment's onClick(View) through
 * debounced click listeners, so one handler can tell the two sources apart by the clicked view.
 * bind looks up each view in source, attaches the listener and stores the view on a
 * FragmentUnbinder. Calling unbind on that object later clears both listeners, and it may be
 * called only once.
 */
package com.lorroro.m.ui.debug;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class DevelopToolFragment$$ViewBinder<T extends DevelopToolFragment> implements ViewBinder<T> {
    protected FragmentUnbinder<T> createUnbinder(T target) {
        return new FragmentUnbinder<>(target);
    }

    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        FragmentUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // Throws if the id is missing from source, and the text describes this binding in that
        // error.
        view = finder.findRequiredView(source, R.id.et_foreign_domains, "method 'onClick'");
        unbinder.firstView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
        // Stored so that unbindViews can detach this listener later.
        unbinder.secondView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        return unbinder;
    }

    protected static class FragmentUnbinder<T extends DevelopToolFragment> implements Unbinder {
        private T target;

        View firstView;

        View secondView;

        protected FragmentUnbinder(T target) {
            this.target = target;
        }

        protected void unbindViews(T target) {
            firstView.setOnClickListener(null);
            secondView.setOnClickListener(null);
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A null target means the bindings were already released, so a second unbind throws
            // instead of touching the views again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            this.target = null;
        }
    }
}
