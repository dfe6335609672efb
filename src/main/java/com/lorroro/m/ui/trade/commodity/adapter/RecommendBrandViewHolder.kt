/*
 * Fills one brand card from either a content entry or a store entry. Both paths load the
 * background and avatar images, set the description and name, and report the card to
 * AnalysisReporter with the entry's statSign. The two paths write to the same views, so a recycled
 * card shows whatever the last bind call set.
 */
package com.lorroro.m.ui.trade.commodity.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.entity.StoreInfo
import com.lorroro.m.R
import analysis.AnalysisReporter
import com.lorroro.m.ui.viewHolder.AssociatedStoreViewHolder
import com.lorroro.mobile.utils.ViewStateHelper
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class RecommendBrandViewHolder : RecyclerView.ViewHolder {
    constructor(view: View) : super(view)

    @SuppressLint("SetTextI18n")
    fun bindContent(entity: ContentInfo) {
        itemView.run {
            BaseHhzImageLoader.loadImage(findViewById<HhzImageView>(R.id.hivBrandBg), entity.brand?.user_info?.cover_img)
            BaseHhzImageLoader.loadImage(findViewById<HhzImageView>(R.id.hivBrandAvatar), entity.brand?.user_info?.avatar)
            // The category text comes first, and the fans count is only a fallback.
            findViewById<AppCompatTextView>(R.id.tvBrandDesc).text = entity.brand.resume_info?.category
            AnalysisReporter.reportViewClick(entity.statSign, this@RecommendBrandViewHolder.itemView)
            // The fallback runs when the category is null or empty. If fans is also null, the
            // description stays empty.
            if (TextUtils.isEmpty(findViewById<AppCompatTextView>(R.id.tvBrandDesc).text)) {
                entity.brand.counter?.fans?.let {
                    // formatCountWan formats the fans count inside a fixed follower sentence.
                    findViewById<AppCompatTextView>(R.id.tvBrandDesc).text = "${ViewStateHelper.formatCountWan(it)}位住友关注该品牌"
                }
            }
            // Clears any drawables around the description so that a recycled card shows none.
            findViewById<AppCompatTextView>(R.id.tvBrandDesc).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            // Content entries never show the store badge.
            findViewById<ImageView>(R.id.ivStoreSign).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.tvBrandNick).text = entity.brand?.user_info?.nick
        }
    }

    @SuppressLint("SetTextI18n")
    fun bindStore(entity: StoreInfo) {
        // Reports the card before filling it, while bindContent reports it partway through
        // filling.
        AnalysisReporter.reportViewClick(entity.statSign, this@RecommendBrandViewHolder.itemView)
        itemView.run {
            BaseHhzImageLoader.loadImage(findViewById<HhzImageView>(R.id.hivBrandBg), entity.cover_pic_url)
            BaseHhzImageLoader.loadImage(findViewById<HhzImageView>(R.id.hivBrandAvatar), entity.logo)
            // Setting the badge from store_identity is left to
            // AssociatedStoreViewHolder.setStoreSign.
            AssociatedStoreViewHolder.setStoreSign(findViewById<ImageView>(R.id.ivStoreSign), entity.store_identity)
            // show_address fills the description slot, in place of the category used by
            // bindContent.
            findViewById<AppCompatTextView>(R.id.tvBrandDesc).text = entity.show_address
            findViewById<AppCompatTextView>(R.id.tvBrandNick).text = entity.store_name
        }
    }
}
