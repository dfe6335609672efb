/*
 * Binds BottomViewHolder's normalTime field to the view with id normalTime. findRequiredView fails
 * if the layout has no such view. The returned InnerUnbinder keeps the holder until unbind runs,
 * which may happen only once.
 */
package com.lorroro.m.ui.acitivty.searchTag.relatedQA;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class AskAdapter$BottomViewHolder$$ViewBinder<T extends AskAdapter.BottomViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder is created before any lookups, so a subclass overriding createUnbinder
        // receives the same target.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.normalTime, "field 'normalTime'");
        target.normalTime = finder.castView(view, R.id.normalTime, "field 'normalTime'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends AskAdapter.BottomViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            // A null target means unbind already ran, so a second call throws instead of passing
            // silently.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Releases the view reference so the holder no longer keeps the view alive.
         */
        protected void unbind(T target) {
            target.normalTime = null;
        }
    }
}
