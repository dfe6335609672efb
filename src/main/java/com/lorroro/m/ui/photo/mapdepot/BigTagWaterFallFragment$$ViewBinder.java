/*
 * Connects a BigTagWaterFallFragment to the views of its layout and returns an object that
 * disconnects them again. bind looks up each view by numeric id in the source through the Finder,
 * casts it to the field's type and assigns it to the target. createUnbinder supplies the
 * FragmentUnbinder, whose clearFields nulls the same thirteen fields when unbind runs. Subclasses
 * can override createUnbinder or clearFields to cover more fields.
 */
package com.lorroro.m.ui.photo.mapdepot;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.BetterSwipeRefreshLayout;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public class BigTagWaterFallFragment$$ViewBinder<T extends BigTagWaterFallFragment> implements ViewBinder<T> {

    /**
     * Implementation of {@link Unbinder} that clears the bound fields on {@code unbind()}.
     *
     * @param <T> Fragment class type.
     */
    protected static class FragmentUnbinder<T extends BigTagWaterFallFragment> implements Unbinder {
        /**
         * The fragment whose fields get cleared. It is set to null once unbind has run, which is
         * how a second unbind call is detected.
         */
        private T target;

        protected FragmentUnbinder(T target) {
            this.target = target;
        }

        /**
         * Copies the target to a local and fails fast if the bindings were already cleared. It
         * then nulls the fields before dropping its own reference, so a second unbind throws
         * instead of quietly doing nothing.
         */
        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(target);
            this.target = null;
        }

        /**
         * Sets every bound view field back to null so the fragment stops holding views after
         * unbinding. It must list the same fields that bind assigns.
         */
        protected void clearFields(T target) {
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
            target.mRecycleView = null;
            target.mSwipeRefresh = null;
            target.mLoadingView = null;
        }
    }

    /**
     * Creates the unbinder first, then resolves each field in turn. Every lookup is a required
     * one, so a view missing from the source stops binding with an error that names the field in
     * the quoted description.
     */
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        FragmentUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The same id goes to both the lookup and the cast, so a failure in either step reports
        // the view and the field it was meant for.
        view = finder.findRequiredView(source, 2131365287, "field 'mVhIvBack'");
        target.mVhIvBack = (ImageView) finder.castView(view, 2131365287, "field 'mVhIvBack'");
        view = finder.findRequiredView(source, 2131365292, "field 'mVhTvTitle'");
        target.mVhTvTitle = (TextView) finder.castView(view, 2131365292, "field 'mVhTvTitle'");
        view = finder.findRequiredView(source, 2131364804, "field 'mTvTitle'");
        target.mTvTitle = (TextView) finder.castView(view, 2131364804, "field 'mTvTitle'");
        view = finder.findRequiredView(source, 2131365168, "field 'mTvSmallTitle'");
        target.mTvSmallTitle = (TextView) finder.castView(view, 2131365168, "field 'mTvSmallTitle'");
        view = finder.findRequiredView(source, 2131363267, "field 'mLlAggreagtion'");
        target.mLlAggreagtion = (LinearLayout) finder.castView(view, 2131363267, "field 'mLlAggreagtion'");
        view = finder.findRequiredView(source, 2131365288, "field 'mVhIvNote'");
        target.mVhIvNote = (ImageView) finder.castView(view, 2131365288, "field 'mVhIvNote'");
        view = finder.findRequiredView(source, 2131365289, "field 'mVhIvRight'");
        target.mVhIvRight = (ImageView) finder.castView(view, 2131365289, "field 'mVhIvRight'");
        view = finder.findRequiredView(source, 2131365291, "field 'mVhTvRight'");
        target.mVhTvRight = (TextView) finder.castView(view, 2131365291, "field 'mVhTvRight'");
        view = finder.findRequiredView(source, 2131365290, "field 'mVhIvShare'");
        target.mVhIvShare = (ImageView) finder.castView(view, 2131365290, "field 'mVhIvShare'");
        view = finder.findRequiredView(source, 2131365344, "field 'mViewHead'");
        target.mViewHead = (RelativeLayout) finder.castView(view, 2131365344, "field 'mViewHead'");
        view = finder.findRequiredView(source, 2131363552, "field 'mRecycleView'");
        target.mRecycleView = (BetterRecyclerView) finder.castView(view, 2131363552, "field 'mRecycleView'");
        view = finder.findRequiredView(source, 2131364081, "field 'mSwipeRefresh'");
        target.mSwipeRefresh = (BetterSwipeRefreshLayout) finder.castView(view, 2131364081, "field 'mSwipeRefresh'");
        view = finder.findRequiredView(source, 2131363383, "field 'mLoadingView'");
        target.mLoadingView = (HHZLoadingView) finder.castView(view, 2131363383, "field 'mLoadingView'");
        return unbinder;
    }

    /**
     * Hook that supplies the unbinder instance. The returned object keeps the target until its
     * unbind is called.
     */
    protected FragmentUnbinder<T> createUnbinder(T target) {
        return new FragmentUnbinder<>(target);
    }
}
