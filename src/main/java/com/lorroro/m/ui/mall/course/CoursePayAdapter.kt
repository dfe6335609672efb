/*
 * Adapter for the pay screen: one header row bound to the whole SubmitOrderInfo, followed by one
 * row per pay way. Body positions are shifted by headerCount, and the listener from the activity
 * is handed to every pay-way holder so taps can change the selection.
 */
package com.lorroro.m.ui.mall.course

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.entity.SubmitOrderInfo
import com.lorroro.m.base.BaseMultipleItemAdapter

class CoursePayAdapter(context: Context, submitOrderInfo: SubmitOrderInfo, onClickListener: View.OnClickListener) : BaseMultipleItemAdapter(context) {

    private var orderInfo = submitOrderInfo
    private var clickListener = onClickListener

    init {
        // With one header, adapter position 0 is the header and pay ways start at position 1.
        headerType = 1
        headerCount = 1
    }

    override fun bodyCount(): Int {
        return orderInfo.pay_ways.size
    }

    override fun createPayWayHolder(group: ViewGroup?, i: Int): RecyclerView.ViewHolder {
        val holder = CashierPayWayViewHolder.create(group, clickListener)
        return holder
    }

    override fun createHeadHolder(group: ViewGroup?, i: Int): RecyclerView.ViewHolder {
        val holder = CoursePayHeadViewHolder.create(group)
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i: Int) {
        if (holder is CashierPayWayViewHolder) {
            // For example, adapter position 2 minus headerCount 1 gives pay_ways[1].
            val position = i - headerCount
            holder.bind(orderInfo.pay_ways.get(position), position, CashierPayWayViewHolder.channelMode)
        } else if (holder is CoursePayHeadViewHolder) {
            holder.bindData(orderInfo)
        } else if (holder is CourseTextViewHolder) {
            holder.bindData(orderInfo)
        }
    }

    override fun createTextHolder(group: ViewGroup, i: Int): RecyclerView.ViewHolder {
        return CourseTextViewHolder.create(group)
    }
}
