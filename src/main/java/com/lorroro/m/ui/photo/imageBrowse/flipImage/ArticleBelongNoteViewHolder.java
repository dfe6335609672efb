/*
 * Binds one article row and stores its data as view tags, so one click listener can read which
 * article was tapped.
 */
package com.lorroro.m.ui.photo.imageBrowse.flipImage;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.BannerArticleInfo;
import com.entity.ContentInfo;
import com.lorroro.m.R;
import com.lorroro.m.databinding.AdapterArticleBelongNoteBinding;
import com.lorroro.m.widget.imageView.HhzImageLoader;

import analysis.AnalysisReporter;

/**
 * One article that a note belongs to: its cover, title and text. A click hands the article info
 * (R.id.tag_item) and the stat sign (R.id.stat_sign) to the adapter's listener.
 */
public class ArticleBelongNoteViewHolder extends RecyclerView.ViewHolder {

    AdapterArticleBelongNoteBinding binding;

    public ArticleBelongNoteViewHolder(AdapterArticleBelongNoteBinding binding, View.OnClickListener clickListener) {
        super(binding.getRoot());
        this.binding = binding;
        // The listener is attached once per holder; each bind changes only the tags it reads.
        binding.rlItem.setOnClickListener(clickListener);
    }

    public void bindArticle(ContentInfo item, int position) {
        // A row without article info returns early, so a recycled view keeps the tags, image and
        // text of its previous binding.
        if (item == null || item.article == null || item.article.article_info == null) {
            return;
        }
        BannerArticleInfo info = item.article.article_info;
        // The stat sign is reported against rlItem for tracking before the tags are set.
        AnalysisReporter.reportViewClick(item.statSign, binding.rlItem);
        binding.rlItem.setTag(R.id.tag_item, info);
        binding.rlItem.setTag(R.id.stat_sign, item.statSign);
        HhzImageLoader.loadImageUrlTo(binding.ivArticle, info.cover_pic_url);
        binding.tvArticleTitle.setText(info.title);
        binding.tvArticleDesc.setText(info.remark);
    }
}
