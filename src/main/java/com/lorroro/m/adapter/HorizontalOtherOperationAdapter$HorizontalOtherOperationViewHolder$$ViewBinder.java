/*
 * Fills a HorizontalOtherOperationViewHolder's image and title fields by looking up the views in
 * the source by id and casting them. It returns an unbinder that later sets both fields back to
 * null.
 */
package com.lorroro.m.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class HorizontalOtherOperationAdapter$HorizontalOtherOperationViewHolder$$ViewBinder<T extends HorizontalOtherOperationAdapter.HorizontalOtherOperationViewHolder> implements ViewBinder<T> {
    public HorizontalOtherOperationAdapter$HorizontalOtherOperationViewHolder$$ViewBinder() {
    }

    /**
     * ButterKnife's findRequiredView throws if the id is absent, and the quoted field name appears
     * in that error. The unbinder is created before the lookups and holds the same target.
     */
    public Unbinder bind(Finder finder, final T target, Object source) {
        InnerUnbinder<T> unbinder = this.createUnbinder(target);
        View view = (View)finder.findRequiredView(source, R.id.shareboard_image, "field 'shareboardImage'");
        target.shareboardImage = (ImageView)finder.castView(view, R.id.shareboard_image, "field 'shareboardImage'");
        view = (View)finder.findRequiredView(source, R.id.shareboard_pltform_name, "field 'shareboardPltformName'");
        target.shareboardPltformName = (TextView)finder.castView(view, R.id.shareboard_pltform_name, "field 'shareboardPltformName'");
        return unbinder;
    }

    protected InnerUnbinder<T> createUnbinder(T target) {
        return new InnerUnbinder(target);
    }

    protected static class InnerUnbinder<T extends HorizontalOtherOperationAdapter.HorizontalOtherOperationViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Works only once: the first call clears the fields and drops the target, and any later
         * call throws IllegalStateException.
         */
        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbind(this.target);
                this.target = null;
            }
        }

        /**
         * Can be overridden; clearing both fields releases the views from the holder.
         */
        protected void unbind(T target) {
            target.shareboardImage = null;
            target.shareboardPltformName = null;
        }
    }
}
