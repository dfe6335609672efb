/*
 * Renders one goods card in a RecyclerView: cover image, title, price, a collect button, an
 * optional recommendation line, a brand or store row and an activity badge. The init block sizes
 * the cover for the view type and wires the card and collect clicks to the listeners passed in.
 * bindContent and bindGoodsContent copy the wrapper's statSign onto the goods entity and then
 * delegate to bindGoods, which fills every view. bindGoods also tags the card and the collect
 * button with the item and its position, so the shared listeners can tell which row was clicked.
 * refreshCollectState redraws only the collect icon, for use after a favourite toggle.
 */
package com.lorroro.m.ui.trade.mall.spuDetail.viewHolder

import android.annotation.SuppressLint
import android.graphics.drawable.Animatable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.entity.ContentInfo
import com.entity.GoodsBrand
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
import com.lorroro.m.ui.viewHolder.BrandWaterFallViewHolder
import com.lorroro.mobile.utils.PriceUtils
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import kotlin.jvm.JvmStatic
import analysis.AnalysisReporter
import com.lorroro.mobile.utils.onUpdateFinished

/**
 * listener handles taps on the whole card. listener1 runs after the collect button has started its
 * own animation.
 */
@SuppressLint("NonConstantResourceId")
class MallGoodsListNewViewHolder(itemView: View, private val viewType: Int, listener: View.OnClickListener?,
                                 listener1: View.OnClickListener?) : RecyclerView.ViewHolder(itemView) {
    /**
     * Binds to an already inflated view, so itemView must come from adapter_wiki_detail, as it
     * does in create.
     */
    private val binding: AdapterWikiDetailBinding = AdapterWikiDetailBinding.bind(itemView)

    companion object {

        // Any other viewType, such as 2, matches no branch in init. The cover then keeps its XML
        // size and the collect button stays visible.
        const val TYPE_NORMAL = 0
        const val TYPE_SMALL_GRID = 1
        const val TYPE_BRAND = 3
        const val TYPE_STORE = 4

        // Inflates with attachToRoot false, so RecyclerView can attach the view itself.
        @JvmStatic
        fun create(parent: ViewGroup, viewType: Int, listener: View.OnClickListener?, listener1: View.OnClickListener?): MallGoodsListNewViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout
                    .adapter_wiki_detail, parent, false)
            return MallGoodsListNewViewHolder(view, viewType, listener, listener1)
        }
    }

    init {
        // Starts hidden; bindGoods decides on each bind whether the brand or store row is shown.
        binding.relaBrand.visibility = View.GONE
        binding.rlItem.setOnClickListener(listener)
        // listener1 is called for both collecting and uncollecting. It receives ivCollect, so it
        // can read the item and position tags set in bindGoods.
        binding.ivCollect.setOnClickListener { view ->
            // play the favourite animation only when the item is not yet collected
            if (!binding.ivCollect.isSelected) {
                binding.ivCollect.visibility = View.INVISIBLE
                binding.priseAnimation.visibility = View.VISIBLE
                binding.priseAnimation.setAnimation("lottie_wiki_fav.json")
                binding.priseAnimation.playAnimation()
            }
            listener1?.onClick(view)
        }
        // Once the animation reports it has finished, the collect icon is shown again. The
        // animation view itself is left visible.
        binding.priseAnimation.onUpdateFinished {
            binding.ivCollect.visibility = View.VISIBLE
        }
        // The same LayoutParams object is assigned to ivBg and ivShadow, so the shadow always
        // matches the cover size.
        val layoutParams = binding.ivBg.layoutParams as FrameLayout.LayoutParams
        when (viewType) {
            MallGoodsListNewViewHolder.TYPE_BRAND, MallGoodsListNewViewHolder.TYPE_NORMAL -> {
                // Two columns with a 10dp allowance. On a 1080px screen at density 3 this gives
                // 540 - 30 = 510px, and the height is set equal for a square cover.
                layoutParams.width = DisplayUtils.getScreenWidth() / 2 - DisplayUtils.dipToPxSystem(10f)
                layoutParams.height = layoutParams.width
                binding.ivBg.layoutParams = layoutParams
                binding.ivShadow.layoutParams = layoutParams
                binding.tvName.textSize = 14f
            }
            MallGoodsListNewViewHolder.TYPE_STORE -> {
                binding.ivCollect.visibility = View.GONE
                // Store cards start with "show more" in place of the collect button; bindContent
                // can swap them back for ad items.
                binding.tvShowMore.visibility = View.VISIBLE
                layoutParams.width = DisplayUtils.getScreenWidth() / 2 - DisplayUtils.dipToPxSystem(10f)
                layoutParams.height = layoutParams.width
                binding.ivBg.layoutParams = layoutParams
                binding.ivShadow.layoutParams = layoutParams
                binding.tvName.textSize = 14f
            }
            MallGoodsListNewViewHolder.TYPE_SMALL_GRID -> {
                binding.ivCollect.visibility = View.GONE
                // Three columns with 70dp of total gaps. On a 1080px screen at density 3 this
                // gives (1080 - 210) / 3 = 290px per square cover.
                layoutParams.width = (DisplayUtils.getScreenWidth() - DisplayUtils.dipToPxSystem(70f)) / 3
                layoutParams.height = layoutParams.width
                binding.ivBg.layoutParams = layoutParams
                binding.ivShadow.layoutParams = layoutParams
                binding.tvName.textSize = 13f
                // Padding and margins are cleared so that three cells of the computed width fit
                // across the row.
                binding.rlItem.setPadding(0, 0, 0, 0)
                // The cast expects rlItem to carry RecyclerView.LayoutParams.
                val layoutParams1 = binding.rlItem.layoutParams as RecyclerView.LayoutParams
                layoutParams1.setMargins(0, 0, 0, 0)
                binding.rlItem.layoutParams = layoutParams1
            }
        }
    }

    /**
     * bindGoods never sets these views back to visible. After this call they stay hidden on
     * rebinds unless other code shows them.
     */
    fun hideCollect() {
        binding.ivCollect.visibility = View.GONE
        binding.priseAnimation.visibility = View.GONE
    }

    /**
     * Uses the same rule as bindGoods: selected only when is_fav is 1, gray icon only when is_fav
     * is 0. Any other value, for example 2, gives an unselected button with the collected
     * drawable.
     */
    fun refreshCollectState(mallGoodsInfo: MallGoodsInfo) {
        binding.ivCollect.isSelected = mallGoodsInfo.is_fav == 1
        binding.ivCollect.setImageDrawable(ContextCompat.getDrawable(binding.root.context
                , if (mallGoodsInfo.is_fav == 0) R.drawable.ic_wiki_collect_gray else R.drawable.ic_wiki_collected))
    }

    /**
     * Writes the wrapper's statSign into the wiki entity, so the AnalysisReporter call in
     * bindGoods uses it.
     */
    fun bindContent(contentInfo: ContentInfo, position: Int) {
        contentInfo.wiki.statSign = contentInfo.statSign
        if (viewType == MallGoodsListNewViewHolder.TYPE_STORE) {
            // For store cards only: ads get the collect button and non-ads get "show more", which
            // overrides what init set.
            if (contentInfo.is_ad == 1) {
                binding.ivCollect.visibility = View.VISIBLE
                binding.tvShowMore.visibility = View.GONE
            } else {
                binding.ivCollect.visibility = View.GONE
                binding.tvShowMore.visibility = View.VISIBLE
            }
        }
        val wiki = contentInfo.wiki
        bindGoods(wiki, position)
    }

    @SuppressLint("SetTextI18n")
    fun bindGoods(mallGoodsInfo: MallGoodsInfo, positon: Int) {
        val layoutParams = binding.rlItem.layoutParams as RecyclerView.LayoutParams
        itemView.layoutParams = layoutParams
        // Registers the card for view and click analytics under the item's statSign.
        AnalysisReporter.reportViewClick(mallGoodsInfo.statSign, binding.rlItem)
        // Listeners read these tags to find the bound item and its adapter position. They are
        // overwritten on every bind because holders are recycled.
        binding.rlItem.setTag(R.id.tag_item, mallGoodsInfo)
        binding.rlItem.setTag(R.id.tag_position, positon)
        binding.ivCollect.setTag(R.id.tag_item, mallGoodsInfo)
        binding.ivCollect.setTag(R.id.tag_position, positon)
        // A TYPE_GOODS item whose status is not 1 shows the fixed invalid label in place of a
        // price. Items of other types always show a price.
        if (mallGoodsInfo.type == MallGoodsInfo.TYPE_GOODS && mallGoodsInfo.status != 1) {
            binding.tvPrice.text = "失效"
        } else {
            // When the prices differ, the minimum is shown with the "起" suffix, marking a starting
            // price. For example, min 99 and max 199 show the formatted 99 plus the suffix. Equal
            // prices show the single value.
            if (mallGoodsInfo.actual_max_price != mallGoodsInfo.actual_min_price) {
                binding.tvPrice.text = binding.tvPrice.context.getString(R.string.wiki_card_price, PriceUtils.formatPriceSmart(mallGoodsInfo.actual_min_price)) + "起"
            } else {
                binding.tvPrice.text = binding.tvPrice.context.getString(R.string.wiki_card_price, PriceUtils.formatPriceSmart(mallGoodsInfo.actual_max_price))
            }
        }
        binding.ivCollect.isSelected = mallGoodsInfo.is_fav == 1
        binding.ivCollect.setImageDrawable(ContextCompat.getDrawable(binding.root.context
                , if (mallGoodsInfo.is_fav == 0) R.drawable.ic_wiki_collect_gray else R.drawable.ic_wiki_collected))
        binding.tvName.text = mallGoodsInfo.title
        BaseHhzImageLoader.loadImage(binding.ivBg, mallGoodsInfo.cover_img)
        // Cleared on every bind so views added for a previous item do not pile up in a recycled
        // holder.
        binding.llRecommend.removeAllViews()
        binding.llRecommend.visibility = View.GONE
        // The title's top margin is 4dp when a recommendation line sits above it and 12dp when
        // there is none.
        var recommendLayoutParams = binding.tvName.layoutParams as LinearLayout.LayoutParams
        if (mallGoodsInfo.recommend_list.isNotEmpty()) {
            recommendLayoutParams.topMargin = DisplayUtils.dipToPxSystem(4f)
            binding.tvName.layoutParams = recommendLayoutParams
            binding.llRecommend.visibility = View.VISIBLE
            // Only the first recommendation is rendered; any further entries are ignored.
            val recommend = mallGoodsInfo.recommend_list[0]
            // A type outside 1 to 5 adds no child, leaving llRecommend visible but empty.
            when (recommend.type) {
                // 喜欢
                1 -> {
                    val itemBinding = ItemWikiRecommendRelativeLayoutBinding.inflate(LayoutInflater.from(binding.llRecommend.context), binding.llRecommend, false)
                    // The friend's nick is passed through truncateByWidth with 12 before being put
                    // into the sentence.
                    itemBinding.tvRecommendReason.text = "好友${StoreFeedHelper.truncateByWidth(recommend.nick, 12)}也喜欢"
                    itemBinding.ivLogo.setImageResource(R.mipmap.ic_wiki_relative_like)
                    binding.llRecommend.addView(itemBinding.root)
                }
                // 收藏
                2 -> {
                    val itemBinding = ItemWikiRecommendRelativeLayoutBinding.inflate(LayoutInflater.from(binding.llRecommend.context), binding.llRecommend, false)
                    itemBinding.tvRecommendReason.text = "好友${StoreFeedHelper.truncateByWidth(recommend.nick, 12)}收藏了"
                    itemBinding.ivLogo.setImageResource(R.mipmap.ic_wiki_relative_favorite)
                    binding.llRecommend.addView(itemBinding.root)
                }
                // 想要
                4 -> {
                    val itemBinding = ItemWikiRecommendWantBuyLayoutBinding.inflate(LayoutInflater.from(binding.llRecommend.context), binding.llRecommend, false)
                    itemBinding.tvRecommend.text = recommend.recommendation
                    binding.llRecommend.addView(itemBinding.root)
                }
                // 排行
                3 -> {
                    // Types 3 and 5 share the ranking layout and differ only in the text field and
                    // the icon.
                    val itemBinding = ItemWikiRecommendRankingBinding.inflate(LayoutInflater.from(binding.llRecommend.context), binding.llRecommend, false)
                    itemBinding.tvRanking.text = recommend.ranking_info
                    itemBinding.ivRanking.setImageResource(R.mipmap.ic_card_ranking)
                    binding.llRecommend.addView(itemBinding.root)

                }
                // 加入至清单
                5 -> {
                    val itemBinding = ItemWikiRecommendRankingBinding.inflate(LayoutInflater.from(binding.llRecommend.context), binding.llRecommend, false)
                    itemBinding.tvRanking.text = recommend.album
                    itemBinding.ivRanking.setImageResource(R.mipmap.ic_card_goods_list)
                    binding.llRecommend.addView(itemBinding.root)
                }
            }
        } else {
            recommendLayoutParams.topMargin = DisplayUtils.dipToPxSystem(12f)
            binding.tvName.layoutParams = recommendLayoutParams
        }
        val brandInfo = mallGoodsInfo.brand_info
        // On brand cards, a selected or super brand shows the brand logo, name and tag. Otherwise
        // a non-empty store name shows the store row without the tag, and if neither applies the
        // row is hidden.
        if (viewType == MallGoodsListNewViewHolder.TYPE_BRAND && brandInfo != null && GoodsBrand.isSelectedOrSuperBrand(brandInfo.brand_type)) {
            binding.relaBrand.visibility = View.VISIBLE
            // Reads mallGoodsInfo.brand_info again; it is the same object as brandInfo, already
            // checked for null above.
            BaseHhzImageLoader.loadImage(binding.ivAvatar, mallGoodsInfo.brand_info.logo)
            binding.tvBrandName.text = mallGoodsInfo.brand_info.name
            binding.ivSelectegBrandTag.visibility = View.VISIBLE
            BrandWaterFallViewHolder.bindTagStyle(binding.ivSelectegBrandTag, mallGoodsInfo.brand_info.brand_type)
        } else {
            if (mallGoodsInfo.store_info != null) {
                if (!TextUtils.isEmpty(mallGoodsInfo.store_info!!.store_name)) {
                    binding.relaBrand.visibility = View.VISIBLE
                    BaseHhzImageLoader.loadImage(binding.ivAvatar, mallGoodsInfo.store_info!!.logo)
                    binding.tvBrandName.text = mallGoodsInfo.store_info!!.store_name
                    binding.ivSelectegBrandTag.visibility = View.GONE
                } else {
                    binding.relaBrand.visibility = View.GONE
                }
            } else {
                binding.relaBrand.visibility = View.GONE
            }
        }

        val shopRoomIconInfos = mallGoodsInfo.activity_list
        // Only the first activity is shown as a badge; a null or empty list hides it.
        if (shopRoomIconInfos != null && shopRoomIconInfos.size > 0) {
            binding.ivActivityIcon.visibility = View.VISIBLE
            val activityEntity = mallGoodsInfo.activity_list[0]
            BaseHhzImageLoader.loadImageWithListener(binding.ivActivityIcon, activityEntity.icon, object : BaseControllerListener<ImageInfo>() {
                override fun onFinalImageSet(id: String, imageInfo: ImageInfo?, animatable: Animatable?) {
                    // Without image info the badge keeps its previous size.
                    if (null == imageInfo) return
                    // fixed height of 16dp, width scaled by the image's aspect ratio
                    val deviation = DisplayUtils.dipToPxSystem(16f).toFloat()
                    val bitmapWidth = deviation * imageInfo.width / imageInfo.height
                    val layoutParam = binding.ivActivityIcon.layoutParams
                    layoutParam.height = deviation.toInt()
                    layoutParam.width = bitmapWidth.toInt()
                    binding.ivActivityIcon.layoutParams = layoutParam
                }
            })
        } else {
            binding.ivActivityIcon.visibility = View.GONE
        }
    }

    /**
     * Does the same as bindContent for an HhzContentExtend wrapper, but without the store-type ad
     * handling.
     */
    fun bindGoodsContent(contentInfo: HhzContentExtend<out MallGoodsInfo>, position: Int) {
        contentInfo.content.statSign = contentInfo.statSign
        bindGoods(contentInfo.content, position)
    }
}
