/*
 * Binds one cover tile inside the horizontal list of updated collections. createViewHolder
 * inflates the tile and hands every tile the same click listener. bindData draws a rounded cover,
 * the collection name and an update-count label. It then tags the tile with the list entry and the
 * card id, so the shared listener can tell which collection and card were tapped.
 */
package com.lorroro.m.ui.viewHolder.feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.FeedIdeabook;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;
import com.lorroro.piclooker.imageloader.SimpleHhzImageView;

import java.util.List;

public class FeedIdeabookMultiItemViewHolder extends RecyclerView.ViewHolder {

    HhzImageView ivCover;
    TextView tvIdeaBookName;
    TextView tvIdeaBookDesc;

    public FeedIdeabookMultiItemViewHolder(View itemView, View.OnClickListener onClickIdeaBookItemListener) {
        super(itemView);
        ivCover = itemView.findViewById(R.id.ivCover);
        tvIdeaBookName = itemView.findViewById(R.id.tvIdeaBookName);
        tvIdeaBookDesc = itemView.findViewById(R.id.tvIdeaBookDesc);

        // One listener object serves all tiles. It tells them apart only through the tags that
        // bindData sets on itemView.
        itemView.setOnClickListener(onClickIdeaBookItemListener);
    }

    public static FeedIdeabookMultiItemViewHolder createViewHolder(ViewGroup parent, View.OnClickListener onClickIdeaBookItemListener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_ideabook_multi, parent, false);
        return new FeedIdeabookMultiItemViewHolder(view, onClickIdeaBookItemListener);
    }

    public void bindData(String card_id,FeedIdeabook.IdeaBookInfoList ideaBookInfoList) {
        // A null entry leaves the tile showing whatever the last bind drew.
        if (ideaBookInfoList == null) {
            return;
        }

        List<String> coverUrl = ideaBookInfoList.ideabook_info.cover_img;
        // The cover is loaded only when at least one URL exists, and only the first URL is used.
        // An empty list leaves the previous image in place.
        if (coverUrl.size() > 0) {
            String url = coverUrl.get(0);
            // All four corners get the same 3 dp radius. The options are applied before loading so
            // the new image is drawn rounded.
            SimpleHhzImageView.RoundingOptions options = ivCover.getRoundParams();
            options.setRoundedCornerRadius(DisplayUtils.dipToPx(itemView.getContext(), 3.0F));
            options.setRoundBottomLeft(true);
            options.setRoundBottomRight(true);
            options.setRoundTopLeft(true);
            options.setRoundTopRight(true);
            ivCover.setRoundParams(options);
            // The image is requested at a 130 dp square, matching the tile's cover size.
            BaseHhzImageLoader.loadImageSized(ivCover, url, DisplayUtils.dipToPx(itemView.getContext(), 130.0F), DisplayUtils.dipToPx(itemView.getContext(), 130.0F));
        }
        tvIdeaBookName.setText(ideaBookInfoList.ideabook_info.name);
        // The label wraps the update counter. For example, an update count of 5 gives "更新了5个内容 >".
        tvIdeaBookDesc.setText("更新了" + ideaBookInfoList.counter.update + "个内容 >");

        // Both tags are rewritten on every bind, so a recycled tile never reports an older
        // collection or card id.
        itemView.setTag(R.id.tag_item, ideaBookInfoList);
        itemView.setTag(R.id.tag_id, card_id);
    }
}
