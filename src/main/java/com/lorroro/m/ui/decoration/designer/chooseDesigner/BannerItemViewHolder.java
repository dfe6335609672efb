/*
 * Binds one banner row. It loads the banner image and registers the view for exposure tracking
 * with the banner's stat sign. On tap it reports the click with the banner id, source and
 * position, then opens the banner link with from-info naming the designer list and the banner id.
 */
package com.lorroro.m.ui.decoration.designer.chooseDesigner;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.FromAnalysisInfo;
import com.entity.ItemBannerInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalyticsEvents;
import com.lorroro.m.analysis.ExposureTracker;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.router.Router;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.ImageLoader;

public class BannerItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_lantern)
    HhzImageView ivLantern;

    public BannerItemViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bind(ItemBannerInfo bannerInfo, String source, int position) {
        ImageLoader.load(ivLantern, bannerInfo.banner);
        ExposureTracker.bindExposure(bannerInfo.statSign, ivLantern);
        // A recycled holder replaces its earlier listener here, and the lambda captures this
        // bind's banner, source and position.
        ivLantern.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            ServiceLocator.get(AnalyticsEvents.class).clickDesignerListBanner(bannerInfo.id, source, position);
            FromAnalysisInfo fromInfo = new FromAnalysisInfo();
            fromInfo.act_from = "DesignerList";
            fromInfo.act_params.put("banner_id", bannerInfo.id);
            // Sends the host context's simple class name along with the link and the from-info.
            Router.open(v.getContext(), bannerInfo.link, v.getContext().getClass().getSimpleName(), fromInfo, null);
        });
    }
}
