/*
 * Shows a list of company-size labels under one title row and lets the user check at most one of
 * them. The current choice lives in checkItem, which starts from the value passed in. bind draws
 * each row's checkmark from it, and a row tap toggles it and reports the new value and state to
 * the listener. An empty checkItem means nothing is checked.
 */
package com.lorroro.m.ui.account.ui

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemServiceScopeContentBinding
import com.lorroro.m.databinding.ItemServiceScopeHeadBinding

class ChooseTeamSizeAdapter(
    context: Context?,
    private val dataList: ArrayList<String>,
    private var checkItem: String,
    private val listener: ChooseTeamSizeFragment.CheckConfirmStateListener?,
) : BaseMultipleItemAdapter(context) {

    init {
        // One header row sits before the data, so adapter position 1 shows dataList[0].
        headerCount = 1
    }

    override fun getDataCount(): Int {
        return dataList.size
    }

    /**
     * Header rows need no binding, because their title is set once when the holder is created.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (holder is ContentViewHolder) {
            val position = i - headerCount
            holder.bind(position)
        }
    }

    override fun onCreateDataViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return ContentViewHolder(ItemServiceScopeContentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return HeadViewHolder(ItemServiceScopeHeadBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }


    /**
     * No footer is created.
     */
    override fun onCreateFooterViewHolder(parent: ViewGroup, i: Int): RecyclerView.ViewHolder? {
        return null
    }

    class HeadViewHolder(val binding: ItemServiceScopeHeadBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            binding.tvTitle?.text = "请选择你的公司规模"
        }
    }

    /**
     * Inner so the click handler can read dataList and change the adapter's checkItem.
     */
    inner class ContentViewHolder(val binding: ItemServiceScopeContentBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            itemView.setOnClickListener { v ->
                val position = v.getTag(R.id.tag_position) as Int
                // True when the tapped label differs from the current choice, so the tap selects
                // it, while tapping the checked label deselects it. For example, with checkItem
                // "A", tapping "B" gives true and tapping "A" gives false.
                val isChecked = !TextUtils.equals(dataList[position], checkItem)

                if (isChecked) {
                    // Redraws all rows so the previously checked one clears. The rebind runs on a
                    // later layout pass, after checkItem below has been updated.
                    notifyDataSetChanged()
                }
                // An empty string marks no selection, which the listener receives as ("", false).
                checkItem = if (isChecked) dataList[position] else ""

                binding.ivSelect.setImageResource(if (isChecked) R.mipmap.ic_check_s else R.mipmap.ic_check_n)
                listener?.onConfirmStateChanged(checkItem, isChecked)
            }
        }

        fun bind(position: Int){
            // Stores the index into dataList, which the click handler reads back.
            itemView.setTag(R.id.tag_position,position)
            // The first data row has no divider.
            binding.split.isVisible = position != 0
            binding.tvSelect.text = dataList[position]
            binding.ivSelect.setImageResource(
                    if (TextUtils.equals(dataList[position], checkItem)) R.mipmap.ic_check_s else R.mipmap.ic_check_n)
        }
    }
}
