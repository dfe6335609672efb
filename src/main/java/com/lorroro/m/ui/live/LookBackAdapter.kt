/*
 * Shows an ArrayList of LiveLookBack entries as LookBackViewHolder rows that all share one click
 * listener. The header and footer creators return null, so only content rows are created. The list
 * is kept by reference, so the row count follows its current size.
 */
package com.lorroro.m.ui.live

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.LiveLookBack
import com.lorroro.m.base.BaseMultipleItemAdapter

class LookBackAdapter(
        context: Context,
        private val dataList: ArrayList<LiveLookBack>,
        private val clickListener: View.OnClickListener,
) : BaseMultipleItemAdapter(context) {

    /**
     * A holder that is not a LookBackViewHolder is skipped without binding. Otherwise position
     * indexes dataList directly, matching the count that getContentItemCount reports.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? LookBackViewHolder)?.let { vh ->
            dataList[position].let {
                vh.bind(it)
            }
        }
    }

    override fun getContentItemCount(): Int {
        return dataList.size
    }

    override fun createHeaderViewHolder(group: ViewGroup, viewType: Int): Nothing? {
        return null
    }

    override fun createFooterViewHolder(group: ViewGroup, viewType: Int): Nothing? {
        return null
    }

    override fun createContentViewHolder(parent: ViewGroup, viewType: Int): LookBackViewHolder {
        return LookBackViewHolder.create(parent, clickListener)
    }

}
