/*
 * Binds the ten view fields of ArticleDetailsQAHolder by resource id and clears them again through
 * the unbinder it returns. Each view is requested as required and cast to its field type, so a
 * missing id or the wrong view class stops binding. The unbinder nulls those same ten fields once
 * and then forgets the holder; a second unbind throws IllegalStateException.
 */
package com.lorroro.m.ui.composition.shareHouse.ariticleDetails;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class ArticleDetailsQAHolder$$ViewBinder<T extends ArticleDetailsQAHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // Built before the lookups, but returned only when all ten lookups succeed.
        Unbinder unbinder = createUnbinder(target);
        target.linQuestion = finder.castView(finder.findRequiredView(source, R.id.lin_question, "field 'linQuestion'"), R.id.lin_question, "field 'linQuestion'");
        target.linQuestionContainer = finder.castView(finder.findRequiredView(source, R.id.lin_question_container, "field 'linQuestionContainer'"), R.id.lin_question_container, "field 'linQuestionContainer'");
        target.ivUIcon = finder.castView(finder.findRequiredView(source, R.id.iv_u_icon, "field 'ivUIcon'"), R.id.iv_u_icon, "field 'ivUIcon'");
        target.tvType = finder.castView(finder.findRequiredView(source, R.id.tv_type, "field 'tvType'"), R.id.tv_type, "field 'tvType'");
        target.llDesigner = finder.castView(finder.findRequiredView(source, R.id.ll_designer, "field 'llDesigner'"), R.id.ll_designer, "field 'llDesigner'");
        target.tvAnnouncement = finder.castView(finder.findRequiredView(source, R.id.tv_announcement, "field 'tvAnnouncement'"), R.id.tv_announcement, "field 'tvAnnouncement'");
        target.ivIcon = finder.castView(finder.findRequiredView(source, R.id.iv_icon, "field 'ivIcon'"), R.id.iv_icon, "field 'ivIcon'");
        target.tvName = finder.castView(finder.findRequiredView(source, R.id.tv_name, "field 'tvName'"), R.id.tv_name, "field 'tvName'");
        target.tvRemark = finder.castView(finder.findRequiredView(source, R.id.tv_remark, "field 'tvRemark'"), R.id.tv_remark, "field 'tvRemark'");
        target.tvAttention = finder.castView(finder.findRequiredView(source, R.id.tv_attention, "field 'tvAttention'"), R.id.tv_attention, "field 'tvAttention'");
        return unbinder;
    }

    /**
     * Protected hook so a subclass can supply a QAHolderUnbinder subclass that also clears its own
     * fields.
     */
    protected QAHolderUnbinder<T> createUnbinder(T target) {
        return new QAHolderUnbinder<>(target);
    }

    protected static class QAHolderUnbinder<T extends ArticleDetailsQAHolder> implements Unbinder {
        private T target;

        protected QAHolderUnbinder(T target) {
            this.target = target;
        }

        /**
         * target is non-null until the first call and null afterwards, which is how a repeated
         * unbind is detected.
         */
        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindFields(this.target);
                this.target = null;
            }
        }

        /**
         * Clears the same ten fields that bind assigned, so the holder no longer references its
         * views after unbinding.
         */
        protected void unbindFields(T target) {
            target.linQuestion = null;
            target.linQuestionContainer = null;
            target.ivUIcon = null;
            target.tvType = null;
            target.llDesigner = null;
            target.tvAnnouncement = null;
            target.ivIcon = null;
            target.tvName = null;
            target.tvRemark = null;
            target.tvAttention = null;
        }
    }
}
