/*
 * Binds the two required views of MallRecommendFragment through ButterKnife and returns an
 * unbinder that later clears them. bind looks up each id in the source, casts it to the field's
 * type and stores it on the fragment. The unbinder keeps the fragment until unbind nulls both
 * fields and drops its reference.
 */
package com.lorroro.m.ui.mall.mallDetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public class MallRecommendFragment$$ViewBinder<T extends MallRecommendFragment> implements ViewBinder<T> {
    @Override
    @SuppressWarnings("unchecked")
    public Unbinder bind(Finder finder, T target, Object source) {
        FragmentUnbinder<T> unbinder = createUnbinder(target);
        // findRequiredView fails on a missing id, and the description string names the field in
        // that failure.
        target.rlList = (BetterRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rlList, "field \'rlList\'"), R.id.rlList, "field \'rlList\'");
        target.loading = (HHZLoadingView) finder.castView((View) finder.findRequiredView(source, R.id.loading, "field \'loading\'"), R.id.loading, "field \'loading\'");
        return unbinder;
    }

    protected FragmentUnbinder<T> createUnbinder(T target) {
        return new FragmentUnbinder<>(target);
    }

    protected static class FragmentUnbinder<T extends MallRecommendFragment> implements Unbinder {
        private T target;
        protected FragmentUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is nulled after the first unbind, so a repeat call throws instead of touching
            // a released fragment.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearBindings(target);
            target = null;
        }

        protected void clearBindings(T target) {
            target.rlList = null;
            target.loading = null;
        }
    }
}
