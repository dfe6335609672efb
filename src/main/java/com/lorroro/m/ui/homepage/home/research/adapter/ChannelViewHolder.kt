/*
 * Binds a ChannelBean to one entrance tile by loading its picture, setting its title, and showing
 * or hiding a small logo image. When the holder's type is 2, the icon is resized to 36dp. Clicks
 * go to the supplied listener, with the bean stored on the container's tag. Without a listener, a
 * click opens the bean's link itself.
 */
package com.lorroro.m.ui.homepage.home.research.adapter

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import analysis.AnalysisReporter
import com.entity.ChannelBean
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.base.utils.SpUtils
import com.lorroro.base.utils.bitmap.BitmapUtils
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.router.LinkRouter
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class ChannelViewHolder(itemView: View, val type: Int, val clickListener: View.OnClickListener?) : RecyclerView.ViewHolder(itemView) {
    /**
     * One dp in pixels, computed on first use from the item's context; if dipToPx returns 3 here,
     * a 36dp icon becomes 108 pixels.
     */
    private val dp by lazy  { DisplayUtils.dipToPx(itemView.context, 1f) }
    var container: ConstraintLayout? = null
    var icon: HhzImageView? = null
    var title: TextView? = null
    var logo: HhzImageView? = null

    init {
        // The views are looked up once per holder; bind later dereferences logo, title and
        // container with !!, so the layout must contain these ids.
        this.container = itemView.findViewById(R.id.recommend_entrance_ll)
        this.icon =  itemView.findViewById(R.id.recommend_entrance_iv)
        this.logo =  itemView.findViewById(R.id.recommend_entrance_logo)
        this.title =  itemView.findViewById(R.id.recommend_entrance_tv)
    }

    fun bind(blockInfo: ChannelBean, maxCount: Int, isNight: Boolean) {
        AnalysisReporter.reportViewClick(blockInfo.statSign, itemView)

        // type 2 uses a fixed 36dp icon and dark title text
        if (2 == type) {
            icon?.let { imageView ->
                imageView.layoutParams.height = 36*dp
                imageView.layoutParams.width = 36*dp
            }
            val color: Int = ContextCompat.getColor(itemView.context, R.color.color_33)
            title?.setTextColor(color)
        }

        BaseHhzImageLoader.loadImage(icon, blockInfo.pic_url)

        // Holders are recycled, so both branches set visibility; otherwise a tile without
        // small_icon could keep the previous tile's logo.
        if (TextUtils.isEmpty(blockInfo.small_icon)) {
            logo!!.visibility = View.GONE
        } else {
            logo!!.visibility = View.VISIBLE
            val imgHeight = BitmapUtils.getImageHeight(blockInfo.small_icon)
            val imgWidth = BitmapUtils.getImageWidth(blockInfo.small_icon)
            val imgLp = logo!!.layoutParams
            // Each value from BitmapUtils is divided by 3 and then converted from dp to pixels, so
            // a value of 90 gives 30dp.
            imgLp.height = DisplayUtils.dipToPx(logo!!.context, imgWidth / 3f)
            imgLp.width = DisplayUtils.dipToPx(logo!!.context, imgHeight / 3f)
            logo!!.layoutParams = imgLp
            BaseHhzImageLoader.loadImage(logo, blockInfo.small_icon)
        }

        title!!.text = blockInfo.title

        // This night-mode choice runs for every type, so it decides the final title color.
        title?.setTextColor(if (isNight) itemView.context.resources.getColor(R.color.transparent_w50) else itemView.context.resources.getColor(R.color.color_33))

        // A fresh click listener is set on each bind, replacing the one from the holder's previous
        // item.
        clickListener?.let {

            // The bean travels on the container's tag under R.id.tag_item, so the shared listener
            // receives it through the clicked view.
            this.container!!.setTag(R.id.tag_item, blockInfo)
            container?.setOnClickListener { v ->
                VdsAgent.lambdaOnClick(v)
                this@ChannelViewHolder.clickListener.onClick(v)
            }
        } ?: this.container!!.setOnClickListener { v ->
            VdsAgent.lambdaOnClick(v)
            // Opens the link with the source "recommend", then stores true under the key made of
            // title followed by small_icon.
            LinkRouter.openLink(itemView.context, blockInfo.link, "recommend", null, null)
            SpUtils.putBoolean(v.context, blockInfo.title + blockInfo.small_icon, true)
        }
    }
}
