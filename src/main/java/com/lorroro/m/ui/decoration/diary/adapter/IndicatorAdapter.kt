/*
 * Lists diary menu entries as a vertical progress indicator. Each row shows a top connector, an
 * optional title with a dot, and a subtitle whose color depends on selection. The caller owns
 * mMenuList and itemClick, and the adapter reads the list on every bind. Taps report the entry's
 * own position field rather than the adapter index.
 */
package com.lorroro.m.ui.decoration.diary.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.entity.DiaryMenuEntity
import com.lorroro.m.R

import java.util.ArrayList

class IndicatorAdapter(private val mContext: Context, var mMenuList: ArrayList<DiaryMenuEntity>, var itemClick: ((position: Int) -> Unit)? = null) : RecyclerView.Adapter<IndicatorAdapter.IndicatorVH>() {

    override fun getItemCount(): Int {
        return mMenuList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IndicatorVH {
        // With a null parent, the layout_ attributes on the item's root are not applied, and the
        // RecyclerView supplies default layout params.
        return IndicatorVH(
            LayoutInflater.from(mContext).inflate(
                R.layout.item_decoration_diary_drawer_menu,
                null,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: IndicatorVH, position: Int) {
        // The first row hides its top connector so the line starts at the first entry. INVISIBLE
        // keeps the space, so rows stay aligned.
        if (position == 0) {
            holder.topLine.visibility = View.INVISIBLE
        } else {
            holder.topLine.visibility = View.VISIBLE
        }
        if (mMenuList[position].isTitle) {
            holder.titleView.visibility = View.VISIBLE
            holder.dotView.visibility = View.VISIBLE
            holder.titleView.text = mMenuList[position].title
        } else {
            holder.titleView.visibility = View.GONE
            // Non-title rows keep the dot's space with INVISIBLE, while the title is removed
            // entirely with GONE.
            holder.dotView.visibility = View.INVISIBLE
        }
        holder.stateView.text = mMenuList[position].subTile
        if (mMenuList[position].isSelected) {
            holder.stateView.setTextColor(ContextCompat.getColor(mContext, R.color.main_blue_color))
        } else {
            holder.stateView.setTextColor(ContextCompat.getColor(mContext, R.color.color_33))
        }
        // Without itemClick, no listener is set, so a recycled row keeps any listener from an
        // earlier bind. The lambda reads mMenuList[position] when tapped, not when bound.
        itemClick?.run {
            holder.itemView.setOnClickListener {
                this(mMenuList[position].position)
            }
        }
    }

    class IndicatorVH(item: View) : RecyclerView.ViewHolder(item) {
        /**
         * The `!!` makes holder creation throw at once if the layout lacks any of these views.
         */
        val topLine: View = item.findViewById<View>(R.id.view_top_line)!!
        val line: View = item.findViewById<View>(R.id.view_line)!!
        val titleView: TextView = item.findViewById<TextView>(R.id.tv_progress_title)!!
        val stateView: TextView = item.findViewById<TextView>(R.id.tv_progress_state)!!
        val dotView: ImageView = item.findViewById<ImageView>(R.id.iv_dot)!!
    }
}
