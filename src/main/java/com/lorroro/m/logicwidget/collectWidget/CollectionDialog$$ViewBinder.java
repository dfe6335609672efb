/*
 * Binds a CollectionDialog's views to its fields and routes its clicks. bind looks up each
 * required view in the source through the Finder, stores it in the target's field, and attaches a
 * debounced click listener that calls target.onViewClicked. The returned DialogUnbinder keeps the
 * three clickable views so that unbind can detach their listeners and clear the target's fields.
 * Unbinding works once; a second call throws.
 */
package com.lorroro.m.logicwidget.collectWidget;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class CollectionDialog$$ViewBinder<T extends CollectionDialog> implements ViewBinder<T> {
    protected CollectionDialog$$ViewBinder.DialogUnbinder<T> createUnbinder(T target) {
        return new CollectionDialog$$ViewBinder.DialogUnbinder(target);
    }

    public Unbinder bind(Finder finder, final T target, Object source) {
        CollectionDialog$$ViewBinder.DialogUnbinder<T> unbinder = this.createUnbinder(target);
        // findRequiredView fails when the id is missing from the source, and castView checks that
        // the view is a RecyclerView; the quoted text names the field in those checks.
        target.rlIdeas = (RecyclerView)((RecyclerView)finder.castView((View)finder.findRequiredView(source, R.id.rl_ideas, "field 'rlIdeas'"), R.id.rl_ideas, "field 'rlIdeas'"));
        View view = (View)finder.findRequiredView(source, R.id.view_close, "field 'viewClose' and method 'onViewClicked'");
        target.viewClose = view;
        // The unbinder keeps its own reference so releaseViews can remove this listener later.
        unbinder.closeView = view;
        // A debouncing listener suppresses rapid repeat clicks before they reach doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                // All three views call the same method with the clicked view, so onViewClicked
                // must tell the sources apart by that view.
                target.onViewClicked(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.view_add, "field 'viewAdd' and method 'onViewClicked'");
        target.viewAdd = view;
        unbinder.addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = (View)finder.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
        // The field holds the view cast to TextView, while the unbinder keeps the uncast view for
        // listener removal.
        target.tvAdd = (TextView)finder.castView(view, R.id.tv_add, "field 'tvAdd'");
        unbinder.tvAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        return unbinder;
    }

    protected static class DialogUnbinder<T extends CollectionDialog> implements Unbinder {
        private T target;
        View closeView;
        View addView;
        View tvAddView;
        protected DialogUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            // A null target means bindings were already released, so repeating unbind fails
            // instead of silently doing nothing.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.releaseViews(this.target);
                this.target = null;
            }
        }

        protected void releaseViews(T target) {
            target.rlIdeas = null;
            closeView.setOnClickListener((View.OnClickListener)null);
            target.viewClose = null;
            addView.setOnClickListener((View.OnClickListener)null);
            target.viewAdd = null;
            tvAddView.setOnClickListener((View.OnClickListener)null);
            target.tvAdd = null;
        }
    }
}
