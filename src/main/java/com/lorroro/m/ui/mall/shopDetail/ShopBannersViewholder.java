/*
 * Builds and fills one page of a ConvenientBanner carousel: createView inflates the
 * image_item_goods layout and keeps it, and UpdateUI loads the item's banner URL into that
 * layout's image. UpdateUI uses the kept view, so createView must run first on the same holder.
 */
package com.lorroro.m.ui.mall.shopDetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.convenientbanner.holder.Holder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.m.entity.ItemBannerInfo;

public class ShopBannersViewholder implements Holder<ItemBannerInfo> {

    View.OnClickListener onClickListener;

    private View bannerView;

    public ShopBannersViewholder(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    @Override
    public View createView(Context context) {
        bannerView = LayoutInflater.from(context).inflate(R.layout.image_item_goods, null);
        return bannerView;
    }

    @Override
    public void UpdateUI(Context context, int position, ItemBannerInfo data) {
        SimpleDraweeView imageView = (SimpleDraweeView) bannerView.findViewById(R.id.imgView);
        // Position and item are stored on the view as keyed tags, so the one shared click listener
        // can tell which banner was tapped.
        imageView.setTag(R.id.tv_point, position);
        imageView.setTag(R.id.iv_tag, data);
        imageView.setImageURI(data.banner);
        imageView.setOnClickListener(onClickListener);
    }
}
