/*
 * Wires a SearchFragment's views and click handlers once its layout exists, and undoes that wiring
 * later. bind looks up each required view in the given source through the Finder and casts it into
 * the matching field of the target. It also attaches debounced click listeners to four views, and
 * every one of them forwards to the target's single onClick. The four listener views are kept in a
 * ViewUnbinder, which bind returns. Calling unbind on it once clears the fields and listeners, and
 * a second call throws.
 */
package com.lorroro.m.ui.search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class SearchFragment$$ViewBinder<T extends SearchFragment> implements ViewBinder<T> {

    /**
     * Hook for subclasses to return their own ViewUnbinder; bind calls it before any lookup so the
     * unbinder is ready to collect the listener views.
     */
    protected ViewUnbinder<T> createUnbinder(T target) {
        return new ViewUnbinder<>(target);
    }

    @Override
    public Unbinder bind(final Finder finder,
                         final T target,
                         Object source) {
        ViewUnbinder<T> viewBinding = createUnbinder(target);
        View view;
        // Every lookup here uses findRequiredView, so a layout that lacks any of these ids makes
        // bind fail instead of leaving a null field; the quoted text names the field in that
        // failure.
        view = finder.findRequiredView(source, R.id.tv_recommend_search, "field 'tvRecommendSearch'");
        // castView casts to the declared type of the target field, so if the layout holds a
        // different widget class for this id the bind fails here.
        target.tvRecommendSearch = finder.castView(view, R.id.tv_recommend_search, "field 'tvRecommendSearch'");
        view = finder.findRequiredView(source, R.id.fl_recommend_search, "field 'flRecommendSearch'");
        target.flRecommendSearch = finder.castView(view, R.id.fl_recommend_search, "field 'flRecommendSearch'");
        view = finder.findRequiredView(source, R.id.tv_history_search, "field 'tvHistorySearch'");
        target.tvHistorySearch = finder.castView(view, R.id.tv_history_search, "field 'tvHistorySearch'");
        view = finder.findRequiredView(source, R.id.rv_search_match, "field 'rvSearchMatch'");
        target.rvSearchMatch = finder.castView(view, R.id.rv_search_match, "field 'rvSearchMatch'");
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
        view = finder.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
        target.ivClear = finder.castView(view, R.id.iv_clear, "field 'ivClear'");
        // The raw view is kept so unbindViews can still remove the listener after ivClear has been
        // nulled on the target.
        viewBinding.clearView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // All bound clicks reach the same onClick, which tells the views apart by their
                // id.
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.lin_search_history_list, "field 'linSearchHistoryList'");
        target.linSearchHistoryList = finder.castView(view, R.id.lin_search_history_list, "field 'linSearchHistoryList'");
        view = finder.findRequiredView(source, R.id.lin_search_history, "field 'linSearchHistory'");
        target.linSearchHistory = finder.castView(view, R.id.lin_search_history, "field 'linSearchHistory'");
        view = finder.findRequiredView(source, R.id.fl_history_search, "field 'flHistorySearch'");
        target.flHistorySearch = finder.castView(view, R.id.fl_history_search, "field 'flHistorySearch'");
        // close_search has no field on the target; it is looked up only to attach the click
        // handler, so the unbinder is the only holder of this view.
        view = finder.findRequiredView(source, R.id.close_search, "method 'onClick'");
        viewBinding.closeSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        viewBinding.clickSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        view = finder.findRequiredView(source, R.id.delete_history, "method 'onClick'");
        viewBinding.deleteHistoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        // The returned unbinder is the only place the listener views of close_search, tv_search
        // and delete_history are kept.
        return viewBinding;
    }

    /**
     * Holds the target and the four views that got click listeners; a null target marks that
     * unbind has already run.
     */
    protected static class ViewUnbinder<T extends SearchFragment> implements Unbinder {
        private T target;
        View clearView;
        View closeSearchView;
        View clickSearchView;
        View deleteHistoryView;

        protected ViewUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target means the bindings were already cleared, so a second unbind throws
            // instead of clearing again.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            // unbindViews runs before target is nulled because it needs the target to clear its
            // fields.
            unbindViews(target);
            this.target = null;
        }

        protected void unbindViews(T target) {
            target.tvRecommendSearch = null;
            target.flRecommendSearch = null;
            target.tvHistorySearch = null;
            target.rvSearchMatch = null;
            target.etSearch = null;
            // Listeners are removed through the stored views, since three of these views have no
            // field on the target and ivClear is nulled next.
            clearView.setOnClickListener(null);
            target.ivClear = null;
            target.linSearchHistoryList = null;
            target.linSearchHistory = null;
            target.flHistorySearch = null;
            closeSearchView.setOnClickListener(null);
            clickSearchView.setOnClickListener(null);
            deleteHistoryView.setOnClickListener(null);
        }
    }
}
