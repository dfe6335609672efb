/*
 * Binds one mall goods card in a RecyclerView through the AdapterWikiDetailBinding view binding.
 * The constructor runs once per holder: it wires the favorite and item click listeners and sizes
 * the square cover image from the view type. bindGoods runs for each item and fills the price
 * text, favorite icon, cover, an optional recommendation row, a brand or store row, and an
 * activity badge. It resets each optional section first, so a recycled holder shows nothing left
 * over from the item it showed before. updateFavorite refreshes only the favorite icon, without a
 * full rebind.
 */
package com.lorroro.m.ui.mall.spuDetail.viewHolder;

import android.annotation.SuppressLint;
import android.graphics.drawable.Animatable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.entity.ContentInfo;
import com.entity.GoodsBrand;
import com.entity.MallActivityEntity;
import com.entity.MallGoodsInfo;
import com.entity.WikiRecommendInfo;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.m.R;
import analysis.AnalysisReporter;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.databinding.AdapterWikiDetailBinding;
import com.lorroro.m.databinding.ItemWikiRecommendRankingBinding;
import com.lorroro.m.databinding.ItemWikiRecommendRelativeLayoutBinding;
import com.lorroro.m.databinding.ItemWikiRecommendWantBuyLayoutBinding;
import com.lorroro.m.ui.trade.brand.StoreFeedHelper;
import com.lorroro.m.ui.viewHolder.BrandWaterFallViewHolder;
import com.lorroro.mobile.utils.ViewStateHelper;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.mobile.utils.LottieUtils;
import com.lorroro.mobile.utils.PriceUtils;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import kotlin.Unit;

@SuppressLint("NonConstantResourceId")
public class MallGoodsListNewViewHolder extends RecyclerView.ViewHolder {

    /**
     * Fixed at construction. It picks the image size in the constructor, and bindGoods only allows
     * the brand row when it is 3.
     */
    private int viewType = 0;
    private AdapterWikiDetailBinding binding;

