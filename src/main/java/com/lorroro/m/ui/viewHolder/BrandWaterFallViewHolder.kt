/*
 * Builds and binds the brand card in a waterfall feed from an ItemWaterfallBrandBinding. bindItem
 * is the entry point: when the item has a brand, it stores the item and position as view tags and
 * fills the photo, logo, title and description. It then picks one bottom section: a banner of
 * selected content, or three fan avatars with a follower count, or nothing. Analytics reporting
 * runs on its own whenever statSign is present. bindTagStyle is a static helper that styles a zone
 * label from a numeric type.
 */
package com.lorroro.m.ui.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import analysis.AnalysisReporter
import com.entity.ContentInfo
import com.entity.SelectContentBean
import com.entity.WaterFallBrandBean
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.lib.widget.textbanner.adapter.BaseAdapter
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemWaterfallBrandBinding
import com.lorroro.m.ui.homepage.home.research.adapter.BrandWaterFallZhuFriendsSayAdapter
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.lorroro.lib.utils.formatCount

class BrandWaterFallViewHolder(
    private val viewBinding: ItemWaterfallBrandBinding,
    listener: View.OnClickListener?
) : RecyclerView.ViewHolder(viewBinding.root) {
    init {
        // The click listener is attached once, at construction. bindTags puts the item and
        // position on itemView, so one shared listener can tell which row was tapped.
        itemView.setOnClickListener(listener)
    }

    companion object {
        @JvmStatic
        fun create(
            parent: ViewGroup,
            listener: View.OnClickListener?
        ): BrandWaterFallViewHolder {
            // attachToParent is false because RecyclerView adds the item view to the parent
            // itself.
            val binding = ItemWaterfallBrandBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return BrandWaterFallViewHolder(binding, listener)
        }

        /**
         * 专区标签
         */
        @JvmStatic
        fun bindTagStyle(tv: TextView, type: Int) {
            // Types 3 and 4 each set the label text, text color and background. Any other value
            // leaves the TextView unchanged, so a recycled view keeps its previous label.
            when (type) {
                3 -> {
                    tv.text = "精选品牌"
                    tv.setTextColor(ContextCompat.getColor(tv.context, R.color.color_FEF3B4))
                    tv.setBackgroundResource(R.drawable.bg_selected_brand_tag)
                }

                4 -> {
                    tv.text = "超级品牌"
                    tv.setTextColor(ContextCompat.getColor(tv.context, R.color.color_FDD8A9))
                    tv.setBackgroundResource(R.drawable.bg_super_brand_tag)
                }
            }
        }
    }


    /**
     * Pixel size of 1dp, computed once on first access from the item view's context.
     */
    private val dpValue by lazy { DisplayUtils.dipToPx(itemView.context, 1f) }

    private fun dp() = dpValue

    fun getBinding() = viewBinding

    fun bindItem(data: ContentInfo?, position: Int) {
        // Tags and brand fields are bound only when a brand exists. Reporting below is separate,
        // so an item with a statSign but no brand is still reported.
        data?.brand?.let {
            bindTags(data, position)
            bindBrand(it, position)
        }
        data?.statSign?.let {
            AnalysisReporter.reportViewClick(it, itemView)
        }

    }

    fun bindBrand(data: WaterFallBrandBean, position: Int) {
        data.user_info?.let {
            // cover_img is used unless it is null or empty; in that case wiki_img_url is used.
            val picture =
                it.cover_img.takeIf { e -> !e.isNullOrEmpty() } ?: it.wiki_img_url

            BaseHhzImageLoader.loadImage(viewBinding.tvPhoto, picture)

            BaseHhzImageLoader.loadImage(viewBinding.ivAvatar, it.brand?.logo)

            viewBinding.tvTitle.text = it.brand?.name
        }
        // The bottom area is hidden first so a recycled holder does not keep the last item's
        // section. Each branch below shows it again only when it has content, and it stays hidden
        // when resume_info is null.
        viewBinding.crlBottom.visibility = View.GONE

        data.resume_info?.let {
            viewBinding.tvDesc.text = it.category

            // Selected content comes before fans. When the list is non-empty, the banner is shown,
            // the fans row is hidden, and the return skips the fans branch.
            if (!it.select_content.isNullOrEmpty()) {
                viewBinding.crlBottom.visibility = View.VISIBLE
                viewBinding.zhuFriendsBanner.visibility = View.VISIBLE
                viewBinding.crlFans.visibility = View.GONE

                // A new adapter is built on every bind, and its item-click callback is empty.
                val adapter: BaseAdapter<SelectContentBean> = BrandWaterFallZhuFriendsSayAdapter(
                    viewBinding.zhuFriendsBanner.context,
                    object : BrandWaterFallZhuFriendsSayAdapter.OnItemClickListener {
                        override fun onItemClick(key: String) {
                        }
                    }
                )
                viewBinding.zhuFriendsBanner.setAdapter(adapter)
                viewBinding.zhuFriendsBanner.setSize(1)

                adapter.setData(it.select_content)
                return
            }

            // The fans row loads exactly indices 0, 1 and 2, so it needs at least three entries.
            // With 0 to 2 entries the bottom is hidden; entries past the third are ignored.
            if (it.fans.isNullOrEmpty() || it.fans!!.size < 3) {
                viewBinding.crlBottom.visibility = View.GONE
                return
            }

            viewBinding.crlBottom.visibility = View.VISIBLE
            viewBinding.zhuFriendsBanner.visibility = View.GONE
            viewBinding.crlFans.visibility = View.VISIBLE

            // If counter is present, the text is formatCount(fans) followed by the suffix. If
            // counter is missing, the text is the suffix alone.
            viewBinding.tvFansDesc.text =
                "${data.user_info?.counter?.let { counter -> formatCount(counter.fans) } ?: ""}位住友关注"

            BaseHhzImageLoader.loadImage(viewBinding.ivIcon1, it.fans!![0])
            BaseHhzImageLoader.loadImage(viewBinding.ivIcon2, it.fans!![1])
            BaseHhzImageLoader.loadImage(viewBinding.ivIcon3, it.fans!![2])

        }
    }

    fun bindTags(data: ContentInfo, position: Int) {
        itemView.setTag(R.id.tag_item, data)
        itemView.setTag(R.id.tag_position, position)
    }
}
