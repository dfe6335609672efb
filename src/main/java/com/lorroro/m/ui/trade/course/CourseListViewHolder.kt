/*
 * Binds one course row in a list: it loads the teacher image, title, description and chapter
 * count, rebuilds the row's tag labels, and switches between a bought view and a price view. Row
 * clicks go to the listener given at construction, and tvPpt clicks go to copyClickListener. Both
 * the row and tvPpt carry the CourseBean under R.id.tag_item, so the listeners can tell which
 * course was tapped. create inflates the layout, and bind must run again each time the holder is
 * reused.
 */
package com.lorroro.m.ui.trade.course

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.entity.CourseBean
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemCourseListBinding
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.noober.background.drawable.DrawableCreator

class CourseListViewHolder(viewBinding: ItemCourseListBinding, itemClickListener: View.OnClickListener, val copyClickListener: View.OnClickListener) : RecyclerView.ViewHolder(viewBinding.root) {

    val binding: ItemCourseListBinding = viewBinding
    var tagBackground: Drawable

    init {
        // The listener is set once because it is the same for every row; the course is identified
        // through the tag that bind sets.
        itemView.setOnClickListener(itemClickListener)
        // Built once per holder; each tag view this holder creates gets its own copy of it.
        tagBackground = DrawableCreator.Builder()
            .setCornersRadius(DisplayUtils.dipToPxFloat(itemView.context, 3f))
            .setSolidColor(Color.parseColor("#f5f5f5"))
            .build()
    }

    @SuppressLint("SetTextI18n")
    fun bind(info: CourseBean,isBought: Boolean) {
        itemView.run {
            BaseHhzImageLoader.loadImage(binding.ivImage, info.teacher_img)
            binding.tvTitle.text = info.title
            binding.tvDec.text = info.desc
            // The chapter count is placed inside fixed text, so a chapter_num of 12 gives 共12节课.
            binding.tvCount.text = "共" + info.chapter_num + "节课"
            // The try badge shows only when the course is not bought and is_try is 1.
            binding.ivTry.visibility = if(!isBought && info.is_try == 1) View.VISIBLE else View.GONE
            binding.flTags.setMaxLine(1)
            // A recycled holder still holds the previous row's tag views, so they are cleared
            // before new ones are added.
            binding.flTags.removeAllViews()
            // A null course_tag adds no tags and leaves the container empty.
            info.course_tag?.forEach {
                val view = TextView(context)
                view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
                view.setPadding(
                    DisplayUtils.dipToPx(context, 4f),
                    DisplayUtils.dipToPx(context, 2f),
                    DisplayUtils.dipToPx(context, 4f),
                    DisplayUtils.dipToPx(context, 2f)
                )
                // newDrawable gives each tag its own drawable instance. If constantState is null,
                // the shared drawable is used instead.
                view.setBackgroundDrawable(tagBackground.constantState?.newDrawable() ?: tagBackground)
                view.text = it
                binding.flTags.addView(view)
            }
            // Bought courses hide the price block, and tvPpt shows only when is_receive is 1.
            if(isBought){
                binding.tvPpt.visibility = if(info.is_receive == 1) View.VISIBLE else View.GONE
                binding.clPrice.visibility = View.GONE
            }else{
                binding.tvPpt.visibility = View.GONE
                binding.clPrice.visibility = View.VISIBLE
                // The original price shows only when it is non-empty and not "0.00". For example,
                // "199.00" is shown as ¥199.00.
                if(info.original_price.isNotEmpty()&&info.original_price!="0.00"){
                    binding.tvAllPrice.visibility = View.VISIBLE
                    // Assigning flags replaces every paint flag, including anti-aliasing, so
                    // anti-aliasing has to be turned back on in the next line.
                    binding.tvAllPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                    binding.tvAllPrice.paint.isAntiAlias = true
                    binding.tvAllPrice.text = "¥" + info.original_price
                }else{
                    binding.tvAllPrice.visibility = View.GONE
                }
                // When is_free and is_owner are each 0 or 1, exactly one of tvBuyFree and
                // tvBuyPrice is visible. For example, is_free 1 with is_owner 0 shows only the
                // free label.
                binding.tvBuyFree.visibility = if(info.is_free == 1 && info.is_owner == 0) View.VISIBLE else View.GONE
                binding.tvBuyPrice.visibility = if(info.is_free == 0 || info.is_owner == 1) View.VISIBLE else View.GONE
                binding.tvBuyPrice.text = "¥" + info.price
            }



            // Both views carry the course so that the item and copy listeners can read it from
            // whichever view was clicked.
            binding.tvPpt.setTag(R.id.tag_item, info)
            setTag(R.id.tag_item, info)
            binding.tvPpt.setOnClickListener(copyClickListener)
        }
    }

    companion object {
        fun create(
            group: ViewGroup?,
            itemClickListener: View.OnClickListener,
            copyClickListener: View.OnClickListener
        ): CourseListViewHolder {
            // The view is inflated without being attached, because RecyclerView adds holder views
            // to the parent itself.
            val viewBinding =
                ItemCourseListBinding.inflate(LayoutInflater.from(group?.context), group, false)
            return CourseListViewHolder(viewBinding, itemClickListener,copyClickListener)
        }
    }
}
