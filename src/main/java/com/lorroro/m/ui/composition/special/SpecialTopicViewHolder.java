/*
 * Shows one picture per list row. Each bind method reads the picture's width and height from its
 * URL via BitmapUtils, resizes picView with DensityUtil, loads the image and sets a click handler.
 * bindPhoto and bindBanner both go through bindPicture, which opens the item's link, while
 * bindGuide opens a live guide by its id.
 */
package com.lorroro.m.ui.composition.special;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.BannerGuide;
import com.entity.FromAnalysisInfo;
import com.entity.ItemBannerInfo;
import com.entity.LiveGuideInfo;
import com.entity.PhotoHomeInfo;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.m.R;
import com.lorroro.m.router.LinkRouter;
import com.lorroro.m.router.Router;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class SpecialTopicViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.picView)
    HhzImageView picView;

    public SpecialTopicViewHolder(View view) {
        super(view);
        // Binding in the constructor fills picView before any bind method runs.
        ButterKnife.bind(this, view);
    }

    public void bindPhoto(PhotoHomeInfo info) {
        bindPicture(info.pic_url, "", info.link);
    }

    public void bindBanner(ItemBannerInfo info) {
        this.bindPicture(info.banner, info.id, info.link);
    }

    public void bindGuide(BannerGuide guide) {
        LiveGuideInfo guideInfo = guide.guide_info;
        final String id = guideInfo.id;
        String title = guideInfo.title;
        String banner = guideInfo.cover_pic_url;
        int picWidth = BitmapUtils.getImageWidth(banner);
        int picHeight = BitmapUtils.getImageHeight(banner);
        DensityUtil.resizeView(picView, picWidth, picHeight, 1);
        BaseHhzImageLoader.loadImage(picView, banner);
        // The screen name passed to the router is the simple class name of the view's context.
        picView.setOnClickListener(v -> Router.openLiveGuide(picView.getContext().getClass().getSimpleName(), id, new FromAnalysisInfo(), ""));
    }

    private void bindPicture(String picUrl, String id, final String link) {
        int width = BitmapUtils.getImageWidth(picUrl);
        int height = BitmapUtils.getImageHeight(picUrl);
        DensityUtil.resizeView(picView, width, height, 1);
        BaseHhzImageLoader.loadImage(picView, picUrl);
        // The listener is replaced on every bind, so a recycled holder always opens the link of
        // the row it currently shows.
        picView.setOnClickListener(view -> LinkRouter.openLink(itemView.getContext(), link, "", null, null));
    }

}
