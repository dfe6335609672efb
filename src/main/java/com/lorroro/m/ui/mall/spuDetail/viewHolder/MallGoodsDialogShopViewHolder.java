/*
 * Shows one shop entry in a goods dialog list and opens that goods page when the row is tapped.
 * bind fills the name, icon, tag image and score from mallGoodsInfo.shop_info, then stores the
 * goods and the title as tags on itemView. The shared clickListener later reads those tags back
 * from the clicked view to choose a route and report the click.
 */
package com.lorroro.m.ui.mall.spuDetail.viewHolder;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.entity.FromAnalysisInfo;
import com.entity.MallGoodsInfo;
import com.entity.ShopInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalyticsService;
import com.lorroro.m.analysis.ServiceLocator;
import com.lorroro.m.router.Router;
import com.lorroro.m.utils.PriceFormatter;
import com.lorroro.mobile.utils.PriceUtils;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.List;

/**
 * <p>店铺商品
 */

public class MallGoodsDialogShopViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.iv_icon)
    HhzImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_tag)
    HhzImageView ivTag;
    @BindView(R.id.ratingBar)
    RatingBar ratingBar;
    @BindView(R.id.tv_rating)
    TextView tvRating;
    @BindView(R.id.tv_choice)
    TextView tvChoice;
    @BindView(R.id.line)
    View line;

    public MallGoodsDialogShopViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bind(MallGoodsInfo mallGoodsInfo, int position, List<MallGoodsInfo> goodsInfos, String title) {
        // Shop fields and tags are written only when goodsInfos is not empty; the price text and
        // click listener below are set either way.
        if (goodsInfos.size() != 0) {
            // Position 0 hides the divider so the list starts without a top line; position 1 and
            // later show it above their row.
            if (position == 0) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }

            ShopInfo shopInfo = mallGoodsInfo.shop_info;
            tvName.setText(shopInfo.shop_name);
            BaseHhzImageLoader.loadImage(ivIcon, shopInfo.cover_img);
            BaseHhzImageLoader.loadImage(ivTag, shopInfo.imgurl);
            tvRating.setText("" + shopInfo.score);
            ratingBar.setRating(PriceFormatter.toFloat(shopInfo.score));

            itemView.setTag(R.id.tag_object, mallGoodsInfo);
            itemView.setTag(R.id.tag_title, title);
        }

        tvChoice.setText(tvChoice.getContext().getString(R.string.format_rmb, PriceUtils.formatPriceRange(mallGoodsInfo
                .actual_min_price,
                mallGoodsInfo.actual_max_price)));
        itemView.setOnClickListener(clickListener);

    }

    /**
     * One listener object serves every bind call and holds no row state, so it depends on the
     * tag_object and tag_title tags set in bind.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Instrumented
        @Override
        public void onClick(View v) {
            VdsAgent.onClick(this ,v);
            MallGoodsInfo goodsInfo = (MallGoodsInfo) v.getTag(R.id.tag_object);
            String title = (String) v.getTag(R.id.tag_title);

            FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
            fromAnalysisInfo.act_from = "otherShop";
            fromAnalysisInfo.act_params.put("sup_1", goodsInfo.id);
            // TYPE_WIKI goods open the wiki detail page with their middle_link, and all other
            // types open the mall goods detail page. Both record otherShop as the source, with the
            // goods id under sup_1.
            if (goodsInfo.type == MallGoodsInfo.TYPE_WIKI) {
                Router.toWikiGoodsDetail("", goodsInfo.id, goodsInfo.middle_link, fromAnalysisInfo);
            } else {
                Router.toMallGoodsDetail("", goodsInfo.id, fromAnalysisInfo);
            }
            ServiceLocator.get(AnalyticsService.class).trackGoodsClick(goodsInfo.id, "mall_goods", title, "mall_goods");
        }
    };

}
