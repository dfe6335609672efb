/*
 * Binds one banner entry so that it shows either the video player or the image, never both. A
 * non-empty spec_video hides the image and sets up the player. Otherwise the image is shown with
 * its URL, a position tag and the shared click listener, which reads the tag to learn which page
 * was tapped.
 */
package com.lorroro.m.ui.trade.mall.spuDetail.viewHolder;

import android.text.TextUtils;
import android.view.View;

import com.bigkoo.convenientbanner.holder.Holder;
import com.entity.MallGoodsInfo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.m.widget.HhzVideoPlayer;

import java.util.List;

/**
 * A page of the goods page's cover banner (R.layout.image_item_goods_video): the spec video in
 * its player, else the picture, whose click (tag_position: its index in pages) opens the pictures.
 */
public class BannerViewHolder extends Holder<MallGoodsInfo.BannerInfo> {

    private final List<MallGoodsInfo.BannerInfo> pages;
    private final View.OnClickListener bannerClickListener;
    private SimpleDraweeView imageView;
    private HhzVideoPlayer player;

    public BannerViewHolder(View itemView, List<MallGoodsInfo.BannerInfo> pages, View.OnClickListener bannerClickListener) {
        super(itemView);
        this.pages = pages;
        this.bannerClickListener = bannerClickListener;
    }

    @Override
    protected void initView(View itemView) {
        imageView = itemView.findViewById(R.id.imgView);
        player = itemView.findViewById(R.id.video_player);
    }

    @Override
    public void updateUI(MallGoodsInfo.BannerInfo data) {
        if (!TextUtils.isEmpty(data.spec_video)) {
            imageView.setVisibility(View.GONE);
            player.setVisibility(View.VISIBLE);
            player.showTitle(false);
            // The player gets no position tag or click listener, so only image pages react to the
            // banner click listener.
            player.setUp(data.spec_video, 0, data.videoInfo, data, "");
        } else {
            imageView.setVisibility(View.VISIBLE);
            player.setVisibility(View.GONE);
            // indexOf matches by equals, so the tag is the first equal entry's index, or -1 when
            // data is not in pages.
            imageView.setTag(R.id.tag_position, pages.indexOf(data));
            imageView.setImageURI(data.img);
            imageView.setOnClickListener(bannerClickListener);
        }
    }
}
