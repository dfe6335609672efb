/*
 * Connects and releases the picView field of a SpecialTopicViewHolder. bind finds the required
 * view by id, casts it to HhzImageView and stores it. The returned unbinder clears it once, and a
 * second unbind throws IllegalStateException.
 */
package com.lorroro.m.ui.composition.special;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public class SpecialTopicViewHolder$$ViewBinder<T extends SpecialTopicViewHolder> implements ViewBinder<T> {

    protected static class HolderUnbinder<T extends SpecialTopicViewHolder> implements Unbinder {
        private T target;

        protected HolderUnbinder(T target) {
            this.target = target;
        }

        protected void releaseViews(T target) {
            target.picView = null;
        }

        /**
         * target is nulled after release, so this null check is what makes a repeat call throw.
         */
        @Override
        public final void unbind() {
            T target = this.target;
            if (target != null) {
                releaseViews(target);
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }

    protected HolderUnbinder<T> createUnbinder(T target) {
        return new HolderUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        HolderUnbinder<T> unbinder = createUnbinder(target);
        target.picView = (HhzImageView) finder.castView((View) finder.findRequiredView(source, R.id.picView, "field 'picView'"), R.id.picView, "field 'picView'");
        return unbinder;
    }
}
