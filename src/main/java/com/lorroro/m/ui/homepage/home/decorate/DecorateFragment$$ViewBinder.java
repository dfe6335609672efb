/*
 * Binds each view field of a DecorateFragment to its layout view by id, and sends clicks on seven
 * of those views to the fragment's onViewClicked through debouncing listeners. bind looks up every
 * required view from the source through the Finder, casts it to the field's type and stores it on
 * the target. For each clickable view it also keeps the raw view on the returned FragmentUnbinder.
 * On unbind, the FragmentUnbinder removes those listeners and sets the target's fields to null. It
 * accepts only one unbind call, and a second one throws.
 */
package com.lorroro.m.ui.homepage.home.decorate;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.HHZLoadingView;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.BetterRecyclerView;

public class DecorateFragment$$ViewBinder<T extends DecorateFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created first so that each clickable view can be recorded on it as soon
        // as it is bound.
        FragmentUnbinder<T> unbinder = createUnbinder(target);
        View view = (View) finder.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = (ImageView) finder.castView(view, R.id.iv_back, "field 'ivBack'");
        // The raw view is saved here because unbindViews sets the target field to null. The
        // listener must still be removed through a reference the unbinder owns.
        unbinder.ivBackView = view;
        // A debouncing listener ignores further clicks until the current one has been dispatched,
        // so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every clickable view shares this single callback, and onViewClicked tells them
                // apart by view id.
                target.onViewClicked(p0);
            }
        });
        View view2 = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
        target.tvName = (TextView) finder.castView(view2, R.id.tv_name, "field 'tvName'");
        unbinder.tvNameView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Views without a click handler are only cast and stored. They are not recorded on the
        // unbinder because there is no listener to remove.
        target.ivSearch = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_search, "field 'ivSearch'"), R.id.iv_search, "field 'ivSearch'");
        target.tvSearchHint = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_search_hint, "field 'tvSearchHint'"), R.id.tv_search_hint, "field 'tvSearchHint'");
        View view3 = (View) finder.findRequiredView(source, R.id.search_ll, "field 'searchLl' and method 'onViewClicked'");
        target.searchLl = (LinearLayout) finder.castView(view3, R.id.search_ll, "field 'searchLl'");
        unbinder.searchLlView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view4 = (View) finder.findRequiredView(source, R.id.iv_daily_recommended, "field 'ivDailyRecommended' and method 'onViewClicked'");
        target.ivDailyRecommended = (HhzImageView) finder.castView(view4, R.id.iv_daily_recommended, "field 'ivDailyRecommended'");
        unbinder.ivDailyRecommendedView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llHeader = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.allHeader, "field 'llHeader'"), R.id.allHeader, "field 'llHeader'");
        target.rvList = (BetterRecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.rv_list, "field 'rvList'"), R.id.rv_list, "field 'rvList'");
        target.loading = (HHZLoadingView) finder.castView((View) finder.findRequiredView(source, R.id.loading, "field 'loading'"), R.id.loading, "field 'loading'");
        // transView and lineNote are declared as plain View, so the found view is assigned without
        // a cast.
        target.transView = (View) finder.findRequiredView(source, R.id.transView, "field 'transView'");
        target.ivMore = (ImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_more, "field 'ivMore'"), R.id.iv_more, "field 'ivMore'");
        target.tvNote = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_note, "field 'tvNote'"), R.id.tv_note, "field 'tvNote'");
        target.tvWiki = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_wiki, "field 'tvWiki'"), R.id.tv_wiki, "field 'tvWiki'");
        target.llTab = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.ll_tab, "field 'llTab'"), R.id.ll_tab, "field 'llTab'");
        target.lineNote = (View) finder.findRequiredView(source, R.id.line_note, "field 'lineNote'");
        View view5 = (View) finder.findRequiredView(source, R.id.ll_note, "field 'llNote' and method 'onViewClicked'");
        target.llNote = (LinearLayout) finder.castView(view5, R.id.ll_note, "field 'llNote'");
        unbinder.llNoteView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.lineWiki = (View) finder.findRequiredView(source, R.id.line_wiki, "field 'lineWiki'");
        View view6 = (View) finder.findRequiredView(source, R.id.ll_wiki, "field 'llWiki' and method 'onViewClicked'");
        target.llWiki = (LinearLayout) finder.castView(view6, R.id.ll_wiki, "field 'llWiki'");
        unbinder.llWikiView = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view7 = (View) finder.findRequiredView(source, R.id.fl_guide, "field 'flGuide' and method 'onViewClicked'");
        target.flGuide = (FrameLayout) finder.castView(view7, R.id.fl_guide, "field 'flGuide'");
        unbinder.flGuideView = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    /**
     * A protected hook, so a subclass of this binder can return its own unbinder subtype while
     * bind stays unchanged.
     */
    protected FragmentUnbinder<T> createUnbinder(T target) {
        return new FragmentUnbinder<>(target);
    }

    /**
     * Holds the seven clicked views and the target, and is the only owner of the references needed
     * to undo bind.
     */
    protected static class FragmentUnbinder<T extends DecorateFragment> implements Unbinder {
        View flGuideView;
        View ivBackView;
        View ivDailyRecommendedView;
        View llNoteView;
        View llWikiView;
        View searchLlView;
        View tvNameView;
        /**
         * A null target marks the bindings as already cleared.
         */
        private T target;

        protected FragmentUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // Calling unbind a second time throws, because there is no target left to clear.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(this.target);
            // The target is cleared only after unbindViews succeeds, so a failure there leaves the
            // unbinder still bound.
            this.target = null;
        }

        /**
         * The steps follow the same order as bind. Listeners are removed through the saved views,
         * and every bound field on the target is set to null.
         */
        protected void unbindViews(T target) {
            this.ivBackView.setOnClickListener(null);
            target.ivBack = null;
            this.tvNameView.setOnClickListener(null);
            target.tvName = null;
            target.ivSearch = null;
            target.tvSearchHint = null;
            this.searchLlView.setOnClickListener(null);
            target.searchLl = null;
            this.ivDailyRecommendedView.setOnClickListener(null);
            target.ivDailyRecommended = null;
            target.llHeader = null;
            target.rvList = null;
            target.loading = null;
            target.transView = null;
            target.ivMore = null;
            target.tvNote = null;
            target.tvWiki = null;
            target.llTab = null;
            target.lineNote = null;
            this.llNoteView.setOnClickListener(null);
            target.llNote = null;
            target.lineWiki = null;
            this.llWikiView.setOnClickListener(null);
            target.llWiki = null;
            this.flGuideView.setOnClickListener(null);
            target.flGuide = null;
        }
    }
}
