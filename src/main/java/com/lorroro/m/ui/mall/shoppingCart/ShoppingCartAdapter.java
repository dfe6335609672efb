/*
 * Feeds a RecyclerView shopping cart made of an optional banner header, one row per
 * ShoppingCartFormatInfo, and a footer. getItemViewType takes each content row's type from its
 * cart item, onCreateItemViewHolder maps that type to a holder and layout, and onBindViewHolder
 * subtracts bannerOffset from the adapter position before reading the item. Click listeners given
 * to the constructor are attached when holders are created, and holders put shop info, shop ids
 * and list positions into view tags for those listeners. Every row spans the full staggered-grid
 * width except recommended goods. editMode and closeOpenedSwipe are set from outside and read
 * while binding.
 */
package com.lorroro.m.ui.mall.shoppingCart;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.entity.FromAnalysisInfo;
import com.entity.HasCouponInfo;
import com.entity.ItemBannerInfo;
import com.entity.MallActivityInfo;
import com.entity.ShopInfo;
import com.entity.ShoppingCartFormatInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import com.lorroro.m.base.BaseMultipleSwipeItemAdapter;
import com.lorroro.m.ui.mall.mallDetail.viewHolder.MallLineViewHolder;
import com.lorroro.m.ui.mall.spuDetail.viewHolder.MallGoodsListViewHolder;
import com.lorroro.m.ui.viewHolder.BannerViewHolder;
import com.lorroro.m.ui.viewHolder.BottomViewHolder;
import com.lorroro.m.widget.imageView.HhzImageView;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import java.util.ArrayList;
import java.util.List;

public class ShoppingCartAdapter extends BaseMultipleSwipeItemAdapter {

    /**
     * Held by reference, so binding reads whatever the caller's list holds at that moment.
     */
    private List<ShoppingCartFormatInfo> cartItems;
    private View.OnClickListener validGroupClickListener;
    private View.OnClickListener invalidGroupClickListener;
    private View.OnClickListener promotionClickListener;
    private View.OnClickListener validProductClickListener;
    private View.OnClickListener validProductExtraListener;
    private View.OnClickListener invalidProductClickListener;
    private View.OnClickListener bannerClickListener;
    private FromAnalysisInfo fromAnalysisInfo;
    /**
     * Passed to every valid product row on bind.
     */
    private boolean editMode;
    /**
     * One-shot request: the first bound product row found open closes itself and clears the flag,
     * so at most one open row is closed per request.
     */
    private boolean closeOpenedSwipe;
    private ItemBannerInfo bannerInfo;
    private View.OnClickListener recommendClickListener;

