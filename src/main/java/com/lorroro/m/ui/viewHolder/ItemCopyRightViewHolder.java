/*
 * Shows an article's time line. In preview mode it shows a fixed "edited one minute ago" text,
 * otherwise the publish or update time, and in both cases it appends the head info's province.
 */
package com.lorroro.m.ui.viewHolder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ArticleDetailsEntity;
import com.lorroro.m.R;
import com.lorroro.mobile.utils.HhzBizUtils;
import com.lorroro.mobile.utils.ViewStateHelper;

/**
 * <b>功能说明: </b>文章的版权。
 */
public class ItemCopyRightViewHolder extends RecyclerView.ViewHolder {

    TextView timeText;

    private boolean is_preview = false;

    public ItemCopyRightViewHolder(View itemView, boolean is_preview) {
        super(itemView);
        HhzBizUtils.Companion.setFullSpanLayout(itemView);
        timeText = itemView.findViewById(R.id.tv_time);
        this.is_preview = is_preview;
    }

    public void bindCopyRight(ArticleDetailsEntity.ArticleDetails articleInfoBean) {

        if (is_preview) {
            timeText.setText("编辑于 1分钟前");
        } else {
            ArticleDetailsEntity.ArticleDetails.ArticleDetailsInfo.ArticleDetailsHead head_info = articleInfoBean.article_info.head_info;
            // The province line below appends to whatever text this call leaves in the view.
            ViewStateHelper.bindPublishTime(head_info.addtime, head_info.user_update_time, timeText, true);
        }

        // This runs in both modes, so article_info.head_info must be non-null even for previews. A
        // null province is appended as the word "null" by string concatenation.
        timeText.setText(timeText.getText().toString() + " " + articleInfoBean.article_info.head_info.province);
    }
}
