/*
 * Shows the delivery address block of the confirm-order list, or an add-address prompt when no
 * address exists, plus an optional banner image under it. The prompt and the address block share
 * the caller's click listener, and each visibility switch on them is mirrored to the GrowingIO
 * VdsAgent. The banner is sized from the dimensions BitmapUtils reads from its URL, and its info
 * is stored as the item view's tag.
 */
package com.lorroro.m.ui.trade.mall.settlement.viewholder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.AcceptInfo;
import com.entity.ItemBannerInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.lib.utils.DisplayUtils;
import com.lorroro.m.R;
import com.lorroro.m.databinding.ItemMallConfirmOrderAcceptInfoBinding;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class ConfirmOrderAcceptInfoViewHolder extends RecyclerView.ViewHolder {
    ItemMallConfirmOrderAcceptInfoBinding binding;

    public ConfirmOrderAcceptInfoViewHolder(View view, View.OnClickListener onClickListener) {
        super(view);
        this.binding = ItemMallConfirmOrderAcceptInfoBinding.bind(view);
        this.binding.tvAddAcceptInfo.setOnClickListener(onClickListener);
        this.binding.flAcceptInfo.setOnClickListener(onClickListener);
    }

    public void bindAcceptInfo(AcceptInfo acceptInfo, ItemBannerInfo itemBannerInfo) {
        // A null address hides the filled block and shows the add prompt; otherwise it does the
        // reverse, so exactly one of the two is visible after each bind.
        if (acceptInfo == null) {
            FrameLayout acceptInfoLayout = this.binding.flAcceptInfo;
            acceptInfoLayout.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(acceptInfoLayout, View.GONE);
            TextView addAcceptInfoView = this.binding.tvAddAcceptInfo;
            addAcceptInfoView.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(addAcceptInfoView, View.VISIBLE);
        } else {
            TextView addAcceptInfoView = this.binding.tvAddAcceptInfo;
            addAcceptInfoView.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(addAcceptInfoView, View.GONE);
            FrameLayout acceptInfoLayout = this.binding.flAcceptInfo;
            acceptInfoLayout.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(acceptInfoLayout, View.VISIBLE);
            this.binding.tvAddress.setText(acceptInfo.address);
            this.binding.tvAcceptMobile.setText(acceptInfo.mobile);
            this.binding.tvAcceptName.setText(acceptInfo.accept_name);
        }
        // With no banner the method returns here, so the item tag below is set only when a banner
        // is shown.
        if (itemBannerInfo == null) {
            this.binding.ivBanner.setVisibility(View.GONE);
            return;
        }
        String bannerUrl = itemBannerInfo.banner;
        this.binding.ivBanner.setVisibility(View.VISIBLE);
        // The banner's size comes from the width and height that BitmapUtils reads for this URL,
        // passed to setViewSizeByRatio as height then width.
        int width = BitmapUtils.getImageWidth(bannerUrl);
        int height = BitmapUtils.getImageHeight(bannerUrl);
        DisplayUtils.setViewSizeByRatio(this.binding.ivBanner, height, width, 1);
        BaseHhzImageLoader.loadImage(this.binding.ivBanner, bannerUrl);
        this.itemView.setTag(R.id.tag_item, itemBannerInfo);
    }
}
