/*
 * Builds the grid cards for goods lists and the footer row for search results. These are meant for
 * a staggered grid RecyclerView. createGoodsListViewBinding always inflates the same card layout,
 * whatever the view type. The lambda from createGoodsListUIBinder then sets up clicks, the collect
 * animation and card sizing for the card style, and hands the content to bindGoodsListItem.
 * bindGoodsListItem fills in the price, favourite icon, recommendation row, brand or store header
 * and activity icon. bindSearchBottomFooter stretches the footer across every column and switches
 * between the end-of-list text and the empty-result panel. Views are recycled, so each bind sets
 * every visibility again rather than trusting earlier state.
 */
package com.lorroro.m.ui.search.goods

import android.annotation.SuppressLint
import android.graphics.drawable.Animatable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import androidx.viewbinding.ViewBinding
import analysis.AnalysisReporter
import com.entity.GoodsBrand
import com.entity.GoodsListEntryParams
import com.entity.MallGoodsInfo
import com.entity.content.HhzContentExtend
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.imagepipeline.image.ImageInfo
import com.lorroro.adapter.EmptyAdapterMarker
import com.lorroro.adapter.loadmore.LoadMoreBean
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.utils.ToastUtil
import com.lorroro.m.R
import com.lorroro.m.databinding.AdapterMallSearchBottomBinding
import com.lorroro.m.databinding.AdapterWikiDetailBinding
import com.lorroro.m.databinding.ItemWikiRecommendRankingBinding
import com.lorroro.m.databinding.ItemWikiRecommendRelativeLayoutBinding
import com.lorroro.m.databinding.ItemWikiRecommendWantBuyLayoutBinding
import com.lorroro.m.ui.trade.brand.StoreFeedHelper
import com.lorroro.m.ui.viewHolder.BrandWaterFallViewHolder
import com.lorroro.mobile.utils.PriceUtils
import com.lorroro.mobile.utils.onUpdateFinished
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

// 商品卡片样式

const val CARD_STYLE_DEFAULT = 0
// 三列商品卡片

const val CARD_STYLE_THREE_COLUMN = 1
// 品牌专区的，带品牌信息的卡片

const val CARD_STYLE_TWO_COLUMN_BRAND = 3

fun bindSearchBottomFooter(
    binding: ViewBinding, subSource: String?, footer: EmptyAdapterMarker, itemList_size: Int,
    goodsListEntryParams: GoodsListEntryParams,
) {
    // Only StaggeredGridLayoutManager params can be marked full-span, so new params replace
    // whatever the inflated root had.
    val layoutParams = StaggeredGridLayoutManager.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
    )
    layoutParams.isFullSpan = true
    binding.root.layoutParams = layoutParams
    if (binding is AdapterMallSearchBottomBinding) {

        // Only a LoadMoreBean footer carries a loading state. Any other marker goes straight to
        // the empty-result logic below.
        if (footer is LoadMoreBean) {
            val dataState = footer.state
            when (dataState) {
                // When nothing more can load, subSource is shown as the end-of-list text. A null
                // subSource leaves the text empty.
                LoadMoreBean.LoadingMoreState.NO_MORE -> {

                    binding.tvBottom.visibility = View.VISIBLE
                    binding.tvBottom.text = subSource
                }
                else -> {

                    binding.tvBottom.visibility = View.GONE

                    // While loading or idle, the method stops here. The feedback button, title and
                    // rlNull panel keep whatever an earlier bind left on them.
                    return
                }
            }
        }

        // The title and feedback button are reset on every full bind. This undoes a click from an
        // earlier bind of this recycled footer.
        binding.tvRefund.text = "反馈一下"
        binding.tvRefund.visibility = View.VISIBLE

        binding.tvTitle.text = "找不到相关商品，"
        // Only listType 5 and 9 can show the empty panel, and only when the list is empty. For
        // example, listType 9 with 0 items shows rlNull with the feedback button. listType 5 with
        // 0 items shows "没有相关商品" with no button.
        if (goodsListEntryParams.listType == 5 || goodsListEntryParams.listType == 9) {
            if (itemList_size == 0) {
                if (goodsListEntryParams.listType == 5) {
                    binding.tvRefund.visibility = View.GONE
                    binding.tvTitle.text = "没有相关商品"
                } else {
                    binding.tvRefund.visibility = View.VISIBLE
                    binding.tvTitle.text = "找不到相关商品，"
                }
                // This also hides the end-of-list text that the NO_MORE branch may have just made
                // visible.
                binding.tvBottom.visibility = View.GONE
                binding.rlNull.visibility = View.VISIBLE
            } else {

                binding.rlNull.visibility = View.GONE
            }
        } else {
            binding.rlNull.visibility = View.GONE
        }
        // Clicking feedback only shows a toast and changes this view's text. Nothing is sent
        // elsewhere.
        binding.tvRefund.setOnClickListener {
            ToastUtil.showToastText(it.context, "已经收到啦")
            binding.tvTitle.text = "找不到相关商品，反馈一下"
            binding.tvRefund.visibility = View.GONE
        }

    }
}

