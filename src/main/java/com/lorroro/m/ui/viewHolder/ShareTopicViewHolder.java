/*
 * Binds a card of up to two topic images from a RollingLaternInfo list, with a change button that
 * rotates the list by two and rebinds the images. Both images take the same size, computed from
 * half the screen width and the first topic's image dimensions. Each image view stores its
 * position and item as tags and uses the one clickListener passed to create. Rotation mutates the
 * bound list in place, so a later bind of the same info starts from the rotated order.
 */
package com.lorroro.m.ui.viewHolder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.entity.ItemBannerInfo;
import com.entity.RollingLaternInfo;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.List;

import analysis.AnalysisReporter;

public class ShareTopicViewHolder extends RecyclerView.ViewHolder{
   TextView changeTv;
   HhzImageView topicIv1;
   HhzImageView topicIv2;
   TextView titleTv;
    View.OnClickListener clickListener;

    public ShareTopicViewHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView);
        changeTv = (TextView) itemView.findViewById(R.id.tv_change);
        topicIv1 = (HhzImageView) itemView.findViewById(R.id.iv_topic_1);
        topicIv2 = (HhzImageView) itemView.findViewById(R.id.iv_topic_2);
        titleTv = (TextView) itemView.findViewById(R.id.tv_title);
        // With fullSpan false the card occupies a single column of the staggered grid.
        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams( ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setFullSpan(false);
        itemView.setLayoutParams(layoutParams);
        this.clickListener = clickListener;
    }




    public static ShareTopicViewHolder create(ViewGroup parent, View.OnClickListener clickListener) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_change_topic, parent, false);
        return new ShareTopicViewHolder(itemView, clickListener);
    }

    /**
     * The list must hold at least one item, since the first entry is read unconditionally. The
     * change button shows only with more than two topics, and the second image only with more than
     * one.
     */
    public void bind(RollingLaternInfo bannerInfo) {
        List<ItemBannerInfo> topicsInfo = bannerInfo.list;
        changeTv.setVisibility(topicsInfo.size() > 2 ? View.VISIBLE : View.INVISIBLE);
        topicIv2.setVisibility(topicsInfo.size() > 1 ? View.VISIBLE : View.GONE);
        titleTv.setVisibility(TextUtils.isEmpty(bannerInfo.name) ? View.INVISIBLE : View.VISIBLE);
        titleTv.setText(bannerInfo.name);
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) topicIv1.getLayoutParams();
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) topicIv2.getLayoutParams();
        ItemBannerInfo topicInfo = topicsInfo.get(0);

        // For example, a 1080 px screen with 32 dp at density 3 (96 px) gives 540 - 96 = 444.
        // height is width times image width over image height in integer math, so a 600 by 400
        // image gives 444 * 600 / 400 = 666. Both images get the first topic's size.
        int width = DisplayUtils.getScreenWidth() / 2 - DisplayUtils.dipToPx(topicIv1.getContext(), 32.0F);
        int height = width * BitmapUtils.getImageWidth(topicInfo.banner) / BitmapUtils.getImageHeight(topicInfo.banner);
        layoutParams1.width = width;
        layoutParams1.height = height;
        layoutParams2.width = width;
        layoutParams2.height = height;
        topicIv1.setLayoutParams(layoutParams1);
        topicIv2.setLayoutParams(layoutParams2);
        // Position and item are stored on the view, so whatever handles clickListener can read
        // which topic was tapped.
        topicIv1.setTag(R.id.tag_position, 0);
        topicIv1.setTag(R.id.tag_item, topicsInfo.get(0));
        BaseHhzImageLoader.loadImage(topicIv1, topicsInfo.get(0).banner);

        if (topicsInfo.size() > 1) {
            BaseHhzImageLoader.loadImage(topicIv2, topicsInfo.get(1).banner);
            topicIv2.setTag(R.id.tag_item, topicsInfo.get(1));
            topicIv2.setTag(R.id.tag_position, 1);
            topicIv2.setOnClickListener(clickListener);
            AnalysisReporter.reportViewClick(topicsInfo.get(1).statSign, topicIv2);
        }
        topicIv1.setOnClickListener(clickListener);
        AnalysisReporter.reportViewClick(topicsInfo.get(0).statSign, topicIv1);
        // The lambda captures the same list instance that bannerInfo holds, so rotating it changes
        // the bound data.
        changeTv.setOnClickListener(v -> swapTopicItems(topicsInfo, v));
    }

    /**
     * Moves the head to the end twice, rotating left by two. [A,B,C,D] becomes [C,D,A,B], and
     * [A,B,C] becomes [C,A,B]. Tags and images are refreshed, but the click listeners set in bind
     * are reused and no new view reports are made.
     */
    private void swapTopicItems(List<ItemBannerInfo> topicsInfo, View v) {
        topicsInfo.add(topicsInfo.size(), topicsInfo.get(0));
        topicsInfo.remove(0);
        topicsInfo.add(topicsInfo.size(), topicsInfo.get(0));
        topicsInfo.remove(0);
        topicIv1.setTag(R.id.tag_position, 0);
        topicIv2.setTag(R.id.tag_position, 1);
        topicIv1.setTag(R.id.tag_item, topicsInfo.get(0));
        topicIv2.setTag(R.id.tag_item, topicsInfo.get(1));
        BaseHhzImageLoader.loadImage(topicIv1, topicsInfo.get(0).banner);
        BaseHhzImageLoader.loadImage(topicIv2, topicsInfo.get(1).banner);
    }
}
