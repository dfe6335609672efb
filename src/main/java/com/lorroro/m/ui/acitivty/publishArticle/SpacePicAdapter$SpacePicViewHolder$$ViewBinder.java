/*
 * Binds the four view fields of SpacePicAdapter.SpacePicViewHolder (delete image, cover image,
 * remark text and the clickable picture container) to required views in a picture row, and returns
 * an unbinder that nulls them. No listeners are set here; the holder's constructor attaches its
 * click listeners after binding. The unbinder allows exactly one unbind, and a second call throws
 * IllegalStateException.
 */
package com.lorroro.m.ui.acitivty.publishArticle;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;

public class SpacePicAdapter$SpacePicViewHolder$$ViewBinder<T extends SpacePicAdapter.SpacePicViewHolder> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        SpacePicAdapter$SpacePicViewHolder$$ViewBinder.InnerUnbinder unbinder = createUnbinder(target);
        View view;
        // Each lookup throws with its quoted description if the row inflated from item_space_pic
        // lacks the id, so all four must be present in that layout.
        view = finder.findRequiredView(source, R.id.ivDeleteSpacePic, "field 'ivDeleteSpacePic'");
        target.ivDeleteSpacePic = finder.castView(view, R.id.ivDeleteSpacePic, "field 'ivDeleteSpacePic'");
        view = finder.findRequiredView(source, R.id.ivSpacePicCover, "field 'ivSpacePicCover'");
        target.ivSpacePicCover = finder.castView(view, R.id.ivSpacePicCover, "field 'ivSpacePicCover'");
        view = finder.findRequiredView(source, R.id.tvSpaceRemark, "field 'tvSpaceRemark'");
        target.tvSpaceRemark = finder.castView(view, R.id.tvSpaceRemark, "field 'tvSpaceRemark'");
        view = finder.findRequiredView(source, R.id.llAddSpacePic, "field 'llAddSpacePic'");
        target.llAddSpacePic = finder.castView(view, R.id.llAddSpacePic, "field 'llAddSpacePic'");
        return unbinder;
    }

    protected SpacePicAdapter$SpacePicViewHolder$$ViewBinder.InnerUnbinder<T> createUnbinder(T target) {
        return new SpacePicAdapter$SpacePicViewHolder$$ViewBinder.InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends SpacePicAdapter.SpacePicViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Only the fields are cleared; the click listeners set by the holder stay on the views.
         */
        protected void unbind(T target) {
            target.ivDeleteSpacePic = null;
            target.ivSpacePicCover = null;
            target.tvSpaceRemark = null;
            target.llAddSpacePic = null;
        }
    }
}
