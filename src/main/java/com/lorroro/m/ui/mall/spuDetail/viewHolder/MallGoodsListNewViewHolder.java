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
import com.lorroro.m.stat.StatHelper;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.databinding.AdapterWikiDetailBinding;
import com.lorroro.m.databinding.ItemWikiRecommendRankingBinding;
import com.lorroro.m.databinding.ItemWikiRecommendRelativeLayoutBinding;
import com.lorroro.m.databinding.ItemWikiRecommendWantBuyLayoutBinding;
import com.lorroro.m.ui.store.ui.ContentCardBinder;
import com.lorroro.m.ui.viewHolder.BrandWaterFallViewHolder;
import com.lorroro.m.utils.CountFormatter;
import com.lorroro.m.utils.DensityUtil;
import com.lorroro.m.utils.LottieViewUtils;
import com.lorroro.m.utils.PriceFormatter;
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader;

import kotlin.Unit;

@SuppressLint("NonConstantResourceId")
public class MallGoodsListNewViewHolder extends RecyclerView.ViewHolder {

    private int viewType = 0;
    private AdapterWikiDetailBinding binding;

    /**
     * Inflates adapter_wiki_detail without attaching it; RecyclerView attaches the row itself. The
     * listeners are passed through unchanged.
     */
    public static MallGoodsListNewViewHolder create(ViewGroup parent, int viewType, View.OnClickListener cancelListener, View.OnClickListener clickFavListener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_wiki_detail, parent, false);
        return new MallGoodsListNewViewHolder(view, viewType, cancelListener, clickFavListener);
    }

    /**
     * The viewType is fixed for this holder's lifetime. Cover size, text size and margins are set
     * once here, not on every bind.
     */
    public MallGoodsListNewViewHolder(View view, int viewType, View.OnClickListener cancelListener, View.OnClickListener clickFavListener) {
        super(view);
        binding = AdapterWikiDetailBinding.bind(view);
        binding.rlStore.setVisibility(View.GONE);
        // Each visibility change is also reported to VdsAgent, so the analytics view state matches
        // what is shown.
        VdsAgent.onSetViewVisibility(binding.rlStore, View.GONE);
        binding.layoutItem.setOnClickListener(cancelListener);
        // One listener serves every row. The clicked item is found from the tags written in
        // bindGoods.
        binding.ivFav.setOnClickListener(v -> {
            VdsAgent.lambdaOnClick(v);
            // The animation only plays when the item is not yet selected. clickFavListener runs
            // either way.
            if (!binding.ivFav.isSelected()) {
                binding.ivFav.setVisibility(View.INVISIBLE);
                binding.lottieFav.setVisibility(View.VISIBLE);
                binding.lottieFav.d();
            }
            clickFavListener.onClick(v);
        });
        // show the favorite button again once the animation has finished
        LottieViewUtils.setOnAnimationEnd(binding.lottieFav, () -> {
            binding.ivFav.setVisibility(View.VISIBLE);
            return Unit.INSTANCE;
        });
        this.viewType = viewType;
        // This cast requires ivCover to sit in a FrameLayout. The same params object is given to
        // coverMask so the mask always matches the cover size.
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) binding.ivCover.getLayoutParams();
        switch (viewType) {
            case 0:
            case 3:
                // A square cover of half the screen minus 10dp. For example, 1080px wide at
                // density 3 gives 540 - 30 = 510px.
                layoutParams.height = layoutParams.width = JApplication.displayWidth / 2 - DensityUtil.dp2px(binding.ivCover.getContext(), 10.0f);
                binding.ivCover.setLayoutParams(layoutParams);
                binding.coverMask.setLayoutParams(layoutParams);
                binding.tvTitle.setTextSize(14);
                break;
            case 1:
                binding.ivFav.setVisibility(View.GONE);
                // Three squares across after 70dp of spacing. For example, (1080 - 210) / 3 =
                // 290px. The favorite button is hidden in this type.
                layoutParams.height = layoutParams.width = (JApplication.displayWidth - DensityUtil.dp2px(view.getContext(), 70f)) / 3;
                binding.ivCover.setLayoutParams(layoutParams);
                binding.coverMask.setLayoutParams(layoutParams);
                binding.tvTitle.setTextSize(13);
                binding.layoutItem.setPadding(0, 0, 0, 0);
                // This cast requires layoutItem to be a direct child of the RecyclerView.
                RecyclerView.LayoutParams marginLayoutParams = (RecyclerView.LayoutParams) binding.layoutItem.getLayoutParams();
                marginLayoutParams.setMargins(0, 0, 0, 0);
                binding.layoutItem.setLayoutParams(marginLayoutParams);
                break;
        }
    }

    public void bindContent(ContentInfo contentInfo, int position) {
        // Copies the content's statSign onto the nested goods info, which changes the passed
        // object, so the stat binding in bindGoods uses it.
        contentInfo.wiki.getWiki_info().statSign = contentInfo.statSign;
        bindGoods(contentInfo.wiki.getWiki_info(), position);
    }

    @SuppressLint("SetTextI18n")
    public void bindGoods(MallGoodsInfo goodsInfo, int position) {
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) binding.layoutItem.getLayoutParams();
        itemView.setLayoutParams(layoutParams);
        // The constructor's listeners read these tags to learn which goods and adapter position
        // were tapped. They must be rewritten on every bind because holders are recycled.
        StatHelper.bindStatSign(goodsInfo.statSign, binding.layoutItem);
        binding.layoutItem.setTag(R.id.fav_info, goodsInfo);
        binding.layoutItem.setTag(R.id.clickPosition, position);
        binding.ivFav.setTag(R.id.fav_info, goodsInfo);
        binding.ivFav.setTag(R.id.clickPosition, position);

        // Only TYPE_GOODS entries with status other than 1 show 失效. Every other type always shows
        // a price.
        if (goodsInfo.type == MallGoodsInfo.TYPE_GOODS && goodsInfo.status != 1) {
            binding.tvPrice.setText("失效");
        } else {
            // When the price is a range, only the minimum is shown, with the 起 suffix.
            if (goodsInfo.actual_max_price != goodsInfo.actual_min_price) {
                binding.tvPrice.setText(binding.tvPrice.getContext().getString(R.string.mall_goods_price, PriceFormatter.formatPrice(goodsInfo.actual_min_price)) + "起");
            } else {
                binding.tvPrice.setText(binding.tvPrice.getContext().getString(R.string.mall_goods_price, PriceFormatter.formatPrice(goodsInfo.actual_max_price)));
            }
        }

        CountFormatter.setFavStatus(binding.ivFav.getContext(), goodsInfo.is_fav, binding.ivFav);
        binding.tvTitle.setText(goodsInfo.title);
        BaseHhzImageLoader.loadImage(binding.ivCover, goodsInfo.cover_img);

        // Clears the previous row's recommendation before any new view is added. The panel stays
        // hidden unless the list has entries. recommend_list must be non-null.
        binding.llRecommend.removeAllViews();
        binding.llRecommend.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(binding.llRecommend, View.GONE);
        if (!goodsInfo.recommend_list.isEmpty()) {
            binding.llRecommend.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.llRecommend, View.VISIBLE);
            // Only the first recommendation is shown. A type other than 1 to 4 leaves the panel
            // visible but without a child.
            WikiRecommendInfo wikiRecommendInfo = goodsInfo.recommend_list.get(0);
            switch (wikiRecommendInfo.getType()) {
                case 2:
                    ItemWikiRecommendRelativeLayoutBinding relativeLayoutBinding = ItemWikiRecommendRelativeLayoutBinding.inflate(LayoutInflater.from(binding.llRecommend.getContext()), binding.llRecommend, false);
                    // The nickname goes through truncate with a limit of 12 before being wrapped
                    // in the fixed text.
                    relativeLayoutBinding.tvContent.setText("好友" + ContentCardBinder.truncate(wikiRecommendInfo.getNick(), 12) + "收藏了");
                    relativeLayoutBinding.ivIcon.setImageResource(R.mipmap.hx_icon_heart);
                    binding.llRecommend.addView(relativeLayoutBinding.getRoot());
                    break;
                case 1:
                    ItemWikiRecommendRelativeLayoutBinding relativeLayoutBinding2 = ItemWikiRecommendRelativeLayoutBinding.inflate(LayoutInflater.from(binding.llRecommend.getContext()), binding.llRecommend, false);
                    relativeLayoutBinding2.tvContent.setText("好友" + ContentCardBinder.truncate(wikiRecommendInfo.getNick(), 12) + "也喜欢");
                    relativeLayoutBinding2.ivIcon.setImageResource(R.mipmap.hx_icon_people_2);
                    binding.llRecommend.addView(relativeLayoutBinding2.getRoot());
                    break;
                case 3:
                    ItemWikiRecommendRankingBinding rankingBinding = ItemWikiRecommendRankingBinding.inflate(LayoutInflater.from(binding.llRecommend.getContext()), binding.llRecommend, false);
                    rankingBinding.tvRanking.setText(wikiRecommendInfo.getRanking_info());
                    binding.llRecommend.addView(rankingBinding.getRoot());
                    break;
                case 4:
                    ItemWikiRecommendWantBuyLayoutBinding wantBuyLayoutBinding = ItemWikiRecommendWantBuyLayoutBinding.inflate(LayoutInflater.from(binding.llRecommend.getContext()), binding.llRecommend, false);
                    wantBuyLayoutBinding.tvRecommendation.setText(wikiRecommendInfo.getRecommendation());
                    binding.llRecommend.addView(wantBuyLayoutBinding.getRoot());
                    break;
            }
        }
        // Brand info takes priority only for viewType 3 with a selected or super brand. Otherwise
        // a non-empty store name is used. Every branch sets rlStore, so a recycled row never keeps
        // an old store.
        if (viewType == 3 && goodsInfo.brand_info != null && GoodsBrand.isSelectedOrSuperBrand(goodsInfo.brand_info.brand_type)) {
            binding.rlStore.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.rlStore, View.VISIBLE);
            BaseHhzImageLoader.loadImage(binding.ivStoreLogo, goodsInfo.brand_info.logo);
            binding.tvStoreName.setText(goodsInfo.brand_info.name);
            BrandWaterFallViewHolder.bindBrandType(binding.ivBrandType, goodsInfo.brand_info.brand_type);
        } else if (goodsInfo.store_info != null && !TextUtils.isEmpty(goodsInfo.store_info.getStore_name())) {
            binding.rlStore.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(binding.rlStore, View.VISIBLE);
            BaseHhzImageLoader.loadImage(binding.ivStoreLogo, goodsInfo.store_info.getLogo());
            binding.tvStoreName.setText(goodsInfo.store_info.getStore_name());
        } else {
            binding.rlStore.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(binding.rlStore, View.GONE);
        }

        // Only the first activity icon is shown. A null or empty list hides the view.
        if (goodsInfo.activity_list != null && goodsInfo.activity_list.size() > 0) {
            binding.ivActivity.setVisibility(View.VISIBLE);
            MallActivityEntity activityEntity = goodsInfo.activity_list.get(0);
            BaseHhzImageLoader.loadImageWithListener(binding.ivActivity, activityEntity.getIcon(), new BaseControllerListener<ImageInfo>() {

                @Override
                public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                    // Without image info the view keeps whatever size it had before.
                    if (imageInfo == null) {
                        return;
                    }
                    float maxHeight = DensityUtil.dp2px(binding.ivActivity.getContext(), 16.0f);
                    // Fixes the height at 16dp and scales the width to keep the aspect ratio. For
                    // example, 48px tall with a 120x40 image gives 144px wide.
                    float maxWidth = imageInfo.getWidth() * maxHeight / imageInfo.getHeight();
                    binding.ivActivity.getLayoutParams().height = (int) maxHeight;
                    binding.ivActivity.getLayoutParams().width = (int) maxWidth;
                    binding.ivActivity.setLayoutParams(binding.ivActivity.getLayoutParams());
                }
            });
        } else {
            binding.ivActivity.setVisibility(View.GONE);
        }

    }

    /**
     * Refreshes only the favorite icon, so a fav toggle does not need a full rebind.
     */
    public void updateFavorite(MallGoodsInfo goodsInfo) {
        CountFormatter.setFavStatus(binding.ivFav.getContext(), goodsInfo.is_fav, binding.ivFav);
    }
}
