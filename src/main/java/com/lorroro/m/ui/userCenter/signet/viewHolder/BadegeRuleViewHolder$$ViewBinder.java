/*
 * Binds the two TextView fields of a BadegeRuleViewHolder to views that are looked up by resource
 * id in a source, and returns an Unbinder that clears them again. bind must run before the fields
 * are used. The returned unbinder's unbind may be called only once, and after it the fields are
 * null again.
 */
package com.lorroro.m.ui.userCenter.signet.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class BadegeRuleViewHolder$$ViewBinder<T extends BadegeRuleViewHolder> implements ViewBinder<T> {
    /**
     * Protected so that a subclass can supply its own unbinder; bind creates it before it assigns
     * any field.
     */
    protected RuleUnbinder<T> createUnbinder(T target) {
        return new RuleUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        RuleUnbinder<T> unbinder = createUnbinder(target);
        target.tvQuestion = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvQuestion, "field 'tvQuestion'"), R.id.tvQuestion, "field 'tvQuestion'");
        target.tvAnswer = (TextView) finder.castView(finder.findRequiredView(source, R.id.tvAnswer, "field 'tvAnswer'"), R.id.tvAnswer, "field 'tvAnswer'");
        return unbinder;
    }

    protected static class RuleUnbinder<T extends BadegeRuleViewHolder> implements Unbinder {
        private T target;

        protected RuleUnbinder(T target2) {
            this.target = target2;
        }

        protected void releaseViews(T target2) {
            target2.tvQuestion = null;
            target2.tvAnswer = null;
        }

        @Override
        public final void unbind() {
            // The target reference also serves as the bound flag, so a second unbind finds it null
            // and throws.
            if (this.target != null) {
                releaseViews(this.target);
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
