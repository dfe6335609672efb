/*
 * Finds five views in the source by resource id (the honour text, icon and container, and the
 * filter text and icon), casts each into the matching holder field, and returns an unbinder that
 * nulls all five. Each lookup uses findRequiredView, so bind stops at the first absent id and
 * leaves the later fields unset. The unbinder works once: it clears the fields, drops its holder
 * reference, and throws if called again.
 */
package com.lorroro.m.ui.decoration.designer.chooseDesigner;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class SelectViewHolder$$ViewBinder<T extends SelectViewHolder> implements ViewBinder<T> {

    /**
     * A subclass can override this to return an unbinder that also releases extra views.
     */
    protected SelectViewHolder$$ViewBinder.SelectViewHolderUnbinder<T> createUnbinder(T target) {
        return new SelectViewHolder$$ViewBinder.SelectViewHolderUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        SelectViewHolder$$ViewBinder.SelectViewHolderUnbinder<T> unbinder = this.createUnbinder(target);
        View view;
        view = (View)finder.findRequiredView(source, 2131365726, "field \'tvHonour\'");
        target.tvHonour = (TextView)finder.castView(view, 2131365726, "field \'tvHonour\'");
        view = (View)finder.findRequiredView(source, 2131363210, "field \'ivHonour\'");
        target.ivHonour = (ImageView)finder.castView(view, 2131363210, "field \'ivHonour\'");
        view = (View)finder.findRequiredView(source, 2131363671, "field \'llHonour\'");
        // The container is cast to RelativeLayout, so the layout must declare that type or
        // castView fails.
        target.llHonour = (RelativeLayout)finder.castView(view, 2131363671, "field \'llHonour\'");
        view = (View)finder.findRequiredView(source, 2131365684, "field \'tvFilter\'");
        target.tvFilter = (TextView)finder.castView(view, 2131365684, "field \'tvFilter\'");
        view = (View)finder.findRequiredView(source, 2131363194, "field \'ivFilter\'");
        target.ivFilter = (ImageView)finder.castView(view, 2131363194, "field \'ivFilter\'");
        return unbinder;
    }

    protected static class SelectViewHolderUnbinder<T extends SelectViewHolder> implements Unbinder {
        private T holder;

        protected SelectViewHolderUnbinder(T holder) {
            this.holder = holder;
        }

        /**
         * unbind calls this once with the remembered holder. Nulling the fields stops the holder
         * from referencing its views.
         */
        protected void releaseViews(T holder) {
            holder.tvHonour = null;
            holder.ivHonour = null;
            holder.llHonour = null;
            holder.tvFilter = null;
            holder.ivFilter = null;
        }

        @Override
        public final void unbind() {
            T holder = this.holder;
            if(holder == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.releaseViews(holder);
                this.holder = null;
            }
        }
    }
}