    /**
     * Inflates with attachToRoot false, so the RecyclerView can attach the returned holder's
     * itemView itself.
     */
    public static MallGoodsListNewViewHolder create(ViewGroup parent, int viewType, View.OnClickListener cancelListener, View.OnClickListener clickFavListener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_wiki_detail, parent, false);
        return new MallGoodsListNewViewHolder(view, viewType, cancelListener, clickFavListener);
    }

    public MallGoodsListNewViewHolder(View view, int viewType, View.OnClickListener cancelListener, View.OnClickListener clickFavListener) {
        super(view);
        binding = AdapterWikiDetailBinding.bind(view);
        // The brand row starts hidden, and bindGoods decides per item whether to show it.
        binding.relaBrand.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(binding.relaBrand, View.GONE);
        binding.rlItem.setOnClickListener(cancelListener);
        // The animation plays only when the icon is not yet selected, that is, when the tap is
        // adding a favorite. clickFavListener is called on every tap, whichever way the toggle
        // goes.
        binding.ivCollect.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            if (!binding.ivCollect.isSelected()) {
                binding.ivCollect.setVisibility(View.INVISIBLE);
                binding.priseAnimation.setVisibility(View.VISIBLE);
                binding.priseAnimation.playAnimation();
            }
            clickFavListener.onClick(v);
        });
        // show the favorite button again once the animation has finished
        LottieUtils.onUpdateFinished(binding.priseAnimation, () -> {
            binding.ivCollect.setVisibility(View.VISIBLE);
            return Unit.INSTANCE;
        });
        this.viewType = viewType;
        // ivBg and ivShadow are given this same LayoutParams object, so the shadow always gets
        // exactly the image's size.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.ivBg.getLayoutParams();
        switch (viewType) {
            case 0:
            case 3:
                // Square image of half the screen width minus 10dp. For example, with displayWidth
                // 1080 and density 3, 10dp is 30px, so the side is 540 - 30 = 510px.
                layoutParams.height = layoutParams.width = JApplication.displayWidth / 2 - DensityUtil.dip2px(binding.ivBg.getContext(), 10.0f);
                binding.ivBg.setLayoutParams(layoutParams);
                binding.ivShadow.setLayoutParams(layoutParams);
                binding.tvName.setTextSize(14);
                break;
            // Type 1 hides the favorite button and fits three images in a row. With width 1080 and
            // density 3, the side is (1080 - 210) / 3 = 290px. Padding and margins are cleared, so
            // only the 70dp reserve separates the items.
            case 1:
                binding.ivCollect.setVisibility(View.GONE);
                layoutParams.height = layoutParams.width = (JApplication.displayWidth - DensityUtil.dip2px(view.getContext(), 70f)) / 3;
                binding.ivBg.setLayoutParams(layoutParams);
                binding.ivShadow.setLayoutParams(layoutParams);
                binding.tvName.setTextSize(13);
                binding.rlItem.setPadding(0, 0, 0, 0);
                // This assumes rlItem's params are RecyclerView.LayoutParams. Any other parent
                // params type makes this cast throw.
                RecyclerView.LayoutParams marginLayoutParams = (RecyclerView.LayoutParams) binding.rlItem.getLayoutParams();
                marginLayoutParams.setMargins(0, 0, 0, 0);
                binding.rlItem.setLayoutParams(marginLayoutParams);
                break;
        }
    }

    /**
     * contentInfo.wiki must be non-null. Its statSign is overwritten with the content's statSign,
     * so the report in bindGoods uses the content's value.
     */
    public void bindContent(ContentInfo contentInfo, int position) {
        contentInfo.wiki.statSign = contentInfo.statSign;
        bindGoods(contentInfo.wiki, position);
    }

    @SuppressLint("SetTextI18n")
    public void bindGoods(MallGoodsInfo goodsInfo, int position) {
        // Gives itemView the same params object as rlItem, so both share one set of RecyclerView
        // sizes and margins.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) binding.rlItem.getLayoutParams();
        itemView.setLayoutParams(layoutParams);
        AnalysisReporter.reportViewClick(goodsInfo.statSign, binding.rlItem);
        // Stores the item and its adapter position as view tags, so the shared click listeners
        // passed to the constructor can read them back with getTag.
        binding.rlItem.setTag(R.id.fav_info, goodsInfo);
        binding.rlItem.setTag(R.id.clickPosition, position);
        binding.ivCollect.setTag(R.id.fav_info, goodsInfo);
        binding.ivCollect.setTag(R.id.clickPosition, position);

        // A goods-type item whose status is not 1 shows a fixed label instead of any price.
        if (goodsInfo.type == MallGoodsInfo.TYPE_GOODS && goodsInfo.status != 1) {
            binding.tvPrice.setText("失效");
        } else {
            // When the prices differ, the min price gets a suffix. For example, min 99 and max 129
            // shows 99 plus the suffix, while min and max both 99 shows plain 99.
            if (goodsInfo.actual_max_price != goodsInfo.actual_min_price) {
                binding.tvPrice.setText(binding.tvPrice.getContext().getString(R.string.mall_goods_price, PriceUtils.formatPrice(goodsInfo.actual_min_price)) + "起");
            } else {
                binding.tvPrice.setText(binding.tvPrice.getContext().getString(R.string.mall_goods_price, PriceUtils.formatPrice(goodsInfo.actual_max_price)));
            }
        }

        ViewStateHelper.bindWikiCollectIcon(binding.ivCollect.getContext(), goodsInfo.is_fav, binding.ivCollect);
        binding.tvName.setText(goodsInfo.title);
        BaseHhzImageLoader.loadImage(binding.ivBg, goodsInfo.cover_img);

        // Clears and hides the row first, because a recycled holder would otherwise keep the
        // previous item's views. recommend_list must be non-null for the isEmpty call.
        binding.llRecommend.removeAllViews();
        binding.llRecommend.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(binding.llRecommend, View.GONE);
        if (!goodsInfo.recommend_list.isEmpty()) {
            binding.llRecommend.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.llRecommend, View.VISIBLE);
            // Only the first recommendation is shown. Types 1 and 2 share one layout and differ
            // only in text and icon. The friend's nick is cut by truncateByWidth with 12. An
            // unlisted type leaves the row visible but empty.
            WikiRecommendInfo wikiRecommendInfo = goodsInfo.recommend_list.get(0);
            switch (wikiRecommendInfo.getType()) {
                case 2:
                    ItemWikiRecommendRelativeLayoutBinding relativeLayoutBinding = ItemWikiRecommendRelativeLayoutBinding.inflate(LayoutInflater.from(binding.llRecommend.getContext()), binding.llRecommend, false);
                    relativeLayoutBinding.tvRecommendReason.setText("好友" + StoreFeedHelper.INSTANCE.truncateByWidth(wikiRecommendInfo.getNick(), 12) + "收藏了");
                    relativeLayoutBinding.ivLogo.setImageResource(R.mipmap.hx_icon_heart);
                    binding.llRecommend.addView(relativeLayoutBinding.getRoot());
                    break;
                case 1:
                    ItemWikiRecommendRelativeLayoutBinding relativeLayoutBinding2 = ItemWikiRecommendRelativeLayoutBinding.inflate(LayoutInflater.from(binding.llRecommend.getContext()), binding.llRecommend, false);
                    relativeLayoutBinding2.tvRecommendReason.setText("好友" + StoreFeedHelper.INSTANCE.truncateByWidth(wikiRecommendInfo.getNick(), 12) + "也喜欢");
                    relativeLayoutBinding2.ivLogo.setImageResource(R.mipmap.hx_icon_people_2);
                    binding.llRecommend.addView(relativeLayoutBinding2.getRoot());
                    break;
                case 3:
                    ItemWikiRecommendRankingBinding rankingBinding = ItemWikiRecommendRankingBinding.inflate(LayoutInflater.from(binding.llRecommend.getContext()), binding.llRecommend, false);
                    rankingBinding.tvRanking.setText(wikiRecommendInfo.getRanking_info());
                    binding.llRecommend.addView(rankingBinding.getRoot());
                    break;
                case 4:
                    ItemWikiRecommendWantBuyLayoutBinding wantBuyLayoutBinding = ItemWikiRecommendWantBuyLayoutBinding.inflate(LayoutInflater.from(binding.llRecommend.getContext()), binding.llRecommend, false);
                    wantBuyLayoutBinding.tvRecommend.setText(wikiRecommendInfo.getRecommendation());
                    binding.llRecommend.addView(wantBuyLayoutBinding.getRoot());
                    break;
            }
        }
        // The brand takes priority, but only for view type 3 and a selected or super brand type.
        // Otherwise a store with a non-empty name is shown, and otherwise the row is hidden. Each
        // branch sets the tag's visibility itself, so no stale state remains.
        if (viewType == 3 && goodsInfo.brand_info != null && GoodsBrand.isSelectedOrSuperBrand(goodsInfo.brand_info.brand_type)) {
            binding.relaBrand.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.relaBrand, View.VISIBLE);
            BaseHhzImageLoader.loadImage(binding.ivAvatar, goodsInfo.brand_info.logo);
            binding.tvBrandName.setText(goodsInfo.brand_info.name);
            binding.ivSelectegBrandTag.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.ivSelectegBrandTag, View.VISIBLE);
            BrandWaterFallViewHolder.bindTagStyle(binding.ivSelectegBrandTag, goodsInfo.brand_info.brand_type);
        } else if (goodsInfo.store_info != null && !TextUtils.isEmpty(goodsInfo.store_info.getStore_name())) {
            binding.relaBrand.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.relaBrand, View.VISIBLE);
            BaseHhzImageLoader.loadImage(binding.ivAvatar, goodsInfo.store_info.getLogo());
            binding.tvBrandName.setText(goodsInfo.store_info.getStore_name());
            binding.ivSelectegBrandTag.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.ivSelectegBrandTag, View.GONE);
        } else {
            binding.relaBrand.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.relaBrand, View.GONE);
        }

        // Only the first activity's icon is shown. Its size is fixed later, once the image has
        // loaded.
        if (goodsInfo.activity_list != null && goodsInfo.activity_list.size() > 0) {
            binding.ivActivityIcon.setVisibility(View.VISIBLE);
            MallActivityEntity activityEntity = goodsInfo.activity_list.get(0);
            BaseHhzImageLoader.loadImageWithListener(binding.ivActivityIcon, activityEntity.getIcon(), new BaseControllerListener<ImageInfo>() {

                @Override
                public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                    // With no image info, the badge keeps whatever size it had before.
                    if (imageInfo == null) {
                        return;
                    }
                    float maxHeight = DensityUtil.dip2px(binding.ivActivityIcon.getContext(), 16.0f);
                    // Keeps the aspect ratio at a fixed 16dp height. For example, a 120x40 icon at
                    // density 3 gets height 48 and width 120 * 48 / 40 = 144px.
                    float maxWidth = imageInfo.getWidth() * maxHeight / imageInfo.getHeight();
                    binding.ivActivityIcon.getLayoutParams().height = (int) maxHeight;
                    binding.ivActivityIcon.getLayoutParams().width = (int) maxWidth;
                    binding.ivActivityIcon.setLayoutParams(binding.ivActivityIcon.getLayoutParams());
                }
            });
        } else {
            binding.ivActivityIcon.setVisibility(View.GONE);
        }

    }

    /**
     * Updates only the favorite icon from is_fav. Use this after a toggle instead of a full
     * bindGoods.
     */
    public void updateFavorite(MallGoodsInfo goodsInfo) {
        ViewStateHelper.bindWikiCollectIcon(binding.ivCollect.getContext(), goodsInfo.is_fav, binding.ivCollect);
    }
}
