/*
 * Shows one brand card in a horizontal list: the brand name, a fan-count line and the logo. The
 * factory inflates the layout and attaches a single shared click listener to the whole card. Each
 * bind stores the ContentInfo and its position as view tags, so that listener can tell which card
 * was tapped. Each bind also reports the item's statSign to analytics.
 */
package com.lorroro.m.ui.brand.adapter.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.entity.ContentInfo
import com.entity.WaterFallBrandBean
import com.lorroro.m.R
import analysis.AnalysisReporter
import com.lorroro.m.utils.DensityUtil
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class BrandHorizontalItemViewHolder(itemView: View, listener: View.OnClickListener?) : RecyclerView.ViewHolder(itemView) {

    init {
        // The listener is shared by every card and learns which item was tapped from the tags that
        // bindTags sets.
        itemView.setOnClickListener(listener)
        // The lazy value is created but never read.
        lazy { DensityUtil.dip2px(itemView.context, 1f) }
    }

    companion object FACTORY {
        fun create(parent: ViewGroup, listener: View.OnClickListener?):
                BrandHorizontalItemViewHolder {
            // attachToRoot is false because the RecyclerView adds the view to the parent itself.
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.item_horizontal_brand,
                parent,
                false
            )
            return BrandHorizontalItemViewHolder(view, listener)
        }
    }


    /**
     * The tags are set before anything else, so a tap always reads the data from the latest bind;
     * the statSign is reported again on each rebind.
     */
    fun bindData(info: ContentInfo, i: Int) {
        bindTags(info, i)
        bindBrand(info.brand)
        AnalysisReporter.reportStatSign(info.statSign)
    }

    /** 加载品牌名、关注数和 logo */
    fun bindBrand(info: WaterFallBrandBean) {
        itemView.findViewById<TextView>(R.id.tvBrandName).text = info.user_info?.brand?.name
        // A missing counter or fans value shows as 0, giving "0 住友关注".
        val fans = info.counter?.fans ?: 0
        itemView.findViewById<TextView>(R.id.tvDesc).text = "$fans 住友关注"
        BaseHhzImageLoader.loadImage(itemView.findViewById<HhzImageView>(R.id.ivAvatar), info.user_info?.brand?.logo)
    }

    fun bindTags(info: ContentInfo, i: Int) {
        // The item and its adapter position are stored on the view, which is what the shared click
        // listener reads.
        itemView.setTag(R.id.tag_data, info)
        itemView.setTag(R.id.tag_position, i)
    }
}
