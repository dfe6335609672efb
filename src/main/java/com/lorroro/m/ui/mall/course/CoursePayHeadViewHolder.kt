/*
 * Binds the header row of a course payment list: it shows the first course of a submitted order
 * with its teacher image, title and price. Rows are built through create, which inflates the
 * header layout, and are then filled by bindData.
 */
package com.lorroro.m.ui.mall.course

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.entity.CourseBean
import com.entity.SubmitOrderInfo
import com.lorroro.m.R
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.ImageLoader

class CoursePayHeadViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    fun bindData(submitOrderInfo: SubmitOrderInfo) {
        itemView.run {
            // Assumes course_list holds at least one entry and that the first one is a CourseBean;
            // an empty list or another type throws here.
            val course = submitOrderInfo.course_list[0] as CourseBean
            ImageLoader.displayImage(findViewById<HhzImageView>(R.id.ivImage), course.teacher_img)
            findViewById<TextView>(R.id.tvTitle).text = course.title
            // The price is shown unchanged after a yuan sign, so a price of 99 reads as "¥99".
            findViewById<TextView>(R.id.tvBuyPrice).text = "¥" + course.price
        }
    }

    companion object {
        fun create(parent: ViewGroup?): CoursePayHeadViewHolder {
            return CoursePayHeadViewHolder(LayoutInflater.from(parent?.context).inflate(R.layout.course_pay_head_view, parent, false))
        }
    }
}
