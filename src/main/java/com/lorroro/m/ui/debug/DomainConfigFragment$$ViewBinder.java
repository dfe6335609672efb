/*
 * Fills the fragment's etDomain and recycleView fields from its layout and sends clicks on
 * bt_comfirm to the no-argument onClick. The field views are stored on the fragment itself, so the
 * unbinder keeps only the clicked view. unbind nulls both fields and removes the listener, and it
 * throws if called a second time.
 */
package com.lorroro.m.ui.debug;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class DomainConfigFragment$$ViewBinder<T extends DomainConfigFragment> implements ViewBinder<T> {
    protected DomainFragmentUnbinder<T> createUnbinder(T target) {
        return new DomainFragmentUnbinder<>(target);
    }

    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        DomainFragmentUnbinder<T> unbinder = createUnbinder(target);

        View view;
        view = finder.findRequiredView(source, R.id.et_domain, "field 'etDomain'");
        // castView casts the view to the field's declared type and fails with this description if
        // the view is of a different type.
        target.etDomain = finder.castView(view, R.id.et_domain, "field 'etDomain'");
        view = finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'");
        target.recycleView = finder.castView(view, R.id.recycle_view, "field 'recycleView'");
        view = finder.findRequiredView(source, R.id.bt_comfirm, "method 'onClick'");
        // Only this view is held here because its listener cannot be reached through a field of
        // the fragment.
        unbinder.clickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick();
            }
        });
        return unbinder;
    }

    protected static class DomainFragmentUnbinder<T extends DomainConfigFragment> implements Unbinder {
        private T target;

        View clickView;

        protected DomainFragmentUnbinder(T target) {
            this.target = target;
        }

        protected void unbindViews(T target) {
            // Nulling the fields drops the fragment's references to the bound views, so the
            // fragment does not keep them alive.
            target.etDomain = null;
            target.recycleView = null;
            clickView.setOnClickListener(null);

        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            this.target = null;
        }
    }
}
