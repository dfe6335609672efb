/*
 * Looks up the six views of DecorationNodeAllHouseFragment by id in a source and assigns them to
 * its package-private fields, then returns an unbinder that nulls the same fields. bind must run
 * once the layout is inflated, and the returned unbinder's unbind may be called only once.
 */
package com.lorroro.m.ui.decorationNode;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class DecorationNodeAllHouseFragment$$ViewBinder<T extends com.lorroro.m.ui.decorationNode.DecorationNodeAllHouseFragment> implements ViewBinder<T> {
    /**
     * Overridable factory, so a subclass can return an unbinder that also clears its own fields.
     */
    protected AllHouseUnbinder<T> createUnbinder(T target) {
        return new AllHouseUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        AllHouseUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails when the id is absent, and castView fails when the view is not of
        // the field's type; the quoted text names the field in that error.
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

    protected static class AllHouseUnbinder<T extends com.lorroro.m.ui.decorationNode.DecorationNodeAllHouseFragment> implements Unbinder {
        private T target;

        protected AllHouseUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Reading into a local first lets the null check and the clearing act on one
            // reference; a second call finds null and throws.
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
