/*
 * Banner page holder for the goods-detail image carousel. createView inflates one image layout per
 * page and keeps that view. UpdateUI then loads the image URL into it with Fresco and attaches the
 * shared click listener.
 */
package com.lorroro.m.ui.mall.goods.goodsDetails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.bigkoo.convenientbanner.holder.Holder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.base.utils.bitmap.BitmapUtils;

public class LocalImageHolderView implements Holder<String> {
    private View bannerView;
    View.OnClickListener bannerClickListener;
    LocalImageHolderView(View.OnClickListener bannerClickListener) {
        this.bannerClickListener=bannerClickListener;
    }

    @Override
    public View createView(Context context) {
        // The view is inflated with no parent; the banner library attaches the returned view.
        bannerView = LayoutInflater.from(context).inflate(R.layout.image_item_goods, null);
        return bannerView;
    }

    @Override
    public void UpdateUI(final Context context, final int position, String data) {
        // Relies on createView having run first on this holder, because bannerView is set only
        // there.
        SimpleDraweeView imageView=bannerView.findViewById(R.id.imgView);
        // Stores the page index under the R.id.tv_point key, so code holding only the clicked view
        // can recover which page it came from.
        imageView.setTag(R.id.tv_point, position);
        int width= BitmapUtils.getWidth(data);
        int height= BitmapUtils.getHeight(data);
        //加载图片控件  fresco方式加载
        imageView.setImageURI(data);
        imageView.setOnClickListener(bannerClickListener);
    }
}
