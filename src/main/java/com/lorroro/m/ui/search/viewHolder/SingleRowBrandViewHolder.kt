/*
 * Binds a brand card in a waterfall list. bind tags the item view with the ContentInfo and
 * position, fills the card from its brand through bindBrand, and reports statSign2 to
 * AnalysisReporter when present. bindBrand loads the cover, logo and name from user_info. It then
 * decides what the bottom area shows: a text banner of select_content, three fan avatars with a
 * fan count, or nothing. The click listener is set once in init and shared by every bind.
 */
package com.lorroro.m.ui.search.viewHolder

import com.lorroro.lib.utils.formatCount
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.entity.HZUserInfo
import com.entity.WaterFallBrandBean
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.lib.widget.textbanner.TextBanner
import com.lorroro.m.R
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter

class SingleRowBrandViewHolder(itemView: View, clickListener: View.OnClickListener?) : RecyclerView.ViewHolder(itemView) {

    init {
        itemView.setOnClickListener(clickListener)
    }

    fun bindBrand(info: WaterFallBrandBean, position: Int) {
        // Views are looked up on every bind rather than cached in fields.
        val photoView = itemView.findViewById<HhzImageView>(R.id.ivPhoto)
        val ivAvatar = itemView.findViewById<HhzImageView>(R.id.ivAvatar)
        val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)

        val crlBottom = itemView.findViewById<ConstraintLayout>(R.id.crlBottom)
        val tvDesc = itemView.findViewById<TextView>(R.id.tvDesc)
        val zhuFriendsBanner = itemView.findViewById<TextBanner>(R.id.zhuFriendsBanner)
        val crlFans = itemView.findViewById<ConstraintLayout>(R.id.crlFans)
        val tvFansDesc = itemView.findViewById<TextView>(R.id.tvFansDesc)
        val ivIcon1 = itemView.findViewById<HhzImageView>(R.id.ivIcon1)
        val ivIcon2 = itemView.findViewById<HhzImageView>(R.id.ivIcon2)
        val ivIcon3 = itemView.findViewById<HhzImageView>(R.id.ivIcon3)

        val userInfo: HZUserInfo? = info.user_info
        userInfo?.also {
            // The cover falls back to wiki_img_url when cover_img is null or empty.
            it.cover_img.also { url ->
                BaseHhzImageLoader.loadImage(photoView, if (url.isNullOrEmpty()) it.wiki_img_url else it.cover_img)
            }
            BaseHhzImageLoader.loadImage(ivAvatar,it.brand?.logo)
            tvTitle.text = it.brand?.name
        }
        // The bottom area starts hidden, so it stays hidden when resume_info is null; each branch
        // below then shows it in one mode only.
        crlBottom.visibility = View.GONE
        VdsAgent.onSetViewVisibility(crlBottom, View.GONE)

        info.resume_info?.let { resumeInfo->
            tvDesc.text = resumeInfo.category
            // select_content takes precedence over fans: when it is non-empty, the text banner is
            // shown and the fans row is hidden.
            if (resumeInfo.select_content != null && !resumeInfo.select_content.isNullOrEmpty()) {
                crlBottom.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(crlBottom, View.VISIBLE)
                zhuFriendsBanner.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(zhuFriendsBanner, View.VISIBLE)
                crlFans.visibility = View.GONE
                VdsAgent.onSetViewVisibility(crlFans, View.GONE)

                // A new adapter is created and attached on each bind, and setSize(1) is called
                // before setData passes it the select_content list.
                val mAdapter = FansTextBannerAdapter(zhuFriendsBanner.context)
                zhuFriendsBanner.setAdapter(mAdapter)
                zhuFriendsBanner.setSize(1)

                mAdapter.setData(resumeInfo.select_content)
            }else{
                // Fans are shown only with at least three entries, since ivIcon1 to ivIcon3 read
                // indexes 0 to 2; with fewer, the bottom area is hidden.
                if(resumeInfo.fans!=null && resumeInfo.fans!!.isNotEmpty() && resumeInfo.fans!!.size >=3){
                    crlBottom.visibility = View.VISIBLE
                    VdsAgent.onSetViewVisibility(crlBottom, View.VISIBLE)
                    zhuFriendsBanner.visibility = View.GONE
                    VdsAgent.onSetViewVisibility(zhuFriendsBanner, View.GONE)
                    crlFans.visibility = View.VISIBLE
                    VdsAgent.onSetViewVisibility(crlFans, View.VISIBLE)
                    // The count comes from user_info's counter through formatCount; when it is
                    // absent, an empty string takes the number's place before the fixed suffix.
                    var fansCounts:String? = info.user_info?.counter?.fans?.let { formatCount(it) }
                    tvFansDesc.text = "${fansCounts ?: ""}位住友关注"

                    BaseHhzImageLoader.loadImage(ivIcon1,resumeInfo.fans!![0])
                    BaseHhzImageLoader.loadImage(ivIcon2,resumeInfo.fans!![1])
                    BaseHhzImageLoader.loadImage(ivIcon3,resumeInfo.fans!![2])
                }else{
                    crlBottom.visibility = View.GONE
                    VdsAgent.onSetViewVisibility(crlBottom, View.GONE)
                }
            }
        }

    }

    fun bindTags(info: ContentInfo, position: Int) {
        itemView.setTag(R.id.tag_item, info)
        itemView.setTag(R.id.tag_position, position)
    }

    fun bind(info: ContentInfo?, position: Int) {
        // Nothing is bound when info or its brand is null, but the statSign2 report below still
        // runs for any non-null info.
        if (info != null && info.brand != null) {
            bindTags(info, position)
            bindBrand(info.brand, position)
        }

        info?.statSign2?.let {
            AnalysisReporter.reportViewClick(it,itemView)
        }
    }
}
