/*
 * Looks up the fourteen views of a category cell and stores them in the matching
 * CategoryClassifyViewHolder fields: the base and item containers, then an image, a title and a
 * container for each of four goods slots. bind returns a CategoryUnbinder that nulls the same
 * fields again. No click listeners are attached here, because the view holder wires the slot
 * containers itself after binding.
 */
package com.lorroro.m.ui.mall.spuDetail.viewHolder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public class CategoryClassifyViewHolder$$ViewBinder<T extends CategoryClassifyViewHolder> implements ViewBinder<T> {
    /**
     * Overridable factory, so a subclass can supply its own unbinder.
     */
    protected CategoryClassifyViewHolder$$ViewBinder.CategoryUnbinder<T> createUnbinder(T target) {
        return new CategoryClassifyViewHolder$$ViewBinder.CategoryUnbinder(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        CategoryClassifyViewHolder$$ViewBinder.CategoryUnbinder<T> unbinder = this.createUnbinder(target);
        // rlBase is the container whose size the view holder later sets from the screen width.
        target.rlBase = (RelativeLayout)((RelativeLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_base, "field 'rlBase'"), R.id.rl_base, "field 'rlBase'"));
        target.rlItem = (FrameLayout)((FrameLayout)finder.castView((View)finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'"), R.id.rl_item, "field 'rlItem'"));
        // From here on the fields come in groups of three per slot: image, title and clickable
        // container, for slots 1 to 4.
        target.ivGoods1 = (HhzImageView)((HhzImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_goods1, "field 'ivGoods1'"), R.id.iv_goods1, "field 'ivGoods1'"));
        target.tvGoods1 = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_goods1, "field 'tvGoods1'"), R.id.tv_goods1, "field 'tvGoods1'"));
        target.llGoods1 = (LinearLayout)((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_goods1, "field 'llGoods1'"), R.id.ll_goods1, "field 'llGoods1'"));
        target.ivGoods2 = (HhzImageView)((HhzImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_goods2, "field 'ivGoods2'"), R.id.iv_goods2, "field 'ivGoods2'"));
        target.tvGoods2 = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_goods2, "field 'tvGoods2'"), R.id.tv_goods2, "field 'tvGoods2'"));
        target.llGoods2 = (LinearLayout)((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_goods2, "field 'llGoods2'"), R.id.ll_goods2, "field 'llGoods2'"));
        target.ivGoods3 = (HhzImageView)((HhzImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_goods3, "field 'ivGoods3'"), R.id.iv_goods3, "field 'ivGoods3'"));
        target.tvGoods3 = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_goods3, "field 'tvGoods3'"), R.id.tv_goods3, "field 'tvGoods3'"));
        target.llGoods3 = (LinearLayout)((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_goods3, "field 'llGoods3'"), R.id.ll_goods3, "field 'llGoods3'"));
        target.ivGoods4 = (HhzImageView)((HhzImageView)finder.castView((View)finder.findRequiredView(source, R.id.iv_goods4, "field 'ivGoods4'"), R.id.iv_goods4, "field 'ivGoods4'"));
        target.tvGoods4 = (TextView)((TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_goods4, "field 'tvGoods4'"), R.id.tv_goods4, "field 'tvGoods4'"));
        target.llGoods4 = (LinearLayout)((LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.ll_goods4, "field 'llGoods4'"), R.id.ll_goods4, "field 'llGoods4'"));
        // The unbinder holds only the target, because no listener needs detaching for this holder.
        return unbinder;
    }

    /**
     * Undoes bind for one target. It has no view references of its own to release.
     */
    protected static class CategoryUnbinder<T extends CategoryClassifyViewHolder> implements Unbinder {
        private T target;

        protected CategoryUnbinder(T target) {
            this.target = target;
        }

        /**
         * Clears all fourteen fields set by bind, so the holder no longer keeps the inflated views
         * reachable.
         */
        protected void unbindViews(T target) {
            target.rlBase = null;
            target.rlItem = null;
            target.ivGoods1 = null;
            target.tvGoods1 = null;
            target.llGoods1 = null;
            target.ivGoods2 = null;
            target.tvGoods2 = null;
            target.llGoods2 = null;
            target.ivGoods3 = null;
            target.tvGoods3 = null;
            target.llGoods3 = null;
            target.ivGoods4 = null;
            target.tvGoods4 = null;
            target.llGoods4 = null;
        }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so a second call throws.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.unbindViews(this.target);
                this.target = null;
            }
        }
    }
}
