/*
 * Feeds one image page to the banner carousel. createView inflates the layout once per holder and
 * keeps it, and UpdateUI then fills that same view, so UpdateUI relies on createView having run
 * first.
 */
package com.lorroro.m.ui.mall.mallDetail.viewHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.convenientbanner.holder.Holder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.m.entity.ItemBannerInfo;

public class MallBannersViewHolder implements Holder<ItemBannerInfo> {
    View.OnClickListener bannerClickListener;
    private View bannerView;

    public MallBannersViewHolder(View.OnClickListener bannerClickListener) {
        this.bannerClickListener = bannerClickListener;
    }

    @Override
    public View createView(Context context) {
        bannerView = LayoutInflater.from(context).inflate(R.layout.image_item_goods, null);
        return bannerView;
    }

    @Override
    public void UpdateUI(Context context, int position, ItemBannerInfo data) {
        SimpleDraweeView imageView = bannerView.findViewById(R.id.imgView);
        // Position and item are stored as tags under resource-id keys. The one shared click
        // listener can then read them back with getTag to learn which page was tapped.
        imageView.setTag(R.id.tv_point, position);
        imageView.setTag(R.id.iv_tag, data);
        imageView.setImageURI(data.banner);
        imageView.setOnClickListener(bannerClickListener);
    }
}
