/*
 * Binds the eight views of EvaluateDesignerDetailViewHolder by resource id: the rating stars, the
 * text fields, the photo grid and the case card with its cover and title. It returns an unbinder
 * that sets the same eight fields back to null. bind creates the unbinder first and then resolves
 * each view with a required lookup plus a cast. The layout must therefore contain every id with a
 * compatible view type. The unbinder holds the target until its single allowed unbind call.
 */
package com.lorroro.m.ui.decoration.common.evaluateDesigner;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.lib.widget.StarView;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.m.widget.recyclerview.HhzRecyclerView;

public class EvaluateDesignerDetailViewHolder$$ViewBinder<T extends EvaluateDesignerDetailViewHolder>
        implements ViewBinder<T> {

    /**
     * This factory is protected and not final, so a subclass can supply an unbinder that clears
     * additional fields.
     */
    protected DetailViewHolderUnbinder<T> createUnbinder(T target) {
        return new DetailViewHolderUnbinder<>(target);
    }

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        DetailViewHolderUnbinder<T> unbinder = createUnbinder(target);
        target.mRatingView = (StarView) finder
                .castView((View) finder.findRequiredView(source, R.id.rating_view, "field 'mRatingView'"), R.id.rating_view,
                        "field 'mRatingView'");
        target.mEvaluateView = (TextView) finder
                .castView((View) finder.findRequiredView(source, R.id.tv_evaluate_content, "field 'mEvaluateView'"), R.id.tv_evaluate_content,
                        "field 'mEvaluateView'");
        target.mDescView = (TextView) finder
                .castView((View) finder.findRequiredView(source, R.id.tv_desc, "field 'mDescView'"), R.id.tv_desc,
                        "field 'mDescView'");
        // The grid is cast to HhzRecyclerView, so the view with id recyclerView in the layout must
        // be of that type, or the cast fails here.
        target.mRecyclerView = (HhzRecyclerView) finder
                .castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'mRecyclerView'"), R.id.recyclerView,
                        "field 'mRecyclerView'");
        target.mRelaHouseView = (RelativeLayout) finder
                .castView((View) finder.findRequiredView(source, R.id.rela_decorator_detail, "field 'mRelaHouseView'"), R.id.rela_decorator_detail,
                        "field 'mRelaHouseView'");
        target.mCoverView = (HhzImageView) finder
                .castView((View) finder.findRequiredView(source, R.id.sdv_house_design_cover, "field 'mCoverView'"), R.id.sdv_house_design_cover,
                        "field 'mCoverView'");
        target.mHouseDescView = (TextView) finder
                .castView((View) finder.findRequiredView(source, R.id.tv_house_design_desc, "field 'mHouseDescView'"), R.id.tv_house_design_desc,
                        "field 'mHouseDescView'");
        target.mTimeView = (TextView) finder
                .castView((View) finder.findRequiredView(source, R.id.tv_time, "field 'mTimeView'"), R.id.tv_time,
                        "field 'mTimeView'");
        return unbinder;
    }

    /**
     * Keeps the bound holder so that unbind can clear its view fields later and then release it.
     */
    protected static class DetailViewHolderUnbinder<T extends EvaluateDesignerDetailViewHolder>
            implements Unbinder {
        private T target;

        protected DetailViewHolderUnbinder(T target) {
            this.target = target;
        }

        /**
         * This list must match the assignments in bind. A field bound there but missing here would
         * keep its view reachable after unbind.
         */
        protected void clearFields(T target) {
            target.mRatingView = null;
            target.mEvaluateView = null;
            target.mDescView = null;
            target.mRecyclerView = null;
            target.mRelaHouseView = null;
            target.mCoverView = null;
            target.mHouseDescView = null;
            target.mTimeView = null;
        }

        @Override
        public final void unbind() {
            T target = this.target;
            if (target == null) {
                throw new IllegalStateException("Bindings already cleared.");
            }
            clearFields(target);
            this.target = null;
        }
    }
}
