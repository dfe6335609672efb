/*
 * Binds the two views a DecorateNoteFragment needs by finding each id in the given source and
 * casting it into the fragment's fields. It returns an unbinder that nulls those fields again.
 * Calls must come as bind, then one unbind: the first unbind drops the target, so a second one
 * throws IllegalStateException.
 */
package com.lorroro.m.ui.homepage.home.decorate;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class DecorateNoteFragment$$ViewBinder<T extends com.lorroro.m.ui.homepage.home.decorate.DecorateNoteFragment> implements ViewBinder<T> {
    protected static class ViewUnbinder<T extends com.lorroro.m.ui.homepage.home.decorate.DecorateNoteFragment> implements Unbinder {
        private T target;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearViews(target);
            target = null;
        }

        protected void clearViews(T target) {
            target.rlList = null;
            target.loading = null;
        }
    }

    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<T>(target);
    }

    @Override public Unbinder bind(Finder finder, T target, Object source) {
        ViewUnbinder<T> viewBinding = createUnbinder(target);
        View view;
        // The description string names the field in the error ButterKnife raises when the required
        // view is absent from the source.
        view = finder.findRequiredView(source, R.id.rlList, "field 'rlList'");
        target.rlList = finder.castView(view, R.id.rlList, "field 'rlList'");
        view = finder.findRequiredView(source, R.id.loading, "field 'loading'");
        target.loading = finder.castView(view, R.id.loading, "field 'loading'");
        return viewBinding;
    }
}
