/*
 * Wires the header title, the "more" label and the horizontal list of a BlankViewHolder row. bind
 * fetches each of the three views by id, casts it to its field type and stores it on the target.
 * The returned unbinder keeps the target until unbind nulls the three fields, and a second unbind
 * throws IllegalStateException.
 */
package com.lorroro.m.ui.decorationNode.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class BlankViewHolder$$ViewBinder<T extends BlankViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        BlankUnbinder<T> unbinder = createUnbinder(target);

        // findRequiredView fails when the id is absent from the source, and castView fails when
        // the found view does not match the field's type.
        target.tvHead = finder.castView(finder.findRequiredView(source, R.id.tv_head, "field 'tvHead'"), R.id.tv_head, "field 'tvHead'");
        target.tvMore = finder.castView(finder.findRequiredView(source, R.id.tv_more, "field 'tvMore'"), R.id.tv_more, "field 'tvMore'");
        target.rv = finder.castView(finder.findRequiredView(source, R.id.rv, "field 'rv'"), R.id.rv, "field 'rv'");
        return unbinder;
    }

    protected BlankUnbinder<T> createUnbinder(T target) {
        return new BlankUnbinder<T>(target);
    }


    protected static class BlankUnbinder<T extends BlankViewHolder>
            implements Unbinder {
        private T target;

        protected BlankUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            target = null;
        }

        protected void releaseViews(T target) {
            target.tvHead = null;
            target.tvMore = null;
            target.rv = null;
        }
    }
}
