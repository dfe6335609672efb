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

/**
 * Shows either the delivery address or an add-address prompt, plus an optional banner.
 */
public class ConfirmOrderAcceptInfoViewHolder extends RecyclerView.ViewHolder {
    ItemMallConfirmOrderAcceptInfoBinding binding;

    /**
     * The same listener handles both the prompt and the filled address block.
     */
    public ConfirmOrderAcceptInfoViewHolder(View view, View.OnClickListener onClickListener) {
        super(view);
        this.binding = ItemMallConfirmOrderAcceptInfoBinding.bind(view);
        this.binding.tvAddAcceptInfo.setOnClickListener(onClickListener);
        this.binding.flAcceptInfo.setOnClickListener(onClickListener);
    }

    public void bindAcceptInfo(AcceptInfo acceptInfo, ItemBannerInfo itemBannerInfo) {
        // With no address, the prompt is shown instead of the block (8 = GONE, 0 = VISIBLE). Each
        // change is also passed to VdsAgent.
        if (acceptInfo == null) {
            FrameLayout frameLayout = this.binding.flAcceptInfo;
            frameLayout.setVisibility(8);
            VdsAgent.onSetViewVisibility(frameLayout, 8);
            TextView textView = this.binding.tvAddAcceptInfo;
            textView.setVisibility(0);
            VdsAgent.onSetViewVisibility(textView, 0);
        } else {
            TextView textView2 = this.binding.tvAddAcceptInfo;
            textView2.setVisibility(8);
            VdsAgent.onSetViewVisibility(textView2, 8);
            FrameLayout frameLayout2 = this.binding.flAcceptInfo;
            frameLayout2.setVisibility(0);
            VdsAgent.onSetViewVisibility(frameLayout2, 0);
            this.binding.tvAddress.setText(acceptInfo.address);
            this.binding.tvAcceptMobile.setText(acceptInfo.mobile);
            this.binding.tvAcceptName.setText(acceptInfo.accept_name);
        }
        // A null banner hides the image and returns early, so the item tag below is not touched.
        if (itemBannerInfo == null) {
            this.binding.ivBanner.setVisibility(8);
            return;
        }
        String str = itemBannerInfo.banner;
        this.binding.ivBanner.setVisibility(0);
        int width = BitmapUtils.getImageWidth(str);
        int height = BitmapUtils.getImageHeight(str);
        // Sizes the banner from the width and height read from its image string.
        DisplayUtils.setViewSizeByRatio(this.binding.ivBanner, height, width, 1);
        BaseHhzImageLoader.loadImage(this.binding.ivBanner, str);
        // Only reached when a banner exists.
        this.itemView.setTag(R.id.tag_item, itemBannerInfo);
    }
}
