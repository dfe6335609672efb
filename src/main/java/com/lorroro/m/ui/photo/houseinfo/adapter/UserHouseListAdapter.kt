/*
 * Adapts a list of ContentInfo to a RecyclerView, showing every entry with the same single-row
 * content holder. Each holder is built from an inflated row binding plus the shared click
 * listener. Binding hands the holder both the item and its position.
 */
package com.lorroro.m.ui.photo.houseinfo.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.ContentInfo
import com.lorroro.m.databinding.ItemSingleRowContentLayoutBinding
import com.lorroro.m.ui.search.interf.OnSearchContentClickListener
import com.lorroro.m.ui.search.viewHolder.SingleRowContentViewHolder

/**
 * 用户整屋内容列表适配器
 */
class UserHouseListAdapter(
    var articleList: ArrayList<ContentInfo>,
    var listener: OnSearchContentClickListener
) : RecyclerView.Adapter<SingleRowContentViewHolder>() {

    /**
     * articleList is read live, so whoever changes it must also notify the adapter.
     */
    override fun getItemCount(): Int {
        return articleList.size
    }

    override fun onBindViewHolder(holder: SingleRowContentViewHolder, position: Int) {
        val contentInfo = articleList[position]
        holder.bind(contentInfo, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleRowContentViewHolder {
        val binding = ItemSingleRowContentLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SingleRowContentViewHolder(binding, listener)
    }

}
