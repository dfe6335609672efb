/*
 * Displays the first banner of a list as a full-screen-width image whose height keeps the image's
 * aspect ratio. A click opens the banner link and logs the click with the banner id and stat sign;
 * a null or empty list hides the image instead.
 */
package com.lorroro.m.ui.decoration.tab2.designer.chooseDesigner;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ItemBannerInfo;
import com.lorroro.analysis.gio.GioApi;
import com.lorroro.analysis.gio.ApiProxyFactory;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.analysis.PageTracker;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.ArrayList;

public class BannerViewHolder extends RecyclerView.ViewHolder {
    HhzImageView imageView;

    public BannerViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.iv_banner);
    }

    /**
     * Only element 0 is shown; any later banners in the list are ignored.
     */
    public void bind(ArrayList<ItemBannerInfo> item){
        if(item == null || item.size() == 0){
            imageView.setVisibility(View.GONE);
            return;
        }

        final ItemBannerInfo itemBannerInfo = item.get(0);
        // Multiplying before dividing keeps integer precision: on a 1080-pixel screen an image
        // measured 750 by 300 gives 1080 * 300 / 750 = 432 pixels high.
        int bannerHeight = DisplayUtils.getScreenWidth() * BitmapUtils.getImageHeight(itemBannerInfo.banner) / BitmapUtils.getImageWidth(itemBannerInfo.banner);
        int bannerWidth = DisplayUtils.getScreenWidth();
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.width = bannerWidth;
        params.height = bannerHeight;
        imageView.setLayoutParams(params);
        // Visibility is restored here because an earlier bind with an empty list may have set the
        // view to GONE.
        imageView.setVisibility(View.VISIBLE);
        BaseHhzImageLoader.loadImage(imageView, itemBannerInfo.banner);
        // The entity is stored on the view so the click handler reads the link from the view's own
        // tag.
        imageView.setTag(R.id.tag_item, itemBannerInfo);
        PageTracker.bindStatSign(itemBannerInfo.statSign, imageView);
        imageView.setOnClickListener(v -> {
            ItemBannerInfo bannerInfo = (ItemBannerInfo) v.getTag(R.id.tag_item);
            LinkRouter.openLink(v.getContext(),
                    bannerInfo.link,
                    v.getContext().getClass().getSimpleName(),
                    null,
                    null);
            // Logging uses the entity captured at bind time, which matches the tagged one because
            // both are set in the same bind call.
            ApiProxyFactory.getProxy(GioApi.class).logBannerClick(itemBannerInfo.id, itemBannerInfo.statSign);

        });
    }

}
