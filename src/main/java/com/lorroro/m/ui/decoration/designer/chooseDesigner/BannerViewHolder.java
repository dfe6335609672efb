/*
 * Shows just the first banner of a list as an image as wide as the screen, with its height scaled
 * to keep the image's aspect ratio. A null or empty list hides the image instead. Tapping opens
 * the banner link and then reports a click with the banner id and stat sign.
 */
package com.lorroro.m.ui.decoration.designer.chooseDesigner;

import com.lorroro.m.analysis.ServiceLocator;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.ItemBannerInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.ScreenUtils;
import com.lorroro.m.R;
import com.lorroro.m.analysis.ExposureTracker;
import com.lorroro.m.analysis.StatEvents;
import com.lorroro.m.router.Router;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.ImageLoader;

import java.util.ArrayList;

public class BannerViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.iv_banner)
    HhzImageView ivBanner;

    public BannerViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bind(ArrayList<ItemBannerInfo> data) {
        if (data == null || data.size() == 0) {
            ivBanner.setVisibility(View.GONE);
        } else {
            ItemBannerInfo item = data.get(0);
            // Multiplying before dividing keeps integer precision: a 1080 px screen and a 750 x
            // 300 image give 1080 * 300 / 750 = 432. An image width of 0 makes this integer
            // division throw.
            int height = ScreenUtils.getScreenWidth() * BitmapUtils.getImageHeight(item.banner) / BitmapUtils.getImageWidth
                    (item.banner);
            int width = ScreenUtils.getScreenWidth();
            // Both sizes start as wrap-content and are overwritten on the next two lines.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout
                    .LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            lp.width = width;
            lp.height = height;
            ivBanner.setLayoutParams(lp);
            ivBanner.setVisibility(View.VISIBLE);
            ImageLoader.load(ivBanner, item.banner);

            // The click handler reads the banner back from this tag rather than from the captured
            // item.
            ivBanner.setTag(R.id.tag_data, item);
            ExposureTracker.bindExposure(item.statSign, this.ivBanner);
            ivBanner.setOnClickListener(v -> {
                VdsAgent.lambdaOnClick(v);
                ItemBannerInfo info = (ItemBannerInfo) v.getTag(R.id.tag_data);
                Router.open(v.getContext(), info.link, v.getContext().getClass().getSimpleName(),
                        null, null);
                ServiceLocator.create(StatEvents.class).clickBanner(item.id, item.statSign);
            });

        }
    }
}