/**
 * Returns a binder lambda that does nothing but report statSign unless it gets a non-null extend
 * and an AdapterWikiDetailBinding. Its third argument is passed on as the position tag. Both
 * listeners are attached on every bind, so the adapter can share one instance across all cards.
 */
@SuppressLint("SetTextI18n")
fun createGoodsListUIBinder(
    cardStyle: Int,
    checkGoodsListener: View.OnClickListener,
    cancelCollectListener: View.OnClickListener?
): (ViewBinding, HhzContentExtend<out MallGoodsInfo>?, Int) -> Unit =
    { adapterBinding: ViewBinding, extend: HhzContentExtend<out MallGoodsInfo>?, itemListSize: Int ->
        if (extend != null) {
            extend.statSign?.let {
                AnalysisReporter.reportViewClick(it, adapterBinding.root)
            }
            if (adapterBinding is AdapterWikiDetailBinding) {
                val binding = adapterBinding
                binding.relaBrand.visibility = View.GONE
                binding.rlItem.setOnClickListener(checkGoodsListener)
                // The lottie animation only plays when the icon is not already selected, meaning
                // the item is not yet a favourite. cancelCollectListener is called in both cases,
                // so it must handle collect and un-collect itself.
                binding.ivCollect.setOnClickListener {
                    if (!binding.ivCollect.isSelected) {
                        binding.ivCollect.visibility = View.INVISIBLE
                        binding.priseAnimation.visibility = View.VISIBLE
                        binding.priseAnimation.setAnimation("lottie_wiki_fav.json")
                        binding.priseAnimation.playAnimation()
                    }
                    cancelCollectListener?.onClick(it)
                }
                // The icon is hidden while the animation plays and is shown again when it
                // finishes.
                binding.priseAnimation.onUpdateFinished {
                    binding.ivCollect.visibility = View.VISIBLE
                }
                val layoutParams = binding.ivBg.layoutParams
                when (cardStyle) {
                    CARD_STYLE_TWO_COLUMN_BRAND, CARD_STYLE_DEFAULT -> {
                        // Two cards per row. For example, on a 1080px screen where 10dp is 30px,
                        // each image is 540 - 30 = 510px square. ivShadow shares the same params
                        // object.
                        val size: Int = (DisplayUtils.getScreenWidth() / 2
                                - DisplayUtils.dipToPxSystem(10.0f))

                        layoutParams.height = size
                        layoutParams.width = size
                        binding.ivBg.layoutParams = layoutParams
                        binding.ivShadow.layoutParams = layoutParams
                        binding.tvPrice.setTextSize(13.0f)
                        binding.tvName.setTextSize(14.0f)
                    }
                    CARD_STYLE_THREE_COLUMN -> {

                        binding.ivCollect.visibility = View.GONE
                        // Three cards per row with 70dp taken off the width. For example, with
                        // 70dp = 210px on a 1080px screen, (1080 - 210) / 3 = 290px.
                        val size = (DisplayUtils.getScreenWidth() - DisplayUtils.dipToPxSystem(70.0f)) / 3
                        layoutParams.width = size
                        layoutParams.height = size
                        binding.ivBg.layoutParams = layoutParams
                        binding.ivShadow.layoutParams = layoutParams
                        binding.tvPrice.setTextSize(11.0f)
                        binding.tvName.setTextSize(13.0f)
                        binding.rlItem.setPadding(0, 0, 0, 0)
                        val layoutParams1 = binding.rlItem.layoutParams
                        // This cast needs rlItem's params to be RecyclerView.LayoutParams.
                        // Otherwise it throws ClassCastException.
                        val params = layoutParams1 as RecyclerView.LayoutParams
                        params.setMargins(0, 0, 0, 0)
                        binding.rlItem.layoutParams = params
                    }
                    else -> {
                    }
                }

                // The outer statSign is copied into the content only when the content has none.
                // bindGoodsListItem reports the content's statSign against rlItem.
                if (extend.content != null && TextUtils.isEmpty(extend.content.statSign)
                    && !TextUtils.isEmpty(extend.statSign)
                ) {
                    extend.content.statSign = extend.statSign
                }
                bindGoodsListItem(binding, extend.content, itemListSize, cardStyle)

            }
        }
    }

