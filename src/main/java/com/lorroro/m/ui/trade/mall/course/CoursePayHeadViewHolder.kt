/*
 * Binds the order header row. It shows the image, title and price of the first course in the
 * order's course_list, and the factory inflates the header layout without attaching it.
 */
package com.lorroro.m.ui.trade.mall.course

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.SubmitOrderInfo
import com.lorroro.m.R
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import kotlinx.android.synthetic.main.item_course_pay_head.view.*

class CoursePayHeadViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object Factory {
        fun create(group: ViewGroup?): CoursePayHeadViewHolder {
            val view = LayoutInflater.from(group?.context).inflate(R.layout.item_course_pay_head, group, false)
            return CoursePayHeadViewHolder(view)
        }
    }

    fun bind(submitOrderInfo: SubmitOrderInfo) {
        val view = itemView
        // Only element 0 is shown. An empty course_list makes this index access throw.
        val course = submitOrderInfo.course_list[0]
        BaseHhzImageLoader.fillView(view.ivImage, course.teacher_img)
        view.tvTitle.text = course.title
        // The price text is prefixed with "¥" just as in the course list rows.
        view.tvBuyPrice.text = "¥" + course.price
    }
}
