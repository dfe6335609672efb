/*
 * Binds the fragment's layout views to its annotated fields and routes four views' clicks to the
 * fragment's onClick(View). bind() looks up each id in the source through the Finder, casts it to
 * the field's type and stores it on the target. For the four clickable views it also installs a
 * debouncing listener and keeps the view in the returned unbinder. Calling unbind() later nulls
 * every field and removes those listeners, and it may run only once per bind.
 */
package com.lorroro.m.ui.mall.setmealdetails;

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
import com.lorroro.m.widget.RmbView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public class SetMealDetailsFragment$$ViewBinder<T extends SetMealDetailsFragment> implements ViewBinder<T> {

    /**
     * Holds what bind() attached so the fragment can drop its view references and the four click
     * listeners when its view goes away.
     */
    protected static class SetMealDetailsFragmentUnbinder<T extends SetMealDetailsFragment> implements Unbinder {
        /**
         * Non-null until unbind() runs; the null state is what makes a second unbind() fail.
         */
        private T fragment;
        /**
         * These four views are kept only to clear their listeners. infoButtonView has no matching
         * fragment field, so this is the only reference to it.
         */
        View infoButtonView;
        View consultButtonView;
        View payButtonView;
        View rightButtonView;

        protected SetMealDetailsFragmentUnbinder(T target) {
            this.fragment = target;
        }

        @Override
        public final void unbind() {
            // A second call is rejected rather than ignored, so callers must unbind exactly once
            // per bind().
            if (this.fragment == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindFields(this.fragment);
            this.fragment = null;
        }

        /**
         * The four saved views are always non-null here, because bind() assigns each of them
         * before returning and findRequiredView throws instead of returning null.
         */
        protected void unbindFields(T target) {
            target.mVhIvBack = null;
            target.mVhTvTitle = null;
            target.mTvTitle = null;
            target.mTvSmallTitle = null;
            target.mLlAggreagtion = null;
            target.mVhIvNote = null;
            this.rightButtonView.setOnClickListener(null);
            target.mVhIvRight = null;
            target.mVhTvRight = null;
            target.mVhIvShare = null;
            target.mViewHead = null;
            target.mRecycleView = null;
            target.mSwipeRefresh = null;
            target.mTvSaveMoney = null;
            target.mTotalPrice = null;
            target.mLinSavePrice = null;
            target.mLinPrice = null;
            this.payButtonView.setOnClickListener(null);
            target.mGoPay = null;
            target.mTvChoseMore = null;
            target.mOrderInfo = null;
            target.mLoadingView = null;
            this.consultButtonView.setOnClickListener(null);
            target.mTvConsultAnimation = null;
            this.infoButtonView.setOnClickListener(null);
        }
    }

    /**
     * Creates the unbinder before any view is looked up, so bind() can record clickable views into
     * it as it goes.
     */
    protected SetMealDetailsFragmentUnbinder<T> createUnbinder(T target) {
        return new SetMealDetailsFragmentUnbinder<>(target);
    }

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        SetMealDetailsFragmentUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails with the quoted description if the id is missing from the source,
        // and castView fails if the view is not of the field's type. A layout change that drops or
        // retypes a view therefore breaks binding at once.
        target.mVhIvBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.vh_iv_back, "field 'mVhIvBack'"), R.id.vh_iv_back, "field 'mVhIvBack'");
        target.mVhTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.vh_tv_title, "field 'mVhTvTitle'"), R.id.vh_tv_title, "field 'mVhTvTitle'");
        target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'"), R.id.tv_title, "field 'mTvTitle'");
        target.mTvSmallTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_small_title, "field 'mTvSmallTitle'"), R.id.tv_small_title, "field 'mTvSmallTitle'");
        target.mLlAggreagtion = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_aggreagtion, "field 'mLlAggreagtion'"), R.id.ll_aggreagtion, "field 'mLlAggreagtion'");
        target.mVhIvNote = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.vh_iv_note, "field 'mVhIvNote'"), R.id.vh_iv_note, "field 'mVhIvNote'");
        // The view is looked up once and used twice, for the field and for the click listener, so
        // the description names both uses for the error message.
        View view = (View) finder.findRequiredView(source, R.id.vh_iv_right, "field 'mVhIvRight' and method 'onClick'");
        target.mVhIvRight = (ImageView) finder.castView(view, R.id.vh_iv_right, "field 'mVhIvRight'");
        unbinder.rightButtonView = view;
        // The debouncing listener drops a click that arrives while an earlier click is still being
        // handled, so a fast double tap reaches the fragment's onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mVhTvRight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.vh_tv_right, "field 'mVhTvRight'"), R.id.vh_tv_right, "field 'mVhTvRight'");
        target.mVhIvShare = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.vh_iv_share, "field 'mVhIvShare'"), R.id.vh_iv_share, "field 'mVhIvShare'");
        target.mViewHead = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.view_head, "field 'mViewHead'"), R.id.view_head, "field 'mViewHead'");
        target.mRecycleView = (BetterRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recycle_view, "field 'mRecycleView'"), R.id.recycle_view, "field 'mRecycleView'");
        target.mSwipeRefresh = (BetterSwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipe_refresh, "field 'mSwipeRefresh'"), R.id.swipe_refresh, "field 'mSwipeRefresh'");
        target.mTvSaveMoney = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_saveMoney, "field 'mTvSaveMoney'"), R.id.tv_saveMoney, "field 'mTvSaveMoney'");
        target.mTotalPrice = (RmbView) finder.castView((View) finder.findRequiredView(source, R.id.totalPrice, "field 'mTotalPrice'"), R.id.totalPrice, "field 'mTotalPrice'");
        target.mLinSavePrice = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lin_savePrice, "field 'mLinSavePrice'"), R.id.lin_savePrice, "field 'mLinSavePrice'");
        target.mLinPrice = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.lin_price, "field 'mLinPrice'"), R.id.lin_price, "field 'mLinPrice'");
        View view2 = (View) finder.findRequiredView(source, R.id.go_pay, "field 'mGoPay' and method 'onClick'");
        target.mGoPay = (TextView) finder.castView(view2, R.id.go_pay, "field 'mGoPay'");
        unbinder.payButtonView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.mTvChoseMore = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_chose_more, "field 'mTvChoseMore'"), R.id.tv_chose_more, "field 'mTvChoseMore'");
        target.mOrderInfo = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.order_info, "field 'mOrderInfo'"), R.id.order_info, "field 'mOrderInfo'");
        target.mLoadingView = (HHZLoadingView) finder.castView((View) finder.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'"), R.id.loadingView, "field 'mLoadingView'");
        View view3 = (View) finder.findRequiredView(source, R.id.tv_consult_animation, "field 'mTvConsultAnimation' and method 'onClick'");
        target.mTvConsultAnimation = (ImageView) finder.castView(view3, R.id.tv_consult_animation, "field 'mTvConsultAnimation'");
        unbinder.consultButtonView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // iv_info has only a click binding, with no field, so it is found but not cast.
        View view4 = (View) finder.findRequiredView(source, R.id.iv_info, "method 'onClick'");
        unbinder.infoButtonView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The caller must keep this unbinder and call unbind() when the view is destroyed, or the
        // fragment keeps holding the views.
        return unbinder;
    }
}
