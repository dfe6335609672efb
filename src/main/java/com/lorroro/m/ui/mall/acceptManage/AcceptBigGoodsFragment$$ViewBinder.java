/*
 * Binds an AcceptBigGoodsFragment to its layout through ButterKnife's ViewBinder contract. bind
 * finds each required view by id in the source, casts it to the field's type and stores it on the
 * target. It then attaches a debounced click listener to one view, which forwards clicks to the
 * fragment's onClick. The returned InnerUnbinder keeps the target and that view, so a later unbind
 * can null every bound field and detach the listener, once per bind.
 */
package com.lorroro.m.ui.mall.acceptManage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.BetterSwipeRefreshLayout;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public class AcceptBigGoodsFragment$$ViewBinder<T extends AcceptBigGoodsFragment> implements ViewBinder<T> {

    /**
     * Holds what bind must undo: the target whose fields get cleared and the single view that
     * received a click listener.
     */
    protected static class InnerUnbinder<T extends AcceptBigGoodsFragment> implements Unbinder {
        View clickView;
        private T target;

        /**
         * Nulls the same thirteen fields that bind assigns, then removes the listener from
         * clickView so the view no longer calls back into the fragment.
         */
        protected void unbind(T target) {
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
            this.clickView.setOnClickListener(null);
        }

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so a second call finds null and throws
            // instead of clearing twice.
            T current = this.target;
            if (current != null) {
                unbind(current);
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }

    /**
     * Protected hook that lets a subclass return its own unbinder before bind fills in clickView.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Each lookup fails with the quoted field description if the id is not found in source,
        // and castView reports a wrong view type the same way, so bind stops at the first missing
        // or mistyped view.
        target.mRecycleView = (HhzRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rvList, "field 'mRecycleView'"), R.id.rvList, "field 'mRecycleView'");
        target.mSwipeRefresh = (BetterSwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'"), R.id.swipe_refresh, "field 'mSwipeRefresh'");
        target.mLoadingView = (HHZLoadingView) finder.castView((View) finder.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'"), R.id.loadingView, "field 'mLoadingView'");
        target.mVhIvBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.vh_iv_back, "field 'mVhIvBack'"), R.id.vh_iv_back, "field 'mVhIvBack'");
        target.mVhTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.vh_tv_title, "field 'mVhTvTitle'"), R.id.vh_tv_title, "field 'mVhTvTitle'");
        target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvTitle, "field 'mTvTitle'"), R.id.tvTitle, "field 'mTvTitle'");
        target.mTvSmallTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tvSmallTitle, "field 'mTvSmallTitle'"), R.id.tvSmallTitle, "field 'mTvSmallTitle'");
        target.mLlAggreagtion = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_aggreagtion, "field 'mLlAggreagtion'"), R.id.ll_aggreagtion, "field 'mLlAggreagtion'");
        target.mVhIvNote = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.vh_iv_note, "field 'mVhIvNote'"), R.id.vh_iv_note, "field 'mVhIvNote'");
        target.mVhIvRight = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.vh_iv_right, "field 'mVhIvRight'"), R.id.vh_iv_right, "field 'mVhIvRight'");
        target.mVhTvRight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.vh_tv_right, "field 'mVhTvRight'"), R.id.vh_tv_right, "field 'mVhTvRight'");
        target.mVhIvShare = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.vh_iv_share, "field 'mVhIvShare'"), R.id.vh_iv_share, "field 'mVhIvShare'");
        target.mViewHead = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_head, "field 'mViewHead'"), R.id.view_head, "field 'mViewHead'");
        // The click view is stored on the unbinder rather than on the fragment because unbind
        // needs it to remove the listener.
        unbinder.clickView = (View) finder.findRequiredView(source, 2131365292, "method 'onClick'");
        // The debouncing listener ignores further clicks until it re-enables itself on the next
        // main-thread pass, so a quick double tap reaches onClick once.
        unbinder.clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        return unbinder;
    }
}
