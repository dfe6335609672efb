/*
 * Fills a HorizontalShareViewHolder's image and title fields by looking up the required views in
 * the source by id and casting them. It returns an unbinder that sets both fields back to null.
 */
package com.lorroro.m.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class HorizontalShareAdapter$HorizontalShareViewHolder$$ViewBinder<T extends HorizontalShareAdapter.HorizontalShareViewHolder> implements ViewBinder<T> {
    public HorizontalShareAdapter$HorizontalShareViewHolder$$ViewBinder() {
    }

    /**
     * ButterKnife's findRequiredView throws when the id is missing, and the quoted field name
     * names the field in that error.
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

    protected static class InnerUnbinder<T extends HorizontalShareAdapter.HorizontalShareViewHolder> implements Unbinder {
        private T target;

        protected InnerUnbinder(T target) {
            this.target = target;
        }

        /**
         * Can run only once: after the fields are cleared the target is dropped, and a second call
         * throws IllegalStateException.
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
         * Setting both fields to null releases the views from the holder. Subclasses may override
         * this.
         */
        protected void unbind(T target) {
            target.shareboardImage = null;
            target.shareboardPltformName = null;
        }
    }
}
