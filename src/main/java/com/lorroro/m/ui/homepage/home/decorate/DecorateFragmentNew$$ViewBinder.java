/*
 * Binds DecorateFragmentNew's layout views to its fields and wires six of them to its
 * onViewClicked handler, then returns an unbinder that undoes both. bind looks up each view by
 * resource id in the source, casts it to the field's type and stores it on the target. For
 * clickable views it also records the raw view on the unbinder, so the listener can be removed
 * later. unbind works once per bind: it clears every field bind set, detaches the listeners and
 * then forgets the fragment, so a second call throws.
 */
package com.lorroro.m.ui.homepage.home.decorate;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.google.android.material.appbar.AppBarLayout;
import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.xtablayout.XTabLayout;

/**
 * createUnbinder is the single place the unbinder is built and is the first call in bind.
 */
public class DecorateFragmentNew$$ViewBinder<T extends DecorateFragmentNew> implements ViewBinder<T> {
    protected DecorateViewUnbinder<T> createUnbinder(T target) {
        return new DecorateViewUnbinder<>(target);
    }


    /**
     * Holds the bound fragment plus the six views that got click listeners, because clearing nulls
     * the fragment fields and they could no longer be used to reach those views.
     */
    protected static class DecorateViewUnbinder<T extends DecorateFragmentNew> implements Unbinder {
        private T fragment;
        /**
         * Assigned in bind only for views with click handlers; clearFields dereferences all six,
         * so a completed bind must come before unbind.
         */
        View backView, searchView, guideView,
                shareView, selectView, titleView;

        protected DecorateViewUnbinder(T target) {
            fragment = target;
        }

        /**
         * Nulls each field bind assigned and removes the listener from each recorded view; a field
         * added to bind needs a matching line here or the fragment keeps holding that view after
         * unbinding.
         */
        protected void clearFields(T target) {
            target.transViews = null;
            backView.setOnClickListener(null);
            target.ivBack = null;
            searchView.setOnClickListener(null);
            target.ivSearch = null;
            target.llHeader = null;
            target.rvList = null;
            target.loading = null;
            guideView.setOnClickListener(null);
            target.flGuide = null;
            target.viewpage = null;
            target.collapsingLayout = null;
            target.tabLayout = null;
            target.appBar = null;
            target.rlNone = null;
            titleView.setOnClickListener(null);
            target.tvTitle = null;
            selectView.setOnClickListener(null);
            target.ivSelect = null;
            shareView.setOnClickListener(null);
            target.ivShare = null;
            target.ivGuide = null;
            target.clTitle = null;

        }

        @Override
        public final void unbind() {
            T target = fragment;
            // A null fragment means this unbinder already ran, so a repeated unbind fails fast
            // instead of clearing twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            clearFields(target);
            // Cleared only after clearFields has finished, which is what marks this unbinder as
            // used.
            fragment = null;
        }
    }

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // Created before any lookup so each clickable view can be recorded on it as it is bound.
        DecorateViewUnbinder<T> viewBinding = createUnbinder(target);
        // findRequiredView fails with the given description when the id is absent from the source,
        // so every id listed here must exist in the layout.
        target.transViews = finder.findRequiredView(source, R.id.transViews, "field 'transViews'");
        View view;
        view = finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // Recorded so clearFields can remove this listener on unbind.
        viewBinding.backView = view;
        // Every debounced listener forwards to the same onViewClicked, which dispatches on the
        // clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
        target.ivSearch = finder.castView(view, R.id.iv_search, "field 'ivSearch'");
        viewBinding.searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without click handlers are found and cast in one expression and are not recorded
        // on the unbinder.
        target.llHeader = finder.castView(finder.findRequiredView(source, R.id.ll_header, "field 'llHeader'"), R.id.ll_header, "field 'llHeader'");
        target.rvList = finder.castView(finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
        target.loading = finder.castView(finder.findRequiredView(source, R.id.loading, "field 'loading'"), R.id.loading, "field 'loading'");
        view = finder.findRequiredView(source, R.id.fl_guide, "field 'flGuide' and method 'onViewClicked'");
        target.flGuide = finder.castView(view, R.id.fl_guide, "field 'flGuide'");
        viewBinding.guideView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.viewpage = finder.castView(finder.findRequiredView(source, R.id.viewpage, "field 'viewpage'"), R.id.viewpage, "field 'viewpage'");
        target.collapsingLayout = finder.castView(finder.findRequiredView(source, R.id.collapsing_layout, "field 'collapsingLayout'"), R.id.collapsing_layout, "field 'collapsingLayout'");
        target.tabLayout = finder.castView(finder.findRequiredView(source, R.id.tab_layout, "field 'tabLayout'"), R.id.tab_layout, "field 'tabLayout'");
        target.appBar = finder.castView(finder.findRequiredView(source, R.id.app_bar, "field 'appBar'"), R.id.app_bar, "field 'appBar'");
        target.rlNone = finder.castView(finder.findRequiredView(source, R.id.rl_none, "field 'rlNone'"), R.id.rl_none, "field 'rlNone'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'onViewClicked'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        viewBinding.titleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked'");
        target.ivSelect = finder.castView(view, R.id.iv_select, "field 'ivSelect'");
        viewBinding.selectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
        target.ivShare = finder.castView(view, R.id.iv_share, "field 'ivShare'");
        viewBinding.shareView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivGuide = finder.castView(finder.findRequiredView(source, R.id.iv_guide, "field 'ivGuide'"), R.id.iv_guide, "field 'ivGuide'");
        // clTitle is bound from the ll_title id, the same id whose horizontal bias the fragment
        // changes in initView.
        target.clTitle = finder.castView(finder.findRequiredView(source, R.id.ll_title, "field 'clTitle'"), R.id.ll_title, "field 'clTitle'");

        // The returned unbinder holds the target and the six clickable views.
        return viewBinding;
    }
}
