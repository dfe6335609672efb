/*
 * Summary header for designer evaluations, showing total points as text and stars, the number of
 * evaluations and four sub-score bars. The constructor flag decides whether the third bar shows
 * the construction score or the communication score.
 */
package com.lorroro.m.ui.userCenter.evaluateDesigner;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.EvaluateDesignerInfoList;
import com.alvolia.commonui.widget.DescRatingBar;
import com.lorroro.lib.widget.StarView;
import com.lorroro.m.R;

@Deprecated
public class EvaluateDesignerHeadViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_point_num)
    TextView mPointView;
    @BindView(R.id.star_view)
    StarView mScoreView;
    @BindView(R.id.tv_count)
    TextView mCountView;
    @BindView(R.id.design_view)
    DescRatingBar mDesignView;
    @BindView(R.id.service_view)
    DescRatingBar mServiceView;
    @BindView(R.id.communication_view)
    DescRatingBar mCommunicationView;
    @BindView(R.id.price_view)
    DescRatingBar mPriceView;

    private boolean showConstructionScore;
    public EvaluateDesignerHeadViewHolder(View itemView,boolean showConstructionScore) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.showConstructionScore = showConstructionScore;
    }


    /**
     * A null summary leaves the previous values in place. Each bar gets a label, a fraction of
     * score/5f and the raw score, so a design_score of 4 fills the bar to 0.8 and shows 4.
     */
    public void bindData(EvaluateDesignerInfoList.Summary summary){
        if (summary == null){
            return;
        }
        mPointView.setText(String.valueOf(summary.total_points));
        mScoreView.setRating(summary.total_points);
        mCountView.setText("共计 "+summary.evaluation_num+" 条评价");
        mDesignView.setViewData("设计方案",summary.design_score/5f,summary.design_score);
        mServiceView.setViewData("服务态度",summary.service_score/5f,summary.service_score);
        // Only the third bar changes with the flag: true labels it 施工效果 with construction_score,
        // false labels it 沟通能力 with communication_score.
        if (showConstructionScore){
            mCommunicationView.setViewData("施工效果",summary.construction_score/5f,summary.construction_score);
        }else {
            mCommunicationView.setViewData("沟通能力",summary.communication_score/5f,summary.communication_score);
        }
        mPriceView.setViewData("预算控制",summary.price_score/5f,summary.price_score);
    }
}
