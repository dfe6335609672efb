/*
 * Binds a BannerArticle into a cover image and a title. bind first clears the click handler, hides
 * the image and blanks the title, so a recycled view never keeps the previous article, and then
 * fills in whatever the article provides. Tapping the image opens the user center for the uid
 * passed in, with the source designerCompanyList.
 */
package com.lorroro.m.ui.decoration.tab2.designer.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.entity.BannerArticle
import com.lorroro.m.R
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter

class DesignerListSimpleImgViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
    private var coverImage: HhzImageView = itemView.findViewById(R.id.cover_picture)
    private var titleText: TextView = itemView.findViewById(R.id.title)

    fun bind(uid:String?, info: BannerArticle?) {
        // The stat sign is reported before the null check, so this runs even when there is no
        // article.
        AnalysisReporter.reportStatSign(info?.statSign)
        val article = info?.article
        coverImage.setOnClickListener(null)
        coverImage.visibility = View.INVISIBLE
        titleText.text = ""
        if (article == null) return
        // An empty pic_url leaves the image hidden and without a click handler.
        if (!article.pic_url.isNullOrEmpty()) {
            coverImage.visibility = View.VISIBLE
            BaseHhzImageLoader.loadImage(coverImage, article.pic_url)
            // View reporting is registered only when the image is shown.
            AnalysisReporter.reportViewClick(info?.statSign, coverImage)
            coverImage.setOnClickListener {
                RouteNavigator.toUserCenter(uid, "designerCompanyList", "", "", null)
            }
        }
        if(!article.desc.isNullOrEmpty()) {
            // An empty desc leaves the title text empty.
            titleText.text = article.desc
        }
    }
    companion object Factory {
        @JvmStatic
        fun create(parent: ViewGroup): DesignerListSimpleImgViewHolder {
            return DesignerListSimpleImgViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_designer_list_simple_img, parent, false))
        }
    }
}
