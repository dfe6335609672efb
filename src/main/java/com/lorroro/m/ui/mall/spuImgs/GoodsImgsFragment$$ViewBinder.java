/*
 * Wires the fragment's view fields to views found in an inflated layout and later clears them.
 * bind looks up each view by its numeric id through the finder, casts it to the field's type and
 * assigns it, then returns an unbinder holding the fragment. Calling unbind on that unbinder nulls
 * the same nineteen fields. bind must run after the layout exists, and unbind works once per bind.
 */
package com.lorroro.m.ui.mall.spuImgs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * T is bounded by the fragment so these assignments can write its package-private fields directly
 * from the same package.
 */
public class GoodsImgsFragment$$ViewBinder<T extends GoodsImgsFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup so a subclass overriding createUnbinder can
        // supply its own clearing. If a lookup below throws, no unbinder is returned.
        FragmentUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails instead of yielding null when the id is absent from source, and
        // the quoted description names the field in that failure. castView then converts to the
        // field's declared type, so a view of the wrong class also stops binding.
        target.mVhIvBack = finder.castView((View) finder.findRequiredView(source, 2131365859, "field 'mVhIvBack'"), 2131365859, "field 'mVhIvBack'");
        target.mVhTvTitle = finder.castView((View) finder.findRequiredView(source, 2131365864, "field 'mVhTvTitle'"), 2131365864, "field 'mVhTvTitle'");
        target.mTvTitle = finder.castView((View) finder.findRequiredView(source, 2131365324, "field 'mTvTitle'"), 2131365324, "field 'mTvTitle'");
        target.mTvSmallTitle = finder.castView((View) finder.findRequiredView(source, 2131365726, "field 'mTvSmallTitle'"), 2131365726, "field 'mTvSmallTitle'");
        target.mLlAggreagtion = finder.castView((View) finder.findRequiredView(source, 2131363562, "field 'mLlAggreagtion'"), 2131363562, "field 'mLlAggreagtion'");
        target.mVhIvNote = finder.castView((View) finder.findRequiredView(source, 2131365860, "field 'mVhIvNote'"), 2131365860, "field 'mVhIvNote'");
        target.mVhIvRight = finder.castView((View) finder.findRequiredView(source, 2131365861, "field 'mVhIvRight'"), 2131365861, "field 'mVhIvRight'");
        target.mVhTvRight = finder.castView((View) finder.findRequiredView(source, 2131365863, "field 'mVhTvRight'"), 2131365863, "field 'mVhTvRight'");
        target.mVhIvShare = finder.castView((View) finder.findRequiredView(source, 2131365862, "field 'mVhIvShare'"), 2131365862, "field 'mVhIvShare'");
        target.mViewHead = finder.castView((View) finder.findRequiredView(source, 2131365922, "field 'mViewHead'"), 2131365922, "field 'mViewHead'");
        target.mRecycleView = finder.castView((View) finder.findRequiredView(source, 2131363863, "field 'mRecycleView'"), 2131363863, "field 'mRecycleView'");
        target.mSwipeRefresh = finder.castView((View) finder.findRequiredView(source, 2131364414, "field 'mSwipeRefresh'"), 2131364414, "field 'mSwipeRefresh'");
        target.mLoadingView = finder.castView((View) finder.findRequiredView(source, 2131363680, "field 'mLoadingView'"), 2131363680, "field 'mLoadingView'");
        target.mGoodsImage = finder.castView((View) finder.findRequiredView(source, 2131362622, "field 'mGoodsImage'"), 2131362622, "field 'mGoodsImage'");
        target.mGoodsName = finder.castView((View) finder.findRequiredView(source, 2131362623, "field 'mGoodsName'"), 2131362623, "field 'mGoodsName'");
        target.mGoodsDescrip = finder.castView((View) finder.findRequiredView(source, 2131362620, "field 'mGoodsDescrip'"), 2131362620, "field 'mGoodsDescrip'");
        target.mGoodsPrice = finder.castView((View) finder.findRequiredView(source, 2131362626, "field 'mGoodsPrice'"), 2131362626, "field 'mGoodsPrice'");
        target.mGoodsData = finder.castView((View) finder.findRequiredView(source, 2131362619, "field 'mGoodsData'"), 2131362619, "field 'mGoodsData'");
        target.mLinShopcatProduct = finder.castView((View) finder.findRequiredView(source, 2131363322, "field 'mLinShopcatProduct'"), 2131363322, "field 'mLinShopcatProduct'");
        return unbinder;
    }

    /**
     * Overridable hook that decides which Unbinder bind returns; the default just holds the
     * fragment.
     */
    protected FragmentUnbinder<T> createUnbinder(T fragment) {
        return new FragmentUnbinder<>(fragment);
    }

    /**
     * A null fragment reference marks the bindings as already cleared.
     */
    protected static class FragmentUnbinder<T extends GoodsImgsFragment> implements Unbinder {

        private T fragment;

        protected FragmentUnbinder(T fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void unbind() {
            // A second unbind lands here because the first one nulled the reference, so double
            // unbinding is reported instead of ignored.
            if (fragment == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // Fields are cleared before the reference is dropped so clearFields still has a
            // target.
            clearFields(fragment);
            fragment = null;
        }

        /**
         * Nulls every field bind assigned, so code touching these views after unbind sees null. A
         * field added to bind must be added here too.
         */
        protected void clearFields(T fragment) {
            fragment.mVhIvBack = null;
            fragment.mVhTvTitle = null;
            fragment.mTvTitle = null;
            fragment.mTvSmallTitle = null;
            fragment.mLlAggreagtion = null;
            fragment.mVhIvNote = null;
            fragment.mVhIvRight = null;
            fragment.mVhTvRight = null;
            fragment.mVhIvShare = null;
            fragment.mViewHead = null;
            fragment.mRecycleView = null;
            fragment.mSwipeRefresh = null;
            fragment.mLoadingView = null;
            fragment.mGoodsImage = null;
            fragment.mGoodsName = null;
            fragment.mGoodsDescrip = null;
            fragment.mGoodsPrice = null;
            fragment.mGoodsData = null;
            fragment.mLinShopcatProduct = null;
        }
    }
}
