/*
 * Header holder for the article cover. The constructor sizes the cover and placeholder images to a
 * full-width 2:1 box and sends clicks on the placeholder image to the adapter's banner listener.
 * On bind, a non-empty cover_pic_url is loaded with the "修改封面" label; otherwise the bundled
 * bg_cover image is shown with "添加封面".
 */
package com.lorroro.m.ui.publish.blankArticle.viewHolder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.BlankArticleDetail;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class BlankBannerViewHolder extends RecyclerView.ViewHolder {

    HhzImageView coverImage;
    TextView bannerText;
    ImageView defaultImage;

    public BlankBannerViewHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView);
        coverImage = (HhzImageView) itemView.findViewById(R.id.iv_bg);
        bannerText = (TextView) itemView.findViewById(R.id.tv_banner);
        defaultImage = (ImageView) itemView.findViewById(R.id.iv_default);
        // Only defaultImage takes clicks; coverImage and the label get no listener here.
        defaultImage.setOnClickListener(clickListener);

        // Screen width and its integer half give the 2:1 box, e.g. 1080 wide gives 1080 by 540,
        // and 1081 also gives 540 high.
        int width = DisplayUtils.getScreenWidth();
        int width2 = DisplayUtils.getScreenWidth() / 2;

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) coverImage.getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = width2;

        // Both views receive the same LayoutParams instance, so a later change to that object
        // resizes both.
        defaultImage.setLayoutParams(layoutParams);
        coverImage.setLayoutParams(layoutParams);
    }

    public static BlankBannerViewHolder create(ViewGroup parent, View.OnClickListener clickListener) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.adapter_content_banner, parent, false);
        return new BlankBannerViewHolder(view, clickListener);
    }

    public void bind(BlankArticleDetail articleDetail) {
        if (!TextUtils.isEmpty(articleDetail.cover_pic_url)) {
            bannerText.setText("修改封面");
            BaseHhzImageLoader.loadImage(coverImage, articleDetail.cover_pic_url);
        } else {
            bannerText.setText("添加封面");
            BaseHhzImageLoader.loadResourceImage(coverImage, R.mipmap.bg_cover);
        }
    }
}
