/*
 * Holds the child views of a question-and-answer card in the article detail list. The constructor
 * looks up every child view once, by id. bind then builds a fresh analytics info tagged with the
 * article id, shows the designer row only when a designer with a nick is present, and shows or
 * hides the announcement from its flag.
 */
package com.lorroro.m.ui.main.article.articleDetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ArticleDetailsEntity;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.lorroro.m.R;
import com.lorroro.m.ui.photo.imageBrowse.flipImage.AttentionView;
import com.lorroro.m.widget.UserNameTextView;
import com.lorroro.m.widget.imageView.HhzImageView;

public class ArticleDetailsQAHolder extends RecyclerView.ViewHolder {
    private LinearLayout llQuestion;
    private LinearLayout llQuestionContainer;
    private HhzImageView ivUserIcon;
    private TextView tvType;
    private LinearLayout llDesigner;
    private TextView tvAnnouncement;
    private HhzImageView ivIcon;
    private UserNameTextView tvName;
    private TextView tvRemark;
    private AttentionView attentionView;
    /**
     * Package-private and rebuilt on each bind, so it always describes the most recently bound
     * article.
     */
    FromAnalysisInfo analysisInfo;

    public ArticleDetailsQAHolder(View itemView) {
        super(itemView);
        initViews(itemView);
    }

    public void bind(ArticleDetailsEntity.ArticleDetails articleDetails, boolean hideAnnouncement){
        // A new object per bind keeps the aid of a previously bound article out of act_params.
        analysisInfo = new FromAnalysisInfo();
        analysisInfo.act_from = "ArticleDetail";
        analysisInfo.act_params.put("aid", articleDetails.article_id);

        final HZUserInfo designerInfo = articleDetails.designer_info;
        // Hides the designer row when there is no designer or the designer has no nick, and shows
        // it otherwise.
        if (designerInfo == null || designerInfo.nick == null) {
            llDesigner.setVisibility(View.GONE);
        } else {
            llDesigner.setVisibility(View.VISIBLE);
        }

        // hideAnnouncement true hides the announcement; false shows it, so a recycled holder never
        // keeps the previous article's state.
        tvAnnouncement.setVisibility(hideAnnouncement?View.GONE:View.VISIBLE);
    }

    /**
     * Each cast must match the view type declared in the layout for that id, or construction of
     * the holder fails.
     */
    private void initViews(View view) {

        llQuestion = (LinearLayout) view.findViewById(R.id.lin_question);
        llQuestionContainer = (LinearLayout) view.findViewById(R.id.lin_question_container);
        ivUserIcon = (HhzImageView) view.findViewById(R.id.iv_u_icon);
        tvType = (TextView) view.findViewById(R.id.tv_type);
        llDesigner = (LinearLayout) view.findViewById(R.id.ll_designer);
        tvAnnouncement = (TextView) view.findViewById(R.id.tvAnnouncement);
        ivIcon = (HhzImageView) view.findViewById(R.id.iv_icon);
        tvName = (UserNameTextView) view.findViewById(R.id.tv_name);
        tvRemark = (TextView) view.findViewById(R.id.tv_remark);
        attentionView = (AttentionView) view.findViewById(R.id.tv_attention);
    }
}
