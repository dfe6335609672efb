/*
 * Adapter for the shopping cart RecyclerView. It turns a flat list of ShoppingCartFormatInfo rows
 * into shop headers, valid and invalid product rows, promotion tips, dividers, an empty-cart row
 * and recommended goods, plus an optional banner header and a footer. Each row's type field picks
 * its view type, which picks the layout and holder. Holders tag their clickable views with item
 * and position, so the listeners passed to the constructor can act on taps. The base swipe adapter
 * tracks header and footer counts, which setBannerInfo and getContentItemCount update. Content
 * positions are therefore offset by headerCount before the list is read.
 */
package com.lorroro.m.ui.trade.mall.shoppingCart;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.daimajia.swipe.SwipeLayout;
import com.entity.FromAnalysisInfo;
import com.entity.HasCouponInfo;
import com.entity.ItemBannerInfo;
import com.entity.MallActivityInfo;
import com.entity.ShopInfo;
import com.entity.ShoppingCartFormatInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.base.adapter.BaseMultipleSwipeItemAdapter;
import com.lorroro.m.R;
import com.lorroro.m.ui.trade.mall.mallDetail.viewHolder.MallLinViewHolder;
import com.lorroro.m.ui.trade.mall.spuDetail.viewHolder.MallGoodsListViewHolder;
import com.lorroro.m.ui.viewHolder.BannerViewHolder;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartAdapter extends BaseMultipleSwipeItemAdapter {
    /**
     * Row type codes, read from ShoppingCartFormatInfo.type for each content row and matched in
     * onCreateContentViewHolder.
     */
    public static final int TYPE_INVALID_GROUP = 101;
    public static final int TYPE_VALID_PRODUCT = 102;
    public static final int TYPE_INVALID_PRODUCT = 103;
    public static final int TYPE_PROMOTION = 104;
    public static final int TYPE_ACTIVITY_PROMOTION = 108;
    public static final int TYPE_MALL_LINE = 105;
    public static final int TYPE_GOODS_LIST = 106;
    public static final int TYPE_EMPTY_CART = 107;
    public static final int TYPE_SHOP_GROUP = 100;

    private List<ShoppingCartFormatInfo> shopCartList;
    private FromAnalysisInfo fromAnalysisInfo;
    private View.OnClickListener shopGroupListener;
    private View.OnClickListener invalidGroupListener;
    private View.OnClickListener promotionListener;
    private View.OnClickListener validProductListener;
    private View.OnClickListener validProductSkuListener;
    private View.OnClickListener invalidProductListener;
    private View.OnClickListener bannerListener;
    private View.OnClickListener goodsListListener;
    /**
     * Bound to the banner header row; set only through setBannerInfo.
     */
    private ItemBannerInfo bannerInfo;

    /**
     * Read only when valid product rows are bound, so rows already on screen keep the old mode
     * until they are rebound.
     */
    private boolean editMode;
    /**
     * One-shot flag. The first bound product row whose swipe is open closes it and clears the
     * flag, so other open rows bound later stay open.
     */
    private boolean shouldCloseSwipe;

    public ShoppingCartAdapter(Context context, List<ShoppingCartFormatInfo> dataList,
                               FromAnalysisInfo fromAnalysisInfo,
                               View.OnClickListener shopGroupListener,
                               View.OnClickListener invalidGroupListener, View.OnClickListener promotionListener,
                               View.OnClickListener validProductListener, View.OnClickListener validProductSkuListener,
                               View.OnClickListener invalidProductListener,
                               View.OnClickListener bannerListener,
                               View.OnClickListener goodsListListener) {
        super(context);
        // Starts with no banner header and no footer until the list is counted.
        footerCount = 0;
        headerCount = 0;
        this.shopCartList = dataList;
        this.fromAnalysisInfo = fromAnalysisInfo;
        this.shopGroupListener = shopGroupListener;
        this.invalidGroupListener = invalidGroupListener;
        this.promotionListener = promotionListener;
        this.validProductListener = validProductListener;
        this.validProductSkuListener = validProductSkuListener;
        this.invalidProductListener = invalidProductListener;
        this.bannerListener = bannerListener;
        this.goodsListListener = goodsListListener;
    }

    /**
     * From here on one header row is reserved, even if bannerInfo is null. Every content position
     * then shifts by one.
     */
    public void setBannerInfo(ItemBannerInfo bannerInfo) {
        this.headerCount = 1;
        this.bannerInfo = bannerInfo;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setShouldCloseSwipe(boolean shouldCloseSwipe) {
        this.shouldCloseSwipe = shouldCloseSwipe;
    }


    /**
     * Both promotion types share PromotionViewHolder with different layouts. The empty-cart row
     * and the divider both use MallLinViewHolder without a listener.
     */
    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_SHOP_GROUP) {
            View view = inflater.inflate(R.layout.item_shopcat_group, parent, false);
            return new ShopGroupViewHolder(view, shopGroupListener);

        } else if (viewType == TYPE_INVALID_GROUP) {
            View view = inflater.inflate(R.layout.item_shopcat_invalid_group, parent, false);
            return new InvalidGroupViewHolder(view, invalidGroupListener);

        } else if (viewType == TYPE_VALID_PRODUCT) {
            View view = inflater.inflate(R.layout.item_shopcat_product, parent, false);
            return new ValidProductViewHolder(view, validProductListener, validProductSkuListener);
        } else if (viewType == TYPE_INVALID_PRODUCT) {
            View view = inflater.inflate(R.layout.item_shopcat_invalid_product, parent, false);
            return new InValidProductViewHolder(view, invalidProductListener);
        } else if(viewType == TYPE_ACTIVITY_PROMOTION){
            View view = inflater.inflate(R.layout.item_goods_activity_promotion, parent, false);
            return new PromotionViewHolder(view, promotionListener);
        } else if (viewType == TYPE_PROMOTION) {
            View view = inflater.inflate(R.layout.item_goods_promotion, parent, false);
            return new PromotionViewHolder(view, promotionListener);
        }else if(viewType == TYPE_EMPTY_CART){
            View view = inflater.inflate(R.layout.adapter_cart_empty, parent, false);
            return new MallLinViewHolder(view, null);
        }else if(viewType == TYPE_MALL_LINE){
            View view = inflater.inflate(R.layout.adapter_mall_line, parent, false);
            return new MallLinViewHolder(view, null);
        }
        // TYPE_GOODS_LIST and any type not matched above get the recommended-goods holder.
        return new MallGoodsListViewHolder(inflater.inflate(R.layout.adapter_mall_goods_goods, parent, false), 0, goodsListListener,null);
    }

    /**
     * Only reached when setBannerInfo has made headerCount 1, so the header is always the banner.
     */
    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        View inflate = inflater.inflate(R.layout.item_topic_banner, parent, false);
        return new BannerViewHolder(inflate, bannerListener);
    }

    /**
     * Counting also sets the footer row for the base adapter: it shows while the list has rows.
     */
    @Override
    public int getContentItemCount() {
        if (shopCartList != null && shopCartList.size() > 0) {
            footerCount = 1;
        } else {
            footerCount = 0;
        }
        // With an empty or null list both the content count and the footer are zero, so only the
        // banner, if set, remains.
        return shopCartList != null ? shopCartList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // When the base adapter marks a content row with 9799, the row's own type replaces it. For
        // example, with a banner, adapter position 3 reads list index 2.
        if (super.getItemViewType(position) == 9799) {
            return shopCartList.get(position - headerCount).type;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int realPosition) {
        // Assumes a StaggeredGridLayoutManager. Every row spans all columns except recommended
        // goods, which switch this off further down.
        StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        layoutParams.setFullSpan(true);
        if (holder instanceof BottomViewHolder) {
            BottomViewHolder bottomViewHolder = (BottomViewHolder) holder;
            bottomViewHolder.itemView.setBackgroundResource(R.color.app_backgroud);
            return;
        } else if (holder instanceof BannerViewHolder) {
            BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;
            bannerViewHolder.bind(bannerInfo);
            return;
        }
        // Removes the banner offset. For example, realPosition 1 with a banner is list index 0.
        int position = realPosition - headerCount;
        ShoppingCartFormatInfo item = shopCartList.get(position);
        if (holder instanceof ShopGroupViewHolder) {
            ((ShopGroupViewHolder) holder).bind(item.shop_info, position);
        } else if (holder instanceof InvalidGroupViewHolder) {
            ((InvalidGroupViewHolder) holder).bind(position);
        } else if (holder instanceof ValidProductViewHolder) {
            ValidProductViewHolder viewHolder = (ValidProductViewHolder) holder;
            SwipeLayout swipeLayout = viewHolder.swipeLayout;

            if (shouldCloseSwipe && swipeLayout.getOpenStatus() == SwipeLayout.Status.Open) {
                swipeLayout.close(true);
                shouldCloseSwipe = false;
            }

            // Registers the row with the base adapter's swipe item manager under its list index.
            mItemManger.bindView(holder.itemView, position);

            // True when the previous row is also a valid product, and false right after a shop
            // header or any other row. A valid product row therefore must not sit at index 0.
            boolean isFirst = shopCartList.get(position - 1).type == TYPE_VALID_PRODUCT;

            viewHolder.bindData(item.sku_info, position, editMode, isFirst);
        } else if (holder instanceof InValidProductViewHolder) {
            InValidProductViewHolder viewHolder = (InValidProductViewHolder) holder;
            SwipeLayout swipeLayout = viewHolder.swipeLayout;

            if (shouldCloseSwipe && swipeLayout.getOpenStatus() == SwipeLayout.Status.Open) {
                swipeLayout.close(true);
                shouldCloseSwipe = false;
            }
            mItemManger.bindView(holder.itemView, position);
            viewHolder.bind(item.sku_info, position);
        }else if(holder instanceof PromotionViewHolder){
            MallActivityInfo activityInfo = item.activityInfo;

            // Activity rows show the activity tip and tag the activity. Otherwise the first shop
            // tip is shown. Both paths need item.shop_info for the shop id.
            if(activityInfo != null){
                ((PromotionViewHolder)holder).bindActivity(activityInfo, item.shop_info.shop_id);
            }else{
                ((PromotionViewHolder)holder).bindPromotionTips(item.shop_tips, item.shop_info.shop_id);
            }

        }else if(holder instanceof MallGoodsListViewHolder){
            // Recommended goods fill single columns, so they lay out as a grid under the cart
            // rows.
            layoutParams.setFullSpan(false);
            ((MallGoodsListViewHolder)holder).bindData(item.recomm_sku_info, position);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent) {
        // The footer's background is set in onBindViewHolder, not here.
        return BottomViewHolder.create(parent);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        // Every row uses the same swipe layout id, which both product holders look up as their
        // SwipeLayout.
        return R.id.swlArticleOrDraft;
    }

    /**
     * The whole row is the click target. tag_item holds the shop id string, and tag_keyword is set
     * only by bindActivity.
     */
    static class PromotionViewHolder extends RecyclerView.ViewHolder {
        TextView promotionText;

        PromotionViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            promotionText = itemView.findViewById(R.id.tv_goods_promotion);
            itemView.setOnClickListener(listener);
        }

        public void bindPromotionTips(ArrayList<String> shopTipsList, String shopId) {
            itemView.setTag(R.id.tag_item, shopId);

            // Shows only the first tip, so the list must hold at least one entry.
            promotionText.setText(shopTipsList.get(0));
        }

        public void bindActivity(MallActivityInfo activityInfo, String shopId){
            itemView.setTag(R.id.tag_item, shopId);
            itemView.setTag(R.id.tag_keyword, activityInfo);

            promotionText.setText(activityInfo.activityTip);
        }
    }

    /**
     * Header above the invalid products. Its clear-all button carries the list position so the
     * listener can find the group.
     */
    static class InvalidGroupViewHolder extends RecyclerView.ViewHolder {
        TextView storeNameText;
        TextView clearAllButton;

        InvalidGroupViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            storeNameText = itemView.findViewById(R.id.tv_store_name);
            clearAllButton = itemView.findViewById(R.id.tv_remove_invalid);
            clearAllButton.setOnClickListener(listener);
        }

        public void bind(int position) {
            clearAllButton.setTag(R.id.tag_position, position);
            storeNameText.setText("失效商品");
            clearAllButton.setText("全部清空");
        }
    }


    /**
     * Shop header row. The checkbox, shop name and coupon label share one listener, and all of
     * them carry the ShopInfo tag. Only the checkbox also carries the position, and the icon has a
     * tag but no listener.
     */
    static class ShopGroupViewHolder extends RecyclerView.ViewHolder {
        HhzImageView shopIcon;
        TextView shopNameText;
        CheckBox checkBox;
        TextView couponText;

        ShopGroupViewHolder(View itemView, View.OnClickListener listener) {
            super(itemView);
            bindViews(itemView);

            checkBox.setOnClickListener(listener);
            shopNameText.setOnClickListener(listener);
            couponText.setOnClickListener(listener);
        }

        private void bindViews(View itemView) {
            couponText = itemView.findViewById(R.id.tv_coupon);
            shopNameText = itemView.findViewById(R.id.tv_store_name);
            shopIcon = itemView.findViewById(R.id.iv_shop_icon);
            checkBox = itemView.findViewById(R.id.cb_store_checkBox);
        }

        public void bind(ShopInfo shopInfo, int position) {
            itemView.setTag(R.id.tag_item, shopInfo);
            checkBox.setTag(R.id.tag_item, shopInfo);
            shopIcon.setTag(R.id.tag_item, shopInfo);
            shopNameText.setTag(R.id.tag_item, shopInfo);
            couponText.setTag(R.id.tag_item, shopInfo);
            checkBox.setTag(R.id.tag_position, position);
            BaseHhzImageLoader.loadImage(shopIcon, shopInfo.imgurl);
            checkBox.setChecked(shopInfo.is_selected);
            shopNameText.setText(shopInfo.shop_name);
            HasCouponInfo couponInfo = shopInfo.coupon_info;
            // The coupon label shows only when has_coupon is 1. Any other value, or missing coupon
            // info, hides it, and each change is mirrored to the tracking agent.
            if (couponInfo != null) {
                int visibility = couponInfo.has_coupon == 1 ? View.VISIBLE : View.GONE;
                couponText.setVisibility(visibility);
                VdsAgent.onSetViewVisibility(couponText, visibility);
            } else {
                couponText.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(couponText, View.GONE);
            }
        }

    }
}
