/*
 * Connects TopicPushSetFragment's annotated fields to views found by id in the given source, and
 * returns an Unbinder that undoes this. bind looks up each view with findRequiredView, casts it
 * with castView and assigns it to its field. The back view also gets a debouncing click listener
 * that calls onViewClicked, and it is remembered so the listener can be detached later. The
 * unbinder clears that listener and nulls every field once, and it throws if called again.
 */
package com.lorroro.m.ui.msg.msgset;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class TopicPushSetFragment$$ViewBinder<T extends TopicPushSetFragment> implements ViewBinder<T> {

    /**
     * Protected, so a subclass can return a different ViewUnbinder; bind uses whatever this
     * returns.
     */
    protected TopicPushSetFragment$$ViewBinder.ViewUnbinder<T> createUnbinder(T target) {
        return new TopicPushSetFragment$$ViewBinder.ViewUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        TopicPushSetFragment$$ViewBinder.ViewUnbinder<T> viewBinding = createUnbinder(target);
        View view;
        // findRequiredView uses the description string in the error it raises when the view is
        // absent.
        view = finder.findRequiredView(source, 2131365859, "field \'mVhIvBack\' and method \'onViewClicked\'");
        target.mVhIvBack = finder
                .castView(view, 2131365859, "field \'mVhIvBack\'");
        // Kept so unbind can remove this click listener.
        viewBinding.clickView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so onViewClicked
        // runs once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked();
            }

        });
        view = finder.findRequiredView(source, 2131365864, "field \'mVhTvTitle\'");
        target.mVhTvTitle = finder
                .castView(view, 2131365864, "field \'mVhTvTitle\'");
        view = finder.findRequiredView(source, 2131365324, "field \'mTvTitle\'");
        target.mTvTitle = finder.castView(view, 2131365324, "field \'mTvTitle\'");
        view = finder.findRequiredView(source, 2131365726, "field \'mTvSmallTitle\'");
        target.mTvSmallTitle = finder
                .castView(view, 2131365726, "field \'mTvSmallTitle\'");
        view = finder.findRequiredView(source, 2131363562, "field \'mLlAggreagtion\'");
        target.mLlAggreagtion = finder.castView(view, 2131363562, "field \'mLlAggreagtion\'");
        view = finder.findRequiredView(source, 2131365860, "field \'mVhIvNote\'");
        target.mVhIvNote = finder.castView(view, 2131365860, "field \'mVhIvNote\'");
        view = finder.findRequiredView(source, 2131365861, "field \'mVhIvRight\'");
        target.mVhIvRight = finder.castView(view, 2131365861, "field \'mVhIvRight\'");
        view = finder.findRequiredView(source, 2131365863, "field \'mVhTvRight\'");
        target.mVhTvRight = finder.castView(view, 2131365863, "field \'mVhTvRight\'");
        view = finder.findRequiredView(source, 2131365862, "field \'mVhIvShare\'");
        target.mVhIvShare = finder.castView(view, 2131365862, "field \'mVhIvShare\'");
        view = finder.findRequiredView(source, 2131363888, "field \'mRelaHead\'");
        target.mRelaHead = finder.castView(view, 2131363888, "field \'mRelaHead\'");
        view = finder.findRequiredView(source, 2131365403, "field \'mTvAcceptAllComm\'");
        target.mTvAcceptAllComm = finder
                .castView(view, 2131365403, "field \'mTvAcceptAllComm\'");
        view = finder.findRequiredView(source, 2131364246, "field \'mSbAcceptAllComm\'");
        target.mSbAcceptAllComm = finder
                .castView(view, 2131364246, "field \'mSbAcceptAllComm\'");
        view = finder.findRequiredView(source, 2131362588, "field \'mFrameAcceptAllComm\'");
        target.mFrameAcceptAllComm = finder
                .castView(view, 2131362588, "field \'mFrameAcceptAllComm\'");
        return viewBinding;
    }

    protected static class ViewUnbinder<T extends TopicPushSetFragment>
            implements Unbinder {

        /**
         * Set to null after the first unbind, which marks the bindings as released.
         */
        private T target;

        View clickView;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        /**
         * Detaches the back-view listener and nulls all thirteen bound fields, so the fragment no
         * longer holds these views.
         */
        protected void unbind(T target) {
            clickView.setOnClickListener(null);
            target.mVhIvBack = null;
            target.mVhTvTitle = null;
            target.mTvTitle = null;
            target.mTvSmallTitle = null;
            target.mLlAggreagtion = null;
            target.mVhIvNote = null;
            target.mVhIvRight = null;
            target.mVhTvRight = null;
            target.mVhIvShare = null;
            target.mRelaHead = null;
            target.mTvAcceptAllComm = null;
            target.mSbAcceptAllComm = null;
            target.mFrameAcceptAllComm = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second call throws instead of clearing the fields again.
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(target);
            this.target = null;
        }

    }

}
