/*
 * Shows one banner image in a RecyclerView row. A click reports the banner id, source page and row
 * position to analytics, then opens the banner link with a DesignerList origin tag.
 */
package com.lorroro.m.ui.decoration.tab2.designer.chooseDesigner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.FromAnalysisInfo;
import com.entity.ItemBannerInfo;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.m.R;
import com.lorroro.m.analysis.PageTracker;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class BannerItemViewHolder extends RecyclerView.ViewHolder {
    HhzImageView imageView;

    public BannerItemViewHolder(View itemView) {
        super(itemView);
        imageView = itemView.findViewById(R.id.iv_lantern);
    }

    /**
     * Each bind replaces the click listener, so a recycled holder always reports and opens the
     * banner it currently shows rather than an earlier one.
     */
    public void bind(ItemBannerInfo bannerInfo, String fromPage, int position){
        BaseHhzImageLoader.loadImage(imageView, bannerInfo.banner);
        PageTracker.bindStatSign(bannerInfo.statSign, imageView);
        imageView.setOnClickListener(v -> {
            // The analytics event is sent before navigation, so it is recorded even if opening the
            // link leaves the screen.
            AnalysisProxyFactory.create3(AnalysisAPI.class).designerBannerClick(bannerInfo.id, fromPage, position);
            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            fromAnalysisInfo.act_from = "DesignerList";
            fromAnalysisInfo.act_params.put("banner_id", bannerInfo.id);
            // The source name passed on is the simple class name of the hosting context, for
            // example the activity that contains the list.
            LinkRouter.openLink(v.getContext(), bannerInfo.link, v.getContext().getClass().getSimpleName(), fromAnalysisInfo, null);
        });

    }

}
