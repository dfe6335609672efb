/*
 * Fills the eight view fields of an EvaluateDesignerDetailViewHolder from a layout and returns an
 * Unbinder that clears the same eight fields. Every id is required, so the layout must contain all
 * eight with matching view types. unbind may be called only once.
 */
package com.lorroro.m.ui.userCenter.evaluateDesigner;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class EvaluateDesignerDetailViewHolder$$ViewBinder<T extends EvaluateDesignerDetailViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is made first and keeps the target, so it can null these fields later.
        EvaluateDesignerDetailUnbinder<T> unbinder = createUnbinder(target);
        target.mRatingView = finder.castView(finder.findRequiredView(source, R.id.mRatingView, "field 'mRatingView'"), R.id.mRatingView, "field 'mRatingView'");
        target.mEvaluateView = finder.castView(finder.findRequiredView(source, R.id.mEvaluateView, "field 'mEvaluateView'"), R.id.mEvaluateView, "field 'mEvaluateView'");
        target.mDescView = finder.castView(finder.findRequiredView(source, R.id.mDescView, "field 'mDescView'"), R.id.mDescView, "field 'mDescView'");
        // The found view must be the HhzRecyclerView type declared in the holder, or castView
        // fails.
        target.mRecyclerView = finder.castView(finder.findRequiredView(source, R.id.mRecyclerView, "field 'mRecyclerView'"), R.id.mRecyclerView, "field 'mRecyclerView'");
        target.mRelaHouseView = finder.castView(finder.findRequiredView(source, R.id.mRelaHouseView, "field 'mRelaHouseView'"), R.id.mRelaHouseView, "field 'mRelaHouseView'");
        target.mCoverView = finder.castView(finder.findRequiredView(source, R.id.mCoverView, "field 'mCoverView'"), R.id.mCoverView, "field 'mCoverView'");
        target.mHouseDescView = finder.castView(finder.findRequiredView(source, R.id.mHouseDescView, "field 'mHouseDescView'"), R.id.mHouseDescView, "field 'mHouseDescView'");
        target.mTimeView = finder.castView(finder.findRequiredView(source, R.id.mTimeView, "field 'mTimeView'"), R.id.mTimeView, "field 'mTimeView'");
        return unbinder;
    }

    /**
     * Protected hook, so a subclass binder can return an unbinder subclass that overrides
     * releaseViews.
     */
    protected EvaluateDesignerDetailUnbinder<T> createUnbinder(T target) {
        return new EvaluateDesignerDetailUnbinder<>(target);
    }

    protected static class EvaluateDesignerDetailUnbinder<T extends EvaluateDesignerDetailViewHolder> implements Unbinder {
        private T target;

        protected EvaluateDesignerDetailUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means the bindings were already cleared, so a repeated unbind throws.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            this.target = null;
        }

        /**
         * Nulls the same eight fields that bind set, leaving the holder without views until it is
         * bound again.
         */
        protected void releaseViews(T target) {
            target.mRatingView = null;
            target.mEvaluateView = null;
            target.mDescView = null;
            target.mRecyclerView = null;
            target.mRelaHouseView = null;
            target.mCoverView = null;
            target.mHouseDescView = null;
            target.mTimeView = null;
        }
    }
}
