/*
 * Binds one page of a goods banner carousel to either a video player or a still image. The
 * carousel calls createView first, which inflates the page and keeps it in bannerView. It then
 * calls UpdateUI, which fills that kept view, so calling UpdateUI before createView fails on the
 * null field.
 */
package com.lorroro.m.ui.mall.spuDetail.viewHolder;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import cn.jzvd.JZUtils;

import com.bigkoo.convenientbanner.holder.Holder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.m.entity.MallGoodsInfo;
import com.lorroro.m.widget.HhzVideoPlayer;
import com.lorroro.m.widget.imageView.HhzImageLoader;

public class MallGoodsBannerViewHolder implements Holder<MallGoodsInfo.BannerInfo> {

    /**
     * Page inflated by the latest createView; UpdateUI looks up its child views here.
     */
    private View bannerView;
    /**
     * Attached only on image pages; video pages get no listener from this holder.
     */
    private View.OnClickListener bannerClickListener;

    public MallGoodsBannerViewHolder(View.OnClickListener onClickListener){
        this.bannerClickListener = onClickListener;
    }

    @Override
    public View createView(Context context) {
        bannerView = LayoutInflater.from(context).inflate(R.layout.image_item_goods_video, null);
        return bannerView;
    }

    @Override
    public void UpdateUI(Context context, int position, MallGoodsInfo.BannerInfo data) {
        SimpleDraweeView imageView = bannerView.findViewById(R.id.imgView);
        HhzVideoPlayer player = bannerView.findViewById(R.id.video_player);

        if (!TextUtils.isEmpty(data.spec_video)){
            imageView.setVisibility(View.GONE);
            player.setVisibility(View.VISIBLE);
            player.showTitle(false);
            HhzImageLoader.downloadImage(context, data.spec_cover,new HhzImageLoader.DownLoadImageFinishedListener(){
                @Override
                public void onFinish(Bitmap bmp){
                    // A null or recycled bitmap is skipped, since drawing a recycled bitmap
                    // throws.
                    if(bmp!=null&&!bmp.isRecycled()){
                        player.thumbImageView.setImageBitmap(bmp);
                    }
                }

                @Override
                public void onFailed() {

                }
            });
            // Copies the ids and the play flag into videoInfo before setUp, so the player receives
            // them together with the entry.
            data.videoInfo.goods_id = data.goods_id;
            data.videoInfo.shop_id = data.shop_id;
            data.videoInfo.isPlay = data.is_play;
            player.setUp(data.spec_video, 0, data.videoInfo,data,"");
            // Auto-play on Wi-Fi when allowed, or resume a video that was already marked as playing
            if ((data.videoInfo.autoPlay && JZUtils.isWifiConnected(context) && data.is_play == 1) || data.videoInfo.currentState == 1){
                player.startVideo();
                // Recording the state and clearing autoPlay means a later rebind restarts through
                // the currentState test instead of the Wi-Fi auto-play test.
                data.videoInfo.currentState = 1;
                data.videoInfo.autoPlay = false;
            }
        } else {
            imageView.setVisibility(View.VISIBLE);
            player.setVisibility(View.GONE);
            // Tags the image with its position so the shared listener can read from the view which
            // banner was tapped.
            imageView.setTag(R.id.tv_point, position);
            imageView.setImageURI(data.img);
            imageView.setOnClickListener(bannerClickListener);
        }
    }
}
