/*
 * Binds each CircleInfo to an inflated ItemCircleTopVpBinding row showing the logo, the name, a
 * membership label and a new-post count. Tapping the row's container passes the circle's id to the
 * optional callback.
 */
package com.lorroro.m.widget.circleWidget.circleTopViewPager.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.CircleInfo
import com.lorroro.m.databinding.ItemCircleTopVpBinding
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import analysis.AnalysisReporter

class TopCircleHeadAdapter(val mContext: Context, val list: List<CircleInfo>, val onItemClick: ((Int) -> Unit)?) : RecyclerView.Adapter<TopCircleHeadAdapter.AdapterViewHolder>() {

    override fun onBindViewHolder(holder: AdapterViewHolder, position: Int) {
        val item = list[position]
        holder.binding.run {
            AnalysisReporter.reportViewClick(item.statSign, clContainer)
            BaseHhzImageLoader.loadImage(ivPhoto, item.circleLogo)
            // userStatus 1 and 2 each pick a label, while 0 and any other value leave it empty.
            tvJoined.text = when (item.userStatus) {
                0 -> ""
                1 -> "已加入"
                2 -> "最常浏览"
                else -> ""
            }
            // Visibility is decided by HAS_NOT_JOIN, not by the label text. INVISIBLE keeps the
            // label's space in the layout.
            tvJoined.visibility = if (item.userStatus == CircleInfo.HAS_NOT_JOIN) View.INVISIBLE else View.VISIBLE
            tvTitle.text = item.circleName

            // A null count becomes 0, and 99 or more collapses to "99+". For example, 150 gives
            // "99+" and 5 gives "5".
            var num = if ((item.num
                    ?: 0) >= 99
            ) "99+" else (item.num ?: 0).toString()
            // Only a count of zero switches to the no-new-posts text.
            tvDes.text = if (num == "0") "还没有新动态" else "${num}条新动态"

            clContainer.setOnClickListener {
                // circleId is turned into an Int, or 0 when it is null. Nothing happens when no
                // callback was given.
                onItemClick?.invoke(list[position].circleId?.toInt() ?: 0)
            }
        }
    }

    override fun getItemCount() = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdapterViewHolder {
        val binding = ItemCircleTopVpBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return AdapterViewHolder(binding)
    }

    inner class AdapterViewHolder(var binding: ItemCircleTopVpBinding) : RecyclerView.ViewHolder(binding.root)
}
