/*
 * Shows one FeedImgInfo image in a banner page. initView keeps the page view, and updateUI finds
 * the image view in it, sizes it, loads img_url, tags it with the data and sets a click handler.
 * updateUI returns without doing anything when the stored view or its image view is missing.
 */
package com.lorroro.m.ui.homepage.home.tag

import android.annotation.SuppressLint
import android.view.View
import com.bigkoo.convenientbanner.holder.Holder
import com.entity.FeedImgInfo
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.m.R
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter

open class ScrollHolder(itemView: View, val index: Int, var listener: View.OnClickListener?, var itemWidth: Int, var itemHeight: Int) : Holder<FeedImgInfo>(itemView) {
    @SuppressLint("NonConstantResourceId")
    override fun updateUI(data: FeedImgInfo) {
        val view: HhzImageView = itemView?.findViewById<HhzImageView>(R.id.imgView) ?: return
        // The size is overridden only when both dimensions are non-zero. For example, width 300
        // with height 0 keeps the layout's own size.
        if (itemWidth != 0 && itemHeight != 0) {
            view.layoutParams.height = itemHeight
            view.layoutParams.width = itemWidth
        }
        BaseHhzImageLoader.loadImage(view, data.img_url)
        // The item is stored on the view under R.id.tag_item, because the outer listener receives
        // only the view.
        view.setTag(R.id.tag_item, data)
        view.setOnClickListener { v: View? ->
            VdsAgent.lambdaOnClick(v)

            // The stat is reported before the outer listener runs, and it is reported even when no
            // listener is set.
            AnalysisReporter.reportStat(data.statSign)

            listener?.onClick(v)
        }
    }
    private var itemView: View? = null
    override fun initView(itemView: View) {
        this.itemView = itemView
    }
}
