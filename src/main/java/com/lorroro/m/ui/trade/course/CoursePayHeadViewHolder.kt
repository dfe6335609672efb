/*
 * Binds the cashier header row from the submitted order, showing the image, title and price of the
 * first course or package being paid for.
 */
package com.lorroro.m.ui.trade.course

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.CourseBean
import com.entity.SubmitOrderInfo
import com.lorroro.m.databinding.ItemCoursePayHeadBinding
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class CoursePayHeadViewHolder(viewBinding:ItemCoursePayHeadBinding):RecyclerView.ViewHolder(viewBinding.root){
    val binding = viewBinding

    fun bind(submitOrderInfo: SubmitOrderInfo, type: Int) {
        // Type 3 shows the first course; any other type shows the first package.
        if(type == 3){
            // course_list must be non-empty, or [0] throws. The cast fails if the element is not a
            // CourseBean.
            val courseBean = submitOrderInfo.course_list[0] as CourseBean
            BaseHhzImageLoader.loadImage(binding.image,courseBean.teacher_img)
            binding.title.text = courseBean.title
            // The price is prefixed with ¥, so "99.00" shows as ¥99.00.
            binding.buyPrice.text = "¥"+courseBean.price
        }else{
            val packageBean = submitOrderInfo.package_list[0] as CourseBean
            // Packages use spec_img for their image, while courses use teacher_img.
            BaseHhzImageLoader.loadImage(binding.image,packageBean.spec_img)
            binding.title.text = packageBean.title
            binding.buyPrice.text = "¥"+packageBean.price
        }


    }

    companion object{
        fun create(group:ViewGroup?):CoursePayHeadViewHolder{
            val viewBinding =  ItemCoursePayHeadBinding.inflate(LayoutInflater.from(group?.context), group, false)
            return CoursePayHeadViewHolder(viewBinding)
        }
    }

}
