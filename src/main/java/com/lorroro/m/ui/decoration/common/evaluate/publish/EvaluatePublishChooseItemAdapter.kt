/*
 * Shows evaluation choices as icon and text items and marks one of them selected. The starting
 * choice is found in init by matching selectedId against the item ids. A click stores the index,
 * reports the position and id to the listener, and redraws every item so that only the new choice
 * stays selected.
 */
package com.lorroro.m.ui.decoration.common.evaluate.publish

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorroro.m.R
import com.lorroro.m.databinding.ItemEvaluateChooseItemBinding
import com.lorroro.m.ui.decoration.model.entity.EvaluateChooseEntity

class EvaluatePublishChooseItemAdapter(
    private var items: List<EvaluateChooseEntity>,
    private var selectedId: String?
) :
    RecyclerView.Adapter<ItemViewHolder>() {

    private var itemClickListener: EvaluatePublishItemClickListener? = null

    private var selectedIndex = -1   //选中项的位置

    init {
        // When several items match, the last one wins; with no match the index stays -1 and no
        // item looks selected.
        items.forEachIndexed { index, choiceEntity ->
            if (choiceEntity.id == selectedId) {
                selectedIndex = index
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = ItemEvaluateChooseItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        if (items.isEmpty())
            return
        holder.binding.evaluationText.text = items[position].key
        // Only ids "1", "2" and "3" set an icon here; any other id leaves the image view as it is.
        when (items[position].id) {
            "1" -> holder.binding.evaluationIcon.setImageResource(R.drawable.select_evaluate_good)
            "2" -> holder.binding.evaluationIcon.setImageResource(R.drawable.select_evaluate_generally)
            "3" -> holder.binding.evaluationIcon.setImageResource(R.drawable.select_evaluate_no)
        }
        holder.binding.evaluationText.isSelected = selectedIndex == position
        holder.binding.evaluationIcon.isSelected = selectedIndex == position
        // The listener hears about the click before the full redraw, which clears the previous
        // item's selected state.
        holder.binding.root.setOnClickListener {
            selectedIndex = position
            itemClickListener?.onItemClick(position, items[position].id)
            notifyDataSetChanged()
        }
    }

    /**
     * Until this is called, clicks still move the selection but nothing is reported.
     */
    fun setItemClickListener(onItemClickListener: EvaluatePublishItemClickListener) {
        itemClickListener = onItemClickListener
    }
}
