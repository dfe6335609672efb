/*
 * Looks up the thirteen views of the accept-time screen in the source view, assigns them to the
 * fragment's fields, and returns an Unbinder that sets the same fields back to null. The fragment
 * binds from onCreateView, so every field is filled before onViewCreated uses it. After unbind the
 * fields are null again and must not be touched.
 */
package com.lorroro.m.ui.mall.acceptManage;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class ExpectGoodsAcceptTimeFragment$$ViewBinder<T extends ExpectGoodsAcceptTimeFragment> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // createUnbinder is protected, so a subclass binder can return an unbinder that also
        // releases its own fields.
        ExpectGoodsAcceptTimeFragmentUnbinder<T> unbinder = createUnbinder(target);
        // Each lookup fails as soon as an id is missing from the inflated layout. The layout must
        // therefore contain all thirteen ids, even for views the fragment never uses. castView
        // then casts each view to the field's declared type.
        target.mRecycleView = finder.castView(finder.findRequiredView(source, R.id.recycleView, "field 'mRecycleView'"), R.id.recycleView, "field 'mRecycleView'");
        target.mSwipeRefresh = finder.castView(finder.findRequiredView(source, R.id.swipeRefresh, "field 'mSwipeRefresh'"), R.id.swipeRefresh, "field 'mSwipeRefresh'");
        target.mLoadingView = finder.castView(finder.findRequiredView(source, R.id.hhzloading_view, "field 'mLoadingView'"), R.id.hhzloading_view, "field 'mLoadingView'");
        target.mVhIvBack = finder.castView(finder.findRequiredView(source, R.id.vh_iv_back, "field 'mVhIvBack'"), R.id.vh_iv_back, "field 'mVhIvBack'");
        target.mVhTvTitle = finder.castView(finder.findRequiredView(source, R.id.vh_tv_title, "field 'mVhTvTitle'"), R.id.vh_tv_title, "field 'mVhTvTitle'");
        target.mTvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mTvSmallTitle = finder.castView(finder.findRequiredView(source, R.id.tv_small_title, "field 'mTvSmallTitle'"), R.id.tv_small_title, "field 'mTvSmallTitle'");
        target.mLlAggreagtion = finder.castView(finder.findRequiredView(source, R.id.ll_aggreagtion, "field 'mLlAggreagtion'"), R.id.ll_aggreagtion, "field 'mLlAggreagtion'");
        target.mVhIvNote = finder.castView(finder.findRequiredView(source, R.id.vh_iv_note, "field 'mVhIvNote'"), R.id.vh_iv_note, "field 'mVhIvNote'");
        target.mVhIvRight = finder.castView(finder.findRequiredView(source, R.id.vh_iv_right, "field 'mVhIvRight'"), R.id.vh_iv_right, "field 'mVhIvRight'");
        target.mVhTvRight = finder.castView(finder.findRequiredView(source, R.id.vh_tv_right, "field 'mVhTvRight'"), R.id.vh_tv_right, "field 'mVhTvRight'");
        target.mVhIvShare = finder.castView(finder.findRequiredView(source, R.id.vh_iv_share, "field 'mVhIvShare'"), R.id.vh_iv_share, "field 'mVhIvShare'");
        target.mViewHead = finder.castView(finder.findRequiredView(source, R.id.view_head, "field 'mViewHead'"), R.id.view_head, "field 'mViewHead'");
        return unbinder;
    }

    /**
     * Called once per bind, so each binding gets its own unbinder.
     */
    protected ExpectGoodsAcceptTimeFragmentUnbinder<T> createUnbinder(T target) {
        return new ExpectGoodsAcceptTimeFragmentUnbinder<>(target);
    }

    protected static class ExpectGoodsAcceptTimeFragmentUnbinder<T extends ExpectGoodsAcceptTimeFragment> implements Unbinder {

        private T target;

        protected ExpectGoodsAcceptTimeFragmentUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Guards against a second unbind, since target is set to null once it has been
            // released.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseTarget(target);
            this.target = null;
        }

        /**
         * Must clear exactly the fields assigned in bind, so the fragment keeps no view references
         * after unbinding.
         */
        protected void releaseTarget(T target) {
            target.mRecycleView = null;
            target.mSwipeRefresh = null;
            target.mLoadingView = null;
            target.mVhIvBack = null;
            target.mVhTvTitle = null;
            target.mTvTitle = null;
            target.mTvSmallTitle = null;
            target.mLlAggreagtion = null;
            target.mVhIvNote = null;
            target.mVhIvRight = null;
            target.mVhTvRight = null;
            target.mVhIvShare = null;
            target.mViewHead = null;
        }
    }
}
