/*
 * Shows DecorationTaskBill rows through ListAdapter, which diffs each submitted list against the
 * current one with DecorationTaskBillDiff and dispatches only the changed rows. Binding reads the
 * bill at each position from currentList.
 */
package com.lorroro.m.decorationTask

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.entity.DecorationTaskBill
import com.lorroro.m.decorationTask.viewHolder.DecorationBillViewHolder

class DecorationTaskListAdapter : ListAdapter<DecorationTaskBill, DecorationBillViewHolder>(DecorationTaskBillDiff()) {

    override fun getItemCount(): Int {
        return currentList.size
    }

    override fun onBindViewHolder(holder: DecorationBillViewHolder, position: Int) {
        val billItem = currentList[position]
        holder.bind(billItem, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DecorationBillViewHolder {
        return DecorationBillViewHolder(parent)
    }

    class DecorationTaskBillDiff : DiffUtil.ItemCallback<DecorationTaskBill>() {
        /**
         * Rows with the same id count as the same bill, so a bill with changed fields is updated
         * in place rather than removed and reinserted.
         */
        override fun areItemsTheSame(oldItem: DecorationTaskBill, newItem: DecorationTaskBill): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: DecorationTaskBill, newItem: DecorationTaskBill): Boolean {
            // Delegates to the bill's equals, so whether a matched row rebinds depends on how the
            // entity defines equality.
            return oldItem.equals(newItem)
        }
    }
}
