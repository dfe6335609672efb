/*
 * Butter Knife binder for LogisticsPictureAdapter.PhotoHolder. bind finds one required image view
 * by id and stores it in sdv1. The returned unbinder nulls sdv1 once, and a second unbind throws
 * IllegalStateException.
 */
package com.lorroro.m.ui.msg.logistics.detail;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.imageView.HhzImageView;

public class LogisticsPictureAdapter$PhotoHolder$$ViewBinder<T extends LogisticsPictureAdapter.PhotoHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        Unbinder unbinder = this.createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, 2131364263, "field 'sdv1'");
        target.sdv1 = (HhzImageView) finder.castView(view, 2131364263, "field 'sdv1'");
        return unbinder;
    }

    /**
     * This is an overridable factory for the unbinder that bind returns.
     */
    protected PhotoHolderUnbinder<T> createUnbinder(T target) {
        return new PhotoHolderUnbinder<T>(target);
    }

    @SuppressWarnings("unchecked")
    protected static class PhotoHolderUnbinder<T extends LogisticsPictureAdapter.PhotoHolder> implements Unbinder {
        private T target;

        protected PhotoHolderUnbinder(T target) {
            this.target = target;
        }

        protected void clearFields(T target) {
            target.sdv1 = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // The held target is cleared after the first unbind, which is why a repeated call
            // fails at this check.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearFields(target);
            this.target = null;
        }
    }
}
