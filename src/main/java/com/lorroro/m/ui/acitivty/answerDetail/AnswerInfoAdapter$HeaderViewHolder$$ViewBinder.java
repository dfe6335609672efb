/*
 * Binds the tv_name and ll_header views of a HeaderViewHolder's item view to its tvName and
 * llHeader fields, and returns an unbinder that clears both. bind must run before those fields are
 * read, and each unbinder works once.
 */
package com.lorroro.m.ui.acitivty.answerDetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class AnswerInfoAdapter$HeaderViewHolder$$ViewBinder<T extends AnswerInfoAdapter.HeaderViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // Made before any lookup; createUnbinder can be overridden to return an unbinder that also
        // clears extra fields.
        InnerUnbinder<T> unbinder = createUnbinder(target);
        // Fails, with the quoted field name in its message, if the layout has no view with this
        // id.
        View view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
        target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
        view = finder.findRequiredView(source, R.id.ll_header, "field 'llHeader'");
        target.llHeader = (LinearLayout) finder.castView(view, R.id.ll_header, "field 'llHeader'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    protected static class InnerUnbinder<T extends AnswerInfoAdapter.HeaderViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A null target marks an unbinder already used, so a second call throws.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbind(this.target);
            this.target = null;
        }

        protected void unbind(T target) {
            target.tvName = null;
            target.llHeader = null;
        }
    }
}
