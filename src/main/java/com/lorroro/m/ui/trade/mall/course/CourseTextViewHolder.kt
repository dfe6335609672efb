/*
 * Binds the bottom row of the payment list. It puts the order's pay_tips text into tvInfo, and the
 * factory inflates the bottom layout unattached so the RecyclerView can add it.
 */
package com.lorroro.m.ui.trade.mall.course

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.SubmitOrderInfo
import com.lorroro.m.R
import kotlinx.android.synthetic.main.item_course_pay_bottom.view.*

class CourseTextViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object Factory {
        /**
         * Receives the same nullable parent as the other create methods in the payment adapter.
         */
        fun create(group: ViewGroup?): CourseTextViewHolder {
            val view = LayoutInflater.from(group?.context).inflate(R.layout.item_course_pay_bottom, group, false)
            return CourseTextViewHolder(view)
        }
    }
    fun bind(submitOrderInfo: SubmitOrderInfo) {
        val view = itemView
        view.tvInfo.text = submitOrderInfo.pay_tips
    }
}
