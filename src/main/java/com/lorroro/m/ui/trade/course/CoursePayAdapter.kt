/*
 * Lists payment methods for an order, with one header row above them and one footer row below. The
 * header shows the item being bought, each data row binds one entry of pay_ways, and the footer
 * shows pay_tips. BaseMultipleItemAdapter chooses which create method runs, and onBindViewHolder
 * binds according to the holder's class.
 */
package com.lorroro.m.ui.trade.course

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.SubmitOrderInfo
import com.lorroro.base.adapter.BaseMultipleItemAdapter

class CoursePayAdapter(context: Context, var submitOrderInfo: SubmitOrderInfo, var onClickListener: View.OnClickListener,var headType:Int): BaseMultipleItemAdapter(context){

    init {
        footerCount = 1
        headerCount = 1
    }

    override fun getDataCount(): Int {
        // If pay_ways is null, there are no data rows and only the header and footer remain.
        return submitOrderInfo?.pay_ways?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CashierPayWayViewHolder) {
            // Data positions are offset by the single header, so adapter position 1 binds
            // pay_ways[0].
            val realPosition = position - headerCount
            holder.bind(submitOrderInfo.pay_ways[realPosition], realPosition, CashierPayWayViewHolder.payWayStyle)
        }else if(holder is CoursePayHeadViewHolder){
            // headType decides whether the header shows the first course or the first package.
            holder.bind(submitOrderInfo,headType)
        }else if(holder is CourseTextViewHolder){
            holder.bind(submitOrderInfo)
        }
    }

    override fun onCreateFooterViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return CourseTextViewHolder.create(group)
    }

    override fun onCreateDataViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return CashierPayWayViewHolder.create(group, onClickListener)
    }
    override fun onCreateHeaderViewHolder(group: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return CoursePayHeadViewHolder.create(group)
    }

    fun reset(){
    }
}
