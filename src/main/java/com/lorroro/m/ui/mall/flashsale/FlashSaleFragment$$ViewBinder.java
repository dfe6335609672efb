/*
 * Wires the flash-sale fragment's layout views into its fields and later clears them. bind looks
 * up each required view by resource id in the source, casts it to the field's type and assigns it.
 * It then returns an unbinder that holds the fragment, and calling unbind on that unbinder nulls
 * the same fields. bind must run before the fragment reads any bound field. unbind works once per
 * bind, because a second call finds the target already cleared and throws.
 */
package com.lorroro.m.ui.mall.flashsale;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.appbar.AppBarLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.BetterSwipeRefreshLayout;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.cutDownTimerView.DigitalTimerView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

/**
 * The assignments write the fragment's package-private fields directly, which works because this
 * binder sits in the fragment's package and T is FlashSaleFragment or a subclass.
 */
public class FlashSaleFragment$$ViewBinder<T extends FlashSaleFragment> implements ViewBinder<T> {


    @Override
    public Unbinder bind(Finder finder, T target , Object source) {
        // The unbinder is created before any lookup but is returned only if every lookup succeeds.
        // A missing or wrongly typed view makes findRequiredView or castView throw, and bind exits
        // without returning it.
        FlashSaleUnbinder<T> unbinder = createUnbinder(target);

        // Each line finds a view that must exist in source and then casts it. The "field '...'"
        // string is the description the library puts into its exception when the view is absent or
        // of another type.
        target.mAppBarLayout = (AppBarLayout) finder.castView((View) finder.findRequiredView(source, R.id.mAppBarLayout, "field 'mAppBarLayout'"), R.id.mAppBarLayout, "field 'mAppBarLayout'");
        target.mVhIvBack = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.mVhIvBack, "field 'mVhIvBack'"), R.id.mVhIvBack, "field 'mVhIvBack'");
        target.mVhTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mVhTvTitle, "field 'mVhTvTitle'"), R.id.mVhTvTitle, "field 'mVhTvTitle'");
        target.mTvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mTvTitle, "field 'mTvTitle'"), R.id.mTvTitle, "field 'mTvTitle'");
        target.mTvSmallTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mTvSmallTitle, "field 'mTvSmallTitle'"), R.id.mTvSmallTitle, "field 'mTvSmallTitle'");
        target.mLlAggreagtion = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.mLlAggreagtion, "field 'mLlAggreagtion'"), R.id.mLlAggreagtion, "field 'mLlAggreagtion'");
        target.mVhIvNote = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.mVhIvNote, "field 'mVhIvNote'"), R.id.mVhIvNote, "field 'mVhIvNote'");
        target.mVhIvRight = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.mVhIvRight, "field 'mVhIvRight'"), R.id.mVhIvRight, "field 'mVhIvRight'");
        target.mVhTvRight = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mVhTvRight, "field 'mVhTvRight'"), R.id.mVhTvRight, "field 'mVhTvRight'");
        target.mVhIvShare = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.mVhIvShare, "field 'mVhIvShare'"), R.id.mVhIvShare, "field 'mVhIvShare'");
        target.mViewHead = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.mViewHead, "field 'mViewHead'"), R.id.mViewHead, "field 'mViewHead'");
        target.mIvBanner = (HhzImageView) finder.castView((View) finder.findRequiredView(source, R.id.mIvBanner, "field 'mIvBanner'"), R.id.mIvBanner, "field 'mIvBanner'");
        target.mTvUnderWay = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mTvUnderWay, "field 'mTvUnderWay'"), R.id.mTvUnderWay, "field 'mTvUnderWay'");
        target.mTvAdvanceNotice = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mTvAdvanceNotice, "field 'mTvAdvanceNotice'"), R.id.mTvAdvanceNotice, "field 'mTvAdvanceNotice'");
        target.mTvTimeDescrip = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.mTvTimeDescrip, "field 'mTvTimeDescrip'"), R.id.mTvTimeDescrip, "field 'mTvTimeDescrip'");
        target.mLinTab = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.mLinTab, "field 'mLinTab'"), R.id.mLinTab, "field 'mLinTab'");
        target.mLinTime = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.mLinTime, "field 'mLinTime'"), R.id.mLinTime, "field 'mLinTime'");
        target.mCutDownView = (DigitalTimerView) finder.castView((View) finder.findRequiredView(source, R.id.mCutDownView, "field 'mCutDownView'"), R.id.mCutDownView, "field 'mCutDownView'");
        // Fields are bound in this order, so a failure partway leaves earlier fields set and later
        // ones null. The custom widget types must match the classes the layout inflates, or
        // castView fails.
        target.mRecycleView = (BetterRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.mRecycleView, "field 'mRecycleView'"), R.id.mRecycleView, "field 'mRecycleView'");
        target.mSwipeRefresh = (BetterSwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.mSwipeRefresh, "field 'mSwipeRefresh'"), R.id.mSwipeRefresh, "field 'mSwipeRefresh'");
        target.mLoadingView = (HHZLoadingView) finder.castView((View) finder.findRequiredView(source, R.id.mLoadingView, "field 'mLoadingView'"), R.id.mLoadingView, "field 'mLoadingView'");
        return unbinder;
    }

    /**
     * bind always returns whatever this method produces, so a subclass binder can override it to
     * return its own unbinder that clears extra fields.
     */
    protected FlashSaleUnbinder<T> createUnbinder(T target) {
        return new FlashSaleUnbinder<>(target);
    }

    /**
     * The target reference is this unbinder's only state, and a null target marks the bindings as
     * already cleared.
     */
    protected static class FlashSaleUnbinder<T extends FlashSaleFragment> implements Unbinder {
        private T target;

        protected FlashSaleUnbinder(T target) {
            this.target = target;
        }

        /**
         * Being final, this method cannot be overridden, so the once-only check and the clearing
         * of target run on every call; extra clearing belongs in unbindViews.
         */
        @Override
        public final void unbind() {
            // A repeated unbind finds target null and throws instead of silently doing nothing.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindViews(this.target);
                // Dropping the reference after the fields are cleared stops the unbinder from
                // keeping the fragment reachable and marks it as spent.
                this.target = null;
            }
        }

        /**
         * Nulls exactly the fields that bind assigned, so no view reference outlives the layout. A
         * field added to bind needs a matching line here.
         */
        protected void unbindViews(T target) {
            target.mAppBarLayout = null;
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
            target.mIvBanner = null;
            target.mTvUnderWay = null;
            target.mTvAdvanceNotice = null;
            target.mTvTimeDescrip = null;
            target.mLinTab = null;
            target.mLinTime = null;
            target.mCutDownView = null;
            target.mRecycleView = null;
            target.mSwipeRefresh = null;
            target.mLoadingView = null;
        }
    }
}
