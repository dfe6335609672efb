/*
 * An adapter for a single-choice list of KeyOption labels. The selection is kept both in each
 * item's checked flag and in selectedPosition. A click reports the old and new positions to
 * clickListener, then updateSelection moves the flag and rebinds both rows.
 */
package com.lorroro.m.widget

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorroro.m.R

class SearchPopupAdapter : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {

    /**
     * setItems copies the given list's entries in, so later changes to that list do not reach the
     * adapter.
     */
    private val items = ArrayList<KeyOption>()

    private var clickListener: OnAdapterClickListener? = null
    /**
     * Stays 0 until an item bound with checked is seen.
     */
    private var selectedPosition: Int = 0

    override fun getItemCount(): Int {
        return items.size
    }

    fun getClickListener(): OnAdapterClickListener? {
        return clickListener
    }

    override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {
        if (holder is SearchPopupViewHolder) {
            holder.label.text = items[position].cnkey
            holder.label.isSelected = items[position].checked
            // selectedPosition follows whichever checked row was bound last, so it is correct only
            // once the checked row has been bound.
            if (items[position].checked) {
                selectedPosition = position
            }
            holder.label.setOnClickListener {
                // Clicking the selected row does nothing. The listener is called before the flags
                // change, so it sees the old selection.
                if (selectedPosition == position) return@setOnClickListener
                clickListener?.onAdapterItemClick(selectedPosition, position)
                updateSelection(selectedPosition, position)
                selectedPosition = position
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, pos: Int): androidx.recyclerview.widget.RecyclerView.ViewHolder {
        val holder = SearchPopupViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_search_popup_layout, parent, false)
        )
        return holder
    }

    /**
     * Both positions must be inside items. For example, moving from 0 to 2 unchecks item 0, checks
     * item 2 and rebinds just those two rows.
     */
    fun updateSelection(oldPos: Int, newPos: Int) {
        items[oldPos].checked = false
        items[newPos].checked = true
        notifyItemChanged(oldPos)
        notifyItemChanged(newPos)
    }

    fun setItems(keyMap: ArrayList<KeyOption>) {
        items.clear()
        items.addAll(keyMap)
        // Reset to 0 whichever item is checked, and binding the checked row corrects it.
        selectedPosition = 0
        this.notifyDataSetChanged()
    }

    fun setClickListener(onGenderItemClickListener: OnAdapterClickListener?) {
        this.clickListener = onGenderItemClickListener
    }
}
