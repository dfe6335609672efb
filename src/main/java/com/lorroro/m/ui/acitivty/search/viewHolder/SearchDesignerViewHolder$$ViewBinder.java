/*
 * Binds the icon, title and address views of a SearchDesignerViewHolder from its item layout and
 * returns an Unbinder for them. bind resolves each ID in source, casts the view and stores it in
 * the target, and then returns the InnerUnbinder from createUnbinder. Its unbind clears those
 * three fields, and a second call throws.
 */
package com.lorroro.m.ui.acitivty.search.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;

public class SearchDesignerViewHolder$$ViewBinder<T extends com.lorroro.m.ui.acitivty.search.viewHolder.SearchDesignerViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is made first but is returned only after all three lookups succeed.
        InnerUnbinder<T> viewBinder = createUnbinder(target);
        View view;
        // A missing ID makes findRequiredView throw with the field name in the message, so the
        // layout must contain every ID bound here.
        view = finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'");
        target.ivIcon = finder.castView(view, R.id.iv_icon, "field 'ivIcon'");
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
        target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
        return viewBinder;
    }

    /**
     * A subclass can override this to return an unbinder that clears more fields.
     */
    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends com.lorroro.m.ui.acitivty.search.viewHolder.SearchDesignerViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The null target marks an earlier unbind, so a repeated call fails instead of
            // clearing nothing.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            unbind(target);
            // Clearing the reference lets the holder be released.
            target = null;
        }

        protected void unbind(T target) {
            target.ivIcon = null;
            target.tvTitle = null;
            target.tvAddress = null;
        }
    }
}
