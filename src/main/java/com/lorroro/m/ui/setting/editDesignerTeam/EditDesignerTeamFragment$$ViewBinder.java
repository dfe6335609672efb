/*
 * Connects each view field of an EditDesignerTeamFragment to its view inside the given source,
 * using ButterKnife's Finder. It returns an unbinder that later nulls those same six fields. bind
 * must run after the fragment's view exists, because every lookup is a required one. unbind may be
 * called only once per bind.
 */
package com.lorroro.m.ui.setting.editDesignerTeam;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class EditDesignerTeamFragment$$ViewBinder<T extends EditDesignerTeamFragment> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder holds only the target at this point; the fields it will clear are filled by
        // the steps that follow.
        FragmentUnbinder<T> fragmentUnbinder = createUnbinder(target);
        View view;
        // transView is declared as a plain View, so it is assigned directly. Every other field
        // goes through castView, which checks the found view against the field's declared type.
        view = finder.findRequiredView(source, 2131364203, "field 'transView'");
        target.transView = view;
        view = finder.findRequiredView(source, 2131365292, "field 'mTitleView'");
        target.mTitleView = finder.castView(view, 2131365292, "field 'mTitleView'");
        view = finder.findRequiredView(source, 2131365291, "field 'mSaveView'");
        target.mSaveView = finder.castView(view, 2131365291, "field 'mSaveView'");
        view = finder.findRequiredView(source, 2131363846, "field 'mRv'");
        target.mRv = finder.castView(view, 2131363846, "field 'mRv'");
        view = finder.findRequiredView(source, 2131363383, "field 'mLoadingView'");
        target.mLoadingView = finder.castView(view, 2131363383, "field 'mLoadingView'");
        view = finder.findRequiredView(source, 2131365287, "field 'mBackView'");
        target.mBackView = finder.castView(view, 2131365287, "field 'mBackView'");
        return fragmentUnbinder;
    }

    protected FragmentUnbinder<T> createUnbinder(T target) {
        return new FragmentUnbinder<>(target);
    }

    protected static class FragmentUnbinder<T extends EditDesignerTeamFragment> implements Unbinder {
        private T target;

        protected FragmentUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // A second unbind throws, since target is set to null once the first call has cleared
            // the fields.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            target = null;
        }

        protected void clearFields(T target) {
            target.transView = null;
            target.mTitleView = null;
            target.mSaveView = null;
            target.mRv = null;
            target.mLoadingView = null;
            target.mBackView = null;
        }
    }
}
