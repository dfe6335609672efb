/*
 * Connects the icon and title views of a sub-category row holder. bind finds each required view in
 * the source, casts it to the field's type and assigns it. The unbinder returned from bind clears
 * both fields when unbind is called.
 */
package com.lorroro.m.ui.mall.categoryList;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.widget.imageView.HhzImageView;

public class NewSubCategoryAdapter$ItemViewHolder$$ViewBinder<T extends NewSubCategoryAdapter.ItemViewHolder> implements ViewBinder<T> {
    public NewSubCategoryAdapter$ItemViewHolder$$ViewBinder() {
    }

    public Unbinder bind(Finder finder, T target, Object source) {
        NewSubCategoryAdapter$ItemViewHolder$$ViewBinder.ItemViewHolderUnbinder<T> unbinder = this.createUnbinder(target);
        // Each lookup passes the field name as its description, so a failed lookup or cast can
        // report which field it was filling.
        target.ivCate = (HhzImageView)finder.castView((View)finder.findRequiredView(source, 2131362816, "field 'ivCate'"), 2131362816, "field 'ivCate'");
        target.tvCate = (TextView)finder.castView((View)finder.findRequiredView(source, 2131364727, "field 'tvCate'"), 2131364727, "field 'tvCate'");
        return unbinder;
    }

    protected NewSubCategoryAdapter$ItemViewHolder$$ViewBinder.ItemViewHolderUnbinder<T> createUnbinder(T target) {
        return new NewSubCategoryAdapter$ItemViewHolder$$ViewBinder.ItemViewHolderUnbinder(target);
    }

    protected static class ItemViewHolderUnbinder<T extends NewSubCategoryAdapter.ItemViewHolder> implements Unbinder {
        private T target;

        protected ItemViewHolderUnbinder(T target) {
            this.target = target;
        }

        /**
         * A second unbind throws IllegalStateException, because the first one nulls target after
         * releasing the views.
         */
        public final void unbind() {
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.releaseViews(this.target);
                this.target = null;
            }
        }

        /**
         * Drops both view references; after this, bindItem cannot run on the holder until it is
         * bound again.
         */
        protected void releaseViews(T target) {
            target.ivCate = null;
            target.tvCate = null;
        }
    }
}
