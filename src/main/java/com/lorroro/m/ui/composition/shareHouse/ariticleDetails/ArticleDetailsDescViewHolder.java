/*
 * Shows the article's head description in a row of the article detail list and hides the container
 * when there is none. The constructor binds ll and tvContent. bindDetails then fills them and
 * builds a FromAnalysisInfo tagged with the article id, which it keeps in the analysisInfo field.
 */
package com.lorroro.m.ui.composition.shareHouse.ariticleDetails;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.ArticleDetailsEntity;
import com.entity.FromAnalysisInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;

public class ArticleDetailsDescViewHolder extends RecyclerView.ViewHolder {
    FromAnalysisInfo analysisInfo;
    @BindView(R.id.la_desc)
    LinearLayout ll;
    @BindView(R.id.tv_desc_content)
    TextView tvContent;

    public ArticleDetailsDescViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /**
     * articleDetails, its article_info and head_info must be non-null, and only description may be
     * null or empty.
     */
    public void bindDetails(ArticleDetailsEntity.ArticleDetails articleDetails) {
        // A new FromAnalysisInfo is made on every call, so a reused row does not keep the previous
        // article's aid.
        FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
        this.analysisInfo = fromAnalysisInfo;
        fromAnalysisInfo.act_from = "ArticleDetail";
        this.analysisInfo.act_params.put("aid", articleDetails.article_id);
        // TextUtils.isEmpty treats null and an empty string alike, so either one hides the
        // container.
        if (!TextUtils.isEmpty(articleDetails.article_info.head_info.description)) {
            this.tvContent.setText(articleDetails.article_info.head_info.description);
            this.ll.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this.ll, View.VISIBLE);
        } else {
            LinearLayout linearLayout = this.ll;
            linearLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(linearLayout, View.GONE);
        }
    }
}
