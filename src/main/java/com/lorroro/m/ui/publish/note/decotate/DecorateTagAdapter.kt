/*
 * Turns a flat list of PublishDecorateSubTag rows into a staggered list of stage headings and
 * tappable sub-stage tiles. getItemViewType picks the row kind from which name fields are filled,
 * onCreateDataViewHolder turns that kind into a head or tag holder, and onBindViewHolder binds the
 * row at the same position. Both holders read subTags by the adapter position as given.
 */
package com.lorroro.m.ui.publish.note.decotate

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.PublishDecorateSubTag
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.databinding.AdapterPublishDecorateHeadBinding
import com.lorroro.m.databinding.AdapterPublishDecorateTagBinding

class DecorateTagAdapter(ctx: Context,
                         private var subTags: List<PublishDecorateSubTag>,
                         val itemClickListener: View.OnClickListener) : BaseMultipleItemAdapter(ctx) {

    fun getSubTags(): List<PublishDecorateSubTag> {
        return subTags
    }

    /**
     * Swaps the backing list without notifying the RecyclerView, so the caller has to trigger a
     * refresh afterwards.
     */
    fun setSubTags(subTags: List<PublishDecorateSubTag>) {
        this.subTags = subTags
    }

    override fun getItemViewType(position: Int): Int {
        // Only positions the base reports as 9799 are reclassified. For example, stage_name "A"
        // with an empty sub_stage_name gives 1 (heading), while any non-empty sub_stage_name gives
        // 2 (tag) whatever stage_name holds.
        return if (super.getItemViewType(position) == 9799) {
            when {
                !TextUtils.isEmpty(subTags[position].stage_name) && TextUtils.isEmpty(subTags[position].sub_stage_name) -> 1
                !TextUtils.isEmpty(subTags[position].sub_stage_name) -> 2
                else -> super.getItemViewType(position)
            }
        } else {
            super.getItemViewType(position)
        }
    }

    override fun getDataCount(): Int {
        return subTags.size
    }

    override fun onCreateHeaderViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onCreateFooterViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onCreateDataViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        // View types other than 1 or 2 yield no holder here.
        return when (viewType) {
            1 -> {
                val binding = AdapterPublishDecorateHeadBinding.inflate(LayoutInflater.from(group?.context), group, false)
                DecorateTagHeadViewHolder(binding)
            }
            2 -> {
                val binding = AdapterPublishDecorateTagBinding.inflate(LayoutInflater.from(group?.context), group, false)
                DecorateTagViewHolder(binding, itemClickListener)
            }
            else -> null
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DecorateTagViewHolder -> holder.bind(subTags[position])
            is DecorateTagHeadViewHolder -> holder.bind(subTags[position], position)
        }
    }
}
