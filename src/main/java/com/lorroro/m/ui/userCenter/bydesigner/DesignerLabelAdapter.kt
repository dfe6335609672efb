/*
 * Binds a list of designer tags to styled chips in a RecyclerView. Each chip shows the tag name,
 * an optional icon, a background color and alpha, and a text color. When the tag carries a link,
 * the chip also shows an arrow and opens that link on click. Items are read from dataList by
 * position.
 */
package com.lorroro.m.ui.userCenter.bydesigner

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.databinding.ItemDesignerTagBinding
import com.lorroro.m.router.LinkRouter
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.noober.background.drawable.DrawableCreator
import com.utils.hideView
import com.utils.showView
import analysis.AnalysisReporter

class DesignerLabelAdapter(var dataList: List<HZUserInfo.DesignerHomeTag>) :
    RecyclerView.Adapter<DesignerLabelAdapter.ViewHolder>() {

    /**
     * Used only for tags with their own background color; the default background is a plain color
     * without rounded corners.
     */
    var cornerRadius = DisplayUtils.dipToPxSystem(4f)

    override fun getItemCount(): Int = dataList.size

    /**
     * Each property is set in both branches because holders are recycled; skipping the else would
     * leave the previous item's icon, color, alpha or listener in place.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataList[position]

        holder.viewBinding.labelTitle.text = item.tag_name

        if (item.tag_img.isNullOrEmpty()) {
            holder.viewBinding.labelIcon.hideView()
        } else {
            holder.viewBinding.apply {
                labelIcon.showView()
                BaseHhzImageLoader.loadImage(labelIcon, item.tag_img)
            }
        }

        if (item.tag_background_color.isNullOrEmpty()) {
            holder.viewBinding.root.setBackgroundColor(Color.parseColor("#FDD8A9"))
        } else {
            // Color.parseColor throws IllegalArgumentException for strings it can't parse, such as
            // a color without the leading #.
            holder.viewBinding.root.background = DrawableCreator.Builder()
                .setCornersRadius(cornerRadius)
                .setSolidColor(Color.parseColor(item.tag_background_color)).build()
        }

        if (item.tag_background_alpha.isNullOrEmpty()) {
            holder.viewBinding.root.alpha = 1f
        } else {
            // toFloat throws NumberFormatException for non-numeric text; a value like 0.8 fades
            // the whole chip, text and icon included, since alpha is set on the root.
            holder.viewBinding.root.alpha = item.tag_background_alpha.toFloat()
        }

        if (item.tag_word_color.isNullOrEmpty()) {
            holder.viewBinding.labelTitle.setTextColor(Color.parseColor("#B58240"))
        } else {
            holder.viewBinding.labelTitle.setTextColor(Color.parseColor(item.tag_word_color))
        }

        // Runs on every bind, whether or not the tag has a link.
        AnalysisReporter.reportViewClick(item.statSign, holder.viewBinding.root)

        if (item.tag_link.isNullOrEmpty()) {
            holder.viewBinding.labelRight.hideView()
            // Clearing the listener stops a recycled holder from opening an earlier item's link.
            holder.viewBinding.root.setOnClickListener(null)
        } else {
            holder.viewBinding.labelRight.showView()
            holder.viewBinding.root.setOnClickListener {
                // The source is fixed to the designer homepage; only statSign changes per tag.
                val info = FromAnalysisInfo()
                info.from = "designer_homepage"
                info.statSign = item.statSign
                LinkRouter.openLink(
                    holder.viewBinding.labelRight.context,
                    item.tag_link,
                    "designer_homepage",
                    info,
                    null
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemDesignerTagBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    class ViewHolder(var viewBinding: ItemDesignerTagBinding) : RecyclerView.ViewHolder(viewBinding.root)
}
