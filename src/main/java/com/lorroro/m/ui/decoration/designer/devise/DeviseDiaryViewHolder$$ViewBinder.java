/*
 * Binds the fourteen view fields of a DeviseDiaryViewHolder from one source view, and returns an
 * unbinder that nulls all fourteen again. Every lookup is required, so the layout must contain
 * each id; the first missing id stops bind with an error that names its field. The unbinder clears
 * the fields in the same order bind sets them, and it does so only once.
 */
package com.lorroro.m.ui.decoration.designer.devise;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.lorroro.m.R;

public class DeviseDiaryViewHolder$$ViewBinder<T extends DeviseDiaryViewHolder> implements ViewBinder<T> {
    protected DiaryUnbinder<T> createUnbinder(T target) { return new DiaryUnbinder(target); }

    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The unbinder is built first but returned only after all the lookups, so a caller gets it
        // only when every field was found.
        DiaryUnbinder<T> unbinder = createUnbinder(target);
        View view;
        view = finder.findRequiredView(source, R.id.tv_cost, "field 'tvCost'");
        target.tvCost = finder.castView(view, R.id.tv_cost, "field 'tvCost'");
        view = finder.findRequiredView(source, R.id.tv_costs_header, "field 'tvCostsHeader'");
        target.tvCostsHeader = finder.castView(view, R.id.tv_costs_header, "field 'tvCostsHeader'");
        view = finder.findRequiredView(source, R.id.tv_diary, "field 'tvDiary'");
        target.tvDiary = finder.castView(view, R.id.tv_diary, "field 'tvDiary'");
        view = finder.findRequiredView(source, R.id.tv_budget_title, "field 'tvBudgetTitle'");
        target.tvBudgetTitle = finder.castView(view, R.id.tv_budget_title, "field 'tvBudgetTitle'");
        view = finder.findRequiredView(source, R.id.tv_budget_num, "field 'tvBudgetNum'");
        target.tvBudgetNum = finder.castView(view, R.id.tv_budget_num, "field 'tvBudgetNum'");
        view = finder.findRequiredView(source, R.id.tv_can_use_title, "field 'tvCanUseTitle'");
        target.tvCanUseTitle = finder.castView(view, R.id.tv_can_use_title, "field 'tvCanUseTitle'");
        view = finder.findRequiredView(source, R.id.tv_can_use_num, "field 'tvCanUseNum'");
        target.tvCanUseNum = finder.castView(view, R.id.tv_can_use_num, "field 'tvCanUseNum'");
        view = finder.findRequiredView(source, R.id.tv_bill_detail, "field 'tvBillDetail'");
        target.tvBillDetail = finder.castView(view, R.id.tv_bill_detail, "field 'tvBillDetail'");
        view = finder.findRequiredView(source, R.id.tv_desc, "field 'tvDesc'");
        target.tvDesc = finder.castView(view, R.id.tv_desc, "field 'tvDesc'");
        view = finder.findRequiredView(source, R.id.tv_cost_end, "field 'tvCostEnd'");
        target.tvCostEnd = finder.castView(view, R.id.tv_cost_end, "field 'tvCostEnd'");
        // viewProgressBg is declared as a plain View, so the found view is stored directly without
        // a castView check.
        view = finder.findRequiredView(source, R.id.view_progress_bg, "field 'viewProgressBg'");
        target.viewProgressBg = view;
        view = finder.findRequiredView(source, R.id.view_progress, "field 'viewProgress'");
        // castView checks the found view against RoundImageView, the field's declared type, and
        // fails with the description if the types differ.
        target.viewProgress = finder.castView(view, R.id.view_progress, "field 'viewProgress'");
        view = finder.findRequiredView(source, R.id.cl_progress, "field 'clProgress'");
        target.clProgress = finder.castView(view, R.id.cl_progress, "field 'clProgress'");
        // clHeader is the last lookup, so if an earlier id is missing, this field and every field
        // after the missing one stay unset.
        view = finder.findRequiredView(source, R.id.cl_header, "field 'clHeader'");
        target.clHeader = finder.castView(view, R.id.cl_header, "field 'clHeader'");
        return unbinder;
    }

    /**
     * Holds the bound holder between bind and unbind. releaseViews is protected so that a subclass
     * can clear more fields.
     */
    protected static class DiaryUnbinder<T extends DeviseDiaryViewHolder> implements Unbinder {
        private T target;
        protected DiaryUnbinder(T target) { this.target = target; }

        @Override
        public final void unbind() {
            // A null target means unbind already ran, so calling it again throws
            // IllegalStateException instead of nulling the fields a second time.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");
            releaseViews(target);
            target = null;
        }

        /**
         * Must cover every field that bind sets, because a field left out here keeps its view
         * reference after unbind.
         */
        protected void releaseViews(T target) {
            target.tvCost = null;
            target.tvCostsHeader = null;
            target.tvDiary = null;
            target.tvBudgetTitle = null;
            target.tvBudgetNum = null;
            target.tvCanUseTitle = null;
            target.tvCanUseNum = null;
            target.tvBillDetail = null;
            target.tvDesc = null;
            target.tvCostEnd = null;
            target.viewProgressBg = null;
            target.viewProgress = null;
            target.clProgress = null;
            target.clHeader = null;
        }
    }
}
