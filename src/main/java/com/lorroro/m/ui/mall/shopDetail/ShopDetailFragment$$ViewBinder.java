/*
 * Connects ShopDetailFragment's annotated fields to the views in its inflated layout, and returns
 * an Unbinder that undoes those links. bind looks up each id through the Finder, casts the view to
 * the field's type and assigns it. The three clickable views (icon, follow button and sign image)
 * also get debounced listeners that forward to the fragment's onViewClicked. The unbinder keeps
 * those three views so unbind can remove their listeners and null every field, and it may be
 * called only once.
 */
package com.lorroro.m.ui.mall.shopDetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.lorroro.lib.widget.textview.AutofitTextView;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.HhzToolbarLayout;
import com.lorroro.m.widget.imageView.HhzImageView;

/**
 * Implements ButterKnife's ViewBinder for the fragment. The generic bound lets any subclass of the
 * fragment reuse the same bindings.
 */
public class ShopDetailFragment$$ViewBinder<T extends ShopDetailFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created first so that each clickable view can be recorded on it as soon
        // as it is found.
        ViewBinderUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with an error that names this description if the id is absent
        // from source, so a layout without iv_icon stops binding here instead of leaving a null
        // field.
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon' and method 'onViewClicked'");
        // castView checks that the found view really is an HhzImageView. A mismatched type in the
        // layout fails here, with the field named in the error.
        target.ivIcon = finder.<HhzImageView>castView(view, R.id.iv_icon, "field 'ivIcon'");
        unbinder.ivIconView = view;
        // The debouncing listener drops clicks that arrive while an earlier click is still being
        // handled, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three click listeners forward to the same method, which tells the views
                // apart by their id.
                target.onViewClicked(p0);
            }
        });
        // Non-clickable fields are found and cast in one expression. Nothing is kept on the
        // unbinder for them because they only need to be nulled.
        target.ratingBar = finder.<RatingBar>castView(finder.<View>findRequiredView(source, R.id.rating_bar, "field 'ratingBar'"), R.id.rating_bar, "field 'ratingBar'");
        target.tvRating = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_rating, "field 'tvRating'"), R.id.tv_rating, "field 'tvRating'");
        target.llStar = finder.<LinearLayout>castView(finder.<View>findRequiredView(source, R.id.ll_star, "field 'llStar'"), R.id.ll_star, "field 'llStar'");
        target.header = finder.<HhzToolbarLayout>castView(finder.<View>findRequiredView(source, R.id.header, "field 'header'"), R.id.header, "field 'header'");
        target.toolbar = finder.<Toolbar>castView(finder.<View>findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'");
        target.collapsingLayout = finder.<CollapsingToolbarLayout>castView(finder.<View>findRequiredView(source, R.id.collapsingLayout, "field 'collapsingLayout'"), R.id.collapsingLayout, "field 'collapsingLayout'");
        target.tabLayout = finder.<TabLayout>castView(finder.<View>findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'");
        target.appbar = finder.<AppBarLayout>castView(finder.<View>findRequiredView(source, R.id.appbar, "field 'appbar'"), R.id.appbar, "field 'appbar'");
        target.viewPager = finder.<ViewPager>castView(finder.<View>findRequiredView(source, R.id.view_pager, "field 'viewPager'"), R.id.view_pager, "field 'viewPager'");
        target.coordinator = finder.<CoordinatorLayout>castView(finder.<View>findRequiredView(source, R.id.coordinator, "field 'coordinator'"), R.id.coordinator, "field 'coordinator'");
        target.loadingView = finder.<HHZLoadingView>castView(finder.<View>findRequiredView(source, R.id.loading_view, "field 'loadingView'"), R.id.loading_view, "field 'loadingView'");
        target.tvFans = finder.<TextView>castView(finder.<View>findRequiredView(source, R.id.tv_fans, "field 'tvFans'"), R.id.tv_fans, "field 'tvFans'");
        view = finder.findRequiredView(source, R.id.tv_follow, "field 'tvFollow' and method 'onViewClicked'");
        target.tvFollow = finder.<TextView>castView(view, R.id.tv_follow, "field 'tvFollow'");
        unbinder.tvFollowView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // viewLine and transView are declared as plain View, so no cast is needed.
        target.viewLine = finder.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        view = finder.findRequiredView(source, R.id.iv_sign, "field 'ivSign' and method 'onViewClicked'");
        target.ivSign = finder.<HhzImageView>castView(view, R.id.iv_sign, "field 'ivSign'");
        unbinder.ivSignView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.rlUse = finder.<RelativeLayout>castView(finder.<View>findRequiredView(source, R.id.rl_use, "field 'rlUse'"), R.id.rl_use, "field 'rlUse'");
        target.tvName = finder.<AutofitTextView>castView(finder.<View>findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.transView = finder.findRequiredView(source, R.id.trans_view, "field 'transView'");
        // The caller must keep the returned unbinder, because it is the only object here that
        // clears these fields.
        return unbinder;
    }


    /**
     * Overridable factory, so a subclass binder can return its own unbinder type with extra fields
     * to release.
     */
    protected ViewBinderUnbinder<T> createUnbinder(T target) {
        return new ViewBinderUnbinder<>(target);
    }


    /**
     * Holds the target until unbind. The package-private view fields are written by bind above.
     */
    protected static class ViewBinderUnbinder<T extends ShopDetailFragment> implements Unbinder {
        /**
         * Set to null after unbinding, which also marks the bindings as cleared.
         */
        private T target;

        /**
         * These view fields keep the clickable views so their listeners can still be removed after
         * the fragment's own fields are nulled.
         */
        View ivIconView;

        View tvFollowView;

        View ivSignView;

        protected ViewBinderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call throws instead of releasing again.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            // Dropping the reference stops this unbinder from keeping the fragment reachable.
            target = null;
        }

        protected void releaseViews(T target) {
            // The listener is removed because its anonymous class captures the target; left in
            // place, the view would keep the fragment reachable.
            ivIconView.setOnClickListener(null);
            target.ivIcon = null;
            target.ratingBar = null;
            target.tvRating = null;
            target.llStar = null;
            target.header = null;
            target.toolbar = null;
            target.collapsingLayout = null;
            target.tabLayout = null;
            target.appbar = null;
            target.viewPager = null;
            target.coordinator = null;
            target.loadingView = null;
            target.tvFans = null;
            tvFollowView.setOnClickListener(null);
            target.tvFollow = null;
            target.viewLine = null;
            ivSignView.setOnClickListener(null);
            target.ivSign = null;
            target.rlUse = null;
            target.tvName = null;
            target.transView = null;
        }
    }
}
