/*
 * Connects a SearchBrandViewHolder's four view fields to views in its item layout and returns an
 * Unbinder that clears them again. bind looks up each ID in source, casts the view into the
 * matching target field, and hands back the InnerUnbinder made by createUnbinder. Calling unbind
 * on that object nulls the same four fields, and it can be called only once.
 */
package com.lorroro.m.ui.acitivty.search.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;

/**
 * T is bounded by the holder class, so the binder can assign the holder's package-level fields
 * directly.
 */
public class SearchBrandViewHolder$$ViewBinder<T extends com.lorroro.m.ui.acitivty.search.viewHolder.SearchBrandViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup, but it is returned only if every lookup below
        // succeeds.
        InnerUnbinder<T> viewBinder = createUnbinder(target);
        View view;
        // findRequiredView fails with an exception that names the field when the ID is absent from
        // source, so each of these IDs must exist in the item layout.
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        // castView converts the view to the field's declared type, so a view of another class
        // fails here rather than later.
        target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
        target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
        return viewBinder;
    }

    /**
     * Protected so that a subclass binder can supply an unbinder that also clears its own extra
     * fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.lorroro.m.ui.acitivty.search.viewHolder.SearchBrandViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind call throws instead of silently doing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Dropping the reference releases the holder and marks the bindings as cleared.
            target = null;
        }

        protected void unbind(T target) {
            target.ivIcon = null;
            target.tvName = null;
            target.tvTitle = null;
            target.tvInfo = null;
        }
    }
}
