/*
 * Wires the banner image view of a header row holder. bind finds the required view in the source
 * and stores it on the holder. The unbinder that bind returns later nulls that field, so the
 * holder no longer references the view.
 */
package com.lorroro.m.ui.mall.categoryList;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.imageView.HhzImageView;

public class NewSubCategoryAdapter$HeadViewHolder$$ViewBinder<T extends NewSubCategoryAdapter.HeadViewHolder> implements ViewBinder<T> {
    public NewSubCategoryAdapter$HeadViewHolder$$ViewBinder() {
    }

    /**
     * The unbinder is created first so it holds the same target; a missing view makes the required
     * lookup fail instead of leaving ivBanner null.
     */
    public Unbinder bind(Finder finder, T target, Object source) {
        NewSubCategoryAdapter$HeadViewHolder$$ViewBinder.HeadViewHolderUnbinder<T> unbinder = this.createUnbinder(target);
        target.ivBanner = (HhzImageView)finder.castView((View)finder.findRequiredView(source, 2131363085, "field 'ivBanner'"), 2131363085, "field 'ivBanner'");
        return unbinder;
    }

    protected NewSubCategoryAdapter$HeadViewHolder$$ViewBinder.HeadViewHolderUnbinder<T> createUnbinder(T target) {
        return new NewSubCategoryAdapter$HeadViewHolder$$ViewBinder.HeadViewHolderUnbinder(target);
    }

    protected static class HeadViewHolderUnbinder<T extends NewSubCategoryAdapter.HeadViewHolder> implements Unbinder {
        private T target;

        protected HeadViewHolderUnbinder(T target) {
            this.target = target;
        }

        /**
         * Works once per bind: target is nulled after release, so a second call throws instead of
         * touching the holder again.
         */
        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.releaseViews(this.target);
                this.target = null;
            }
        }

        protected void releaseViews(T target) {
            target.ivBanner = null;
        }
    }
}
