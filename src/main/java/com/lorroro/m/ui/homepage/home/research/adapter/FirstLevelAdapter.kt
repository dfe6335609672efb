/*
 * Binds a fixed-width row of channel cells, each showing a main image, a small tip image and a
 * title. The cell width is computed once from the screen width, the column count and a gap
 * dimension, and each bound cell's root view gets that width. One click listener is attached to
 * each holder when it is created, and bind stores the cell's banner as the item view's tag.
 */
package com.lorroro.m.ui.homepage.home.research.adapter

import android.app.Activity
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.HomeChannelContent
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemHomeCellBinding
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter
import java.util.ArrayList

class FirstLevelAdapter constructor(
    private val dataList: ArrayList<HomeChannelContent>,
    private val itemClickListener: View.OnClickListener,
    val activity: Activity
) : RecyclerView.Adapter<FirstLevelAdapter.IconViewHolder>() {
    /**
     * cellWidth is computed from this value only in init, so changing columns later leaves the
     * width unchanged.
     */
    var columns = 5 //网格列数
    var cellWidth = 0 //图标宽度
    init {
        val dm = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(dm)
        // Five columns leave six gaps, one on each side of every cell. A 1080 px screen with a 12
        // px gap gives (1080 - 72) / 5 = 201 px, with the fraction dropped by integer division.
        cellWidth = (dm.widthPixels - (columns + 1) * activity.resources.getDimensionPixelSize(R.dimen.home_cell_gap)) / columns
    }
    inner class IconViewHolder(private val binding: ItemHomeCellBinding, itemClickListener: View.OnClickListener) : RecyclerView.ViewHolder(binding.root) {
        val dp1 by lazy {
            DisplayUtils.dipToPx(itemView.context, 1f)
        }
        init {
            itemView.setOnClickListener(itemClickListener)
        }
        fun bind(info: HomeChannelContent) {
            try {
                // A play count other than -1 plays both images that many times, then is set to -1
                // on the data object, so later binds of the same item load the images without
                // repeats.
                if (info.banner.play_times != -1) {
                    BaseHhzImageLoader.loadImageWithRepeat(binding.icon, info.banner.pic_url, info.banner.play_times)
                    BaseHhzImageLoader.loadImageWithRepeat(binding.tipIcon, info.banner.small_icon, info.banner.play_times)
                    info.banner.play_times = -1
                } else {
                    BaseHhzImageLoader.applyImage(
                        binding.icon, info.banner.pic_url,
                        false, binding.icon.width, binding.icon.height, false, 0, false, null
                    )
                    BaseHhzImageLoader.applyImage(
                        binding.tipIcon, info.banner.small_icon,
                        false, binding.tipIcon.width, binding.tipIcon.height, false, 0, false, null
                    )
                }
            } catch (e: Exception) {
                // If loading throws, both images fall back to the plain loader, so the cell still
                // shows its images.
                BaseHhzImageLoader.loadImage(binding.icon, info.banner.pic_url)
                BaseHhzImageLoader.loadImage(binding.tipIcon, info.banner.small_icon)
                e.printStackTrace()
            }

            binding.titleText.text = info.banner.title
            // A width of 0 leaves the layout's own width in place.
            if (cellWidth != 0) {
                val layoutParams = binding.root.layoutParams
                layoutParams.width = cellWidth
                binding.root.layoutParams = layoutParams
            }
            itemView.setTag(R.id.tag_item, info.banner)
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: IconViewHolder, i: Int) {
        AnalysisReporter.reportViewClick(dataList[i].statSign,holder.itemView)
        holder.bind(dataList[i])
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): IconViewHolder {
        val binding = ItemHomeCellBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return IconViewHolder(binding,itemClickListener)
    }
}
