/*
 * Shows an article's header description in a full-span row and hides the row's container when the
 * description is null or empty. Each call to bind also builds a fresh analysis record tagged
 * "ArticleDetail" with the article id under "aid".
 */
package com.lorroro.m.ui.main.article.articleDetail;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ArticleDetailsEntity;
import com.entity.FromAnalysisInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.mobile.utils.HhzBizUtils;

public class ArticleDetailsDescViewHolder extends RecyclerView.ViewHolder {

    private TextView contentView;
    private LinearLayout container;
    /**
     * Package-visible and replaced on every bind, so it always describes the most recently bound
     * article.
     */
    FromAnalysisInfo analysisInfo;

    public ArticleDetailsDescViewHolder(final View itemView) {
        super(itemView);
        HhzBizUtils.Companion.setFullSpanLayout(itemView);
        bindViews(itemView);
    }

    /**
     * Toggles the text view's parent instead of the view itself, so anything else inside that
     * parent hides along with it. A null title and an empty title are both treated as missing.
     */
    private void setTextOrHide(TextView tv, String title) {
        if (!TextUtils.isEmpty(title)) {
            tv.setText(title);
            ((View) tv.getParent()).setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility((View) tv.getParent(), View.VISIBLE);
        } else {
            ((View) tv.getParent()).setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility((View) tv.getParent(), View.GONE);
        }
    }

    private void bindViews(View bindSource) {
        this.contentView = bindSource.findViewById(R.id.tv_content);
        this.container = bindSource.findViewById(R.id.ll);
    }

    public void bind(ArticleDetailsEntity.ArticleDetails data) {
        analysisInfo = new FromAnalysisInfo();
        analysisInfo.act_from = "ArticleDetail";
        analysisInfo.act_params.put("aid", data.article_id);

        // article_info and head_info are dereferenced directly, so both must be non-null.
        // TextUtils.isEmpty hides the container for a null description as well as an empty one.
        if (!TextUtils.isEmpty(data.article_info.head_info.description)) {
            contentView.setText(data.article_info.head_info.description);
            container.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(container, View.VISIBLE);
        } else {
            container.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(container, View.GONE);
        }
    }
}