    public ShoppingCartAdapter(Context context,
                               List<ShoppingCartFormatInfo> cartItems,
                               FromAnalysisInfo fromAnalysisInfo,
                               View.OnClickListener validGroupClickListener,
                               View.OnClickListener invalidGroupClickListener,
                               View.OnClickListener promotionClickListener,
                               View.OnClickListener validProductClickListener,
                               View.OnClickListener validProductExtraListener,
                               View.OnClickListener invalidProductClickListener,
                               View.OnClickListener bannerClickListener,
                               View.OnClickListener recommendClickListener) {
        super(context);
        // Base-class counters start at no content and no header shift until the list is counted
        // and setBannerInfo is called.
        hasItems = 0;
        bannerOffset = 0;
        this.cartItems = cartItems;
        this.fromAnalysisInfo = fromAnalysisInfo;
        this.validGroupClickListener = validGroupClickListener;
        this.invalidGroupClickListener = invalidGroupClickListener;
        this.promotionClickListener = promotionClickListener;
        this.validProductClickListener = validProductClickListener;
        this.validProductExtraListener = validProductExtraListener;
        this.invalidProductClickListener = invalidProductClickListener;
        this.bannerClickListener = bannerClickListener;
        this.recommendClickListener = recommendClickListener;
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return R.id.swipe;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setCloseOpenedSwipe(boolean flag) {
        this.closeOpenedSwipe = flag;
    }

    @Override
    public int getContentItemCount() {
        // hasItems is recomputed on each count query: 1 for a non-empty list, otherwise 0.
        hasItems = (cartItems != null && cartItems.size() > 0) ? 1 : 0;
        return cartItems != null ? cartItems.size() : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent, int viewType) {
        // The header is always a banner row; its data is supplied later from bannerInfo in
        // onBindViewHolder.
        return new BannerViewHolder(inflater.inflate(2131559636, parent, false), bannerClickListener);
    }

    @Override
    public int getItemViewType(int position) {
        // Only positions the base class reports as 9799 take their type from the cart item.
        // Example: with a banner set, adapter position 3 reads the type of cartItems index 2.
        if (super.getItemViewType(position) == 9799) {
            return cartItems.get(position - bannerOffset).type;
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes a StaggeredGridLayoutManager. Full span is reset on every bind because
        // recycled views may come from a recommended row that turned it off.
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        params.setFullSpan(true);
        if (holder instanceof BottomViewHolder) {
            ((BottomViewHolder) holder).itemView.setBackgroundResource(2131099745);
        } else if (holder instanceof BannerViewHolder) {
            ((BannerViewHolder) holder).bind(bannerInfo);
        } else {
            // From here on position is a list index, the value holders store in their tags.
            position -= bannerOffset;
            ShoppingCartFormatInfo item = cartItems.get(position);
            if (holder instanceof ValidGroupViewHolder) {
                ((ValidGroupViewHolder) holder).bindShop(item.shop_info, position);
            } else if (holder instanceof InValidGroupViewHolder) {
                ((InValidGroupViewHolder) holder).bindInvalidGroup(position);
            } else if (holder instanceof ValidProductViewHolder) {
                ValidProductViewHolder validProductHolder = (ValidProductViewHolder) holder;
                SwipeLayout swipeLayout = validProductHolder.mSwlArticleOrDraft;
                // The swipe is closed with animation only when a close was requested and this row
                // is actually open.
                if (closeOpenedSwipe && swipeLayout.getOpenStatus() == SwipeLayout.Status.Open) {
                    swipeLayout.close(true);
                    closeOpenedSwipe = false;
                }
                // Both product row kinds pass their view and list index to mItemManger before
                // binding data.
                mItemManger.bindView(holder.itemView, position);
                // True when the row above is also a valid product (type 102); the first product
                // under a shop header gets false.
                boolean previousItemIsValid = cartItems.get(position - 1).type == 102;
                validProductHolder.bindData(item.sku_info, position, editMode, previousItemIsValid);
            } else if (holder instanceof InValidProductViewHolder) {
                InValidProductViewHolder inValidProductHolder = (InValidProductViewHolder) holder;
                SwipeLayout swipeLayout = inValidProductHolder.mSwlArticleOrDraft;
                if (closeOpenedSwipe && swipeLayout.getOpenStatus() == SwipeLayout.Status.Open) {
                    swipeLayout.close(true);
                    closeOpenedSwipe = false;
                }
                mItemManger.bindView(holder.itemView, position);
                inValidProductHolder.bindData(item.sku_info, position);
            } else if (holder instanceof PromotionViewHolder) {
                // An activity takes precedence over plain shop tips; both branches read shop_info,
                // so it must be present.
                MallActivityInfo activityInfo = item.activityInfo;
                if (activityInfo != null) {
                    ((PromotionViewHolder) holder).bindPromotionActivity(activityInfo, item.shop_info.shop_id);
                } else {
                    ((PromotionViewHolder) holder).bindPromotionTexts(item.shop_tips, item.shop_info.shop_id);
                }
            } else if (holder instanceof MallGoodsListViewHolder) {
                // Recommended goods are the only rows that occupy a single column of the grid.
                params.setFullSpan(false);
                ((MallGoodsListViewHolder) holder).bind(item.recomm_sku_info, position);
            }
        }
    }

    public void setBannerInfo(ItemBannerInfo bannerInfo) {
        // Any call shifts every content row down by one; getItemViewType and onBindViewHolder
        // subtract this offset.
        bannerOffset = 1;
        this.bannerInfo = bannerInfo;
    }

    @Override
    public RecyclerView.ViewHolder onCreateFooterViewHolder(ViewGroup parent) {
        return BottomViewHolder.create(parent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Types 108 and 104 share PromotionViewHolder with different layouts, and 107 and 105
        // share MallLineViewHolder. Any other value, including unknown types, becomes a
        // recommended goods row.
        if (viewType == 100) {
            return new ValidGroupViewHolder(inflater.inflate(2131559594, parent, false), validGroupClickListener);
        } else if (viewType == 101) {
            return new InValidGroupViewHolder(inflater.inflate(2131559595, parent, false), invalidGroupClickListener);
        } else if (viewType == 102) {
            return new ValidProductViewHolder(inflater.inflate(2131559597, parent, false), validProductClickListener, validProductExtraListener);
        } else if (viewType == 103) {
            return new InValidProductViewHolder(inflater.inflate(2131559596, parent, false), invalidProductClickListener);
        } else if (viewType == 108) {
            return new PromotionViewHolder(inflater.inflate(2131559384, parent, false), promotionClickListener);
        } else if (viewType == 104) {
            return new PromotionViewHolder(inflater.inflate(2131559387, parent, false), promotionClickListener);
        } else if (viewType == 107) {
            return new MallLineViewHolder(inflater.inflate(2131558547, parent, false));
        } else if (viewType == 105) {
            return new MallLineViewHolder(inflater.inflate(2131558616, parent, false));
        } else {
            return new MallGoodsListViewHolder(inflater.inflate(2131558606, parent, false), 0, recommendClickListener, null);
        }
    }

    /**
     * Shop header row of valid items. One listener serves the checkbox, name and coupon views, and
     * each carries the ShopInfo under tag_first for it.
     */
    static class ValidGroupViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.cb_store_checkBox)
        CheckBox mCbStoreCheckBox;
        @BindView(R.id.iv_shop_icon)
        HhzImageView mIvShopIcon;
        @BindView(R.id.tv_store_name)
        TextView mTvStoreName;
        @BindView(R.id.tv_coupon)
        TextView mTvCoupon;

        ValidGroupViewHolder(View view, View.OnClickListener clickListener) {
            super(view);
            // Must run before the listeners are set, because it fills the fields they are attached
            // to.
            ButterKnife.bind(this, view);
            mCbStoreCheckBox.setOnClickListener(clickListener);
            mTvStoreName.setOnClickListener(clickListener);
            mTvCoupon.setOnClickListener(clickListener);
        }

        public void bindShop(ShopInfo shopInfo, int position) {
            itemView.setTag(R.id.tag_first, shopInfo);
            mCbStoreCheckBox.setTag(R.id.tag_first, shopInfo);
            mIvShopIcon.setTag(R.id.tag_first, shopInfo);
            mTvStoreName.setTag(R.id.tag_first, shopInfo);
            mTvCoupon.setTag(R.id.tag_first, shopInfo);

            // Only the checkbox also carries the list position, under tag_second.
            mCbStoreCheckBox.setTag(R.id.tag_second, position);
            BaseHhzImageLoader.loadImage(mIvShopIcon, shopInfo.imgurl);
            mCbStoreCheckBox.setChecked(shopInfo.is_selected);
            mTvStoreName.setText(shopInfo.shop_name);
            HasCouponInfo coupons = shopInfo.coupon_info;
            // Coupon text is shown only when coupon_info is present and reports a coupon;
            // otherwise it is hidden.
            if (coupons != null) {
                int visibility = coupons.has_coupon == 1 ? View.VISIBLE : View.GONE;
                mTvCoupon.setVisibility(visibility);
                // Each visibility change is also reported to the GrowingIO agent so its tracking
                // stays in step with the view.
                VdsAgent.onSetViewVisibility(mTvCoupon, visibility);
            } else {
                mTvCoupon.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(mTvCoupon, View.GONE);
            }
        }
    }

    /**
     * Invalid-items header row. Only the remove button is clickable, and it carries the list
     * position under tag_second.
     */
    static class InValidGroupViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_store_name)
        TextView mTvStoreName;
        @BindView(R.id.tv_remove_invalid)
        TextView mTvRemoveInvalid;

