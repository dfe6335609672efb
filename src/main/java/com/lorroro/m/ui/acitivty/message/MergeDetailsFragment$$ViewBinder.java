/*
 * Binds the thirteen annotated view fields of a MergeDetailsFragment to views looked up by id in
 * the given source, and returns an unbinder that later nulls those same fields. bind looks up each
 * view with findRequiredView and then casts it to the field's declared type, so a missing id or a
 * wrong view type fails during bind with the quoted field name in the message. The unbinder holds
 * the target until unbind is called once, and a second call throws.
 */
package com.lorroro.m.ui.acitivty.message;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class MergeDetailsFragment$$ViewBinder<T extends com.lorroro.m.ui.acitivty.message.MergeDetailsFragment>
        implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup and holds this target, so the fields set below
        // are the ones it later clears; a subclass can supply its own through createUnbinder.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // One local is reused for every lookup, and each found view is cast and stored in its
        // field before the next id is looked up.
        View view;
        view = finder.findRequiredView(source, R.id.vh_iv_back, "field 'mVhIvBack'");
        target.mVhIvBack = finder.castView(view, R.id.vh_iv_back, "field 'mVhIvBack'");
        view = finder.findRequiredView(source, R.id.vh_tv_title, "field 'mVhTvTitle'");
        target.mVhTvTitle = finder.castView(view, R.id.vh_tv_title, "field 'mVhTvTitle'");
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'mTvTitle'");
        target.mTvTitle = finder.castView(view, R.id.tvTitle, "field 'mTvTitle'");
        view = finder.findRequiredView(source, R.id.tv_small_title, "field 'mTvSmallTitle'");
        target.mTvSmallTitle = finder.castView(view, R.id.tv_small_title, "field 'mTvSmallTitle'");
        view = finder.findRequiredView(source, R.id.ll_aggreagtion, "field 'mLlAggreagtion'");
        target.mLlAggreagtion = finder.castView(view, R.id.ll_aggreagtion, "field 'mLlAggreagtion'");
        view = finder.findRequiredView(source, R.id.vh_iv_note, "field 'mVhIvNote'");
        target.mVhIvNote = finder.castView(view, R.id.vh_iv_note, "field 'mVhIvNote'");
        view = finder.findRequiredView(source, R.id.vh_iv_right, "field 'mVhIvRight'");
        target.mVhIvRight = finder.castView(view, R.id.vh_iv_right, "field 'mVhIvRight'");
        view = finder.findRequiredView(source, R.id.vh_tv_right, "field 'mVhTvRight'");
        target.mVhTvRight = finder.castView(view, R.id.vh_tv_right, "field 'mVhTvRight'");
        view = finder.findRequiredView(source, R.id.vh_iv_share, "field 'mVhIvShare'");
        target.mVhIvShare = finder.castView(view, R.id.vh_iv_share, "field 'mVhIvShare'");
        view = finder.findRequiredView(source, R.id.view_head, "field 'mViewHead'");
        target.mViewHead = finder.castView(view, R.id.view_head, "field 'mViewHead'");
        view = finder.findRequiredView(source, R.id.recycleView, "field 'mRecycleView'");
        target.mRecycleView = finder.castView(view, R.id.recycleView, "field 'mRecycleView'");
        view = finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'");
        target.mSwipeRefresh = finder.castView(view, R.id.swipe_refresh, "field 'mSwipeRefresh'");
        view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
        target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
        return unbinder;
    }

    /**
     * A subclass binder can override this to return its own InnerUnbinder that clears extra
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    /**
     * Holds the fragment between bind and unbind, and a null target marks the bindings as already
     * cleared.
     */
    protected static class InnerUnbinder<T extends com.lorroro.m.ui.acitivty.message.MergeDetailsFragment> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The first call clears the reference below, so any later call throws here instead of
            // nulling the fields again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            target = null;
        }

        /**
         * Nulls each field that bind assigned, in the same order, so the fragment holds no views
         * after unbind; a field added to bind needs a matching line here.
         */
        protected void unbind(T target) {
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
            target.loadingView = null;
        }
    }
}
