/*
 * Binds a brand card showing a cover photo, a logo, a name, follower and goods counts, and up to
 * two goods previews. Clicks go to one listener set at construction, which can read the bound
 * ContentInfo and position from view tags. bind writes those tags, takes the brand out of the
 * content, lays out and fills the card, then reports the statSign. The adapter type chooses
 * between a fixed-size card and a card sized by aspect ratio.
 */
package com.lorroro.m.ui.trade.brand.adapter.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.entity.MallGoodsInfo
import com.entity.WaterFallBrandBean
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemBrandCardBinding
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter
import com.lorroro.lib.utils.formatCount

class BrandZoneItemViewHolder(
        val binding: ItemBrandCardBinding,
        listener: View.OnClickListener?
) : RecyclerView.ViewHolder(binding.root) {

    init {
        itemView.setOnClickListener(listener)
    }

    /**
     * Holds the pixels in 1dp as an Int. The sizes below are multiples of it, so any rounding in
     * this value is multiplied too.
     */
    private val unitDp: Int by lazy {
        DisplayUtils.dipToPx(itemView.context, 1f)
    }

    fun setItemTags(info: ContentInfo, position: Int) {
        itemView.apply {
            setTag(R.id.tag_item, info)
            setTag(R.id.tag_position, position)
        }
    }

    fun bindCard(info: WaterFallBrandBean, position: Int, type: Int) {
        itemView.apply {
            // Type 2 fixes the card at 150dp wide with a 150 by 109dp photo. At 3px per dp, that
            // is a card 450px wide, a 450x327px photo and a 45px left margin.
            if (type == 2) {
                layoutParams.width = 150 * unitDp
                binding.tvPhoto.layoutParams.height = 109 * unitDp
                binding.tvPhoto.layoutParams.width = 150 * unitDp
                binding.linGoods.setBackgroundResource(R.color.app_backgroud)

                val rollParam = layoutParams
                // The margin is applied only when the params are RecyclerView's own type.
                if (rollParam is RecyclerView.LayoutParams) rollParam.setMargins(15 * unitDp, 0, 0, 0)
            } else {
                // Other types size the photo by a fixed ratio instead of fixed dimensions.
                binding.tvPhoto.setAspectRatio(1.6055046f)
            }
        }

        // A null user_info or brand passes null to the loader and to the title.
        BaseHhzImageLoader.loadImage(binding.tvPhoto, info.user_info?.cover_img)
        BaseHhzImageLoader.loadImage(binding.ivAvatar, info.user_info?.brand?.logo)
        binding.tvTitle.text = info.user_info?.brand?.name
        val statics = info.counter
        // A missing counter leaves the description empty.
        val fansCount = statics?.fans?.let { formatCount(it) }
        val goodsCount = statics?.goods
        // The fans count goes through formatCount, while the goods count is shown as its raw
        // value.
        binding.tvDesc.text = if (statics != null) "$fansCount 被关注 | $goodsCount 件商品" else ""
        // Each goods slot is filled only when the list has that many entries, else cleared; entries
        // must be MallGoodsInfo or the cast throws.
        if (info.wiki_list.size > 0) {
            BaseHhzImageLoader.loadImage(binding.ivGood1, info.wiki_list[0].cover_img)
            binding.tvGoodTitle1.text = info.wiki_list[0].title
            binding.tvGoodDesc1.text = "参考价 ¥" + info.wiki_list[0].actual_min_price
        } else {
            // This branch resets the slot's texts, so a recycled card does not keep an earlier
            // item's first goods.
            BaseHhzImageLoader.loadImage(binding.ivGood1, null)
            binding.tvGoodTitle1.text = ""
            binding.tvGoodDesc1.text = ""
        }
        if (info.wiki_list.size > 1) {
            BaseHhzImageLoader.loadImage(binding.ivGood2, info.wiki_list[1].cover_img)
            binding.tvGoodTitle2.text = info.wiki_list[1].title
            binding.tvGoodDesc2.text = "参考价 ¥" + info.wiki_list[1].actual_min_price
        } else {
            BaseHhzImageLoader.loadImage(binding.ivGood2, null)
            binding.tvGoodTitle2.text = ""
            binding.tvGoodDesc2.text = ""
        }

    }

    fun bind(
            contentInfo: ContentInfo,
            adapterPosition: Int,
            adapterType: Int
    ) {
        setItemTags(contentInfo, adapterPosition)
        // The brand part of the content drives every card field, while the tags still hold the
        // whole ContentInfo.
        val brand: WaterFallBrandBean = contentInfo.brand
        bindCard(brand, adapterPosition, adapterType)
        AnalysisReporter.reportStatSignClick(contentInfo.statSign)
    }

    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, listener: View.OnClickListener?): com.lorroro.m.ui.trade.brand.adapter.viewHolder.BrandZoneItemViewHolder {
            val binding = ItemBrandCardBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false)
            // The card is inflated without attaching, because RecyclerView attaches item views
            // itself.
            return com.lorroro.m.ui.trade.brand.adapter.viewHolder.BrandZoneItemViewHolder(binding, listener)
        }
    }
}
