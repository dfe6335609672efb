/*
 * Renders a half-screen-width image card with a fixed special label, for a special topic, a banner
 * topic (type 1028) or one side of a double banner. Each bind sizes the image to half the screen
 * width less 20dp, keeping the source image's aspect ratio. It then loads the image and tags the
 * clickable container with the object the shared click listener receives. create inflates the card
 * layout against the parent without attaching it, as RecyclerView requires.
 */
package com.lorroro.m.ui.trade.mall.mallDetail.viewHolder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.ContentInfo;
import com.entity.ItemBannerInfo;
import com.entity.MallWebInfo;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.analysis.PageTracker;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class MallWebSmallViewHolder extends RecyclerView.ViewHolder {

    HhzImageView image;
    TextView tagView;
    RelativeLayout container;

    public MallWebSmallViewHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView);
        image = itemView.findViewById(R.id.iv_special_img_item);
        tagView = itemView.findViewById(R.id.tv_tag);
        container = itemView.findViewById(R.id.rl_base);
        container.setOnClickListener(clickListener);

    }

    public static MallWebSmallViewHolder create(ViewGroup parent, View.OnClickListener clickListener) {
        return new MallWebSmallViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mall_web_small, parent, false), clickListener);
    }

    public void bindSpecialOrBanner(ContentInfo contentInfo, int position) {
        // Type 1028 reads banner_info.banner and tags the whole ContentInfo plus its position. Any
        // other type reads special_info.special_img and tags only the special_info object, with no
        // position, so the listener gets a different tag class per branch.
        if (contentInfo.type == 1028) {
            MallWebInfo info = contentInfo.banner_info;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            // Example: a 1080px screen at density 3 gives 540 − 60 = 480px wide, and a 600×800
            // banner gives height 480 × 800 / 600 = 640px.
            layoutParams.width = DisplayUtils.getScreenWidth() / 2 - DisplayUtils.dp2px(image.getContext(), 20);
            layoutParams.height = layoutParams.width * BitmapUtils.getImageHeight(info.banner) / BitmapUtils.getImageWidth(info.banner);
            image.setLayoutParams(layoutParams);
            BaseHhzImageLoader.load(image, info.banner);
            // The label is the same special string in every bind path.
            tagView.setText(tagView.getContext().getString(R.string.mall_special));
            container.setTag(R.id.tag_item, contentInfo);
            container.setTag(R.id.tag_position, position);
            PageTracker.bindStatSign(contentInfo.banner_info.statSign, container);
        } else {
            MallWebInfo info = contentInfo.special_info;
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.width = DisplayUtils.getScreenWidth() / 2 - DisplayUtils.dp2px(image.getContext(), 20);
            layoutParams.height = layoutParams.width * BitmapUtils.getImageHeight(info.special_img) / BitmapUtils.getImageWidth(info.special_img);
            image.setLayoutParams(layoutParams);
            BaseHhzImageLoader.load(image, info.special_img);
            tagView.setText(tagView.getContext().getString(R.string.mall_special));
            container.setTag(R.id.tag_item, contentInfo.special_info);
            PageTracker.bindStatSign(info.statSign, container);
        }

    }

    public void bindDoubleBanner(ItemBannerInfo infoBean) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // double_banner is preferred; an empty or null one falls back to the regular banner, and
        // the size is read from whichever url was chosen.
        String url = TextUtils.isEmpty(infoBean.double_banner) ? infoBean.banner : infoBean.double_banner;
        int width = BitmapUtils.getImageWidth(url);
        int height = BitmapUtils.getImageHeight(url);
        int realWidth = DisplayUtils.getScreenWidth() / 2 - DisplayUtils.dp2px(image.getContext(), 20);
        int realHeight = height * realWidth / width;
        layoutParams.width = realWidth;
        layoutParams.height = realHeight;
        image.setLayoutParams(layoutParams);
        BaseHhzImageLoader.load(image, url);
        tagView.setText(tagView.getContext().getString(R.string.mall_special));
        // Unlike bindSpecialOrBanner, this path binds no stat sign and tags the ItemBannerInfo
        // itself.
        container.setTag(R.id.tag_item, infoBean);
    }
}
