/*
 * Fills a designer article header row. The public constructor binds the views inside itemView, and
 * bind sets the title, writes the article count into mTvNum and attaches the user's uid to mTvNum
 * as a tag keyed by R.id.home_submit_article.
 */
package com.lorroro.m.ui.viewHolder;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.DiscoveryInfo;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;

import com.lorroro.m.R;

public class UserCenterDesignerArticleViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.mTvTitle)
    TextView mTvTitle;
    @BindView(R.id.mLlContent)
    LinearLayout mLlContent;
    @BindView(R.id.mTvNum)
    TextView mTvNum;

    protected UserCenterDesignerArticleViewHolder() {
        super(null);
    }

    public UserCenterDesignerArticleViewHolder(View itemView, FromAnalysisInfo fromAnalysis) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    /** The number counts the designer's articles; the "more" tag carries the designer's uid. */
    public void bind(List<DiscoveryInfo> articles, HZUserInfo userInfo) {
        mTvTitle.setText("\u6587\u7ae0");
        // A null list shows 0 rather than failing; five articles show 5. userInfo, by contrast,
        // must be non-null for the tag line.
        mTvNum.setText(String.valueOf(articles == null ? 0 : articles.size()));
        mTvNum.setTag(R.id.home_submit_article, userInfo.uid);
    }

}
