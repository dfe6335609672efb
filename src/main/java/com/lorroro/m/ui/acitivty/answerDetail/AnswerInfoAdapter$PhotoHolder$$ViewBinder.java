/*
 * Sets the single sdv1 field of a PhotoHolder from the sdv_1 view and returns an unbinder that
 * clears it; a second unbind call throws IllegalStateException.
 */
package com.lorroro.m.ui.acitivty.answerDetail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;

public class AnswerInfoAdapter$PhotoHolder$$ViewBinder<T extends AnswerInfoAdapter.PhotoHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Fails, with the quoted field name in its message, if the photo item layout lacks sdv_1.
        View view = finder.findRequiredView(source, R.id.sdv_1, "field 'sdv1'");
        target.sdv1 = (SimpleDraweeView) finder.castView(view, R.id.sdv_1, "field 'sdv1'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AnswerInfoAdapter.PhotoHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(this.target);
            this.target = null;
        }

        /**
         * Called once from unbind() while the target is still set; a subclass can override it to
         * null more fields.
         */
        protected void unbind(T target) {
            target.sdv1 = null;
        }
    }
}
