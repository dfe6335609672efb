/*
 * Shows the order's pay_tips text in a single text row, built by create and filled by bindData.
 */
package com.lorroro.m.ui.mall.course

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.entity.SubmitOrderInfo
import com.lorroro.m.R

class CourseTextViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bindData(submitOrderInfo: SubmitOrderInfo) {
        itemView.run {
            findViewById<TextView>(R.id.tvInfo).text = submitOrderInfo.pay_tips
        }
    }

    companion object {
        fun create(parent: ViewGroup?): CourseTextViewHolder {
            // The inflated layout must contain a TextView with id tvInfo, or bindData fails when
            // it looks the view up.
            return CourseTextViewHolder(LayoutInflater.from(parent?.context).inflate(R.layout.adapter_invite_friend, parent, false))
        }
    }
}
