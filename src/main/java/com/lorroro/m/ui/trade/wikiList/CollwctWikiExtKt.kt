/*
 * Builds the bind callback for a goods card shown two per row in a grid. The returned lambda takes
 * a view binding, a data item and its position, and does work only when the item is an
 * HhzContentExtend. It then fills an AdapterWikiDetailBinding with the square cover, the price or
 * a fixed label, the collect icon and the name. It also adds at most one recommendation row, a
 * brand or store strip, and an activity badge. The collect icon reports onCardExpand with the
 * position, and the whole card reports onGoodsClick with the goods. Several views are reset on
 * each call, because the same binding can be bound again with a different item.
 */
package com.lorroro.m.ui.trade.wikiList

import android.annotation.SuppressLint
import android.graphics.drawable.Animatable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import analysis.AnalysisReporter
import com.entity.GoodsBrand
import com.entity.MallActivityEntity
import com.entity.MallGoodsInfo
import com.entity.content.HhzContentExtend
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.AdapterWikiDetailBinding
import com.lorroro.m.databinding.ItemWikiRecommendRankingBinding
import com.lorroro.m.databinding.ItemWikiRecommendRelativeLayoutBinding
import com.lorroro.m.databinding.ItemWikiRecommendWantBuyLayoutBinding
import com.lorroro.m.ui.trade.brand.StoreFeedHelper
import com.lorroro.m.ui.trade.brand.interf.OnWikiCardClickListener
import com.lorroro.m.ui.viewHolder.BrandWaterFallViewHolder
import com.lorroro.mobile.utils.PriceUtils
import com.lorroro.mobile.utils.ViewStateHelper
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.lorroro.mobile.utils.onUpdateFinished

