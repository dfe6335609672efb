/*
 * Binds the photo and album-tag image views of a PhotoDataHolder and returns an Unbinder that
 * clears them. bind creates the unbinder and resolves both ids through the Finder, which throws on
 * a missing or mis-typed view. unbind may run once; it nulls both fields and releases the target.
 */
package com.lorroro.m.ui.userCenter;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class PersonalHotDynamicAdapter$PhotoDataHolder$$ViewBinder<T extends PersonalHotDynamicAdapter.PhotoDataHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        PhotoDataHolderUnbinder<T> unbinder = createUnbinder(target);
        // mIvPhoto is cast to the field's declared image view type, so the layout must use that
        // view class at this id.
        target.mIvPhoto = finder.castView(finder.findRequiredView(
                source, R.id.iv_photo, "field 'mIvPhoto'"), R.id.iv_photo, "field 'mIvPhoto'");
        target.ivAlbum = finder.castView(finder.findRequiredView(
                source, R.id.iv_album, "field 'ivAlbum'"), R.id.iv_album, "field 'ivAlbum'");
        return unbinder;
    }

    protected PhotoDataHolderUnbinder<T> createUnbinder(T target) {
        return new PhotoDataHolderUnbinder<>(target);
    }

    protected static class PhotoDataHolderUnbinder<T extends PersonalHotDynamicAdapter.PhotoDataHolder> implements Unbinder {
        private T target;

        protected PhotoDataHolderUnbinder(T target) {
            this.target = target;
        }

        @Override
        public final void unbind() {
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.target);
                this.target = null;
            }
        }

        /**
         * Only the two bound fields are reset; the holder itself stays usable as an object.
         */
        protected void clearFields(T target) {
            target.mIvPhoto = null;
            target.ivAlbum = null;
        }
    }
}
