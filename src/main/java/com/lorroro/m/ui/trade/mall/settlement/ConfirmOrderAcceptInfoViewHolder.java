/*
 * Row that shows accept info (name, mobile, address) in a frame, or a separate prompt view when
 * there is none, plus an optional banner image. The constructor binds the views and attaches one
 * shared click listener to both the prompt and the frame. bindAcceptInfo shows exactly one of
 * those two views, then sizes and loads the banner or hides it.
 */
package com.lorroro.m.ui.trade.mall.settlement;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.AcceptInfo;
import com.entity.ItemBannerInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.ScreenUtils;
import com.lorroro.m.R;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.ImageLoader;

public class ConfirmOrderAcceptInfoViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tv_add_accept_info)
    TextView tvAddAcceptInfo;
    @BindView(R.id.tv_accept_name)
    TextView tvAcceptName;
    @BindView(R.id.tv_accept_mobile)
    TextView tvAcceptMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.fl_accept_info)
    FrameLayout flAcceptInfo;
    @BindView(R.id.iv_banner)
    HhzImageView ivBanner;

    public ConfirmOrderAcceptInfoViewHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        // Both views share this listener, so the listener has to tell them apart by the clicked
        // view.
        this.tvAddAcceptInfo.setOnClickListener(clickListener);
        this.flAcceptInfo.setOnClickListener(clickListener);
    }

    public void bindAcceptInfo(AcceptInfo acceptInfo, ItemBannerInfo banner) {
        // With no accept info, only the prompt is visible. Otherwise only the frame is visible,
        // with its three texts filled. Each visibility change is also reported to VdsAgent.
        if (acceptInfo == null) {
            this.flAcceptInfo.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this.flAcceptInfo, View.GONE);
            this.tvAddAcceptInfo.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this.tvAddAcceptInfo, View.VISIBLE);
        } else {
            this.tvAddAcceptInfo.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(this.tvAddAcceptInfo, View.GONE);
            this.flAcceptInfo.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(this.flAcceptInfo, View.VISIBLE);
            this.tvAddress.setText(acceptInfo.address);
            this.tvAcceptMobile.setText(acceptInfo.mobile);
            this.tvAcceptName.setText(acceptInfo.accept_name);
        }

        if (banner == null) {
            // With no banner the image is hidden, and the item_data tag is set only on the branch
            // below.
            this.ivBanner.setVisibility(View.GONE);
        } else {
            String url = banner.banner;
            this.ivBanner.setVisibility(View.VISIBLE);
            // The width and height come from the URL string, and the view is sized from them
            // before the image loads.
            int width = BitmapUtils.getImageWidth(url);
            int height = BitmapUtils.getImageHeight(url);
            ScreenUtils.setViewSize(this.ivBanner, width, height, 1);
            ImageLoader.displayImage(this.ivBanner, url);
            // Stores the banner on the row's item view under item_data, where other code can read
            // it back.
            this.itemView.setTag(R.id.item_data, banner);
        }
    }
}