        InValidGroupViewHolder(View view, View.OnClickListener clickListener) {
            super(view);
            ButterKnife.bind(this, view);
            mTvRemoveInvalid.setOnClickListener(clickListener);
        }

        public void bindInvalidGroup(int position) {
            mTvRemoveInvalid.setTag(R.id.tag_second, position);
            // 设置Views状态
            mTvStoreName.setText("失效商品");
            // Both labels are fixed text, not taken from the item data.
            mTvRemoveInvalid.setText("全部清空");
        }
    }

    /**
     * Promotion row whose whole item view is clickable. The shop id sits under tag_first in both
     * bind paths.
     */
    static class PromotionViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_goods_promotion)
        TextView mTvGoodsPromotion;

        PromotionViewHolder(View view, View.OnClickListener clickListener) {
            super(view);
            ButterKnife.bind(this, view);
            itemView.setOnClickListener(clickListener);
        }

        public void bindPromotionTexts(ArrayList<String> shop_tips, String shopId) {
            itemView.setTag(R.id.tag_first, shopId);
            // shop_tips must hold at least one entry; only the first is shown.
            mTvGoodsPromotion.setText(shop_tips.get(0));
        }

        public void bindPromotionActivity(MallActivityInfo activityInfo, String shopId) {
            itemView.setTag(R.id.tag_first, shopId);
            // The activity is stored under a second tag key next to the shop id, for the row's
            // click listener.
            itemView.setTag(2131364450, activityInfo);
            mTvGoodsPromotion.setText(activityInfo.activityTip);
        }
    }
}
