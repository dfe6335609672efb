/*
 * Shows a vertical list of banner covers, one per ItemBannerInfo, followed by a single footer row
 * once the list has content. The adapter reads from the very list it was given, so the owner
 * changes that list and then calls notifyDataSetChanged. Each cover holder stores its item's link
 * as a view tag during bind, and one shared click listener reads that tag to open the link through
 * Router.
 */
package com.lorroro.m.ui.chooseDesigner.topic

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.FromAnalysisInfo
import com.entity.ItemBannerInfo
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.base.BaseMultipleItemAdapter
import com.lorroro.m.router.Router
import com.lorroro.m.ui.userCenter.viewHolder.DesignerBottomViewHolder
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.ImageLoader

class SpecialAdapter(ctx: Context, infos: ArrayList<ItemBannerInfo>) : BaseMultipleItemAdapter(ctx) {
    /**
     * This is the same list instance as the constructor argument and is not copied, so items the
     * owner adds appear after a notify call.
     */
    private var itemInfos: ArrayList<ItemBannerInfo>

    init {
        itemInfos = infos
    }

    override fun createItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v: View = mLayoutInflater.inflate(R.layout.special_item, parent, false)
        return SpecialViewHolder(v)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SpecialViewHolder) {
            holder.bind(itemInfos[position])
        } else if (holder is DesignerBottomViewHolder) {
            holder.setNormalTimeVisible(true)
        }
    }

    /**
     * Besides returning the size, this recomputes footerCount each time it is asked, so the footer
     * follows the list: 0 items gives no footer, while 5 items give 5 rows plus 1 footer.
     */
    override fun getContentItemCount(): Int {
        // The footer is only shown once there is content
        footerCount = if (itemInfos.isNotEmpty()) 1 else 0

        return itemInfos.size
    }

    override fun createHeaderViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun createFooterViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v: View = mLayoutInflater.inflate(R.layout.special_list_footer, parent, false)
        return SpecialBottom(v)
    }

    class SpecialViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private var coverImage: HhzImageView = itemView.findViewById(R.id.cover_image)

        init {
            val lp: ViewGroup.LayoutParams = coverImage.layoutParams
            // The cover spans the screen width minus 40dp, at a 2:1 ratio. For example, on a
            // 1080px screen where 40dp converts to 120px, the cover is 960 by 480.
            lp.width = DisplayUtils.getScreenWidth() - DisplayUtils.dipToPx(itemView.context, 40F)
            lp.height = lp.width / 2
            coverImage.layoutParams = lp
            coverImage.setOnClickListener(OpenLinkListener)
        }

        fun bind(itemBannerInfo: ItemBannerInfo) {
            // The tag is rewritten on every bind, so a recycled holder opens the link of the item
            // it now shows rather than an earlier one.
            coverImage.setTag(R.id.image, itemBannerInfo.link)
            ImageLoader.loadImage(coverImage, itemBannerInfo.banner)
        }

        private object OpenLinkListener : View.OnClickListener {
            override fun onClick(v: View) {
                // A missing or non-String tag ends the click silently, as does an empty link
                // below. The activity's simple class name is passed along with the link.
                val link: String = v.getTag(R.id.image) as? String ?: return
                if (!TextUtils.isEmpty(link)) {
                    Router.openLink(v.context, link, v.context::class.java.simpleName, FromAnalysisInfo(), null)
                }
            }
        }
    }

    class SpecialBottom(itemView: View) : RecyclerView.ViewHolder(itemView) {

    }
}
