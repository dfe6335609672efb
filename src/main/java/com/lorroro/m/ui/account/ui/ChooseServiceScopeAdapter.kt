/*
 * Shows a checklist of ServiceScope entries under one header whose title depends on type. Each row
 * stores its data index as a tag during bind, and the click handler reads that index back. A tap
 * toggles isChecked on the shared dataList in place and updates only that row's icon, without a
 * rebind. It then notifies the listener so the owning fragment can react to the new checked state.
 */
package com.lorroro.m.ui.account.ui

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.entity.ServiceScope
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemServiceScopeContentBinding

/**
 * type picks the header title: 1, 2, or any other value for the default.
 */
class ChooseServiceScopeAdapter(context: Context?, private val dataList: MutableList<ServiceScope>, private val listener: ChooseServiceScopeFragment.CheckConfirmStateListener?, private val type: Int): BaseMultipleItemAdapter(context) {

    init {
        headerCount = 1
    }

    override fun getDataCount(): Int {
        return dataList.size
    }

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemBinding =
            ItemServiceScopeContentBinding.inflate(inflater, parent, false)
        return ContentViewHolder(itemBinding)
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return HeadViewHolder(inflater.inflate(R.layout.item_service_scope_head, parent, false))
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ContentViewHolder) {
            // Subtracts the single header row, so position 1 binds dataList[0].
            val pos = position - headerCount
            holder.bind(pos)
        } else if (holder is HeadViewHolder) {
            when(type) {
                1 -> {
                    holder.bindTitle("请选择可服务的房屋类型")
                }
                2 -> {
                    holder.bindTitle("请选择装修范围")
                }
                else -> {
                    holder.bindTitle("请选择你的服务范围")
                }
            }
        }
    }

    class HeadViewHolder(itemView: View?) : RecyclerView.ViewHolder(itemView!!) {
        /**
         * The title view is looked up on each bind instead of being cached in the holder.
         */
        fun bindTitle(title: String) {
            val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)
            tvTitle.text = title
        }
    }

    /**
     * inner gives the holder access to the adapter's dataList and listener.
     */
    inner class ContentViewHolder(val binding: ItemServiceScopeContentBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The listener is set once per holder; since holders are reused across positions, the
            // row is identified by the tag rather than captured at creation.
            itemView.setOnClickListener {
                val pos = it.getTag(R.id.tag_position) as Int
                dataList[pos].isChecked = !dataList[pos].isChecked
                // Redraws only this holder's icon, so no other row is rebound.
                binding.ivSelect.setImageResource(if (dataList[pos].isChecked) R.mipmap.ic_check_s else R.mipmap.ic_check_service_scope)
                // Called after the flag flips, so the listener sees the new state.
                listener?.onConfirmStateChanged()
            }
        }

        fun bind(pos: Int) {
            // The stored index already excludes the header, so the click handler indexes dataList
            // directly.
            itemView.setTag(R.id.tag_position, pos)
            binding.tvSelect.text = dataList[pos].name
            binding.ivSelect.setImageResource(if (dataList[pos].isChecked) R.mipmap.ic_check_s else R.mipmap.ic_check_service_scope)
        }
    }
}
