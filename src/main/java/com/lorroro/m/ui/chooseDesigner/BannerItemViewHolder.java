/*
 * Shows one banner image in a list row and handles its tap. ButterKnife fills ivLantern when the
 * holder is built. bindItem loads the image, attaches the banner's stat sign, and installs a click
 * listener. That listener reports the click with the banner id, tag and position, then routes to
 * the banner link with analysis info naming the source.
 */
package com.lorroro.m.ui.chooseDesigner;

import com.lorroro.m.analysis.ServiceLocator;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.FromAnalysisInfo;
import com.entity.ItemBannerInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.analysis.ClickTrackEvent;
import com.lorroro.m.stat.StatSignBinder;
import com.lorroro.m.router.Router;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.ImageLoader;

public class BannerItemViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_lantern)
    HhzImageView ivLantern;

    public BannerItemViewHolder(View itemView) {
        super(itemView);
        // Must run after super so that itemView exists; it fills ivLantern before bindItem ever
        // reads it.
        ButterKnife.bind(this, itemView);
    }

    public void bindItem(final ItemBannerInfo info, String tag, final int position) {
        ImageLoader.displayImage(ivLantern, info.banner);
        StatSignBinder.bind(info.statSign, ivLantern);
        // The listener captures info, tag and position from this call, and a later bindItem
        // replaces it, so a recycled row reports only its newest banner.
        ivLantern.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            ServiceLocator.get(ClickTrackEvent.class).trackBannerClick(info.id, tag, position);
            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            fromAnalysisInfo.act_from = "DesignerList";
            fromAnalysisInfo.act_params.put("banner_id", info.id);
            // The current screen's simple class name is passed as the origin, together with the
            // analysis info built above.
            Router.route(v.getContext(), info.link, v.getContext().getClass().getSimpleName(), fromAnalysisInfo, null);
        });
    }

}
