/*
 * Binds the single picture field of the nested RelativeViewHolder and returns an unbinder that
 * clears it again. bind creates the unbinder, then resolves picView by id; a missing view makes
 * findRequiredView fail, so the holder's construction stops there. Calling unbind clears the field
 * and drops the target, and calling it a second time throws IllegalStateException.
 */
package com.lorroro.m.ui.composition.shareHouse.ariticleDetails;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class ArticleDetailsRelativeViewHolder$RelativeViewHolder$$ViewBinder<T extends com.lorroro.m.ui.composition.shareHouse.ariticleDetails.ArticleDetailsRelativeViewHolder.RelativeViewHolder> implements ViewBinder<T> {

    protected ArticleDetailsRelativeViewHolder$RelativeViewHolder$$ViewBinder.RelativeHolderUnbinder<T> createUnbinder(T target) {
        return new RelativeHolderUnbinder<T>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ArticleDetailsRelativeViewHolder$RelativeViewHolder$$ViewBinder.RelativeHolderUnbinder<T> unbinder =
                createUnbinder(target);

        // The description string names the field, so a failed lookup or cast reports which binding
        // broke.
        target.picView = finder.castView(finder.<View>findRequiredView(source, 2131362951,
                "field 'picView'"), 2131362951, "field 'picView'");

        return unbinder;
    }

    protected static class RelativeHolderUnbinder<T extends ArticleDetailsRelativeViewHolder.RelativeViewHolder>
            implements Unbinder {
        private T target;

        protected RelativeHolderUnbinder(T target) {
            this.target = target;
        }

        protected void clear(T target) {
            target.picView = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // Reached only when unbind runs again after the first call has nulled target.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            clear(target);
            this.target = null;
        }
    }
}
