/*
 * Binds the two views of a DecorateHotwordsViewHolder, its BetterRecyclerView list and its
 * FrameLayout flList, through the ButterKnife ViewBinder API. bind looks up each required view in
 * the source, casts it and stores it in the holder. It then returns the HotwordsUnbinder it made
 * first; unbind nulls both fields and drops the holder reference.
 */
package com.lorroro.m.ui.homepage.home.decorate;

import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public class DecorateHotwordsViewHolder$$ViewBinder<T extends DecorateHotwordsViewHolder> implements ViewBinder<T> {
    protected DecorateHotwordsViewHolder$$ViewBinder.HotwordsUnbinder<T> createUnbinder(T target ) { return new DecorateHotwordsViewHolder$$ViewBinder.HotwordsUnbinder<>( target);
    }

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        DecorateHotwordsViewHolder$$ViewBinder.HotwordsUnbinder<T> unbinder = this.createUnbinder(target );
        // Each required lookup fails when the view is absent from the source, so the layout must
        // contain both views.
        target.list  = finder.<BetterRecyclerView>castView( finder.findRequiredView(source, 2131363285, "field 'list'"),2131363285, "field 'list'");
        target.flList  = finder.<FrameLayout>castView( finder.findRequiredView(source, 2131362517, "field 'flList'"),2131362517, "field 'flList'");
        return unbinder;
    }

    protected static class HotwordsUnbinder<T extends DecorateHotwordsViewHolder> implements Unbinder {
        private T target;

        protected HotwordsUnbinder(T target) {
            this.target = target;
        }

        protected void clearViews(T target ) {
            target.list  = null;
            target.flList  = null;
        }

        @Override
        public final void unbind() {
            // Unbinding twice throws, since target is nulled after the first call.
            if (this.target  == null) {
                throw new IllegalStateException( "Bindings already cleared.");
            } else {
                this.clearViews(this.target );
                this.target  = null;
            }
        }
    }
}
