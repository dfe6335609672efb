/*
 * Copies the seven views of a task row into a DecorationTaskViewHolder and clears them again
 * later. bind looks up each required id in the source, casts it to the field's declared type and
 * stores it on the target. It then returns an unbinder that holds the target, and calling unbind
 * on it sets all seven fields back to null and drops the target.
 */
package com.lorroro.m.ui.decorationNode.decorationTask;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class DecorationTaskViewHolder$$ViewBinder<T extends DecorationTaskViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder comes from an overridable factory, so a subclass binder can return its own
        // unbinder type; the fields are filled after it is made.
        DecorationTaskUnbinder<T> unbinder = createUnbinder(target);

        target.ivCheckBox = finder.castView(finder.findRequiredView(source, R.id.iv_check_box, "field 'ivCheckBox'"), R.id.iv_check_box, "field 'ivCheckBox'");
        target.tvTask = finder.castView(finder.findRequiredView(source, R.id.tv_task, "field 'tvTask'"), R.id.tv_task, "field 'tvTask'");
        target.ivHasPic = finder.castView(finder.findRequiredView(source, R.id.iv_has_pic, "field 'ivHasPic'"), R.id.iv_has_pic, "field 'ivHasPic'");
        target.ivHasBuyLink = finder.castView(finder.findRequiredView(source, R.id.iv_has_buy_link, "field 'ivHasBuyLink'"), R.id.iv_has_buy_link, "field 'ivHasBuyLink'");
        target.ivNewCreate = finder.castView(finder.findRequiredView(source, R.id.iv_new_create, "field 'ivNewCreate'"), R.id.iv_new_create, "field 'ivNewCreate'");
        target.tvRemark = finder.castView(finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'"), R.id.tv_remark, "field 'tvRemark'");
        // splitLine is declared as a plain View, so no cast is needed.
        target.splitLine = finder.findRequiredView(source, R.id.split_line, "field 'splitLine'");
        return unbinder;
    }

    protected DecorationTaskUnbinder<T> createUnbinder(T target) {
        return new DecorationTaskUnbinder<>(target);
    }


    protected static class DecorationTaskUnbinder<T extends DecorationTaskViewHolder>
            implements Unbinder {
        private T target;

        protected DecorationTaskUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled after the first call, so a second unbind fails here instead of
            // clearing a holder twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            target = null;
        }

        protected void releaseViews(T target) {
            target.ivCheckBox = null;
            target.tvTask = null;
            target.ivHasPic = null;
            target.ivHasBuyLink = null;
            target.ivNewCreate = null;
            target.tvRemark = null;
            target.splitLine = null;
        }
    }
}
