/*
 * Fills tvTag, tvInfo and line on a MallGoodsDialogParamsViewHolder and returns a
 * DialogParamsUnbinder that clears them. bind creates the unbinder, then resolves the views in
 * order through the Finder. Release happens once through unbind, which nulls the three fields and
 * drops the holder reference.
 */
package com.lorroro.m.ui.mall.spuDetail.viewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.noober.background.R;

/**
 * Binds tvTag and tvInfo from com.lorroro.m.R and line from com.noober.background.R, matching the
 * holder's annotations. Each id must exist in the layout, or findRequiredView throws.
 */
public class MallGoodsDialogParamsViewHolder$$ViewBinder<T extends MallGoodsDialogParamsViewHolder> implements ViewBinder<T> {

    /**
     * Subclasses may override this. bind calls it before the lookups and returns its result.
     */
    protected MallGoodsDialogParamsViewHolder$$ViewBinder.DialogParamsUnbinder<T> createUnbinder(T target) {
        return new MallGoodsDialogParamsViewHolder$$ViewBinder.DialogParamsUnbinder<>(target);
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        MallGoodsDialogParamsViewHolder$$ViewBinder.DialogParamsUnbinder<T> viewBinding = this.createUnbinder(target);
        target.tvTag = (TextView) finder.castView((View) finder.findRequiredView(source, com.lorroro.m.R.id.tv_tag, "field \'tvTag\'"), com.lorroro.m.R.id.tv_tag, "field \'tvTag\'");
        target.tvInfo = (TextView) finder.castView((View) finder.findRequiredView(source, com.lorroro.m.R.id.tv_info, "field \'tvInfo\'"), com.lorroro.m.R.id.tv_info, "field \'tvInfo\'");
        // Unlike the two text fields, line uses the imported com.noober.background.R id and is
        // kept as an uncast View.
        target.line = finder.findRequiredView(source, R.id.line, "field \'line\'");
        return viewBinding;
    }

    protected static class DialogParamsUnbinder<T extends MallGoodsDialogParamsViewHolder> implements Unbinder {
        private T target;

        protected DialogParamsUnbinder(T target) {
            this.target = target;
        }

        protected void releaseViews(T target) {
            target.tvTag = null;
            target.tvInfo = null;
            target.line = null;
        }

        @Override
        public final void unbind() {
            // The stored target is nulled after release, so it serves as the one-time guard for
            // unbind.
            if(this.target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            } else {
                this.releaseViews(this.target);
                this.target = null;
            }
        }
    }
}
