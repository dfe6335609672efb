/*
 * Fills the four view fields of an EvaluateDesignerDetailHeadViewHolder from a layout and returns
 * an Unbinder that clears the same four fields, once only.
 */
package com.lorroro.m.ui.userCenter.evaluateDesigner;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class EvaluateDesignerDetailHeadViewHolder$$ViewBinder<T extends EvaluateDesignerDetailHeadViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The unbinder holds the target from the start, so later clearing acts on this holder
        // alone.
        EvaluateDesignerDetailHeadUnbinder<T> unbinder = createUnbinder(target);
        target.mAvatarView = finder.castView(finder.findRequiredView(source, R.id.mAvatarView, "field 'mAvatarView'"), R.id.mAvatarView, "field 'mAvatarView'");
        // mNameView is looked up under tv_name rather than an id matching its field name, so the
        // layout must provide tv_name as a TextView or binding throws.
        target.mNameView = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'mNameView'"), R.id.tv_name, "field 'mNameView'");
        target.mAreaView = finder.castView(finder.findRequiredView(source, R.id.mAreaView, "field 'mAreaView'"), R.id.mAreaView, "field 'mAreaView'");
        target.mAttentionView = finder.castView(finder.findRequiredView(source, R.id.mAttentionView, "field 'mAttentionView'"), R.id.mAttentionView, "field 'mAttentionView'");
        return unbinder;
    }

    /**
     * Protected hook so a subclass binder can supply an unbinder that clears extra fields.
     */
    protected EvaluateDesignerDetailHeadUnbinder<T> createUnbinder(T target) {
        return new EvaluateDesignerDetailHeadUnbinder<>(target);
    }

    protected static class EvaluateDesignerDetailHeadUnbinder<T extends EvaluateDesignerDetailHeadViewHolder> implements Unbinder {
        private T target;

        protected EvaluateDesignerDetailHeadUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, because target is already null after the first.
            if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            this.target = null;
        }

        protected void releaseViews(T target) {
            target.mAvatarView = null;
            target.mNameView = null;
            target.mAreaView = null;
            target.mAttentionView = null;
        }
    }
}
