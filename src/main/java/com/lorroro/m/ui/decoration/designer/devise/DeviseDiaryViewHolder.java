/*
 * Declares a RecyclerView holder with fourteen id-annotated view fields: eight TextViews, two
 * AppCompatTextViews, a plain View, a RoundImageView and two ConstraintLayouts.
 * DeviseDiaryViewHolder$$ViewBinder fills these fields in bind and nulls them in unbind. The
 * holder itself sets no text and binds no data.
 */
package com.lorroro.m.ui.decoration.designer.devise;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lorroro.lib.widget.RoundImageView;
import com.lorroro.m.R;

public class DeviseDiaryViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_cost)
    TextView tvCost;

    @BindView(R.id.tv_costs_header)
    TextView tvCostsHeader;

    @BindView(R.id.tv_diary)
    TextView tvDiary;

    @BindView(R.id.tv_budget_title)
    TextView tvBudgetTitle;

    @BindView(R.id.tv_budget_num)
    TextView tvBudgetNum;

    @BindView(R.id.tv_can_use_title)
    TextView tvCanUseTitle;

    @BindView(R.id.tv_can_use_num)
    TextView tvCanUseNum;

    @BindView(R.id.tv_bill_detail)
    TextView tvBillDetail;

    @BindView(R.id.tv_desc)
    AppCompatTextView tvDesc;

    @BindView(R.id.tv_cost_end)
    AppCompatTextView tvCostEnd;

    /**
     * Because this field is typed as a plain View, the binder assigns it without any cast.
     */
    @BindView(R.id.view_progress_bg)
    View viewProgressBg;

    @BindView(R.id.view_progress)
    RoundImageView viewProgress;

    @BindView(R.id.cl_progress)
    ConstraintLayout clProgress;

    @BindView(R.id.cl_header)
    ConstraintLayout clHeader;

    protected DeviseDiaryViewHolder() {
        super(null);
    }
}
