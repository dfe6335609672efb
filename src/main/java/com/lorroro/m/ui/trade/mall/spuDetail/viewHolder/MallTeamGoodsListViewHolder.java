/*
 * Shows one team goods entry as a full-span row: cover, title, a row of activity icons each sized
 * to its own image, the actual price range and the original price. The constructor attaches the
 * caller's click listener to the whole item container. bind stores the bound MallGoodsInfo on that
 * container under R.id.tag_item, so the listener, which receives that view, can read which goods
 * was tapped.
 */
package com.lorroro.m.ui.trade.mall.spuDetail.viewHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.entity.MallGoodsInfo;
import com.lorroro.base.utils.bitmap.BitmapUtils;
import com.lorroro.m.R;
import com.lorroro.mobile.utils.PriceUtils;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

public class MallTeamGoodsListViewHolder extends RecyclerView.ViewHolder {
    HhzImageView coverView;
    TextView titleView;
    LinearLayout iconLayout;
    TextView priceView;
    TextView oriPriceView;
    TextView joinView;
    RelativeLayout itemContainer;


    public static MallTeamGoodsListViewHolder create(ViewGroup parent, View.OnClickListener clickListener) {
        return new MallTeamGoodsListViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_mall_team_goods, parent, false), clickListener);
    }

    public MallTeamGoodsListViewHolder(View itemView, View.OnClickListener clickListener) {
        super(itemView);

        StaggeredGridLayoutManager.LayoutParams layoutParams = new StaggeredGridLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setFullSpan(true);
        itemView.setLayoutParams(layoutParams);

        initViews(itemView);

        // The listener is set only once; bind changes only the container's tag, so a recycled
        // holder keeps the same listener.
        itemContainer.setOnClickListener(clickListener);
    }

    private void initViews(View root) {
        coverView = root.findViewById(R.id.iv_icon);
        titleView = root.findViewById(R.id.tv_desc);
        iconLayout = root.findViewById(R.id.ll_icon);
        // tv_price resolves from com.lorroro.alibc.R, not com.lorroro.m.R.
        priceView = root.findViewById(com.lorroro.alibc.R.id.tv_price);
        oriPriceView = root.findViewById(R.id.tv_ori_price);
        joinView = root.findViewById(R.id.tv_join);
        itemContainer = root.findViewById(R.id.rlItem);
    }

    public void bind(MallGoodsInfo goodsInfo) {
        BaseHhzImageLoader.loadImage(coverView, goodsInfo.cover_img);
        // Retagged on every bind, so the container always carries the goods currently shown.
        itemContainer.setTag(R.id.tag_item, goodsInfo);
        // With no icons the layout is only hidden, not cleared; old icon views stay as children
        // until a later bind with icons calls removeAllViews.
        if (goodsInfo.active_icon_list == null || goodsInfo.active_icon_list.size() == 0) {
            iconLayout.setVisibility(View.GONE);
        } else {
            iconLayout.removeAllViews();
            iconLayout.setVisibility(View.VISIBLE);
            for (int i = 0; i < goodsInfo.active_icon_list.size(); i++) {
                HhzImageView view = (HhzImageView) LayoutInflater.from(iconLayout.getContext()).inflate(R.layout.item_mall_goods_icon, null);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // Width and height come from BitmapUtils applied to the list entry itself, so each
                // icon keeps its own size rather than sharing one.
                lp.width = BitmapUtils.getImageWidth(goodsInfo.active_icon_list.get(i));
                lp.height = BitmapUtils.getImageHeight(goodsInfo.active_icon_list.get(i));
                view.setLayoutParams(lp);
                BaseHhzImageLoader.loadImage(view, goodsInfo.active_icon_list.get(i));
                iconLayout.addView(view);
            }
        }


        // Passes the actual min and max prices with the sizes 18 and 14 and the
        // mall_only_price_tag string; PriceUtils does the range formatting.
        PriceUtils.setPriceRangeText(priceView, goodsInfo.actual_min_price, goodsInfo.actual_max_price, 18, 14, priceView.getResources().getString(R.string.mall_only_price_tag));

        // Only ori_min_price is formatted into normal_buy_price; resources are read through
        // titleView, and any view in this row would give the same result.
        oriPriceView.setText(titleView.getResources().getString(R.string.normal_buy_price, goodsInfo.ori_min_price));
        titleView.setText(goodsInfo.title);
    }
}
