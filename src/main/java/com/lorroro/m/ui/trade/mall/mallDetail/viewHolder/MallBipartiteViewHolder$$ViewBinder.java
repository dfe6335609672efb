/*
 * Binds the two HhzImageView fields of a MallBipartiteViewHolder to the views iv_bg1 and iv_bg2
 * found in a source, and returns an Unbinder that sets them back to null. bind looks up each view
 * as required and then casts it. The unbinder holds the target until unbind, which may run once.
 */
package com.lorroro.m.ui.trade.mall.mallDetail.viewHolder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;

public class MallBipartiteViewHolder$$ViewBinder<T extends MallBipartiteViewHolder>
        implements ViewBinder<T> {
    protected MallBipartiteUnbinder<T> createUnbinder(T target) {
        return new MallBipartiteUnbinder<T>(target);
    }

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        MallBipartiteUnbinder unbinder = createUnbinder(target);

        View view;
        // findRequiredView fails when the id is absent from the source, and the quoted text names
        // the field in that error.
        view = finder.findRequiredView(source, R.id.iv_bg1, "field \'ivBg1\'");
        target.ivBg1 = (HhzImageView) finder.castView(view, R.id.iv_bg1, "field \'ivBg1\'");
        view = finder.findRequiredView(source, R.id.iv_bg2, "field \'ivBg2\'");
        target.ivBg2 = (HhzImageView) finder.castView(view, R.id.iv_bg2, "field \'ivBg2\'");
        return unbinder;
    }

    protected static class MallBipartiteUnbinder<T extends MallBipartiteViewHolder>
            implements Unbinder {
        private T target;

        protected MallBipartiteUnbinder(T target) {
            this.target = target;
        }

        protected void unbindViews(T target) {
            target.ivBg1 = null;
            target.ivBg2 = null;
        }

        @Override
        public final void unbind() {
            // A second unbind call throws, because the first call set target to null.
            if (this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            unbindViews(this.target);
            this.target = null;
        }
    }
}
