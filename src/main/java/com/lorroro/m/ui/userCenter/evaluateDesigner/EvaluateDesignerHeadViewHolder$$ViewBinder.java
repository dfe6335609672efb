/*
 * Binds the seven views of the rating summary header, EvaluateDesignerHeadViewHolder: point text,
 * star view, count text and four DescRatingBar rows. It returns an unbinder that sets them back to
 * null. bind creates the unbinder and then resolves each view with a required lookup followed by a
 * cast. The layout must therefore provide all seven ids with matching view types. The unbinder
 * allows exactly one unbind.
 */
package com.lorroro.m.ui.userCenter.evaluateDesigner;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.alvolia.commonui.widget.DescRatingBar;
import com.lorroro.lib.widget.StarView;
import com.lorroro.m.R;

public class EvaluateDesignerHeadViewHolder$$ViewBinder<T extends EvaluateDesignerHeadViewHolder>
        implements ViewBinder<T> {

    /**
     * This factory is protected and not final, so a subclass can return an unbinder that clears
     * more fields.
     */
    protected HeadSummaryViewHolderUnbinder<T> createUnbinder(T target) {
        return new HeadSummaryViewHolderUnbinder<>(target);
    }

    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The unbinder is created before any lookup and returned unchanged after all seven fields
        // are assigned.
        HeadSummaryViewHolderUnbinder<T> unbinder = createUnbinder(target);
        target.mPointView = (TextView) finder
                .castView(finder.findRequiredView(source, R.id.tv_point_num, "field 'mPointView'"), R.id.tv_point_num,
                        "field 'mPointView'");
        target.mScoreView = (StarView) finder
                .castView(finder.findRequiredView(source, R.id.star_view, "field 'mScoreView'"), R.id.star_view,
                        "field 'mScoreView'");
        target.mCountView = (TextView) finder
                .castView(finder.findRequiredView(source, R.id.tv_count, "field 'mCountView'"), R.id.tv_count,
                        "field 'mCountView'");
        // The four ids design_view, service_view, communication_view and price_view must each be a
        // DescRatingBar in the layout, or the cast for that field fails.
        target.mDesignView = (DescRatingBar) finder
                .castView(finder.findRequiredView(source, R.id.design_view, "field 'mDesignView'"), R.id.design_view,
                        "field 'mDesignView'");
        target.mServiceView = (DescRatingBar) finder
                .castView(finder.findRequiredView(source, R.id.service_view, "field 'mServiceView'"), R.id.service_view,
                        "field 'mServiceView'");
        target.mCommunicationView = (DescRatingBar) finder
                .castView(finder.findRequiredView(source, R.id.communication_view, "field 'mCommunicationView'"), R.id.communication_view,
                        "field 'mCommunicationView'");
        target.mPriceView = (DescRatingBar) finder
                .castView(finder.findRequiredView(source, R.id.price_view, "field 'mPriceView'"), R.id.price_view,
                        "field 'mPriceView'");
        return unbinder;
    }

    /**
     * Keeps the bound holder until unbind clears its fields and releases it.
     */
    protected static class HeadSummaryViewHolderUnbinder<T extends EvaluateDesignerHeadViewHolder>
            implements Unbinder {
        private T target;

        protected HeadSummaryViewHolderUnbinder(T target) {
            this.target = target;
        }

        /**
         * Each field assigned in bind is nulled here. A field added to bind and not here would
         * stay referenced after unbind.
         */
        protected void clearFields(T target) {
            target.mPointView = null;
            target.mScoreView = null;
            target.mCountView = null;
            target.mDesignView = null;
            target.mServiceView = null;
            target.mCommunicationView = null;
            target.mPriceView = null;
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
