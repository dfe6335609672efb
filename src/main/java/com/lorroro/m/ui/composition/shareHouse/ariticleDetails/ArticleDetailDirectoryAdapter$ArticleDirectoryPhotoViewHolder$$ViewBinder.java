/*
 * Binds the three views of a directory photo holder by id and returns an unbinder that clears them
 * again. bind looks up each view with findRequiredView and castView, so a missing view or one of
 * the wrong type fails with the field name in the message. The unbinder keeps the holder until
 * unbind, which nulls the three fields and can be called only once.
 */
package com.lorroro.m.ui.composition.shareHouse.ariticleDetails;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.aliyun.apsaravideo.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public class ArticleDetailDirectoryAdapter$ArticleDirectoryPhotoViewHolder$$ViewBinder<T extends ArticleDetailDirectoryAdapter.ArticleDirectoryPhotoViewHolder> implements ViewBinder<T> {

    protected PhotoViewHolderUnbinder<T> createUnbinder(T target) {
        return new PhotoViewHolderUnbinder<>(target);
    }

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        PhotoViewHolderUnbinder<T> unbinder = createUnbinder(target);
        // Each id here matches the one named by the holder's @BindView annotation for the same
        // field.
        target.ivPhoto = ((HhzImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto'"), R.id.iv_photo, "field 'ivPhoto'"));
        target.tvPage = ((TextView) finder.castView((View) finder.findRequiredView(source, 2131365102, "field 'tvPage'"), 2131365102, "field 'tvPage'"));
        target.rlBase = ((RelativeLayout) finder.castView((View) finder.findRequiredView(source, 2131364077, "field 'rlBase'"), 2131364077, "field 'rlBase'"));
        return unbinder;
    }

    protected static class PhotoViewHolderUnbinder<T extends ArticleDetailDirectoryAdapter.ArticleDirectoryPhotoViewHolder> implements Unbinder {

        private T target;

        protected PhotoViewHolderUnbinder(T target) {
            this.target = target;
        }

        protected void releaseFields(T target) {
            target.ivPhoto = null;
            target.tvPage = null;
            target.rlBase = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            // A second unbind call throws instead of silently doing nothing, because target is
            // nulled below.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseFields(target);
            this.target = null;
        }
    }
}
