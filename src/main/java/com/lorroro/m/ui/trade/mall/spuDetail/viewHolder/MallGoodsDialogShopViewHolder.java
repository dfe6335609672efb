/*
 * Binds a row for another shop selling the goods, showing the shop's name, two images, score and
 * price range, and opens that goods' detail screen on tap. bind stores the goods and the search
 * keyword as tags on itemView. The shared click listener reads them back, builds analytics source
 * info and routes to the wiki or mall detail screen by goods type. It then reports the click.
 */
package com.lorroro.m.ui.trade.mall.spuDetail.viewHolder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.entity.FromAnalysisInfo;
import com.entity.MallGoodsInfo;
import com.entity.ShopInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.m.R;
import com.lorroro.m.databinding.AdapterSpuDialogShopBinding;
import com.lorroro.m.router.Router;
import com.lorroro.mobile.utils.PriceUtils;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.List;

public class MallGoodsDialogShopViewHolder extends RecyclerView.ViewHolder {

    AdapterSpuDialogShopBinding binding;

    public MallGoodsDialogShopViewHolder(View itemView) {
        super(itemView);
        binding = AdapterSpuDialogShopBinding.bind(itemView);
    }

    public void bind(MallGoodsInfo goodsInfo, int position, List<MallGoodsInfo> shopInfoList, String keyword) {
        // When shopInfoList is empty, the shop fields and tags are not touched. The price range
        // and click listener below are set in both cases.
        if (shopInfoList.size() != 0) {
            if (position == 0) {
                binding.line.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(binding.line, View.GONE);
            } else {
                binding.line.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(binding.line, View.VISIBLE);
            }
            ShopInfo shop_info = goodsInfo.shop_info;
            binding.tvName.setText(shop_info.shop_name);
            BaseHhzImageLoader.loadImage(binding.ivIcon, shop_info.cover_img);
            BaseHhzImageLoader.loadImage(binding.ivTag, shop_info.imgurl);
            binding.tvRating.setText(shop_info.score+"");
            // The rating bar gets the score rounded by PriceUtils.roundToHalf, while tvRating
            // shows the score unrounded.
            binding.ratingBar.setRating(PriceUtils.roundToHalf(shop_info .score));
            itemView.setTag(R.id.tag_item, goodsInfo);
            itemView.setTag(R.id.tag_keyword, keyword);
        }
        // The limit_price string resource is filled with PriceUtils' formatted range of
        // actual_min_price to actual_max_price.
        binding.tvChoice.setText(binding.tvChoice.getContext().getString(R.string.limit_price,PriceUtils.formatPriceRange(goodsInfo.actual_min_price,goodsInfo.actual_max_price))   );
        itemView.setOnClickListener(shopClickListener);
    }

    /**
     * One listener instance is created per holder. It keeps no row state and takes everything from
     * the tapped view's tags, so it stays correct after the holder is rebound.
     */
    View.OnClickListener shopClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            MallGoodsInfo goodsInfo= (MallGoodsInfo) v.getTag(R.id.tag_item);
            String keyword = (String) v.getTag(R.id.tag_keyword);
            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            // The source info carries act_from "otherShop" and the goods id under sup_1 in
            // act_params.
            fromAnalysisInfo.act_from = "otherShop";
            fromAnalysisInfo.act_params.put("sup_1", goodsInfo.id);
            // Wiki goods also pass middle_link; both routes pass an empty string as their first
            // argument.
            if (goodsInfo.type == MallGoodsInfo.TYPE_WIKI) {
                Router.toWikiGoodsDetail("", goodsInfo.id, goodsInfo.middle_link, fromAnalysisInfo);
            } else {
                Router.toMallGoodsDetail("", goodsInfo.id, fromAnalysisInfo);
            }
            // The click is reported after the navigation call, using the keyword read from the
            // tag.
            AnalysisProxyFactory.create3(AnalysisAPI.class).reportClick(goodsInfo.id, "mall_goods", keyword, "mall_goods");

        }
    };
}
