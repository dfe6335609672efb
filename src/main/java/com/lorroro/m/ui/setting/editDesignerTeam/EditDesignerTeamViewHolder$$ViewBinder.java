/*
 * Connects the seven view fields of an EditDesignerTeamViewHolder to views found in the given
 * source, through ButterKnife's Finder, and returns an unbinder that clears them again. Every
 * lookup is required, and every field is cast to its declared type. A row layout that lacks any of
 * these ids, or holds a view of another type, therefore fails at bind time rather than later.
 */
package com.lorroro.m.ui.setting.editDesignerTeam;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.aliyun.apsaravideo.R;

public class EditDesignerTeamViewHolder$$ViewBinder<T extends EditDesignerTeamViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        ViewHolderUnbinder<T> viewHolderUnbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, 2131362895, "field 'mEditView'");
        target.mEditView = finder.castView(view, 2131362895, "field 'mEditView'");
        // The delete icon is looked up through its R.id constant; the lookup and the cast behave
        // as they do for the other fields.
        view = finder.findRequiredView(source, R.id.iv_delete, "field 'mDeleteView'");
        target.mDeleteView = finder.castView(view, R.id.iv_delete, "field 'mDeleteView'");
        view = finder.findRequiredView(source, 2131362644, "field 'mAvatarView'");
        target.mAvatarView = finder.castView(view, 2131362644, "field 'mAvatarView'");
        view = finder.findRequiredView(source, 2131362889, "field 'ivDesigner'");
        target.ivDesigner = finder.castView(view, 2131362889, "field 'ivDesigner'");
        view = finder.findRequiredView(source, 2131364601, "field 'mNameView'");
        target.mNameView = finder.castView(view, 2131364601, "field 'mNameView'");
        view = finder.findRequiredView(source, 2131364678, "field 'mRankView'");
        target.mRankView = finder.castView(view, 2131364678, "field 'mRankView'");
        view = finder.findRequiredView(source, 2131363684, "field 'mMainLayout'");
        target.mMainLayout = finder.castView(view, 2131363684, "field 'mMainLayout'");
        return viewHolderUnbinder;
    }

    protected ViewHolderUnbinder<T> createUnbinder(T target) {
        return new ViewHolderUnbinder<>(target);
    }

    protected static class ViewHolderUnbinder<T extends EditDesignerTeamViewHolder> implements Unbinder {
        private T target;

        protected ViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // unbind is valid once per bind. The first call clears the fields and drops the
            // target, and any further call throws.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }

        /**
         * Nulls the same fields that bind set, so the holder keeps no view references after
         * unbinding.
         */
        protected void clearFields(T target) {
            target.mEditView = null;
            target.mDeleteView = null;
            target.mAvatarView = null;
            target.ivDesigner = null;
            target.mNameView = null;
            target.mRankView = null;
            target.mMainLayout = null;
        }
    }
}
