/*
 * Binds AskFragment's title-bar views, the rvIdeaBook list and the loading view by id, and routes
 * clicks on ivLeft to AskFragment.onClick. The click view is kept on the unbinder so its listener
 * can be removed on unbind. Unbind then nulls all six fields, and it may run only once.
 */
package com.lorroro.m.ui.acitivty.searchTag.relatedQA;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;

public class AskFragment$$ViewBinder<T extends AskFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.ivLeft, "field 'ivLeft' and method 'onClick'");
        target.ivLeft = finder.castView(view, R.id.ivLeft, "field 'ivLeft'");
        // The unbinder keeps its own reference because the target's ivLeft field is nulled during
        // unbind.
        unbinder.ivLeftView = view;
        // DebouncingOnClickListener ignores clicks that come in too fast after one another, so a
        // double tap calls target.onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
        view = finder.findRequiredView(source, R.id.tvTitle, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tvTitle, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_small_title, "field 'tvSmallTitle'");
        target.tvSmallTitle = finder.castView(view, R.id.tv_small_title, "field 'tvSmallTitle'");
        view = finder.findRequiredView(source, R.id.rlTitleBar, "field 'rlTitleBar'");
        target.rlTitleBar = finder.castView(view, R.id.rlTitleBar, "field 'rlTitleBar'");
        view = finder.findRequiredView(source, R.id.rvIdeaBook, "field 'rvIdeaBook'");
        target.rvIdeaBook = finder.castView(view, R.id.rvIdeaBook, "field 'rvIdeaBook'");
        view = finder.findRequiredView(source, R.id.loadingView, "field 'loadingView'");
        target.loadingView = finder.castView(view, R.id.loadingView, "field 'loadingView'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends AskFragment> implements Unbinder {
        View ivLeftView;
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        protected void unbind(T target) {
            // The listener is removed first so the view no longer holds the inner class, which
            // keeps a reference to the fragment.
            ivLeftView.setOnClickListener(null);
            target.ivLeft = null;
            target.tvTitle = null;
            target.tvSmallTitle = null;
            target.rlTitleBar = null;
            target.rvIdeaBook = null;
            target.loadingView = null;
        }
    }
}
