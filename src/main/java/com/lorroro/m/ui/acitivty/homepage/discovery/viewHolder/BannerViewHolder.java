/*
 * Shows the first banner image of a list at full display width and routes a tap on the item to the
 * banner's link. setBannerInfo sizes the image view from the picture's own dimensions and loads
 * the URL. The click handler reads the banner and a numeric kind from tags on the item view,
 * reports the tap under a matching key, then opens the link.
 */
package com.lorroro.m.ui.acitivty.homepage.discovery.viewHolder;

import com.lorroro.m.router.ModuleSwticher;
import android.net.Uri;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.ui.BitmapUtils;
import com.lorroro.m.ui.bean.ItemBannerInfo;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.utils.NetRequestUtil;

import java.util.List;

public class BannerViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_banner)
    SimpleDraweeView ivBanner;

    public BannerViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ItemBannerInfo itemBannerInfo= (ItemBannerInfo) v.getTag(R.id.tag_item);
                // Both tags must already be set on the item view when it is tapped; the int cast
                // unboxes the tag_id value.
                int tag=(int)v.getTag(R.id.tag_id);
                // Kinds 1, 2 and 3 choose the statistics key; any other value skips the report but
                // still navigates below.
                switch (tag){
                    case 1:
                        NetRequestUtil.bannerStatic(itemBannerInfo.id, -1, "house_case_top_banner");
                        break;
                    case 2:
                        NetRequestUtil.bannerStatic(itemBannerInfo.id, -1, "guide_top_banner");
                        break;
                    case 3:
                        NetRequestUtil.bannerStatic(itemBannerInfo.id, -1, "activity_top_banner");
                        break;
                }
                ModuleSwticher.actionAction(v.getContext(),itemBannerInfo.link);
            }
        });
    }

    public void setBannerInfo (List<ItemBannerInfo> bannerInfo){
        // An empty list leaves the image view as it was.
        if (bannerInfo.size()!=0){
            String url=bannerInfo.get(0).banner;
            int x=BitmapUtils.getWidth(url);
            int y=BitmapUtils.getHeight(url);
            int disX= JApplication.displayWidth;
            // Keeps the picture's aspect ratio at screen width using integer math, e.g. a 750x300
            // picture on a 1080-wide display gives 1080*300/750 = 432.
            int disY=disX*y/x;
            DensityUtil.fitViewForDisplayPart(ivBanner,disX,disY,1);
            ivBanner.setImageURI(Uri.parse(url));
        }
    }
}
