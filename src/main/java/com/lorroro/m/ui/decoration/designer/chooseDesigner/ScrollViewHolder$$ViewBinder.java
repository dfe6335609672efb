/*
 * Looks up the holder's list view in the source by its resource id, casts it into the holder's
 * list field, and returns an unbinder that can later null that field. Call bind before the field
 * is used. Call unbind only once, because a second call finds the holder already cleared and
 * throws.
 */
package com.lorroro.m.ui.decoration.designer.chooseDesigner;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public class ScrollViewHolder$$ViewBinder<T extends ScrollViewHolder> implements ViewBinder<T> {

    /**
     * A subclass can override this to supply an unbinder that also releases its own extra views.
     */
    protected ScrollViewHolder$$ViewBinder.ScrollViewHolderUnbinder<T> createUnbinder(T target) {
        return new ScrollViewHolder$$ViewBinder.ScrollViewHolderUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ScrollViewHolder$$ViewBinder.ScrollViewHolderUnbinder<T> unbinder = this.createUnbinder(target);
        View view;
        // findRequiredView fails with the quoted field description when the id is absent, so
        // castView never receives a missing view.
        view = (View)finder.findRequiredView(source, 2131363417, "field \'list\'");
        target.list = (HhzRecyclerView)finder.castView(view, 2131363417, "field \'list\'");
        return unbinder;
    }

    protected static class ScrollViewHolderUnbinder<T extends ScrollViewHolder> implements Unbinder {
        private T holder;

        protected ScrollViewHolderUnbinder(T holder) {
            this.holder = holder;
        }

        protected void releaseViews(T holder) {
            holder.list = null;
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
