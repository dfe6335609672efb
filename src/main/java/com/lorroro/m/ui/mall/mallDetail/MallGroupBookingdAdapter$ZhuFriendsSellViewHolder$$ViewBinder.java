/*
 * Wires the three view fields of a ZhuFriendsSellViewHolder to child views of a given source and
 * returns an object that can clear them again. bind looks each view up by id, lets the Finder fail
 * with the field name when a required view is absent, casts it to the field's type and stores it
 * on the target. The returned unbinder keeps the target until unbind nulls those same fields.
 */
package com.lorroro.m.ui.mall.mallDetail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public class MallGroupBookingdAdapter$ZhuFriendsSellViewHolder$$ViewBinder<T extends MallGroupBookingdAdapter.ZhuFriendsSellViewHolder> implements ViewBinder<T> {

    protected static class ViewHolderUnbinder<T extends MallGroupBookingdAdapter.ZhuFriendsSellViewHolder> implements Unbinder {
        private T target;

        protected ViewHolderUnbinder(T target) {
            this.target = target;
        }

        @Override // butterknife.Unbinder
        public final void unbind() {
            // unbind works only once; a second call finds the target already cleared and throws
            // rather than silently doing nothing.
            if (this.target != null) {
                releaseViews(this.target);
                this.target = null;
                return;
            }
            throw new IllegalStateException("Bindings already cleared.");
        }

        /**
         * Nulls exactly the fields that bind filled, so the holder stops referencing its views
         * after unbinding.
         */
        protected void releaseViews(T target) {
            target.mTvTitle = null;
            target.mTvDesc = null;
            target.mIvBanner = null;
        }
    }

    protected ViewHolderUnbinder<T> createUnbinder(T target) {
        return new ViewHolderUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is created before any lookup so that it already holds the target the
        // lookups will fill.
        ViewHolderUnbinder<T> unbinder = createUnbinder(target);
        View view = (View) finder.findRequiredView(source, R.id.tv_title, "field 'mTvTitle'");
        target.mTvTitle = (TextView) finder.castView(view, R.id.tv_title, "field 'mTvTitle'");
        View view2 = (View) finder.findRequiredView(source, R.id.tv_desc, "field 'mTvDesc'");
        target.mTvDesc = (TextView) finder.castView(view2, R.id.tv_desc, "field 'mTvDesc'");
        View view3 = (View) finder.findRequiredView(source, R.id.iv_banner, "field 'mIvBanner'");
        target.mIvBanner = (HhzImageView) finder.castView(view3, R.id.iv_banner, "field 'mIvBanner'");
        return unbinder;
    }
}
