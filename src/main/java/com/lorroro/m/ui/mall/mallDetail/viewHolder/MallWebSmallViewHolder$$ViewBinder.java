/*
 * Wires the three views of a small mall card into its holder: bind looks up each id in the source,
 * checks its type and stores it in the matching field, then returns an unbinder that later nulls
 * those same fields. The unbinder works once, so each bind pairs with at most one unbind.
 */
package com.lorroro.m.ui.mall.mallDetail.viewHolder;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public class MallWebSmallViewHolder$$ViewBinder<T extends MallWebSmallViewHolder> implements ViewBinder<T> {

    protected MallWebSmallViewHolder$$ViewBinder.HolderUnbinder<T> createUnbinder(T thead){
        return new MallWebSmallViewHolder$$ViewBinder.HolderUnbinder<T>(thead);
    }
    public Unbinder bind(Finder finder, final T target, Object source){
        MallWebSmallViewHolder$$ViewBinder.HolderUnbinder<T> unbinder = createUnbinder(target);

        // findRequiredView fails when the layout lacks the id, and castView fails on a type
        // mismatch, so a layout change shows up here at bind time rather than later as a null
        // field.
        target.ivBg = (HhzImageView) finder.castView((View) finder.findRequiredView(source, R.id.iv_bg, "field 'ivBg'"), R.id.iv_bg, "field 'ivBg'");
        target.tvTag = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_tag, "field 'tvTag'"), R.id.tv_tag, "field 'tvTag'");
        target.rlItem = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_item, "field 'rlItem'"), R.id.rl_item, "field 'rlItem'");

        return unbinder;
    }
    protected static class HolderUnbinder<T extends MallWebSmallViewHolder> implements Unbinder {
        private T target;
        protected HolderUnbinder(T target){
            this.target = target;
        }
        protected void clearViews(T thead){
            thead.ivBg = null;
            thead.tvTag = null;
            thead.rlItem = null;
        }
        /**
         * A second call throws because target was set to null by the first; clearing runs before
         * that reset so clearViews still receives the live holder.
         */
        public final void unbind(){
            if(target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.clearViews(target);
                target = null;
            }
        }
    }
}
