/*
 * Binds the view holder's tvDomainName field to the tv_domain_name view found in source, and
 * unbinding sets that field back to null. No listeners are attached, so the unbinder holds only
 * the view holder. After the first unbind that reference is null, which makes any later call
 * throw.
 */
package com.lorroro.m.ui.debug;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class DomainConfigFragment$DomainAdapter$DomainViewHolder$$ViewBinder<T extends com.lorroro.m.ui.debug.DomainConfigFragment.DomainAdapter.DomainViewHolder> implements ViewBinder<T> {
    protected DomainViewHolderUnbinder<T> createUnbinder(T target) {
        return new DomainViewHolderUnbinder<>(target);
    }

    @Override public Unbinder bind(final Finder finder, final T target, Object source) {
        DomainViewHolderUnbinder<T> unbinder = createUnbinder(target);

        View view;
        // A missing tv_domain_name in the item layout makes this call throw, rather than leaving
        // the field null.
        view = finder.findRequiredView(source, R.id.tv_domain_name, "field 'tvDomainName'");
        target.tvDomainName = finder.castView(view, R.id.tv_domain_name, "field 'tvDomainName'");
        return unbinder;
    }

    protected static class DomainViewHolderUnbinder<T extends com.lorroro.m.ui.debug.DomainConfigFragment.DomainAdapter.DomainViewHolder> implements Unbinder {
        private T target;

        protected DomainViewHolderUnbinder(T target) {
            this.target = target;
        }

        protected void unbindViews(T target) {
            target.tvDomainName = null;

        }

        @Override
        public final void unbind() {
            T target = this.target;
            // target is nulled only after unbindViews returns, so if unbindViews throws, a later
            // call still finds the target and tries again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbindViews(target);
            this.target = null;
        }
    }
}
