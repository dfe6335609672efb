/*
 * Connects BrandGoodsFragment's four view fields by id and returns an unbinder that clears them.
 * Each view is required and is cast to its field's type. No listeners are attached, so unbinding
 * only nulls the fields. The unbinder is single-use: the first unbind drops the target, so a
 * second call throws IllegalStateException.
 */
package com.lorroro.m.ui.mall.brandzone.goods;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public class BrandGoodsFragment$$ViewBinder<T extends BrandGoodsFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        GoodsUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails with the quoted field description when the layout lacks that id.
        target.mRlTitle = finder.castView(finder.findRequiredView(source, R.id.rl_title, "field 'mRlTitle'"), R.id.rl_title, "field 'mRlTitle'");
        target.swipeLayout = finder.castView(finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'"), R.id.swipeLayout, "field 'swipeLayout'");
        target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'"), R.id.recycler_view, "field 'recyclerView'");
        target.loadingView = finder.castView(finder.findRequiredView(source, R.id.loading_view, "field 'loadingView'"), R.id.loading_view, "field 'loadingView'");
        return unbinder;
    }

    /**
     * Protected so a subclass can supply an unbinder that clears more bindings.
     */
    protected GoodsUnbinder<T> createUnbinder(T target) {
        return new GoodsUnbinder<T>(target);
    }

    protected static class GoodsUnbinder<T extends BrandGoodsFragment> implements Unbinder {
        private T target;

        protected GoodsUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // This guard makes a repeated unbind an error instead of a silent no-op.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            unbindViews(target);

            // Dropping the target releases the fragment and marks the bindings as cleared.
            this.target = null;
        }

        protected void unbindViews(T target) {
            target.mRlTitle = null;
            target.swipeLayout = null;
            target.recyclerView = null;
            target.loadingView = null;

        }
    }
}