@SuppressLint("SetTextI18n")
fun bindUIFun(onWikiCardClickListener: OnWikiCardClickListener, showFav: Boolean): (ViewBinding, Any, Int) -> Unit {
    return { viewBinding, data, position ->
        if (data is HhzContentExtend<*>) {
            // The wrapped content must be a MallGoodsInfo; any other type makes this cast throw.
            // The binding is likewise assumed to be an AdapterWikiDetailBinding.
            val content = data.content as MallGoodsInfo
            val binding = viewBinding as AdapterWikiDetailBinding
            // Copies the wrapper's statSign onto the goods, so the object later passed to
            // onGoodsClick carries it.
            content.statSign = data.statSign
            // The brand strip starts hidden and is shown again below only when a qualifying brand
            // or a named store is present.
            binding.relaBrand.visibility = View.GONE
            binding.ivCollect.visibility = if (showFav) View.VISIBLE else View.GONE
            binding.tvShowMore.visibility = View.GONE
            if (showFav) {
                // When the icon is not yet selected, it is hidden while the lottie animation plays
                // in its place. The onUpdateFinished callback registered near the end of this bind
                // makes the icon visible again. onCardExpand is called on every click, whether the
                // icon was selected or not.
                binding.ivCollect.setOnClickListener { v: View? ->
                    if (!binding.ivCollect.isSelected) {
                        binding.ivCollect.visibility = View.INVISIBLE
                        binding.priseAnimation.visibility = View.VISIBLE
                        binding.priseAnimation.setAnimation("lottie_wiki_fav.json")
                        binding.priseAnimation.playAnimation()
                    }
                    onWikiCardClickListener.onCardExpand(position)
                }
            }
            val params = binding.ivBg
                .getLayoutParams() as FrameLayout.LayoutParams
            // Two equal columns share the screen width minus 18dp. For example, if getScreenWidth
            // returns 1080 and dipToPxSystem(18f) returns 54, each side is (1080 - 54) / 2 = 513,
            // and the cover is square.
            val w: Int = (DisplayUtils.getScreenWidth() - DisplayUtils.dipToPxSystem(18f)) / 2
            params.height = w
            params.width = w
            binding.ivBg.setLayoutParams(params)
            // The shadow gets the same LayoutParams instance as the background, so both always
            // have the same size.
            binding.ivShadow.setLayoutParams(params)
            binding.tvName.setTextSize(14f)
            // Only TYPE_GOODS items check status: any value other than 1 replaces the price with a
            // fixed label. Items of other types always show a price.
            if (content.type == MallGoodsInfo.TYPE_GOODS && content.status != 1) {
                binding.tvPrice.setText("失效")
            } else {
                // A price range shows the formatted minimum with a suffix; for example, min 99 and
                // max 199 give the min-price text followed by the suffix. Equal prices show the
                // single value.
                if (content.actual_max_price != content.actual_min_price) {
                    binding.tvPrice.setText(
                        binding.tvPrice.context.getString(
                            R.string.wiki_card_price,
                            PriceUtils.formatPriceSmart(content.actual_min_price)
                        ) + "起"
                    )
                } else {
                    binding.tvPrice.setText(
                        binding.tvPrice.context.getString(
                            R.string.wiki_card_price,
                            PriceUtils.formatPriceSmart(content.actual_max_price)
                        )
                    )
                }
            }
            ViewStateHelper.bindWikiCollectIcon(
                binding.ivCollect.context, content.is_fav,
                binding.ivCollect
            )
            binding.tvName.setText(content.title)
            BaseHhzImageLoader.loadImage(binding.ivBg, content.cover_img)
            // Clears recommendation views left from an earlier bind of this binding before
            // deciding whether to show any.
            binding.llRecommend.removeAllViews()
            binding.llRecommend.visibility = View.GONE
            val recommendList = content.recommend_list
            if (recommendList.isNotEmpty()) {
                binding.llRecommend.visibility = View.VISIBLE
                val params1 = binding.tvName
                    .getLayoutParams() as LinearLayout.LayoutParams
                // The name sits 4dp below a recommendation row, and 12dp (see the else branch)
                // when there is none.
                params1.topMargin = DisplayUtils.dipToPxSystem(4f)
                binding.tvName.setLayoutParams(params1)
                // Only the first recommendation is shown, whatever the size of the list.
                val info = content.recommend_list.get(0)
                // Type codes choose the row: 4 is plain text, 3 is a ranking, 5 is an album and 2
                // and 1 are friend rows. Any other code leaves llRecommend visible but empty.
                when (info.type) {
                    4 -> {
                        val contentBinding =
                            ItemWikiRecommendWantBuyLayoutBinding.inflate(
                                LayoutInflater.from(binding.llRecommend.context),
                                binding.llRecommend, false
                            )
                        contentBinding.tvRecommend.text = info.recommendation
                        binding.llRecommend.addView(contentBinding.root)
                    }

                    3 -> {
                        val contentRankBinding =
                            ItemWikiRecommendRankingBinding.inflate(
                                LayoutInflater.from(binding.llRecommend.context),
                                binding.llRecommend, false
                            )
                        contentRankBinding.tvRanking.setText(info.ranking_info)
                        contentRankBinding.ivRanking.setImageResource(R.mipmap.ic_card_ranking)
                        binding.llRecommend.addView(contentRankBinding.root)
                    }

                    5 -> {
                        // Album rows reuse the ranking layout and differ only in text source and
                        // icon.
                        val contentAlbumBinding =
                            ItemWikiRecommendRankingBinding.inflate(
                                LayoutInflater
                                    .from(binding.llRecommend.context), binding.llRecommend, false
                            )
                        contentAlbumBinding.tvRanking.setText(info.album)
                        contentAlbumBinding.ivRanking.setImageResource(R.mipmap.ic_card_goods_list)
                        binding.llRecommend.addView(contentAlbumBinding.root)
                    }

                    2 -> {
                        val contentRelativeBinding =
                            ItemWikiRecommendRelativeLayoutBinding.inflate(
                                LayoutInflater.from(binding.llRecommend.context),
                                binding.llRecommend, false
                            )
                        // The nickname is passed through truncateByWidth with 12 and then wrapped
                        // in fixed prefix and suffix text. Type 1 uses the same layout with a
                        // different suffix and icon.
                        contentRelativeBinding.tvRecommendReason.setText(
                            "好友" + StoreFeedHelper.truncateByWidth(
                                info.nick, 12
                            ) + "收藏了"
                        )
                        contentRelativeBinding.ivLogo.setImageResource(R.mipmap.ic_wiki_relative_favorite)
                        binding.llRecommend.addView(contentRelativeBinding.root)
                    }

                    1 -> {
                        val contentRelativeBinding =
                            ItemWikiRecommendRelativeLayoutBinding.inflate(
                                LayoutInflater.from(binding.llRecommend.context),
                                binding.llRecommend, false
                            )
                        contentRelativeBinding.tvRecommendReason.setText(
                            "好友" + StoreFeedHelper.truncateByWidth(
                                info.nick,
                                12
                            ) + "也喜欢"
                        )
                        contentRelativeBinding.ivLogo.setImageResource(R.mipmap.ic_wiki_relative_like)
                        binding.llRecommend.addView(contentRelativeBinding.root)
                    }

                    else -> {
                    }
                }
            } else {
                val params1 = binding.tvName
                    .getLayoutParams() as LinearLayout.LayoutParams
                params1.topMargin = DisplayUtils.dipToPxSystem(12f)
                binding.tvName.setLayoutParams(params1)
            }
            val brandInfo = content.brand_info
            val storeInfo = content.store_info
            // A brand wins only if its brand_type passes isSelectedOrSuperBrand. A brand of any
            // other type falls through to the store branch. A store is shown only when store_name
            // is non-empty.
            if (brandInfo != null && GoodsBrand.isSelectedOrSuperBrand(brandInfo.brand_type)) {
                binding.relaBrand.visibility = View.VISIBLE
                BaseHhzImageLoader.loadImage(binding.ivAvatar, brandInfo.logo)
                binding.tvBrandName.text = brandInfo.name
                // The brand tag appears only for brands; the store branch hides it again so a
                // recycled binding does not keep it.
                binding.ivSelectegBrandTag.visibility = View.VISIBLE
                BrandWaterFallViewHolder.bindTagStyle(
                    binding.ivSelectegBrandTag,
                    brandInfo.brand_type
                )
            } else if (storeInfo != null) {
                if (!TextUtils.isEmpty(storeInfo.store_name)) {
                    binding.relaBrand.visibility = View.VISIBLE
                    BaseHhzImageLoader.loadImage(binding.ivAvatar, storeInfo.logo)
                    binding.tvBrandName.text = storeInfo.store_name
                    binding.ivSelectegBrandTag.visibility = View.GONE
                } else {
                    binding.relaBrand.visibility = View.GONE
                }
            } else {
                binding.relaBrand.visibility = View.GONE
            }
            val activityList = content.activity_list
            // Only the first activity's icon is shown; its size is fixed once the image has
            // loaded.
            if (activityList != null && activityList.size > 0) {
                binding.ivActivityIcon.visibility = View.VISIBLE
                val item: MallActivityEntity = content.activity_list.get(0)
                BaseHhzImageLoader.loadImageWithListener(
                    binding.ivActivityIcon,
                    item.icon,
                    object : BaseControllerListener<ImageInfo>() {
                        // Keeps the icon 16dp tall and scales the width to the image's aspect
                        // ratio. For example, a 120x40 image with a height of 48px gives a width
                        // of 48 * 120 / 40 = 144. A null imageInfo leaves the current size.
                        override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
                            if (imageInfo == null) {
                                return
                            }
                            val height: Float = DisplayUtils.dipToPxSystem(16f).toFloat()
                            val i: Float = (imageInfo.width * height / imageInfo.height)
                            binding.ivActivityIcon.layoutParams.height = (height).toInt()
                            binding.ivActivityIcon.layoutParams.width = i.toInt()
                            // Reassigning the mutated params makes the view request a new layout,
                            // which editing the fields alone does not do.
                            binding.ivActivityIcon.setLayoutParams(binding.ivActivityIcon.layoutParams)
                        }
                    }
                )
            } else {
                binding.ivActivityIcon.visibility = View.GONE
            }
            // Registered on every bind, so the restored icon follows whichever item this binding
            // currently shows.
            binding.priseAnimation.onUpdateFinished {
                binding.ivCollect.visibility = View.VISIBLE
            }
            binding.root.setOnClickListener { onWikiCardClickListener.onGoodsClick(content) }
            AnalysisReporter.reportViewClick(data.statSign, binding.root)
        }
    }

}
