/*
 * Binds LineViewHolder's tvInfo and tvFooter fields to the views tv_info and tv_footer in that
 * order. Each lookup uses findRequiredView, so a missing id fails the bind. The returned unbinder
 * nulls both fields, and calling it twice throws.
 */
package com.lorroro.m.ui.acitivty.searchTag.relatedQA;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class AskAdapter$LineViewHolder$$ViewBinder<T extends AskAdapter.LineViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_info, "field 'tvInfo'");
        target.tvInfo = finder.castView(view, R.id.tv_info, "field 'tvInfo'");
        // The footer is looked up in the same source view as tvInfo, so both must sit in the
        // single adapter_line layout.
        view = finder.findRequiredView(source, R.id.tv_footer, "field 'tvFooter'");
        target.tvFooter = finder.castView(view, R.id.tv_footer, "field 'tvFooter'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends AskAdapter.LineViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            // The target is cleared after the first unbind, which is how a repeated call is caught
            // here.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Both fields are nulled together, matching the two fields set in bind.
         */
        protected void unbind(T target) {
            target.tvInfo = null;
            target.tvFooter = null;
        }
    }
}
