/*
 * Binds a designer card from a ContentInfo into a waterfall item: cover photo sized to the image's
 * own proportions, an optional top-right badge, avatar, nickname and three text fields. The click
 * listener is wrapped so each click first reports the tagged item's statSign and then forwards the
 * click. bindContent stores the item and position as view tags, which the click wrapper and
 * outside listeners read back.
 */
package com.lorroro.m.ui.viewHolder

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.m.R
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

import analysis.AnalysisReporter

class DesignerWaterFallViewHolder(itemView: View, itemClickListener: View.OnClickListener?, info: FromAnalysisInfo?) : RecyclerView.ViewHolder(itemView) {
    companion object {
        @JvmStatic
        fun create(parent: ViewGroup, listener: View.OnClickListener?, info: FromAnalysisInfo?): DesignerWaterFallViewHolder {
            val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_waterfall_desginer, parent, false)
            return DesignerWaterFallViewHolder(itemView, listener, info)
        }
    }

    /**
     * With a null listener no click handler is set. If the tag is missing or is not a ContentInfo,
     * the report is skipped but the click is still forwarded.
     */
    init {
        itemView.setOnClickListener(itemClickListener?.let { listener ->
            View.OnClickListener { v ->
                val item = v.getTag(R.id.tag_item) as? ContentInfo
                if (item != null) AnalysisReporter.reportStatSignClick(item.statSign)
                listener.onClick(v)
            }
        })
    }

    fun bindContent(info: ContentInfo?, position: Int) {
        val ivPhoto = itemView.findViewById<HhzImageView>(R.id.ivPhoto)
        val hivTagTopRight = itemView.findViewById<HhzImageView>(R.id.hivTagTopRight)

        val ivAvatar = itemView.findViewById<HhzImageView>(R.id.ivAvatar)
        val tvIntro = itemView.findViewById<TextView>(R.id.tvIntro)
        val tvRecomm = itemView.findViewById<TextView>(R.id.tvRecomm)
        val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
        val tvDesc = itemView.findViewById<TextView>(R.id.tvDesc)

        // The view report runs before the null check, so it also happens when info or its designer
        // card is null, then with a null statSign.
        AnalysisReporter.reportViewClick(info?.statSign, itemView)
        // Returning here leaves every view showing whatever the previous binding put in it.
        val designer = info?.designer_card?: return

        with(itemView) {
            setTag(R.id.tag_item, info)
            setTag(R.id.tag_position, position)
        }

        // The ratio is height divided by width in float, e.g. a 1200-high, 800-wide cover gives
        // 1.5.
        ivPhoto.setAspectRatio(BitmapUtils.getImageHeight(designer.card?.cover_img).toFloat() / BitmapUtils.getImageWidth(designer.card?.cover_img))
        BaseHhzImageLoader.loadImage(ivPhoto, designer.card?.cover_img)


        // The badge is hidden with GONE when empty so a reused holder does not keep a previous
        // item's badge.
        if (!TextUtils.isEmpty(info.right_top)) {
            hivTagTopRight.visibility = View.VISIBLE
            BaseHhzImageLoader.loadImage(hivTagTopRight, info.right_top)
        } else {
            hivTagTopRight.visibility = View.GONE
        }

        BaseHhzImageLoader.loadImage(ivAvatar, designer.user_info?.avatar)
        tvIntro.text = designer.card?.worth_remark
        tvRecomm.text = designer.card?.recommend_remark
        tvTitle.text = designer.user_info?.nick
        tvDesc.text = designer.card?.service_area
    }
}
