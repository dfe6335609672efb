/*
 * Binds four required views from a layout source onto fields of a DesignerTeamFragment, and
 * returns an Unbinder that later nulls those same fields. bind creates the unbinder first, then
 * looks up and casts each view by id, failing if a view is missing or has the wrong type.
 */
package com.lorroro.m.ui.userCenter.designerTeam;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class DesignerTeamFragment$$ViewBinder<T extends DesignerTeamFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        DesignerTeamUnbinder<T> unbinder = createUnbinder(target);
        target.mTitleView = finder.castView(finder.findRequiredView(source, R.id.vh_tv_title, "field 'mTitleView'"), R.id.vh_tv_title, "field 'mTitleView'");
        target.mRecycleView = finder.castView(finder.findRequiredView(source, R.id.recycleView, "field 'mRecycleView'"), R.id.recycleView, "field 'mRecycleView'");
        target.mSwipeRefresh = finder.castView(finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'"), R.id.swipe_refresh, "field 'mSwipeRefresh'");
        target.mLoadingView = finder.castView(finder.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'"), R.id.loadingView, "field 'mLoadingView'");
        return unbinder;
    }

    /**
     * Protected, so a subclass can return an unbinder that also clears its own extra fields.
     */
    protected DesignerTeamUnbinder<T> createUnbinder(T target) {
        return new DesignerTeamUnbinder<T>(target);
    }

    protected static class DesignerTeamUnbinder<T extends DesignerTeamFragment> implements Unbinder {
        private T target;

        protected DesignerTeamUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // Target is nulled after the first unbind, so a second call throws here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearViews(target);
            this.target = null;
        }

        /**
         * Must null exactly the fields assigned in bind; adding a view means updating both lists.
         */
        protected void clearViews(T target) {
            target.mTitleView = null;
            target.mRecycleView = null;
            target.mSwipeRefresh = null;
            target.mLoadingView = null;
        }
    }
}
