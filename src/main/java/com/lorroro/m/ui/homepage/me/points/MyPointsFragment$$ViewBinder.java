/*
 * Binds a MyPointsFragment's view fields to views found in a source by resource id, and sends
 * clicks on two of those views to the fragment's onClick. bind looks up each required view, casts
 * it to the field's type and stores it on the target. It keeps the two clickable views in the
 * returned unbinder so their listeners can be removed later. unbind should follow bind and be
 * called only once.
 */
package com.lorroro.m.ui.homepage.me.points;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public class MyPointsFragment$$ViewBinder<T extends MyPointsFragment> implements ViewBinder<T> {
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is made first so each clickable view can be recorded on it as soon as it is
        // found.
        ViewUnbinder<T> unbinder = createUnbinder(target);
        target.mVhTvTitle = (TextView) finder.castView(finder.findRequiredView(source, 2131366034, "field 'mVhTvTitle'"), 2131366034, "field 'mVhTvTitle'");
        target.mRlvMyPoints = (BetterRecyclerView) finder.castView(finder.findRequiredView(source, 2131364257, "field 'mRlvMyPoints'"), 2131364257, "field 'mRlvMyPoints'");
        target.mLoadingView = (HHZLoadingView) finder.castView(finder.findRequiredView(source, 2131363752, "field 'mLoadingView'"), 2131363752, "field 'mLoadingView'");
        target.mViewHead = (RelativeLayout) finder.castView(finder.findRequiredView(source, 2131366095, "field 'mViewHead'"), 2131366095, "field 'mViewHead'");
        // One lookup serves both the field and the click listener, and the description names both
        // uses so a missing view reports both.
        View view = finder.findRequiredView(source, 2131363847, "field 'mNewbieTaskCompleteRl' and method 'onClick'");
        target.mNewbieTaskCompleteRl = (RelativeLayout) finder.castView(view, 2131363847, "field 'mNewbieTaskCompleteRl'");
        unbinder.newbieTaskCompleteView = view;
        // A DebouncingOnClickListener filters rapid repeat clicks before forwarding to the
        // fragment's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        // The back view has no field on the fragment, so only the unbinder holds it, for clearing
        // its listener.
        unbinder.backButtonView = finder.findRequiredView(source, 2131366029, "method 'onClick'");
        unbinder.backButtonView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        return unbinder;
    }

    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<>(target);
    }

    protected static class ViewUnbinder<T extends MyPointsFragment> implements Unbinder {
        View backButtonView;
        View newbieTaskCompleteView;
        private T target;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        /**
         * The first call clears the views and drops the target. Any later call finds target null
         * and throws IllegalStateException.
         */
        public final void unbind() {
            if (this.target != null) {
                clearViews(this.target);
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }

        /**
         * Nulling the fields and removing both click listeners means the views no longer call into
         * the fragment after unbind.
         */
        protected void clearViews(T t) {
            t.mVhTvTitle = null;
            t.mRlvMyPoints = null;
            t.mLoadingView = null;
            t.mViewHead = null;
            this.newbieTaskCompleteView.setOnClickListener(null);
            t.mNewbieTaskCompleteRl = null;
            this.backButtonView.setOnClickListener(null);
        }
    }
}
