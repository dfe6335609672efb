/*
 * Fills one course row in a RecyclerView list: teacher image, title, description, chapter count,
 * one line of tag chips, and then either a receive label or a price area, chosen by showPpt.
 * Factory.create inflates the row and hands over two listeners. The item listener goes on the
 * whole row at construction, and the copy listener goes on tvPpt on every bind. Because holders
 * are reused, bind resets every visibility and rebuilds the tag chips each time. It also stores
 * the CourseBean as a tag on the row and on tvPpt, so a listener given either view can read it
 * back.
 */
package com.lorroro.m.ui.mall.course

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.entity.CourseBean
import com.lorroro.base.util.DensityUtil
import com.lorroro.m.R
import com.alvolia.commonui.widget.flowlayout.Flow2Layout
import com.lorroro.m.widget.imageView.HhzImageView
import com.lorroro.piclooker.imageloader.ImageLoader
import com.noober.background.drawable.DrawableCreator

class CourseListViewHolder(view: View, itemClickListener: View.OnClickListener, copyClickListener: View.OnClickListener) : RecyclerView.ViewHolder(view) {
    
    /**
     * Kept as a field because it is attached to tvPpt inside bind, not in init.
     */
    private val copyClickListener: View.OnClickListener
    private var tagBackground: Drawable
    
    init {
        this.copyClickListener = copyClickListener
        view.setOnClickListener(itemClickListener)
        // The tag background is built once per holder; each tag on each bind gets its own copy of it.
        tagBackground = DrawableCreator.Builder()
                .setCornersRadius(DensityUtil.dpToPxFloat(itemView.context, 3f))
                .setSolidColor(Color.parseColor("#f5f5f5"))
                .build()
    }
    
    companion object Factory {
        fun create(parent: ViewGroup?, itemClickListener: View.OnClickListener, copyClickListener: View.OnClickListener): com.lorroro.m.ui.mall.course.CourseListViewHolder {
            // attachToRoot is false, so RecyclerView attaches the returned view itself.
            return com.lorroro.m.ui.mall.course.CourseListViewHolder(LayoutInflater.from(parent?.context).inflate(R.layout.item_course, parent, false), itemClickListener, copyClickListener)
        }
    }
    
    @SuppressLint("SetTextI18n")
    fun bind(info: CourseBean, showPpt: Boolean) {
        ImageLoader.loadImage(itemView.findViewById<HhzImageView>(R.id.ivImage), info.teacher_img)
        itemView.findViewById<TextView>(R.id.tvTitle).text = info.title
        itemView.findViewById<TextView>(R.id.tvDec).text = info.desc
        itemView.findViewById<TextView>(R.id.tvCount).text = "共" + info.chapter_num + "节课"
        // The try badge shows only in the price mode: showPpt=false with is_try()==1 gives
        // VISIBLE, and any other combination gives GONE.
        itemView.findViewById<ImageView>(R.id.ivTry).visibility = if (showPpt) {
            View.GONE
        } else {
            if (info.is_try() == 1) {
                View.VISIBLE
            } else {
                View.GONE
            }
        }
        itemView.findViewById<Flow2Layout>(R.id.flTags).setMaxLine(1)
        // Clears the chips left by the course this holder showed before, so tags don't pile up
        // across binds.
        itemView.findViewById<Flow2Layout>(R.id.flTags).removeAllViews()
        // A null course_tag leaves the tag row empty after the clear above.
        info.course_tag?.forEach {
            val textView = TextView(itemView.context)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
            textView.setPadding(DensityUtil.dpToPx(itemView.context, 4f), DensityUtil.dpToPx(itemView.context, 2f), DensityUtil.dpToPx(itemView.context, 4f), DensityUtil.dpToPx(itemView.context, 2f))
            // Copying through constantState gives each chip its own drawable; if there is no
            // constant state, the shared instance is used instead.
            textView.setBackgroundDrawable(tagBackground.constantState?.newDrawable() ?: tagBackground)
            textView.text = it
            itemView.findViewById<Flow2Layout>(R.id.flTags).addView(textView)
        }
        if (showPpt) {
            itemView.findViewById<TextView>(R.id.tvPpt).visibility = if (info.is_receive() == 1) View.VISIBLE else View.GONE
            itemView.findViewById<ConstraintLayout>(R.id.clPrice).visibility = View.GONE
        } else {
            itemView.findViewById<TextView>(R.id.tvPpt).visibility = View.GONE
            itemView.findViewById<ConstraintLayout>(R.id.clPrice).visibility = View.VISIBLE
            // A price of "0.00" or an empty string hides the original price, while "99.00" shows a
            // struck-through "¥99.00".
            if (info.original_price.isNotEmpty() && "0.00" != info.original_price) {
                itemView.findViewById<TextView>(R.id.tvAllPrice).visibility = View.VISIBLE
                // Strike through the original price
                itemView.findViewById<TextView>(R.id.tvAllPrice).paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                // Assigning flags replaced every existing paint flag, so anti-aliasing has to be
                // set again after it.
                itemView.findViewById<TextView>(R.id.tvAllPrice).paint.isAntiAlias = true
                itemView.findViewById<TextView>(R.id.tvAllPrice).text = ("\u00A5" + info.original_price)
            } else {
                itemView.findViewById<TextView>(R.id.tvAllPrice).visibility = View.GONE
            }
            // is_free()==1 with is_owner()==0 shows only the free label, and is_free()==0 shows
            // only the price. Values outside 0 and 1 can hide both.
            itemView.findViewById<TextView>(R.id.tvBuyFree).visibility = if (info.is_free() == 1 && info.is_owner() == 0) View.VISIBLE else View.GONE
            itemView.findViewById<TextView>(R.id.tvBuyPrice).visibility = if (info.is_free() == 0 || info.is_owner() == 1) View.VISIBLE else View.GONE
            itemView.findViewById<TextView>(R.id.tvBuyPrice).text = ("\u00A5" + info.price)
        }
        // The tag is refreshed on every bind so clicks on a reused row report the current course.
        itemView.findViewById<TextView>(R.id.tvPpt).setTag(R.id.tag_key_model, info)
        itemView.setTag(R.id.tag_key_model, info)
        itemView.findViewById<TextView>(R.id.tvPpt).setOnClickListener(copyClickListener)
    }
}
