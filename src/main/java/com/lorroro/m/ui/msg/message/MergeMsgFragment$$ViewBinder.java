package com.lorroro.m.ui.msg.message;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.BetterSwipeRefreshLayout;
import com.lorroro.lib.widget.float_button.FloatingActionButton;
import com.lorroro.m.widget.HHZLoadingView;

public class MergeMsgFragment$$ViewBinder<T extends MergeMsgFragment> implements ViewBinder<T> {

    protected static class MergeMsgFragmentUnbinder<T extends MergeMsgFragment> implements Unbinder {
        private T target;

        protected MergeMsgFragmentUnbinder(T t) {
            this.target = t;
        }

        /**
         * Nulling the fields lets the view tree be collected while the fragment instance is kept.
         * Any later use of these fields then sees null.
         */
        protected void unbindViews(T t) {
            t.mRecycleView = null;
            t.mSwipeRefresh = null;
            t.mLoadingView = null;
            t.mVhIvBack = null;
            t.mVhTvTitle = null;
            t.mTvTitle = null;
            t.mTvSmallTitle = null;
            t.mLlAggreagtion = null;
            t.mVhIvNote = null;
            t.mVhIvRight = null;
            t.mVhTvRight = null;
            t.mVhIvShare = null;
            t.mViewHead = null;
            t.mBtnFloat = null;
        }

        @Override // butterknife.Unbinder
        public final void unbind() {
            // target is the only link to the fragment. Once cleared, a further unbind() throws
            // IllegalStateException.
            T t = this.target;
            if (t != null) {
                unbindViews(t);
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }

    protected MergeMsgFragmentUnbinder<T> createUnbinder(T t) {
        return new MergeMsgFragmentUnbinder<>(t);
    }

    @Override // butterknife.internal.ViewBinder
    public Unbinder bind(Finder finder, T t, Object obj) {
        // Each lookup below is required. A missing id or a view of another type throws during
        // bind, and the fragment never receives the unbinder.
        MergeMsgFragmentUnbinder<T> createUnbinder = createUnbinder(t);
        // The ids here must stay the same as the @BindView values in MergeMsgFragment.
        t.mRecycleView = (RecyclerView) finder.castView(finder.findRequiredView(obj, 2131363552, "field 'mRecycleView'"), 2131363552, "field 'mRecycleView'");
        t.mSwipeRefresh = (BetterSwipeRefreshLayout) finder.castView(finder.findRequiredView(obj, 2131364081, "field 'mSwipeRefresh'"), 2131364081, "field 'mSwipeRefresh'");
        t.mLoadingView = (HHZLoadingView) finder.castView(finder.findRequiredView(obj, 2131363383, "field 'mLoadingView'"), 2131363383, "field 'mLoadingView'");
        t.mVhIvBack = (ImageView) finder.castView(finder.findRequiredView(obj, 2131365287, "field 'mVhIvBack'"), 2131365287, "field 'mVhIvBack'");
        t.mVhTvTitle = (TextView) finder.castView(finder.findRequiredView(obj, 2131365292, "field 'mVhTvTitle'"), 2131365292, "field 'mVhTvTitle'");
        t.mTvTitle = (TextView) finder.castView(finder.findRequiredView(obj, 2131364804, "field 'mTvTitle'"), 2131364804, "field 'mTvTitle'");
        t.mTvSmallTitle = (TextView) finder.castView(finder.findRequiredView(obj, 2131365168, "field 'mTvSmallTitle'"), 2131365168, "field 'mTvSmallTitle'");
        t.mLlAggreagtion = (LinearLayout) finder.castView(finder.findRequiredView(obj, 2131363267, "field 'mLlAggreagtion'"), 2131363267, "field 'mLlAggreagtion'");
        t.mVhIvNote = (ImageView) finder.castView(finder.findRequiredView(obj, 2131365288, "field 'mVhIvNote'"), 2131365288, "field 'mVhIvNote'");
        t.mVhIvRight = (ImageView) finder.castView(finder.findRequiredView(obj, 2131365289, "field 'mVhIvRight'"), 2131365289, "field 'mVhIvRight'");
        t.mVhTvRight = (TextView) finder.castView(finder.findRequiredView(obj, 2131365291, "field 'mVhTvRight'"), 2131365291, "field 'mVhTvRight'");
        t.mVhIvShare = (ImageView) finder.castView(finder.findRequiredView(obj, 2131365290, "field 'mVhIvShare'"), 2131365290, "field 'mVhIvShare'");
        t.mViewHead = (RelativeLayout) finder.castView(finder.findRequiredView(obj, 2131365344, "field 'mViewHead'"), 2131365344, "field 'mViewHead'");
        t.mBtnFloat = (FloatingActionButton) finder.castView(finder.findRequiredView(obj, 2131362028, "field 'mBtnFloat'"), 2131362028, "field 'mBtnFloat'");
        return createUnbinder;
    }
}
