/*
 * Binds Adapter.Holder's photo field by finding R.id.iv_photo in the source and casting it to
 * HhzImageView. It returns an unbinder that holds the holder and nulls that field when unbind is
 * called.
 */
package com.lorroro.m.ui.userCenter.evaluateDesigner;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.aliyun.apsaravideo.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public class Adapter$Holder$$ViewBinder<T extends com.lorroro.m.ui.userCenter.evaluateDesigner.Adapter.Holder> implements ViewBinder<T> {

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        InnerUnbinder<T> unbinder = this.createUnbinder(target);
        // The quoted field description only labels ButterKnife's error if the view is missing.
        Object object = finder.findRequiredView(source, R.id.iv_photo, "field \'photo\'");
        // The cast also reports through ButterKnife if the found view is not an HhzImageView.
        target.photo = (HhzImageView)finder.castView((View)object, R.id.iv_photo, "field \'photo\'");
        return unbinder;
    }

    protected static class InnerUnbinder<T extends com.lorroro.m.ui.userCenter.evaluateDesigner.Adapter.Holder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Every field set in bind must be nulled here so the holder drops its view reference.
         */
        protected void clearFields(T holder) {
            holder.photo = null;
        }

        @Override
        public final void unbind() {
            // A second unbind finds target already null and throws, so fields are cleared once per
            // binding.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearFields(this.target);
                this.target = null;
            }
        }
    }
}
