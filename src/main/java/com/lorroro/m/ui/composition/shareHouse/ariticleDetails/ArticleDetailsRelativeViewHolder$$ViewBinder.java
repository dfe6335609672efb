/*
 * Binds the three view fields of ArticleDetailsRelativeViewHolder from a source view: the title
 * text, the horizontal list and the divider line. It returns an unbinder that sets those fields
 * back to null. bind creates the unbinder first and then looks up each view by id:
 * findRequiredView fails when the view is absent, and castView converts the view to the field's
 * declared type. The unbinder keeps the target only until unbind is called once.
 */
package com.lorroro.m.ui.composition.shareHouse.ariticleDetails;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.appsflyer.R;

public class ArticleDetailsRelativeViewHolder$$ViewBinder<T extends com.lorroro.m.ui.composition.shareHouse.ariticleDetails.ArticleDetailsRelativeViewHolder> implements ViewBinder<T> {

    /**
     * createUnbinder is protected, so a subclass can return its own unbinder whose clear also
     * resets additional fields.
     */
    protected ArticleDetailsRelativeViewHolder$$ViewBinder.HolderUnbinder<T> createUnbinder(T target) {
        return new HolderUnbinder<T>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ArticleDetailsRelativeViewHolder$$ViewBinder.HolderUnbinder<T> unbinder = createUnbinder(target);

        target.titleView = finder.castView(finder.<View>findRequiredView(source, R.id.title,
                "field 'titleView'"), R.id.title, "field 'titleView'");
        target.recyclerView = finder.castView(finder.<View>findRequiredView(source, 2131363864,
                "field 'recyclerView'"), 2131363864, "field 'recyclerView'");
        // line is a plain View field, so no castView step is needed for it.
        target.line = finder.findRequiredView(source, 2131365923, "field 'line'");

        return unbinder;
    }

    protected static class HolderUnbinder<T extends ArticleDetailsRelativeViewHolder> implements Unbinder {
        private T target;

        protected HolderUnbinder(T target) {
            this.target = target;
        }

        protected void clear(T target) {
            target.titleView = null;
            target.recyclerView = null;
            target.line = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind call lands here and throws, because the first call set target to
            // null after clearing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            clear(target);
            this.target = null;
        }
    }
}
