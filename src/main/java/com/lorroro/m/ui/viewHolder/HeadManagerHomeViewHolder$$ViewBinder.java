/*
 * Wires a HeadManagerHomeViewHolder's tvGuide field to the TextView with id tvGuide inside the
 * given source, and returns an unbinder that later nulls that field. bind creates the unbinder
 * first, then looks the view up, casts it and stores it on the target. The unbinder holds the
 * target until unbind runs once.
 */
package com.lorroro.m.ui.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class HeadManagerHomeViewHolder$$ViewBinder<T extends HeadManagerHomeViewHolder> implements ViewBinder<T> {
    protected HeadManagerHomeViewHolderUnbinder<T> createUnbinder(T target) {
        return new HeadManagerHomeViewHolderUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        HeadManagerHomeViewHolderUnbinder<T> unbinder = createUnbinder(target);
        // The quoted field text is what the finder puts in its failure message when the id is
        // missing or the view has the wrong type.
        View view = finder.findRequiredView(source, R.id.tvGuide, "field 'tvGuide'");
        target.tvGuide = (TextView) finder.castView(view, R.id.tvGuide, "field 'tvGuide'");
        return unbinder;
    }

    protected static class HeadManagerHomeViewHolderUnbinder<T extends HeadManagerHomeViewHolder> implements Unbinder {
        private T target;

        protected HeadManagerHomeViewHolderUnbinder(T target2) {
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

        protected void clearFields(T target2) {
            target2.tvGuide = null;
        }
    }
}
