/*
 * Feeds a designer's recent works to a horizontal row, one DesignerCaseArticleViewHolder per
 * photo, and opens a tapped work as an article detail. setData refreshes the photo list and the
 * analysis source in place. On a click, the adapter reads the photo id from the tapped view,
 * tracks the tap, and then navigates.
 */
package com.lorroro.m.ui.main.article.articleDetail;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.ArticleDetailsEntity;
import com.entity.FromAnalysisInfo;
import com.entity.HZUserInfo;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.m.R;
import com.lorroro.m.router.RouteNavigator;

import java.util.ArrayList;
import java.util.List;

import analysis.AnalysisReporter;

public class ChooseDesignerContentInfoAdapter extends RecyclerView.Adapter<DesignerCaseArticleViewHolder> {
    List<HZUserInfo.LastPhoto> designerPhotos = new ArrayList<>();
    FromAnalysisInfo analysisInfo = new FromAnalysisInfo();
    String articleId = "";

    private void onDesignerItemClick(View view) {
        // The photo id must be stored on the clicked view under tag_id, and the cast expects a
        // String.
        String photoId = (String) view.getTag(R.id.tag_id);

        // Tracks the tap as a related-content action on an article before opening it with the
        // shared analysis source.
        ApiProxyFactory.getProxy(GioApi.class).trackObjectTypeAction("articledetail_relatesuggest_contents", photoId, "article");

        RouteNavigator.openArticleDetailWithStat(getClass().getSimpleName(), null, photoId, analysisInfo, false, analysisInfo.statSign);
    }


    /**
     * 初始化设计师文章列表（类似一排照片）
     *
     * @param designerPhotos  设计师作品列表
     * @param articleDetails  当前文章
     * @param recommendPair   推荐来源，first 用作 act_from
     */
    public void setData(List<HZUserInfo.LastPhoto> designerPhotos, ArticleDetailsEntity.ArticleDetails articleDetails, Pair<String, String> recommendPair) {
        // Any failure, such as a null list or pair, is printed and swallowed, but the steps before
        // it still take effect. A null recommendPair therefore leaves the new photos in place
        // while act_from and articleId keep their old values. A null list leaves the row empty,
        // and the view is redrawn in every case.
        try {
            this.designerPhotos.clear();
            this.designerPhotos.addAll(designerPhotos);
            analysisInfo.act_from = recommendPair.first;
            this.articleId = articleDetails.article_id;
        } catch (Exception e) {
            e.printStackTrace();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return designerPhotos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull DesignerCaseArticleViewHolder holder, int position) {
        // Passes the photo's statSign and the item view to AnalysisReporter on every bind, before
        // the holder fills the view.
        AnalysisReporter.reportViewClick(designerPhotos.get(position).statSign, holder.itemView);
        holder.bind(null, designerPhotos.get(position), position);
    }

    @NonNull
    @Override
    public DesignerCaseArticleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return DesignerCaseArticleViewHolder.create(parent, v -> onDesignerItemClick(v));
    }
}
