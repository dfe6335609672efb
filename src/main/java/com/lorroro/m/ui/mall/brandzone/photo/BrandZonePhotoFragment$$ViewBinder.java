package com.lorroro.m.ui.mall.brandzone.photo;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public class BrandZonePhotoFragment$$ViewBinder<T extends BrandZonePhotoFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T t, Object obj) {
        FragmentUnbinder<T> createUnbinder = createUnbinder(t);
        t.listPic = (BetterRecyclerView) finder.castView((View) finder.findRequiredView(obj, R.id.list_pic, "field 'listPic'"), R.id.list_pic, "field 'listPic'");
        t.rlRefresh = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(obj, R.id.rl_refresh, "field 'rlRefresh'"), R.id.rl_refresh, "field 'rlRefresh'");
        t.loadingView = (HHZLoadingView) finder.castView((View) finder.findRequiredView(obj, R.id.loading_view, "field 'loadingView'"), R.id.loading_view, "field 'loadingView'");
        return createUnbinder;
    }

    /**
     * Subclasses can override this to supply their own unbinder.
     */
    protected FragmentUnbinder<T> createUnbinder(T t) {
        return new FragmentUnbinder<>(t);
    }

    protected static class FragmentUnbinder<T extends BrandZonePhotoFragment> implements Unbinder {
        private T target;

        protected FragmentUnbinder(T t) {
            this.target = t;
        }

        @Override
        public final void unbind() {
            // Unbinding nulls the view fields and drops the target. A second call throws
            // IllegalStateException, so each binding can be cleared once only.
            T t = this.target;
            if (t != null) {
                clearViews(t);
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }

        protected void clearViews(T t) {
            t.listPic = null;
            t.rlRefresh = null;
            t.loadingView = null;
        }
    }
}
