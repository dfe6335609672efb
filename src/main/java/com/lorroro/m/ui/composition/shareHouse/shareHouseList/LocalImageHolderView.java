/*
 * Builds each page of a ConvenientBanner carousel from an ItemBannerInfo. createView inflates the
 * page layout and keeps it in a field. UpdateUI then fills that kept view with the banner image,
 * 3dp rounded corners and the shared click listener. UpdateUI therefore relies on createView
 * having run first on the same instance.
 */
package com.lorroro.m.ui.composition.shareHouse.shareHouseList;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.convenientbanner.holder.Holder;
import com.lorroro.m.R;
import com.lorroro.m.entity.ItemBannerInfo;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.widget.imageView.HhzImageLoader;
import com.lorroro.m.widget.imageView.HhzImageView;

public class LocalImageHolderView implements Holder<ItemBannerInfo> {
    View.OnClickListener bannerClickListener;
    private View bannerView;

    public LocalImageHolderView(View.OnClickListener bannerClickListener) {
        this.bannerClickListener = bannerClickListener;
    }

    @Override
    public View createView(Context context) {
        bannerView = LayoutInflater.from(context).inflate(R.layout.image_article_item, null);
        return bannerView;
    }

    @Override
    public void UpdateUI(Context context, int position, ItemBannerInfo photoHomeInfo) {
        HhzImageView imgView = (HhzImageView) bannerView.findViewById(R.id.imgView);
        // The item, its id and the page position are stored as tags on the image, so the click
        // listener can tell which banner was tapped.
        imgView.setTag(R.id.tag_item, photoHomeInfo);
        imgView.setTag(R.id.tag_id, photoHomeInfo.id);
        imgView.setTag(R.id.tag_position, position);

        HhzImageLoader.loadImageUrlTo(imgView, photoHomeInfo.banner);
        HhzImageView.RoundParams roundParams = new HhzImageView.RoundParams();
        roundParams.setRoundedCornerRadius(DensityUtil.dip2px(imgView.getContext(), 3));
        imgView.setRoundParams(roundParams);
        imgView.setOnClickListener(bannerClickListener);
    }
}
