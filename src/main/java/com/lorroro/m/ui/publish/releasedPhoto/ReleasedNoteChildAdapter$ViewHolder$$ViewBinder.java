/*
 * Binds the holder's photo view from a source and returns an unbinder that clears it again. bind
 * creates the unbinder first, looks up the required view by id, casts it into mIvPhoto, then
 * returns that unbinder. Calling unbind more than once throws.
 */
package com.lorroro.m.ui.publish.releasedPhoto;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.imageView.HhzImageView;

public class ReleasedNoteChildAdapter$ViewHolder$$ViewBinder<T extends ReleasedNoteChildAdapter.ViewHolder> implements ViewBinder<T> {

    protected static class ViewHolderUnbinder<T extends ReleasedNoteChildAdapter.ViewHolder> implements Unbinder {
        private T target;

        protected ViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            // target is set to null after the first unbind, so a second call fails here.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            clearViews(target);
            target = null;
        }

        protected void clearViews(T target) {
            target.mIvPhoto = null;
        }
    }

    protected ViewHolderUnbinder<T> createUnbinder(T target) {
        return new ViewHolderUnbinder<T>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        ViewHolderUnbinder<T> unbinder = createUnbinder(target);
        View view;
        // findRequiredView throws if the source has no view with this id, quoting the field name
        // in its message.
        view = finder.findRequiredView(source, 2131297051, "field 'mIvPhoto'");
        target.mIvPhoto = (HhzImageView) finder.castView(view, 2131297051, "field 'mIvPhoto'");
        return unbinder;
    }
}
