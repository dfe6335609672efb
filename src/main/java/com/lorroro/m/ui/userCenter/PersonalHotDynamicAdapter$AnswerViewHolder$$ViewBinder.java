/*
 * Binds the four view fields of an AnswerViewHolder to views looked up in its item view, and
 * returns an Unbinder that later clears them. bind creates the unbinder first, then fetches each
 * id through the Finder. The unbinder keeps the target until unbind nulls the fields and drops the
 * reference, so calls must follow bind, then at most one unbind.
 */
package com.lorroro.m.ui.userCenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class PersonalHotDynamicAdapter$AnswerViewHolder$$ViewBinder<T extends PersonalHotDynamicAdapter.AnswerViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        AnswerViewHolderUnbinder<T> unbinder = createUnbinder(target);
        target.rl = finder.castView(finder.findRequiredView(
                source, R.id.rl, "field 'rl'"), R.id.rl, "field 'rl'");
        target.titleView = finder.castView(finder.findRequiredView(
                source, R.id.title, "field 'titleView'"), R.id.title,
                "field 'titleView'");
        target.contentView = finder.castView(finder.findRequiredView(
                source, R.id.content, "field 'contentView'"), R.id.content, "field 'contentView'");
        target.hhzImageView = finder.castView(finder.findRequiredView(
                source, 2131363125, "field 'hhzImageView'"), 2131363125, "field 'hhzImageView'");
        return unbinder;
    }

    protected AnswerViewHolderUnbinder<T> createUnbinder(T target) {
        return new AnswerViewHolderUnbinder<>(target);
    }

    protected static class AnswerViewHolderUnbinder<T extends PersonalHotDynamicAdapter.AnswerViewHolder> implements Unbinder {
        private T target;

        protected AnswerViewHolderUnbinder(T target) {
            this.target = target;
        }

        /**
         * Drops the target after clearing, so a second call finds null and throws instead of
         * clearing twice.
         */
        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.target);
                this.target = null;
            }
        }

        /**
         * Nulls exactly the fields bind assigned, releasing the views held by the holder.
         */
        protected void clearFields(T target) {
            target.rl = null;
            target.titleView = null;
            target.contentView = null;
            target.hhzImageView = null;
        }
    }
}
