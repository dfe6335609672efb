/*
 * Binds a full-width goods detail row that shows either a text paragraph or a screen-wide image.
 * bind shows the section title and divider only at position 0, so only the first detail row
 * carries the heading, then hands the entry to bindDetail. bindDetail shows text when type is 2
 * and an image for any other type. It sizes the image from dimensions that BitmapUtils reads from
 * the image URL before loading it.
 */
package com.lorroro.m.ui.trade.mall.spuDetail.viewHolder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.entity.MallGoodsDetailInfo;
import com.entity.MallGoodsInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.R;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class MallGoodsDescViewHolder extends RecyclerView.ViewHolder {

    TextView titleView;
    HhzImageView descImage;
    TextView descText;
    View lineView;

    public MallGoodsDescViewHolder(View itemView) {
        super(itemView);
        StaggeredGridLayoutManager.LayoutParams lp = new StaggeredGridLayoutManager.LayoutParams(
                StaggeredGridLayoutManager.LayoutParams.MATCH_PARENT,
                StaggeredGridLayoutManager.LayoutParams.WRAP_CONTENT);
        // Full span lets each detail row cover the whole grid width rather than a single column.
        lp.setFullSpan(true);
        itemView.setLayoutParams(lp);
        findViews(itemView);
    }

    /**
     * goodsInfo is not read here; only position and the detail entry affect what is shown.
     */
    public void bind(MallGoodsInfo goodsInfo, MallGoodsDetailInfo info, int position) {
        if (position == 0) {
            lineView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(lineView, View.VISIBLE);
            titleView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(titleView, View.VISIBLE);
            bindDetail(info);
        } else {
            lineView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(lineView, View.GONE);
            titleView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(titleView, View.GONE);
            bindDetail(info);
        }
    }

    /**
     * When called directly rather than through bind, the title and divider keep whatever
     * visibility an earlier bind left.
     */
    public void bindDetail(MallGoodsDetailInfo detailInfo) {
        if (detailInfo.type == 2) {
            descText.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(descText, View.VISIBLE);
            descImage.setVisibility(View.GONE);
            descText.setText(detailInfo.text);
        } else {
            descText.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(descText, View.GONE);
            descImage.setVisibility(View.VISIBLE);
            //图片显示宽高
            int imageWidth = BitmapUtils.getImageWidth(detailInfo.img_url);
            int imageHeight = BitmapUtils.getImageHeight(detailInfo.img_url);
            // New params are built on every bind, so a reused holder is sized for the current
            // image rather than the previous one.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            int tempWidth = DisplayUtils.getScreenWidth();//图片显示宽度为屏幕宽度
            // The height keeps the image's aspect ratio at screen width. For example, a 750x1000
            // image on a 1080-pixel screen gives 1000 * 1080 / 750 = 1440. Multiplying before
            // dividing avoids losing precision to integer division.
            int tempHeight = imageHeight * tempWidth / imageWidth;//按比例计算显示高度
            lp.width = tempWidth;
            lp.height = tempHeight;
            descImage.setLayoutParams(lp);
            BaseHhzImageLoader.loadImage(descImage, detailInfo.img_url);
        }
    }

    private void findViews(View itemView) {
        // Title and text ids come from com.lorroro.base.R, while the image and divider ids come from
        // com.lorroro.m.R.
        titleView = itemView.findViewById(R.id.tv_title);
        descImage = itemView.findViewById(com.lorroro.m.R.id.iv_desc);
        descText = itemView.findViewById(R.id.tv_desc);
        lineView = itemView.findViewById(com.lorroro.m.R.id.view_line);
    }
}
