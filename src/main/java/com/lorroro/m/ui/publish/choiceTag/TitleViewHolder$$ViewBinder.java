/*
 * Links a TitleViewHolder's tvTitle to its view for ButterKnife: bind finds the required view by
 * id in the source and casts it into the field, then returns a HolderUnbinder that later nulls it.
 */
package com.lorroro.m.ui.publish.choiceTag;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class TitleViewHolder$$ViewBinder<T extends TitleViewHolder> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        Unbinder unbinder = createUnbinder(target);
        View view;
        // Fails if the source has no view with this id; the quoted string names the field in that
        // error.
        view = finder.findRequiredView(source, 2131299636, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, 2131299636, "field 'tvTitle'");
        return unbinder;
    }

    protected HolderUnbinder<T> createUnbinder(T target) {
        return new HolderUnbinder<T>(target);
    }

    protected static class HolderUnbinder<T extends TitleViewHolder> implements Unbinder {
        private T target;

        protected HolderUnbinder(T target) {
            this.target = target;
        }

        @Override public final void unbind() {
            // target is set to null after the first unbind, so a second call fails here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }

        protected void clearFields(T target) {
            target.tvTitle = null;
        }
    }
}
