/*
 * Fills the four view fields of MallGoodsDescViewHolder from a layout and returns an Unbinder that
 * clears them again. bind creates the DescUnbinder first, then looks up each id through the Finder
 * and casts it to the field's type. Calling unbind a second time throws.
 */
package com.lorroro.m.ui.mall.spuDetail.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public class MallGoodsDescViewHolder$$ViewBinder<T extends MallGoodsDescViewHolder> implements ViewBinder<T> {

    /**
     * Subclasses can override this to return a different DescUnbinder. bind calls it before any
     * view lookup and returns the object it gets.
     */
    protected MallGoodsDescViewHolder$$ViewBinder.DescUnbinder<T> createUnbinder(T target){
        return new MallGoodsDescViewHolder$$ViewBinder.DescUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        MallGoodsDescViewHolder$$ViewBinder.DescUnbinder<T> viewBinding = this.createUnbinder(target);
        target.tvTitle = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_title, "field \'tvTitle\'"), R.id.tv_title, "field \'tvTitle\'");
        target.ivDesc = (HhzImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_desc, "field \'ivDesc\'"), R.id.iv_desc, "field \'ivDesc\'");
        target.tvDesc = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_desc, "field \'tvDesc\'"), R.id.tv_desc, "field \'tvDesc\'");
        // viewLine keeps the plain View type, so it skips the castView step.
        target.viewLine = finder.findRequiredView(source, R.id.view_line, "field \'viewLine\'");
        return viewBinding;
    }

    protected static class DescUnbinder<T extends MallGoodsDescViewHolder> implements Unbinder {
        private T target;

        protected DescUnbinder(T target) {
            this.target = target;
        }

        protected void releaseViews(T target) {
            target.tvTitle = null;
            target.ivDesc = null;
            target.tvDesc = null;
            target.viewLine = null;
        }

        @Override
        public final void unbind() {
            // target doubles as the bound flag. Null means unbind already ran, so a second call
            // throws instead of clearing again.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.releaseViews(this.target);
                this.target = null;
            }
        }
    }
}
