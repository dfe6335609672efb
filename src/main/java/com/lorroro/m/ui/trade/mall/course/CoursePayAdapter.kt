/*
 * Lists the payment choices for a course order from a single SubmitOrderInfo. One header row shows
 * the course, one content row is built for each entry of pay_ways, and one bottom row shows the
 * tips. Each row type is inflated by its holder's factory, and onBindViewHolder dispatches on the
 * holder class. Adapter positions include the header, so content positions are shifted before
 * indexing pay_ways.
 */
package com.lorroro.m.ui.trade.mall.course

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.SubmitOrderInfo
import com.lorroro.base.adapter.BaseMultipleItemAdapter

/**
 * 支付adapter
 */
class CoursePayAdapter(
    context: Context,
    submitOrderInfo: SubmitOrderInfo,
    onClickListener: View.OnClickListener
) : BaseMultipleItemAdapter(context) {

    var submitOrderInfo: SubmitOrderInfo = submitOrderInfo
    var onClickListener: View.OnClickListener = onClickListener

    init {
        // Exactly one header row and one bottom row, matching the single-holder create methods
        // below.
        headerCount = 1
        bottomCount = 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (holder is CashierPayWayViewHolder) {
            // Position i counts the header row. For example, i = 1 maps to pay_ways[0].
            val headerPos = i - headerCount
            // The selected index is read from CashierPayWayViewHolder's companion, so all pay-way
            // rows compare against the same value.
            holder.bind(submitOrderInfo.pay_ways[headerPos], headerPos, CashierPayWayViewHolder.selectedPosition)
        } else if (holder is CoursePayHeadViewHolder) {
            holder.bind(submitOrderInfo)
        } else if (holder is CourseTextViewHolder) {
            holder.bind(submitOrderInfo)
        }
    }

    override fun onCreateBottomViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return CourseTextViewHolder.create(group)
    }

    override fun onCreateContentViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return CashierPayWayViewHolder.create(group, onClickListener)
    }

    override fun onCreateHeaderViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return CoursePayHeadViewHolder.create(group)
    }

    override fun getContentItemCount(): Int {
        // One content row is created for each element of pay_ways.
        return submitOrderInfo.pay_ways.size
    }

    fun reset() {

    }
}
