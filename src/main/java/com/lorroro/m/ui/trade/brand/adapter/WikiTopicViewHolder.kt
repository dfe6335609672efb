/*
 * Binds one goods-album card shown by ConvenientBanner: its texts, a joiner count, an overlapping
 * row of avatars and a cover image, plus a tap that opens the album link. The generic
 * updateUI(Any?) casts its argument and forwards it to the typed overload, which does all the
 * work.
 */
package com.lorroro.m.ui.trade.brand.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.bigkoo.convenientbanner.holder.Holder
import com.entity.content.HhzContentExtend
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.databinding.ItemCommodityTopicUserLayoutBinding
import com.lorroro.m.databinding.ItemRecommendTopicListLayoutBinding
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.ui.trade.brand.bean.GoodsAlbumEntity
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat

class WikiTopicViewHolder(val binding: ItemRecommendTopicListLayoutBinding) :
    Holder<Any>(binding.root) {
    override fun initView(view: View?) {

    }

    override fun updateUI(any: Any?) {
        // Any object other than an HhzContentExtend fails this cast; the generic argument itself
        // is not checked.
        any as HhzContentExtend<GoodsAlbumEntity>
        updateUI(any)
    }

    fun updateUI(entity: HhzContentExtend<GoodsAlbumEntity>) {
        val goodsAlbumEntity = entity.content
        AnalysisReporter.reportViewClick(entity.statSign, binding.clParent)
        binding.clParent.setOnClickListener {
            LinkRouter.openLink(
                itemView.context,
                goodsAlbumEntity.album_link,
                "CommodityDetail",
                null,
                null
            )
        }
        binding.tvTopicTitle.text = goodsAlbumEntity.second_tag
        binding.tvTitle.text = goodsAlbumEntity.title
        binding.tvDesc.text = goodsAlbumEntity.desc
        val joiner_num = goodsAlbumEntity.joiner_num
        // A count of 0 hides both the text and the avatars, but the text below is still filled in.
        if (joiner_num == 0) {
            binding.tvTopicLike.visibility = View.GONE
            binding.llAvatars.visibility = View.GONE
        }else{
            binding.tvTopicLike.visibility = View.VISIBLE
            binding.llAvatars.visibility = View.VISIBLE
        }
        // Above 10000, the count is divided by 10000 and cut, not rounded, to one decimal with a w
        // suffix. For example, 12345 gives 1.2345 and shows 1.2w, and 19999 shows 1.9w. Exactly
        // 10000 shows as 10000.
        val num = if (joiner_num > 10000) {
            val bigDecimal = BigDecimal((joiner_num / 10000f).toString())
            val decimalFormat = DecimalFormat("0.0")
            decimalFormat.roundingMode = RoundingMode.DOWN
            val formatNum = decimalFormat.format(bigDecimal.toDouble()) + "w"
            formatNum
        } else {
            joiner_num
        }
        binding.tvTopicLike.text = "${num}位住友看过"
        // Cleared first so that rebinding a recycled holder does not stack avatars from earlier
        // items.
        binding.llAvatars.removeAllViews()
        goodsAlbumEntity.avatar_list.forEachIndexed { index, s ->
            val avatarBinding = ItemCommodityTopicUserLayoutBinding.inflate(LayoutInflater.from(binding.llAvatars.context), binding.llAvatars, false)
            BaseHhzImageLoader.loadImage(avatarBinding.headPicImage, s)
            val layoutParams = LinearLayout.LayoutParams(
                DisplayUtils.dipToPxSystem(16f),
                DisplayUtils.dipToPxSystem(16f)
            )
            // Each 16dp avatar's left margin shrinks by 12dp per index. With three avatars, the
            // margins are 24, 12 and 0 dp.
            layoutParams.leftMargin =
                (goodsAlbumEntity.avatar_list.size - index - 1) * DisplayUtils.dipToPxSystem(
                    12f
                )
            binding.llAvatars.addView(avatarBinding.root,layoutParams)
        }
        BaseHhzImageLoader.loadImage(binding.ivWikiCover,goodsAlbumEntity.cover_img_url)
    }

}
