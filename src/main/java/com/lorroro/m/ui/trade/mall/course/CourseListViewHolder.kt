/*
 * Fills one course row of a RecyclerView list from a CourseBean, showing its image, title,
 * description, chapter count, tag chips and either the receive mode or the price mode chosen by
 * the receive flag. The constructor wires the row click listener and builds a rounded grey
 * background once. Each bind call then copies that background into freshly created tag TextViews.
 * Bind stores the course under R.id.tag_item on both the root view and tvPpt, so the shared click
 * listeners can tell which course was tapped.
 */
package com.lorroro.m.ui.trade.mall.course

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
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader
import com.noober.background.drawable.DrawableCreator
import kotlinx.android.synthetic.main.item_course_list.view.*

class CourseListViewHolder(
    view: View,
    itemClickListener: View.OnClickListener,
    copyClickListener: View.OnClickListener
) : RecyclerView.ViewHolder(view) {

    // Built once per holder; every tag TextView in bind gets its own copy of it as background.
    var background: Drawable

    // Attached to tvPpt on every bind. The tapped course is read back from that view's
    // R.id.tag_item tag.
    val copyClickListener: View.OnClickListener

    init {
        // Set once per holder rather than in bind. The listener finds the current course through
        // the root tag that bind refreshes.
        itemView.setOnClickListener(itemClickListener)
        // The 3dp radius is converted to pixels for the current screen density.
        val cornersRadius = DisplayUtils.dipToPxFloat(itemView.context, 3.0f)
        background = DrawableCreator.Builder()
            .setCornersRadius(cornersRadius.toFloat())
            .setSolidColor(Color.parseColor("#f5f5f5"))
            .build();

        this.copyClickListener = copyClickListener;
    }

    companion object Factory {
        fun create(
            group: ViewGroup?,
            itemClickListener: View.OnClickListener,
            copyClickListener: View.OnClickListener): CourseListViewHolder {

            // attachToRoot is false, so the RecyclerView, not the inflater, adds the row to the
            // parent.
            val view = LayoutInflater.from(group?.context).inflate(R.layout.item_course_list, group, false)
            return CourseListViewHolder(view, itemClickListener, copyClickListener)
        }
    }

    @SuppressLint("SetTextI18n")
    fun bind(info: CourseBean, receive: Boolean) {
        val view = itemView

        BaseHhzImageLoader.fillView(view.ivImage, info.teacher_img)
        view.tvTitle.text = info.title
        view.tvDec.text = info.desc
        view.tvCount.text = "共" + info.chapter_num + "节课"

        // The try badge appears only when is_try is 1 and the row is not in receive mode. For
        // example, is_try = 1 with receive = true gives GONE.
        view.ivTry.visibility = if (info.is_try == 1 && !receive) View.VISIBLE else View.GONE

        view.flTags.setMaxLine(1)
        // Holders are recycled, so chips from the previously bound course must be cleared, or the
        // tags would pile up.
        view.flTags.removeAllViews()
        // A null course_tag leaves the tag row empty.
        info.course_tag?.forEach {
            val tv = TextView(view.context)
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
            tv.setPadding(DisplayUtils.dipToPx(itemView.context, 4f), DisplayUtils.dipToPx(itemView.context, 2f), DisplayUtils.dipToPx(itemView.context, 4f), DisplayUtils.dipToPx(itemView.context, 2f))
            // Each chip gets its own Drawable built from the shared constant state. If
            // constantState is null, the original instance is shared instead.
            tv.background = background.constantState?.newDrawable() ?: background
            tv.text = it
            view.flTags.addView(tv)
        }
        if (receive) {
            view.tvPpt.visibility = if (info.is_receive == 1) View.VISIBLE else View.GONE
            view.clPrice.visibility = View.GONE
        } else {
            view.tvPpt.visibility = View.GONE
            view.clPrice.visibility = View.VISIBLE
            // The struck-through original price shows only for a non-empty value that is not
            // exactly "0.00". For example, "0.00" hides it, while "199.00" shows "¥199.00".
            if (info.original_price.length > 0 && info.original_price != "0.00") {
                view.tvAllPrice.visibility = View.VISIBLE
                // Assigning flags replaces every paint flag with strike-through, so anti-aliasing
                // has to be turned back on afterwards.
                view.tvAllPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG;
                view.tvAllPrice.paint.isAntiAlias = true
                view.tvAllPrice.text = "¥" + info.original_price
            } else {
                view.tvAllPrice.visibility = View.GONE
            }

            // For 0/1 values exactly one of the free label and the price is visible. For example,
            // is_free = 1 with is_owner = 1 shows the price, not the free label.
            view.tvBuyFree.visibility = if (info.is_free == 1 && info.is_owner == 0) View.VISIBLE else View.GONE
            view.tvBuyPrice.visibility = if (info.is_free == 0 || info.is_owner == 1) View.VISIBLE else View.GONE
            view.tvBuyPrice.text = "¥" + info.price
        }
        // The tags are refreshed in both modes, so recycled views never report the previous
        // course.
        view.tvPpt.setTag(R.id.tag_item, info);
        view.setTag(R.id.tag_item, info)
        view.tvPpt.setOnClickListener(copyClickListener)
    }
}
