/*
 * Binds a brand card for a brand zone list: cover photo, logo, name, a fans-and-goods count line
 * and up to two featured goods. bind stores the ContentInfo and position as tags for the click
 * listener attached in init. It then fills the card from the nested WaterFallBrandBean and reports
 * the stat sign. Sizing depends on style: style 2 gives a fixed-size card with a left margin,
 * while any other style keeps the layout's width and sets the photo's aspect ratio.
 */
package com.lorroro.m.ui.brand.adapter.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.entity.WaterFallBrandBean
import com.lorroro.m.R
import analysis.AnalysisReporter
import com.lorroro.m.utils.DensityUtil
import com.lorroro.lib.utils.NumberFormatUtils
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.lorroro.piclooker.imageloader.SimpleHhzImageView

/**
 *  品牌列表Holder
 */
class BrandZoneItemViewHolder constructor(itemView: View, listener: View.OnClickListener?) :
    RecyclerView.ViewHolder(itemView) {

    init {
        itemView.setOnClickListener(listener)
    }

    /**
     * Pixels per dp, resolved lazily once per holder; dpUnit reads it.
     */
    private val sizeUnit by lazy {
        DensityUtil.dip2px(itemView.context, 1f)
    }

    fun bind(brand: ContentInfo, position: Int,style: Int) {
        setItemTags(brand, position)

        bindBrand(brand.brand,position,style)

        AnalysisReporter.reportStatSign(brand.statSign)
    }

    fun setItemTags(brand: ContentInfo, position: Int) {
        itemView.setTag(R.id.tgExtraBean, brand)
        itemView.setTag(R.id.tgExtraTitle, position)
    }

    /**
     * Every text and image slot on the card is assigned on each call, empty values included, so a
     * recycled card shows nothing from its previous brand.
     */
    fun bindBrand(brand: WaterFallBrandBean,position: Int,style: Int) {
        //圖片，標題，關注，商品
        //style 為 2 時調整卡片尺寸與邊距
        if (style == 2){
            // Sizes are multiples of dpUnit. If dpUnit is 3px, the card is 450px wide and the
            // photo is 450 by 327px.
            itemView.layoutParams.width = 150 * dpUnit
            itemView.findViewById<HhzImageView>(R.id.tvPhoto).layoutParams.height = 109 * dpUnit
            itemView.findViewById<HhzImageView>(R.id.tvPhoto).layoutParams.width = 150 * dpUnit
            itemView.findViewById<LinearLayout>(R.id.linGoods).setBackgroundResource(R.color.goods_brand_goods_bg)
            // The margin is set only when the params came from a RecyclerView parent; any other
            // params type is left as it is.
            if (itemView.layoutParams is RecyclerView.LayoutParams) {
                (itemView.layoutParams as RecyclerView.LayoutParams).setMargins(15*dpUnit,0,0,0)
            }
        }else{
            itemView.findViewById<SimpleHhzImageView>(R.id.tvPhoto).aspectRatio = 1.6055046f
        }

        // The ?. chains pass null to the loader when user_info or brand is absent.
        BaseHhzImageLoader.loadImage(itemView.findViewById<HhzImageView>(R.id.tvPhoto), brand.user_info?.cover_img)
        BaseHhzImageLoader.loadImage(itemView.findViewById<HhzImageView>(R.id.ivAvatar), brand.user_info?.brand?.logo)

        // A missing user_info or brand sets the name text to null.
        itemView.findViewById<TextView>(R.id.tvTitle).text = brand.user_info?.brand?.name

        // If counter is null, both fans and goods are null and the description is left empty.
        val fans = brand.counter?.let { NumberFormatUtils.formatCount(it.fans) }
        val goods = brand.counter?.goods
        // With goods 12, the line reads "<formatted fans> 被关注 | 12 件商品". Fans goes through
        // formatCount, while goods is printed as it is.
        itemView.findViewById<TextView>(R.id.tvDesc).text = if (brand.counter != null) "$fans 被关注 | $goods 件商品" else ""

        // Goods slots are filled only up to the list size. Slots past the end are cleared
        // here.
        if (brand.wiki_list.size > 0) {
            // wiki_list is read without a null check, so it must be non-null. Only indexes 0 and 1
            // are used, and any further entries are ignored.
            BaseHhzImageLoader.loadImage(itemView.findViewById<HhzImageView>(R.id.ivGood1), brand.wiki_list[0].cover_img)
            itemView.findViewById<TextView>(R.id.tvGoodTitle1).text = brand.wiki_list[0].title
            // The price is concatenated unformatted; for example, 99 gives "参考价 ¥99".
            itemView.findViewById<TextView>(R.id.tvGoodDesc1).text = "参考价 ¥" + brand.wiki_list[0].actual_min_price
        } else {
            BaseHhzImageLoader.loadImage(itemView.findViewById<HhzImageView>(R.id.ivGood1), null)
            itemView.findViewById<TextView>(R.id.tvGoodTitle1).text = ""
            itemView.findViewById<TextView>(R.id.tvGoodDesc1).text = ""
        }
        if (brand.wiki_list.size > 1) {
            BaseHhzImageLoader.loadImage(itemView.findViewById<HhzImageView>(R.id.ivGood2), brand.wiki_list[1].cover_img)
            itemView.findViewById<TextView>(R.id.tvGoodTitle2).text = brand.wiki_list[1].title
            itemView.findViewById<TextView>(R.id.tvGoodDesc2).text = "参考价 ¥" + brand.wiki_list[1].actual_min_price
        } else {
            BaseHhzImageLoader.loadImage(itemView.findViewById<HhzImageView>(R.id.ivGood2), null)
            itemView.findViewById<TextView>(R.id.tvGoodTitle2).text = ""
            itemView.findViewById<TextView>(R.id.tvGoodDesc2).text = ""
        }
    }

    /**
     * Alias for sizeUnit, used by the sizing code in bindBrand.
     */
    private val dpUnit get() = sizeUnit

    companion object {
        /**
         * Inflates item_zone_brand_card with the parent's layout params but without attaching it,
         * so bindBrand can adjust those params.
         */
        fun create(parent: ViewGroup, listener: View.OnClickListener?) =
            BrandZoneItemViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_zone_brand_card, parent, false),
                listener
            )
    }

}
