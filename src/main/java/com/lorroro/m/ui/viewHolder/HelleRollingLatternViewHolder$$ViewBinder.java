/*
 * Fills a HelleRollingLatternViewHolder's recycleView field with the RecyclerView found under id
 * recycleView in the source, and returns an unbinder tied to that holder. Calling unbind clears
 * the field and drops the held target. A second call on the same unbinder throws
 * IllegalStateException because the target is already null.
 */
package com.lorroro.m.ui.viewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class HelleRollingLatternViewHolder$$ViewBinder<T extends HelleRollingLatternViewHolder> implements ViewBinder<T> {
    protected HelleRollingLatternViewHolderUnbinder<T> createUnbinder(T target) {
        return new HelleRollingLatternViewHolderUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        HelleRollingLatternViewHolderUnbinder<T> unbinder = createUnbinder(target);
        View view = finder.findRequiredView(source, R.id.recycleView, "field 'recycleView'");
        target.recycleView = (RecyclerView) finder.castView(view, R.id.recycleView, "field 'recycleView'");
        return unbinder;
    }

    protected static class HelleRollingLatternViewHolderUnbinder<T extends HelleRollingLatternViewHolder> implements Unbinder {
        private T target;

        protected HelleRollingLatternViewHolderUnbinder(T target2) {
            this.target = target2;
        }

        @Override
        public final void unbind() {
            if (this.target != null) {
                clearFields(this.target);
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }

        /**
         * Subclasses can override this to clear more fields. unbind calls it only while the target
         * is still held.
         */
        protected void clearFields(T target2) {
            target2.recycleView = null;
        }
    }
}
