/*
 * Fills a BirthHolder's tvBirth field from its view tree. bind looks up the view, casts it and
 * assigns it, then returns an unbinder that holds the holder. unbind nulls the field and forgets
 * the holder, so a second unbind throws IllegalStateException.
 */
package com.lorroro.m.widget;

import android.view.View;
import android.widget.TextView;

import com.lorroro.m.R;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Binds tvBirth to the view with id tvBirth. findRequiredView throws if the layout lacks it.
 */
public class BirthAdapter$BirthHolder$$ViewBinder<T extends BirthAdapter.BirthHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        BirthHolderUnbinder<T> unbinder = createUnbinder(target);
        target.tvBirth = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvBirth, "field 'tvBirth'"), R.id.tvBirth, "field 'tvBirth'");
        return unbinder;
    }

    /**
     * Subclasses can override this to return an unbinder that clears extra fields.
     */
    protected BirthHolderUnbinder<T> createUnbinder(T target) {
        return new BirthHolderUnbinder<>(target);
    }

    protected static class BirthHolderUnbinder<T extends BirthAdapter.BirthHolder> implements Unbinder {
        private T target;

        protected BirthHolderUnbinder(T target) {
            this.target = target;
        }

        protected void unbindViews(T target) {
            target.tvBirth = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // Guards against clearing the same bindings twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            this.target = null;
        }
    }
}
