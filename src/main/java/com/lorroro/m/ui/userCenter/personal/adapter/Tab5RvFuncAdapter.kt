/*
 * Shows function-entry cells in a RecyclerView, each an icon and a title taken from
 * HomeChannelContent.banner. Each ViewHolder gets the shared click listener once when it is
 * created. bind then stores the current banner on the item view under R.id.tag_item, which lets
 * that one listener tell which entry was tapped. An icon with a play count is loaded once with
 * repeat, and the count is then reset on the data item, so later binds load a plain image.
 */
package com.lorroro.m.ui.userCenter.personal.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.HomeChannelContent
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemTab5V7CellBinding
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class Tab5RvFuncAdapter(
    private val dataList: ArrayList<HomeChannelContent>,
    val context: Activity,
    private val itemClickListener: View.OnClickListener
) : RecyclerView.Adapter<Tab5RvFuncAdapter.IconViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IconViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemTab5V7CellBinding.inflate(inflater, parent, false)
        return IconViewHolder(binding, itemClickListener)
    }

    override fun onBindViewHolder(holder: IconViewHolder, position: Int) {
        // The report runs on every bind of a position, including rebinds after scrolling, and it
        // happens before the holder is filled.
        analysis.AnalysisReporter.reportViewClick(dataList[position].statSign, holder.itemView)
        val info = dataList[position]
        holder.bind(info)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    inner class IconViewHolder(mViewBinding: ItemTab5V7CellBinding, itemClickListener: View.OnClickListener) :
        RecyclerView.ViewHolder(mViewBinding.root) {
        private val binding = mViewBinding

        val dp1 by lazy {
            DisplayUtils.dipToPx(itemView.context,1f)
        }

        init {
            // The listener is attached only once per holder. The clicked entry is identified
            // through the tag set in bind, not through the position.
            itemView.setOnClickListener(itemClickListener)
        }

        fun bind(info: HomeChannelContent) {
            binding.apply {
                try {
                    // If play_times is 3, the image is loaded to repeat 3 times and play_times is
                    // then set to -1 on the shared list item. A later bind of the same item takes
                    // the plain branch, so the animation plays only on the first bind.
                    if (info.banner.play_times != -1) {
                        BaseHhzImageLoader.loadImageWithRepeat(ivIcon, info.banner.pic_url, info.banner.play_times)
                        // If the repeat load throws, this line is skipped and play_times keeps its
                        // value, so the next bind tries the repeat load again.
                        info.banner.play_times = -1
                    } else {
                        BaseHhzImageLoader.applyImage(ivIcon, info.banner.pic_url,
                            false, ivIcon.width, ivIcon.height, false,
                            0, false, null)
                    }
                } catch (e: Exception) {
                    BaseHhzImageLoader.loadImage(ivIcon, info.banner.pic_url)
                    e.printStackTrace()
                }

                tvTitle.text = info.banner.title
            }

            // The tag is set on every bind, so a recycled view always carries the banner it
            // currently shows.
            itemView.setTag(R.id.tag_item, info.banner)
        }
    }
}
