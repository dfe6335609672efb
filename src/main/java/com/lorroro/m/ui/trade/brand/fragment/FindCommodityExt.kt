/*
 * Builds the bind callback for a recycler adapter that fills an AdapterWikiDetailBinding goods
 * card from a ContentInfo item: it sizes the cover as a square, sets price and title, loads the
 * cover, adds at most one recommendation row, shows a brand or store row, sizes an activity icon,
 * and wires click and analytics reporting. Items that are not ContentInfo are ignored, and the
 * position argument is unused. Because the binding is cast unconditionally, callers must only pair
 * ContentInfo items with an AdapterWikiDetailBinding, or the cast throws ClassCastException. Every
 * bind resets the visibility, margins and child views it touches, so a recycled card never keeps
 * state from an earlier item.
 */
package com.lorroro.m.ui.trade.brand.fragment

import analysis.AnalysisReporter
import android.annotation.SuppressLint
import android.graphics.drawable.Animatable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.entity.ContentInfo
import com.entity.GoodsBrand
import com.entity.MallGoodsInfo
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.growingio.android.sdk.autoburry.VdsAgent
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
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

@SuppressLint("SetTextI18n")
fun createBindUIFun(onWikiCardClickListener: OnWikiCardClickListener): Function3<@ParameterName(name = "binding") ViewBinding, @ParameterName(name = "item") Any, @ParameterName(name = "position") Int, Unit> = { binding: ViewBinding, item: Any, _: Int ->
    if (item is ContentInfo) {
        // The cast assumes the adapter created this binding for ContentInfo rows, which holds when
        // the type provider maps ContentInfo to a view type whose factory inflates
        // AdapterWikiDetailBinding.
        binding.let { vb ->
            (vb as AdapterWikiDetailBinding).run {
                // Reset on every bind: the brand row starts hidden and is only revealed further
                // down once a brand or store qualifies, the collect icon is always hidden, and the
                // show-more view is always shown.
                relaBrand.visibility = View.GONE
                ivCollect.visibility = View.GONE
                tvShowMore.visibility = View.VISIBLE
                // Half the screen width minus 10dp gives each card in a two-column grid a square
                // cover, e.g. a 1080 px wide screen at 3x density gives 540 - 30 = 510 px for both
                // width and height.
                val maxWidth = DisplayUtils.getScreenWidth() / 2 - DisplayUtils.dipToPxSystem(10f)
                val background1FrameLayoutParams =
                    ivBg.layoutParams as FrameLayout.LayoutParams
                background1FrameLayoutParams.width = maxWidth
                background1FrameLayoutParams.height = background1FrameLayoutParams.width
                ivBg.layoutParams = background1FrameLayoutParams

                // ivShadow is given the same LayoutParams instance as ivBg, so both views get the
                // same size.
                ivShadow.layoutParams = background1FrameLayoutParams
                tvName.textSize = 14f

                val data = item.wiki
                // A goods-type entry whose status is anything other than 1 shows a fixed label in
                // place of a price.
                if (data.type == MallGoodsInfo.TYPE_GOODS && data.status != 1) {
                    tvPrice.text = "失效"
                } else {
                    // With a price range, the minimum price is formatted and a fixed suffix is
                    // appended. With equal minimum and maximum, the single price is shown without
                    // the suffix.
                    if (data.actual_max_price != data.actual_min_price) {
                        tvPrice.text = tvPrice.context.getString(
                            R.string.wiki_card_price,
                            PriceUtils.formatPriceSmart(item.wiki.actual_min_price)
                        ) + "起"
                    } else {
                        tvPrice.text = tvPrice.context.getString(
                            R.string.wiki_card_price,
                            PriceUtils.formatPriceSmart(item.wiki.actual_max_price)
                        )
                    }
                }

                tvName.text = item.wiki.title
                item.wiki.cover_img.let {

                    BaseHhzImageLoader.loadImage(ivBg, it)
                }


                // Recycled cards may still hold the previous item's recommendation view, so the
                // container is cleared and hidden before the new item's rows are added.
                llRecommend.removeAllViews()
                llRecommend.visibility = View.GONE
                if (item.wiki.recommend_list.isNotEmpty()) {
                    llRecommend.visibility = View.VISIBLE
                    val params =
                        (tvName.layoutParams as LinearLayout.LayoutParams)
                    // The title gets a 4dp top margin when a recommendation row is shown and 12dp
                    // otherwise. Both branches set it because a recycled view keeps the margin
                    // from its last bind.
                    params.topMargin = DisplayUtils.dipToPxSystem(4f)
                    tvName.layoutParams = params
                    // Only the first recommendation entry is rendered, and its type selects one of
                    // five layouts. For any other type the container stays visible but empty.
                    val recommendInfo = item.wiki.recommend_list[0]
                    when (recommendInfo.type) {
                        1 -> {
                            val cardAdapterWikiRecommendRelativeLayoutBinding =
                                ItemWikiRecommendRelativeLayoutBinding.inflate(
                                    LayoutInflater.from(llRecommend.context),
                                    llRecommend,
                                    false
                                )
                            cardAdapterWikiRecommendRelativeLayoutBinding.apply {
                                tvRecommendReason.text =
                                    "好友${StoreFeedHelper.truncateByWidth(recommendInfo.nick, 12)}也喜欢"
                                ivLogo.setImageResource(R.mipmap.ic_wiki_relative_like)
                            }
                            llRecommend.addView(cardAdapterWikiRecommendRelativeLayoutBinding.root)
                        }

                        2 -> {
                            val cardAdapterWikiRecommendRelativeLayoutBinding =
                                ItemWikiRecommendRelativeLayoutBinding.inflate(
                                    LayoutInflater.from(llRecommend.context),
                                    llRecommend,
                                    false
                                )
                            cardAdapterWikiRecommendRelativeLayoutBinding.apply {
                                tvRecommendReason.text =
                                    "好友${StoreFeedHelper.truncateByWidth(recommendInfo.nick, 12)}收藏了"
                                ivLogo.setImageResource(R.mipmap.ic_wiki_relative_favorite)
                            }
                            llRecommend.addView(cardAdapterWikiRecommendRelativeLayoutBinding.root)
                        }

                        // Types 3 and 5 share the ranking layout and differ only in the text
                        // source (ranking_info or album) and the icon.
                        3 -> {
                            val cardAdapterWikiRecommendRankingBinding =
                                ItemWikiRecommendRankingBinding.inflate(
                                    LayoutInflater.from(llRecommend.context),
                                    llRecommend,
                                    false
                                )
                            cardAdapterWikiRecommendRankingBinding.apply {
                                tvRanking.text = recommendInfo.ranking_info
                                ivRanking.setImageResource(R.mipmap.ic_card_ranking)
                            }
                            llRecommend.addView(cardAdapterWikiRecommendRankingBinding.root)
                        }

                        4 -> {
                            val cardAdapterWikiRecommendWantBuyLayoutBinding =
                                ItemWikiRecommendWantBuyLayoutBinding.inflate(
                                    LayoutInflater.from(llRecommend.context),
                                    llRecommend,
                                    false
                                )
                            cardAdapterWikiRecommendWantBuyLayoutBinding.apply {
                                tvRecommend.text = recommendInfo.recommendation
                            }
                            llRecommend.addView(cardAdapterWikiRecommendWantBuyLayoutBinding.root)
                        }

                        5 -> {
                            val cardAdapterWikiRecommendRankingBinding =
                                ItemWikiRecommendRankingBinding.inflate(
                                    LayoutInflater.from(llRecommend.context),
                                    llRecommend,
                                    false
                                )
                            cardAdapterWikiRecommendRankingBinding.apply {
                                tvRanking.text = recommendInfo.album
                                ivRanking.setImageResource(R.mipmap.ic_card_goods_list)
                            }
                            llRecommend.addView(cardAdapterWikiRecommendRankingBinding.root)
                        }

                        else -> {}
                    }
                } else {
                    val params =
                        (tvName.layoutParams as LinearLayout.LayoutParams)
                    params.topMargin = DisplayUtils.dipToPxSystem(12f)
                    tvName.layoutParams = params
                }

                val brandInfo = item.wiki.brand_info
                // A brand row is only shown when brand_info exists and
                // GoodsBrand.isSelectedOrSuperBrand accepts its brand_type. That is also the only
                // case where the brand tag is visible and styled by
                // BrandWaterFallViewHolder.bindTagStyle.
                if (brandInfo != null && GoodsBrand.isSelectedOrSuperBrand(brandInfo.brand_type)) {
                    relaBrand.visibility = View.VISIBLE
                    BaseHhzImageLoader.loadImage(ivAvatar, item.wiki.brand_info.logo)
                    tvBrandName.text = item.wiki.brand_info.name
                    ivSelectegBrandTag.visibility = View.VISIBLE
                    BrandWaterFallViewHolder.bindTagStyle(
                        ivSelectegBrandTag,
                        item.wiki.brand_info.brand_type
                    )
                } else {
                    // If the brand does not qualify, the code falls back to the store: the row
                    // appears only when store_info is present and its store_name is non-empty, and
                    // the brand tag is hidden.
                    val storeInfo = item.wiki.store_info
                    if (storeInfo != null) {
                        if (!TextUtils.isEmpty(storeInfo.store_name)) {
                            relaBrand.visibility = View.VISIBLE
                            BaseHhzImageLoader.loadImage(
                                ivAvatar,
                                item.wiki.store_info?.logo
                            )
                            tvBrandName.text = item.wiki.store_info?.store_name
                            ivSelectegBrandTag.visibility = View.GONE
                        } else {
                            relaBrand.visibility = View.GONE
                        }
                    } else {
                        relaBrand.visibility = View.GONE
                    }
                }

                // 找货产品的活动
                if (item.wiki.activity_list != null && item.wiki.activity_list.size > 0) {
                    ivActivityIcon.visibility = View.VISIBLE
                    val mallActivityEntity = item.wiki.activity_list[0]
                    // The icon's size is only known once the image is loaded, so it is set in the
                    // loader's final-image callback rather than at bind time.
                    BaseHhzImageLoader.loadImageWithListener(
                        ivActivityIcon,
                        mallActivityEntity.icon,
                        object : BaseControllerListener<ImageInfo?>() {
                            override fun onFinalImageSet(
                                id: String, imageInfo: ImageInfo?,
                                animatable: Animatable?
                            ) {
                                // If no image info arrives, the icon keeps whatever size it
                                // already had.
                                if (imageInfo == null) {
                                } else {
                                    // The height is fixed at 16dp and the width keeps the image's
                                    // aspect ratio, e.g. 48 px height for a 120x40 image gives 48
                                    // * 120 / 40 = 144 px width.
                                    val height: Float = DisplayUtils.dipToPxSystem(16f).toFloat()
                                    val width: Float =
                                        height * imageInfo.width / imageInfo.height.toFloat()
                                    ivActivityIcon.layoutParams.height = height.toInt()
                                    ivActivityIcon.layoutParams.width = width.toInt()
                                    // Assigning the mutated params back through setLayoutParams
                                    // makes the view request a new layout, so the changed size
                                    // takes effect.
                                    ivActivityIcon.layoutParams = ivActivityIcon.layoutParams
                                }
                            }
                        })
                } else {
                    ivActivityIcon.visibility = View.GONE
                }
                // The listener is replaced on every bind so that it captures this item, and a
                // click on a recycled card reports the current wiki to
                // onWikiCardClickListener.onGoodsClick.
                root.setOnClickListener { view ->
                    VdsAgent.lambdaOnClick(view)
                    onWikiCardClickListener.onGoodsClick(item.wiki)
                }

                // The item's statSign is passed with the card root to AnalysisReporter on every
                // bind.
                AnalysisReporter.reportViewClick(item.statSign, root)
            }
        }

    }
}
