/*
 * Does the same as the view holder binder, but for ShopInfoFragment's two views: the list and the
 * loading view. bind assigns both fields from required, type-checked lookups. The returned
 * unbinder nulls the same two fields once, and throws if it is called a second time.
 */
package com.lorroro.m.ui.mall.shopDetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public class ShopInfoFragment$$ViewBinder<T extends ShopInfoFragment> implements ViewBinder<T> {
    protected FragmentUnbinder<T> createUnbinder(T target) {
        return new FragmentUnbinder(target);
    }

    /**
     * Both fields must exist in the source with matching types, or the lookup fails and names the
     * field in its error.
     */
    public Unbinder bind(Finder finder, T target, Object source) {
        FragmentUnbinder unbinder = createUnbinder(target);
        target.recycleView = (HhzRecyclerView) finder.castView(finder.findRequiredView(source, R.id.recycle_view, "field 'recycleView'"), R.id.recycle_view, "field 'recycleView'");
        target.loading = (HHZLoadingView) finder.castView(finder.findRequiredView(source, R.id.loading, "field 'loading'"), R.id.loading, "field 'loading'");
        return unbinder;
    }

    protected static class FragmentUnbinder<T extends ShopInfoFragment> implements Unbinder {
        private T target;

        protected FragmentUnbinder(T target) {
            this.target = target;
        }

        /**
         * The null target doubles as the "already cleared" flag, so only the first call clears the
         * fields.
         */
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.target);
                this.target = null;
            }
        }

        protected void clearFields(T target) {
            target.recycleView = null;
            target.loading = null;
        }
    }
}
