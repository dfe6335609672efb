/*
 * Loads one banner image and reports it on bind. A click reports the banner id, scroll id and
 * position, then opens the banner's link, tagging the source as "DesignerList" and naming the
 * current context's class.
 */
package com.lorroro.m.ui.decoration.tab2.designer.viewholder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.FromAnalysisInfo;
import com.entity.ItemBannerInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.m.R;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import analysis.AnalysisReporter;

public class DecorationBannerItemViewHolder extends RecyclerView.ViewHolder{

    HhzImageView lanternImage;

    public DecorationBannerItemViewHolder(View itemView) {
        super(itemView);
        lanternImage = itemView.findViewById(R.id.iv_lantern);
    }

    /**
     * poi is the adapter position and is only passed through to the click report.
     */
    public void bind(ItemBannerInfo bannerInfo, String scrollId, int poi) {
      BaseHhzImageLoader.loadImage(lanternImage, bannerInfo.banner);
      // The report is made at bind time, not on click.
      AnalysisReporter.reportViewClick(bannerInfo.statSign,lanternImage);
      lanternImage.setOnClickListener(v -> {
        VdsAgent.lambdaOnClick(v);
        AnalysisProxyFactory.create3(AnalysisAPI.class).reportRotateBannerClick(bannerInfo.id,scrollId,poi);
        FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
        fromAnalysisInfo.act_from = "DesignerList";
        // The banner id is also put into the source parameters that go with the opened link.
        fromAnalysisInfo.act_params.put("banner_id", bannerInfo.id);
        // The context's simple class name is passed along with the link as its origin.
        LinkRouter.openLink(v.getContext(), bannerInfo.link, v.getContext().getClass().getSimpleName(), fromAnalysisInfo, null);
      });
    }
}
