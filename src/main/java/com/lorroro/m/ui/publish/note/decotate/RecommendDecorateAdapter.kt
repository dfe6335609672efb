/*
 * Shows PublishDecorateSubTag items as tag cells in a BaseMultipleItemAdapter that creates no
 * header or footer. Each cell is a RecommendTagHolder that shares the adapter's single click
 * listener. Binding stores the tag on the row view, where that listener can read it.
 */
package com.lorroro.m.ui.publish.note.decotate

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.entity.PublishDecorateSubTag
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.databinding.AdapterPublishRetagBinding

class RecommendDecorateAdapter(ctx: Context, var tags: List<PublishDecorateSubTag>, var clickListener: View.OnClickListener) : BaseMultipleItemAdapter(ctx) {


    override fun onCreateContentViewHolder(viewGroup: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        var binding = AdapterPublishRetagBinding.inflate(LayoutInflater.from(viewGroup?.context), viewGroup, false)

        return RecommendTagHolder(binding, clickListener)
    }

    /**
     * Counts one content row per entry in tags.
     */
    override fun getContentItemCount(): Int {
        return tags.size
    }

    /**
     * Uses position directly as the index into tags. A holder of any other type is left unbound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RecommendTagHolder) {
            val tag = tags.get(position)
            holder.bindTag(tag)
        }
    }

    /**
     * Returns null, so no header view holder is created. The footer factory below does the same.
     */
    override fun onCreateHeaderViewHolder(viewGroup: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onCreateFooterViewHolder(viewGroup: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }
}
