/*
 * Connects MergeDetailsFragment's view fields to the views in its layout for ButterKnife, and
 * returns an Unbinder that undoes the binding. bind looks up each required view in obj through the
 * Finder, casts it to the field's type and stores it on the target. Four of those views also get a
 * debouncing click listener that forwards to the target's onClick. The unbinder keeps those four
 * views so unbind can detach their listeners before it nulls every bound field, and it accepts
 * only one unbind call per bind.
 */
package com.lorroro.m.ui.msg.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.AtEditText;
import com.lorroro.m.widget.BetterSwipeRefreshLayout;
import com.lorroro.lib.widget.float_button.FloatingActionButton;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

/**
 * Typed on T so that a subclass of MergeDetailsFragment can be bound with the same field
 * assignments.
 */
public class MergeDetailsFragment$$ViewBinder<T extends MergeDetailsFragment>
    implements ViewBinder<T>
{

    /**
     * Factory hook for the unbinder, so a subclass can supply its own ViewUnbinder. bind calls it
     * first, so that clickable views can be recorded on it as they are found.
     */
    protected ViewUnbinder<T> createUnbinder(T mergedetailsfragment)
    {
        return new ViewUnbinder<>(mergedetailsfragment);
    }

    /**
     * Each lookup carries a description naming the field, and the method for clickable views.
     * ButterKnife puts that text in the exception it throws when a view is missing or has the
     * wrong type.
     */
    @Override
    public Unbinder bind(Finder finder, final T target, Object obj)
    {
        ViewUnbinder<T> viewunbinder = createUnbinder(target);
        target.relaTitlebar = (RelativeLayout)finder.castView((View)finder.findRequiredView(obj, 2131363570, "field 'relaTitlebar'"), 2131363570, "field 'relaTitlebar'");
        target.mVhIvBack = (ImageView)finder.castView((View)finder.findRequiredView(obj, 2131365287, "field 'mVhIvBack'"), 2131365287, "field 'mVhIvBack'");
        target.mVhTvTitle = (TextView)finder.castView((View)finder.findRequiredView(obj, 2131365292, "field 'mVhTvTitle'"), 2131365292, "field 'mVhTvTitle'");
        target.mRecycleView = (HhzRecyclerView)finder.castView((View)finder.findRequiredView(obj, 2131363552, "field 'mRecycleView'"), 2131363552, "field 'mRecycleView'");
        target.mSwipeRefresh = (BetterSwipeRefreshLayout)finder.castView((View)finder.findRequiredView(obj, 2131364081, "field 'mSwipeRefresh'"), 2131364081, "field 'mSwipeRefresh'");
        target.loadingView = (HHZLoadingView)finder.castView((View)finder.findRequiredView(obj, 2131363383, "field 'loadingView'"), 2131363383, "field 'loadingView'");
        target.mEtEditComment = (AtEditText)finder.castView((View)finder.findRequiredView(obj, 2131362282, "field 'mEtEditComment'"), 2131362282, "field 'mEtEditComment'");
        // Each clickable view is found once into a local, so the same View object gets the field,
        // the unbinder's reference and the listener.
        View view = (View)finder.findRequiredView(obj, 2131364875, "field 'mTvAt' and method 'onClick'");
        target.mTvAt = (ImageView)finder.castView(view, 2131364875, "field 'mTvAt'");
        viewunbinder.atButtonView = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself after a
        // click, so a rapid double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked)
            {
                target.onClick(clicked);
            }
        });
        view = (View)finder.findRequiredView(obj, 2131365157, "field 'mTvSend' and method 'onClick'");
        target.mTvSend = (ImageView)finder.castView(view, 2131365157, "field 'mTvSend'");
        viewunbinder.sendButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked)
            {
                target.onClick(clicked);
            }
        });
        target.mRlEditComment = (LinearLayout)finder.castView((View)finder.findRequiredView(obj, 2131363654, "field 'mRlEditComment'"), 2131363654, "field 'mRlEditComment'");
        target.mBtnFloat = (FloatingActionButton)finder.castView((View)finder.findRequiredView(obj, 2131362028, "field 'mBtnFloat'"), 2131362028, "field 'mBtnFloat'");
        // The field is declared as a plain View, so the result is stored without a castView step.
        view = (View)finder.findRequiredView(obj, 2131362047, "field 'mCancelGuideV' and method 'onClick'");
        target.mCancelGuideV = view;
        viewunbinder.cancelGuideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked)
            {
                target.onClick(clicked);
            }
        });
        view = (View)finder.findRequiredView(obj, 2131363417, "field 'mMsgCommentGuideRl' and method 'onClick'");
        target.mMsgCommentGuideRl = (RelativeLayout)finder.castView(view, 2131363417, "field 'mMsgCommentGuideRl'");
        viewunbinder.commentGuideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked)
            {
                target.onClick(clicked);
            }
        });
        return viewunbinder;
    }

    /**
     * Holds the target until unbind, plus the four views that had listeners set, so those
     * listeners can still be cleared after the fragment's fields are nulled.
     */
    protected static class ViewUnbinder<T extends MergeDetailsFragment>
        implements Unbinder
    {
        View atButtonView;
        View sendButtonView;
        View cancelGuideView;
        View commentGuideView;
        private T target;

        protected ViewUnbinder(T target)
        {
            this.target = target;
        }

        /**
         * Each listener is cleared before its field is nulled, so no click can reach the fragment
         * after unbinding.
         */
        protected void unbindViews(T fragment)
        {
            fragment.relaTitlebar = null;
            fragment.mVhIvBack = null;
            fragment.mVhTvTitle = null;
            fragment.mRecycleView = null;
            fragment.mSwipeRefresh = null;
            fragment.loadingView = null;
            fragment.mEtEditComment = null;
            atButtonView.setOnClickListener(null);
            fragment.mTvAt = null;
            sendButtonView.setOnClickListener(null);
            fragment.mTvSend = null;
            fragment.mRlEditComment = null;
            fragment.mBtnFloat = null;
            cancelGuideView.setOnClickListener(null);
            fragment.mCancelGuideV = null;
            commentGuideView.setOnClickListener(null);
            fragment.mMsgCommentGuideRl = null;
        }

        /**
         * A second call throws, because the first call set target to null. target is cleared only
         * after unbindViews returns, so if unbindViews throws, the bindings still count as live.
         */
        @Override
        public final void unbind()
        {
            T bound = target;
            if (bound == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(bound);
            target = null;
        }
    }

}
