/*
 * Footer row that shows the order's pay_tips in the tvInfo view of the item_course_pay_bottom
 * layout.
 */
package com.lorroro.m.ui.trade.course

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.entity.SubmitOrderInfo
import com.lorroro.m.R

class CourseTextViewHolder(view: View):RecyclerView.ViewHolder(view) {


    fun bind(submitOrderInfo: SubmitOrderInfo){
        // The view is looked up on every bind. If the layout has no tvInfo, nothing is set.
        val tvInfo=  itemView.findViewById<TextView>(R.id.tvInfo)
        tvInfo?.apply {
            text = submitOrderInfo.pay_tips
        }
    }


    companion object{
        fun create(group: ViewGroup?): CourseTextViewHolder {
            // The view is inflated without being attached, so that RecyclerView can add it itself.
            val viewBinding = LayoutInflater.from(group?.context).inflate(R.layout.item_course_pay_bottom, group, false)
            return CourseTextViewHolder(viewBinding)
        }
    }

}
