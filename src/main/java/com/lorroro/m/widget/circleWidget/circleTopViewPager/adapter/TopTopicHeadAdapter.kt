/*
 * Binds each TopicInfo to an ItemTopicTopVpBinding row showing the title with a leading "#", an
 * icon, and a line joining the view count and the content count. Tapping a row opens that topic's
 * detail page through RouteNavigator. Counts above 10000 are shown in units of 10000 with a "w"
 * suffix, using formatCount.
 */
package com.lorroro.m.widget.circleWidget.circleTopViewPager.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.TopicInfo
import com.lorroro.m.databinding.ItemTopicTopVpBinding
import com.lorroro.m.router.RouteNavigator
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter
import java.math.RoundingMode
import java.text.DecimalFormat

class TopTopicHeadAdapter(val mContext: Context, val list: List<TopicInfo>, val onItemClick: ((Int) -> Unit)?) : RecyclerView.Adapter<TopTopicHeadAdapter.AdapterViewHolder>() {

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: AdapterViewHolder, position: Int) {
        val info = list[position]
        holder.binding.run {
            AnalysisReporter.reportViewClick(info.statSign, clContainer)
            tvTitle.text = "#" + info.title
            BaseHhzImageLoader.loadImage(ivTag, info.icon_url)
            // Only values strictly above 10000 are scaled. 10000 prints as "10000", while 12345
            // becomes 1.2345f and then "1.2w".
            val pvStr = if (info.pv > 10000) "${formatCount(info.pv / 10000f)}w人围观·" else "${info.pv}人围观·"
            val contentNumStr = if (info.content_num > 10000) "${formatCount(info.content_num / 10000f)}w内容" else "${info.content_num}内容"
            tvNum.text = "${pvStr}${contentNumStr}"

            clContainer.setOnClickListener {
                RouteNavigator.openTalkDetail("new_topic_square", info.id, info.title, null, null)
            }
        }
    }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterViewHolder {
        val binding = ItemTopicTopVpBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return AdapterViewHolder(binding)
    }

    /**
     * Keeps at most one decimal, rounding down, and drops a trailing ".0". For example, 1.99f
     * gives "1.9" and 2.0f gives "2".
     */
    fun formatCount(f: Float): String {
        val format = DecimalFormat("0.#")
        format.roundingMode = RoundingMode.FLOOR
        // Going through toString() formats the float's short decimal form rather than its exact
        // binary value. This keeps 1.3f as "1.3" instead of flooring it to "1.2".
        return format.format(f.toString().toBigDecimal())
    }

    inner class AdapterViewHolder(var binding: ItemTopicTopVpBinding) : RecyclerView.ViewHolder(binding.root)
}
