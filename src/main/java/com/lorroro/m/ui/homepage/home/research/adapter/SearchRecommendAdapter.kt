/*
 * Supplies item views for a text banner of search hints. Each item is inflated from
 * item_search_recommned_layout, shows the hint's tag in grey and passes taps on its entry to the
 * optional listener. Every bind records the bound tag as lastHint, so getLastHint returns the most
 * recently bound item's tag.
 */
package com.lorroro.m.ui.homepage.home.research.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.entity.SearchHintEntity
import com.lorroro.lib.widget.textbanner.adapter.BaseAdapter
import com.lorroro.m.R

class SearchRecommendAdapter(
        context: Context,
        onItemClickListener: OnItemClickListener?
) : BaseAdapter<SearchHintEntity>(context) {

    val listener: OnItemClickListener? = onItemClickListener

    private var lastHint = ""

    fun getLastHint(): String = lastHint

    override fun createItemView(parent: ViewGroup): View {
        return LayoutInflater.from(parent.context).inflate(R.layout.item_search_recommned_layout, parent, false)
    }

    override fun bindItemView(convertView: View, position: Int) {
        val tvContent = convertView.findViewById<TextView>(R.id.tvSearchHint)
        tvContent.text = dataList[position].tag
        lastHint = dataList[position].tag
        convertView.setOnClickListener {
            // The entry is read from dataList at tap time, by the position captured at bind.
            val searchHintEntity = dataList[position]
            // A null entry makes the tap do nothing.
            if (searchHintEntity != null) {
                listener?.onItemClick(searchHintEntity)
            }
        }
        tvContent.setTextColor(ContextCompat.getColor(tvContent.context, R.color.color_999999))

    }

    interface OnItemClickListener {
        fun onItemClick(searchHintEntity: SearchHintEntity)
    }

}
