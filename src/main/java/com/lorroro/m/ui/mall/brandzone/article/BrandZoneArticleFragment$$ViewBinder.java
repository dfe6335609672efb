/*
 * Connects BrandZoneArticleFragment's view fields to views found in a source by id, and returns an
 * unbinder that undoes the work. bind looks up each required view, casts it to the field's type,
 * and puts a debounced click listener on the back button that calls the fragment's onClick. The
 * back view is kept in the unbinder so that listener can be removed later. unbind can succeed only
 * once: it clears the listener, nulls every bound field and drops the target.
 */
package com.lorroro.m.ui.mall.brandzone.article;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public class BrandZoneArticleFragment$$ViewBinder<T extends BrandZoneArticleFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ArticleUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // The description names both the field and the method, so a missing view reports both in
        // the lookup failure.
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // Kept so unbindViews can detach the click listener without looking the view up again.
        unbinder.backView = view;
        // The debouncing listener filters out rapid repeat taps before calling the fragment's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View p0) {
            target.onClick();
          }
        });
        target.vhTvTitle = finder.castView(finder.findRequiredView(source, R.id.vh_tv_title, "field 'vhTvTitle'"), R.id.vh_tv_title, "field 'vhTvTitle'");
        target.listPic = finder.castView(finder.findRequiredView(source, R.id.list_pic, "field 'listPic'"), R.id.list_pic, "field 'listPic'");
        target.rlRefresh = finder.castView(finder.findRequiredView(source, R.id.rl_refresh, "field 'rlRefresh'"), R.id.rl_refresh, "field 'rlRefresh'");
        target.mLoadingView = finder.castView(finder.findRequiredView(source, R.id.loadingView, "field 'mLoadingView'"), R.id.loadingView, "field 'mLoadingView'");
        return unbinder;
    }

    /**
     * Protected so a subclass can return an unbinder that clears more bindings.
     */
    protected ArticleUnbinder<T> createUnbinder(T target) {
        return new ArticleUnbinder<T>(target);
    }

    protected static class ArticleUnbinder<T extends BrandZoneArticleFragment> implements Unbinder {
        private T target;

        View backView;

        protected ArticleUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second call fails fast instead of touching a fragment whose fields were already
            // cleared.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            unbindViews(target);

            // Dropping the target makes this unbinder single-use and stops it from keeping the
            // fragment reachable.
            this.target = null;
        }

        protected void unbindViews(T target) {
            backView.setOnClickListener(null);
            target.ivBack = null;
            target.vhTvTitle = null;
            target.listPic = null;
            target.rlRefresh = null;
            target.mLoadingView = null;
        }
    }
}
