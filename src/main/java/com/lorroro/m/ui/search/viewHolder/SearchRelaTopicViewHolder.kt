/*
 * Binds a related-topic search row to the image and title of its decorate_subject and sends taps
 * to the listener's onMoreClick. bind stores the SearchContentInfo in itemView.tag, and the click
 * listener set in init casts that tag back, so bind must run before the row can be tapped.
 */
package com.lorroro.m.ui.search.viewHolder

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorroro.m.R
import com.lorroro.m.ui.search.adapter.SearchMatchAdapter
import com.lorroro.m.ui.search.entity.SearchContentInfo
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

import analysis.AnalysisReporter

class SearchRelaTopicViewHolder(itemView: View, onClickListener: SearchMatchAdapter.OnItemClickListener) : RecyclerView.ViewHolder(itemView) {

    var iconView: HhzImageView = itemView.findViewById(R.id.icon)
    var titleView: TextView = itemView.findViewById(R.id.title)

    private fun dispatchClick(listener: SearchMatchAdapter.OnItemClickListener, view: View) {
        val info = view.tag as SearchContentInfo
        listener.onMoreClick(info)
    }

    fun bind(searchContentInfo: SearchContentInfo) {
        val decorate_subject = searchContentInfo.decorate_subject
        // The tag is set before the null check, so a tap still delivers this item when
        // decorate_subject is null, though the views are left as they were.
        itemView.tag = searchContentInfo
        if (decorate_subject == null) return
        BaseHhzImageLoader.loadImage(iconView, decorate_subject.img)
        titleView.text = decorate_subject.title
        AnalysisReporter.reportViewClick(searchContentInfo.statSign, itemView)
    }

    init {
        itemView.setOnClickListener {
            dispatchClick(onClickListener, it)

        }
    }
}
