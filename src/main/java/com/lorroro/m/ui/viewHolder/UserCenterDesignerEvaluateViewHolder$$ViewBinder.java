/*
 * Fills the three view fields of a UserCenterDesignerEvaluateViewHolder, which are the title, the
 * content container and the "more" view. Each is found by its id in the layout source and cast to
 * its field type. bind returns an Unbinder that nulls the same three fields. The Unbinder holds
 * the holder only until its first unbind, and a later call throws IllegalStateException.
 */
package com.lorroro.m.ui.viewHolder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class UserCenterDesignerEvaluateViewHolder$$ViewBinder<T extends UserCenterDesignerEvaluateViewHolder> implements ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        Unbinder unbinder = createUnbinder(target);

        target.mTitleView = finder.castView(finder.findRequiredView(source, R.id.title_view, "field 'mTitleView'"), R.id.title_view, "field 'mTitleView'");
        target.mLlContent = finder.castView(finder.findRequiredView(source, R.id.ll_content, "field 'mLlContent'"), R.id.ll_content, "field 'mLlContent'");
        target.mMoreView = finder.castView(finder.findRequiredView(source, R.id.more_view, "field 'mMoreView'"), R.id.more_view, "field 'mMoreView'");
        return unbinder;
    }

    protected EvaluateViewHolderUnbinder<T> createUnbinder(T target) {
        return new EvaluateViewHolderUnbinder<>(target);
    }

    protected static class EvaluateViewHolderUnbinder<T extends UserCenterDesignerEvaluateViewHolder> implements Unbinder {
        private T target;

        protected EvaluateViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // The target is nulled below after the first unbind, so any repeated call ends here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearViews(target);
            target = null;
        }

        /**
         * Must list the same fields that bind assigns, or an unbound holder keeps references to
         * its views.
         */
        protected void clearViews(T target) {
            target.mTitleView = null;
            target.mLlContent = null;
            target.mMoreView = null;
        }
    }
}