fun createGoodsListViewBinding(): (ViewGroup, Int) -> ViewBinding =
    { viewGroup: ViewGroup, _: Int ->
        AdapterWikiDetailBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )
    }

@SuppressLint("SetTextI18n")
fun bindGoodsListItem(binding: AdapterWikiDetailBinding, mallGoodsInfo: MallGoodsInfo, position: Int, cardStyle: Int) {
    // The root takes the same layout params object as rlItem, so later changes to rlItem's params
    // apply to the root too.
    binding.root.layoutParams = binding.rlItem.layoutParams
    AnalysisReporter.reportViewClick(mallGoodsInfo.statSign, binding.rlItem)
    // Tags let the shared click listeners find the clicked item and its position from the view
    // they receive.
    binding.rlItem.setTag(R.id.tag_item, mallGoodsInfo)
    binding.rlItem.setTag(R.id.tag_position, position)
    binding.ivCollect.setTag(R.id.tag_item, mallGoodsInfo)
    binding.ivCollect.setTag(R.id.tag_position, position)
    // A goods-type item whose status is not 1 shows "失效" instead of a price. This check comes
    // before the price checks.
    if (mallGoodsInfo.type == MallGoodsInfo.TYPE_GOODS && mallGoodsInfo.status != 1) {
        binding.tvPrice.text = "失效"
    } else if (mallGoodsInfo.actual_max_price != mallGoodsInfo.actual_min_price) {
        binding.tvPrice.text = binding.tvPrice.context.getString(
            R.string.wiki_card_price,
            PriceUtils.formatPriceSmart(mallGoodsInfo.actual_min_price)
        ) + "起"
    } else {
        binding.tvPrice.text = binding.tvPrice.context.getString(
            R.string.wiki_card_price,
            PriceUtils.formatPriceSmart(mallGoodsInfo.actual_max_price)
        )
    }
    // The selected state is what the collect click handler checks before it plays the animation.
    binding.ivCollect.isSelected = mallGoodsInfo.is_fav == 1
    binding.ivCollect.setImageDrawable(
        ContextCompat.getDrawable(
            binding.root.context,
            if (mallGoodsInfo.is_fav == 0) {
                R.drawable.ic_wiki_collect_gray
            } else {
                R.drawable.ic_wiki_collected
            }
        )

    )
    binding.tvName.text = mallGoodsInfo.title
    BaseHhzImageLoader.loadImage(binding.ivBg, mallGoodsInfo.cover_img)
    // The container is cleared and hidden first, so a recycled card never keeps an old
    // recommendation row.
    binding.llRecommend.removeAllViews()
    binding.llRecommend.visibility = View.GONE
    val recommend_list = mallGoodsInfo.recommend_list
    if (!recommend_list.isEmpty()) {
        binding.llRecommend.visibility = View.VISIBLE
        // Only the first recommendation is used. Types 1 to 4 each inflate their own row. Any
        // other type leaves the container visible but empty.
        val recommend_info = mallGoodsInfo.recommend_list[0]
        when (recommend_info.type) {
            1 -> {
                val recommendView: ItemWikiRecommendRelativeLayoutBinding =
                    ItemWikiRecommendRelativeLayoutBinding.inflate(
                        LayoutInflater.from(binding.llRecommend.context),
                        binding.llRecommend,
                        false
                    )
                // The friend's nickname goes through StoreFeedHelper.truncateByWidth with 12
                // before it is placed into the sentence.
                recommendView.tvRecommendReason.text =
                        "好友${StoreFeedHelper.truncateByWidth(recommend_info.nick, 12)}也喜欢"
                recommendView.ivLogo.setImageResource(R.mipmap.ic_wiki_relative_like)
                binding.llRecommend.addView(recommendView.root)
            }
            2 -> {
                val recommendView: ItemWikiRecommendRelativeLayoutBinding =
                    ItemWikiRecommendRelativeLayoutBinding.inflate(
                        LayoutInflater.from(binding.llRecommend.context),
                        binding.llRecommend,
                        false
                    )
                recommendView.tvRecommendReason.text =
                        "好友${StoreFeedHelper.truncateByWidth(recommend_info.nick, 12)}收藏了"
                recommendView.ivLogo.setImageResource(R.mipmap.ic_wiki_relative_favorite)
                binding.llRecommend.addView(recommendView.root)
            }
            3 -> {
                // Ranking recommendations show ranking_info as it is, with no icon set here.
                val recommendView: ItemWikiRecommendRankingBinding = ItemWikiRecommendRankingBinding.inflate(
                    LayoutInflater.from(binding.llRecommend.context), binding.llRecommend, false
                )
                recommendView.tvRanking.text = recommend_info.ranking_info
                binding.llRecommend.addView(recommendView.root)
            }
            4 -> {
                val recommendView: ItemWikiRecommendWantBuyLayoutBinding =
                    ItemWikiRecommendWantBuyLayoutBinding.inflate(
                        LayoutInflater.from(binding.llRecommend.context),
                        binding.llRecommend,
                        false
                    )
                recommendView.tvRecommend.text = recommend_info.recommendation
                binding.llRecommend.addView(recommendView.root)
            }
            else -> {
            }
        }
    }

    val brand_info = mallGoodsInfo.brand_info
    // A brand header appears only on the brand-style card, and only for brands that
    // isSelectedOrSuperBrand accepts. Otherwise the store name is the fallback if it is not empty.
    // If neither applies, the header is hidden.
    if (cardStyle == CARD_STYLE_TWO_COLUMN_BRAND && brand_info != null
        && GoodsBrand.isSelectedOrSuperBrand(brand_info.brand_type)
    ) {
        binding.relaBrand.visibility = View.VISIBLE
        BaseHhzImageLoader.loadImage(binding.ivAvatar, mallGoodsInfo.brand_info.logo)
        binding.tvBrandName.text = mallGoodsInfo.brand_info.name
        binding.ivSelectegBrandTag.visibility = View.VISIBLE
        BrandWaterFallViewHolder.bindTagStyle(binding.ivSelectegBrandTag, mallGoodsInfo.brand_info.brand_type)
    } else if (mallGoodsInfo.store_info != null && !TextUtils.isEmpty(
            mallGoodsInfo.store_info?.store_name
        )
    ) {
        binding.relaBrand.visibility = View.VISIBLE
        BaseHhzImageLoader.loadImage(binding.ivAvatar, mallGoodsInfo.store_info?.logo)
        binding.tvBrandName.text = mallGoodsInfo.store_info?.store_name
        // The brand tag stays hidden for store headers, because this view may have shown a brand
        // tag on an earlier bind.
        binding.ivSelectegBrandTag.visibility = View.GONE
    } else {
        binding.relaBrand.visibility = View.GONE
    }
    val activity_list = mallGoodsInfo.activity_list
    // Only the first activity's icon is shown. Its final size is set once the image has loaded.
    if (activity_list != null && activity_list.size > 0) {
        binding.ivActivityIcon.visibility = View.VISIBLE
        val mallActivityEntity = mallGoodsInfo.activity_list[0]
        BaseHhzImageLoader.loadImageWithListener(
            binding.ivActivityIcon, mallActivityEntity.icon,
            object : BaseControllerListener<ImageInfo>() {
                override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
                    // A null imageInfo leaves the icon at its layout size.
                    if (imageInfo == null) {
                        return
                    }

                    val newHeight = DisplayUtils.dipToPx(binding.ivActivityIcon.context, 16f)
                    // The width keeps the image's aspect ratio at a 16dp height. For example, a
                    // 120x40 image with 16dp = 48px becomes 144px wide.
                    val newWidth = imageInfo.width * newHeight / imageInfo.height
                    binding.ivActivityIcon.layoutParams.height = newHeight.toInt()
                    binding.ivActivityIcon.layoutParams.width = newWidth.toInt()
                    // Setting the same params object back makes the view lay itself out again with
                    // the new size.
                    binding.ivActivityIcon.layoutParams = binding.ivActivityIcon.layoutParams

                }
            })
    } else {

        // Hidden when there are no activities, so a recycled card does not keep an old icon.
        binding.ivActivityIcon.visibility = View.GONE
    }
}
