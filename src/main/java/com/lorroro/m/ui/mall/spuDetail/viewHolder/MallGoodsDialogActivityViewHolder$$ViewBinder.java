/*
 * Assigns tvActivity and line on a MallGoodsDialogActivityViewHolder from a layout and returns a
 * DialogActivityUnbinder that nulls both again. bind creates the unbinder first, then resolves
 * each required view through the Finder. unbind works once and throws on a repeat call.
 */
package com.lorroro.m.ui.mall.spuDetail.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.noober.background.R;

/**
 * Binds tvActivity from com.lorroro.m.R and line from com.noober.background.R. These ids must match
 * the holder's annotations, and each id must exist in the layout.
 */
public class MallGoodsDialogActivityViewHolder$$ViewBinder<T extends MallGoodsDialogActivityViewHolder> implements ViewBinder<T> {

    /**
     * Subclasses can override this to return their own unbinder. bind calls it before any lookup
     * and returns its result.
     */
    protected MallGoodsDialogActivityViewHolder$$ViewBinder.DialogActivityUnbinder<T> createUnbinder(T target) {
        return new MallGoodsDialogActivityViewHolder$$ViewBinder.DialogActivityUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        MallGoodsDialogActivityViewHolder$$ViewBinder.DialogActivityUnbinder<T> viewBinding = this.createUnbinder(target);
        target.tvActivity = (TextView) finder.castView((View) finder.findRequiredView(source, com.lorroro.m.R.id.tv_activity, "field \'tvActivity\'"), com.lorroro.m.R.id.tv_activity, "field \'tvActivity\'");
        // R here is the imported com.noober.background.R. line is stored as a plain View with no
        // cast.
        target.line = finder.findRequiredView(source, R.id.line, "field \'line\'");
        return viewBinding;
    }

    protected static class DialogActivityUnbinder<T extends MallGoodsDialogActivityViewHolder> implements Unbinder {
        private T target;

        protected DialogActivityUnbinder(T target) {
            this.target = target;
        }

        protected void releaseViews(T target) {
            target.tvActivity = null;
            target.line = null;
        }

        @Override
        public final void unbind() {
            // A null target marks an already cleared binding, so a second unbind throws
            // IllegalStateException.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.releaseViews(this.target);
                this.target = null;
            }
        }
    }
}
