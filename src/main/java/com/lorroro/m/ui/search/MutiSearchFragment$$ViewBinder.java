/*
 * Binds MutiSearchFragment's fields and click handlers to views found in a given source. bind
 * looks up each view by id, casts it into the matching field, and sends clicks on the clear, close
 * and search views to the fragment's single onClick. It returns a FragmentUnbinder that keeps
 * those three clickable views. unbind uses them to remove the listeners and null the fields, and a
 * second unbind throws.
 */
package com.lorroro.m.ui.search;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class MutiSearchFragment$$ViewBinder<T extends MutiSearchFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        //noinspection unchecked
        FragmentUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView fails with the given description when an id is absent, so every id
        // listed here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.rv_search_match, "field 'rvSearchMatch'");
        target.rvSearchMatch = finder.castView(view, R.id.rv_search_match, "field 'rvSearchMatch'");
        view = finder.findRequiredView(source, R.id.et_search, "field 'etSearch'");
        target.etSearch = finder.castView(view, R.id.et_search, "field 'etSearch'");
        view = finder.findRequiredView(source, R.id.iv_clear, "field 'ivClear' and method 'onClick'");
        target.ivClear = finder.castView(view, R.id.iv_clear, "field 'ivClear'");
        unbinder.clearView = view;
        // DebouncingOnClickListener collapses rapid repeated clicks into one doClick, which
        // delegates to the fragment's onClick switch on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.lin_search_history_list, "field 'linSearchHistoryList'");
        target.linSearchHistoryList = finder.castView(view, R.id.lin_search_history_list, "field 'linSearchHistoryList'");
        // iv_close and tv_search only get click handlers; no fragment field is assigned for them.
        view = finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
        unbinder.closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_search, "method 'onClick'");
        unbinder.searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        return unbinder;
    }

    /**
     * A subclass binder can override this to return its own FragmentUnbinder subclass.
     */
    protected FragmentUnbinder<T> createUnbinder(T target) {
        return new FragmentUnbinder<>(target);
    }

    protected static class FragmentUnbinder<T extends MutiSearchFragment> implements Unbinder {
        private T target;

        /**
         * These keep the views whose listeners were set in bind, so clearFields can detach them.
         */
        View clearView;
        View closeView;
        View searchView;

        protected FragmentUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            // Nulling target marks the bindings as cleared, and the check above turns a repeated
            // call into an exception.
            this.target = null;
        }

        protected void clearFields(T target) {
            target.rvSearchMatch = null;
            target.etSearch = null;
            clearView.setOnClickListener(null);
            target.ivClear = null;
            target.linSearchHistoryList = null;
            closeView.setOnClickListener(null);
            searchView.setOnClickListener(null);
        }
    }
}
