/*
 * Finds the six views of DecorationNodeBlankFragment by id in a source and stores them in its
 * package-private fields, then returns an unbinder that sets those fields back to null. bind needs
 * the inflated layout, and unbind on the returned object may run just once.
 */
package com.lorroro.m.ui.decorationNode;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class DecorationNodeBlankFragment$$ViewBinder<T extends com.lorroro.m.ui.decorationNode.DecorationNodeBlankFragment> implements ViewBinder<T> {
    /**
     * Overridable factory, so a subclass can supply an unbinder that clears more fields.
     */
    protected BlankUnbinder<T> createUnbinder(T target) {
        return new BlankUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        BlankUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails if the layout lacks the id, and castView fails if the view has
        // the wrong type; the quoted text names the field in that failure.
        view = finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'");
        target.rlRefresh = finder.castView(view, R.id.rl_refresh, "field 'rlRefresh'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
        view = finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'");
        target.loadingView = finder.castView(view, R.id.loading_view, "field 'loadingView'");
        view = finder.findRequiredView(source, R.id.back_view, "field 'backView'");
        target.backView = finder.castView(view, R.id.back_view, "field 'backView'");
        view = finder.findRequiredView(source, R.id.title_view, "field 'titleView'");
        target.titleView = finder.castView(view, R.id.title_view, "field 'titleView'");
        view = finder.findRequiredView(source, R.id.num_view, "field 'numView'");
        target.numView = finder.castView(view, R.id.num_view, "field 'numView'");
        return unbinder;
    }

    protected static class BlankUnbinder<T extends com.lorroro.m.ui.decorationNode.DecorationNodeBlankFragment> implements Unbinder {
        private T target;

        protected BlankUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The local copy lets the null check and the clearing use one reference; calling
            // unbind again finds null and throws.
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            this.target = null;
        }

        protected void clearFields(T target) {
            target.rlRefresh = null;
            target.recyclerView = null;
            target.loadingView = null;
            target.backView = null;
            target.titleView = null;
            target.numView = null;
        }
    }
}
