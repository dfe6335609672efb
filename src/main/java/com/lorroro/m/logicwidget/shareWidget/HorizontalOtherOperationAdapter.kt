/*
 * Shows a horizontal row of extra operations from two parallel lists, titleList for labels and
 * picList for drawable ids, and sends all taps to onOperationClickListener. getDataCount uses
 * titleList alone, so picList needs at least as many entries or binding throws. Unlike the share
 * adapters, it spaces items with margins on the icon instead of padding on the row.
 */
package com.lorroro.m.logicwidget.shareWidget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ShareItemBinding

class HorizontalOtherOperationAdapter(
    var context: Context,
    var titleList: ArrayList<String>,
    var picList: ArrayList<Int>,
    var onOperationClickListener: View.OnClickListener
) : BaseMultipleItemAdapter(context) {
    private val outerMargin = DisplayUtils.dipToPxSystem(20f)
    private val innerMargin = DisplayUtils.dipToPxSystem(14f)

    private val itemSpacing = DisplayUtils.dipToPxSystem(3f)

    override fun onCreateHeaderViewHolder(parent: ViewGroup?, viewType: Int): Nothing? {
        return null
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup?, viewType: Int): Nothing? {
        return null
    }

    override fun onCreateDataViewHolder(parent: ViewGroup?, viewType: Int): HorizontalShareViewHolder {
        val viewHolder =
            HorizontalShareViewHolder(ShareItemBinding.inflate(LayoutInflater.from(context), parent, false), onOperationClickListener)
        return viewHolder
    }

    override fun getDataCount(): Int {
        return titleList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HorizontalShareViewHolder) {
            holder.shareItemBinding.shareboardImage.setImageResource(picList[position])
            holder.shareItemBinding.shareboardPltformName.text = titleList[position]
            // Both margins are set in every branch because a recycled holder keeps its previous
            // layout params.
            val p = holder.shareItemBinding.shareboardImage.layoutParams as ConstraintLayout.LayoutParams
            // With three items the start/end margins are 20/14, 14/14 and 14/20 dp; a single item
            // takes only the first branch and gets 20/14.
            when {
                position == 0 -> {
                    p.marginStart = outerMargin
                    p.marginEnd = innerMargin
                }
                position == titleList.lastIndex -> {
                    p.marginStart = innerMargin
                    p.marginEnd = outerMargin
                }
                else -> {
                    p.marginStart = innerMargin
                    p.marginEnd = innerMargin
                }
            }
            // Assigning layoutParams again requests a new layout, so the changed margins take
            // effect.
            holder.shareItemBinding.shareboardImage.layoutParams = p
            holder.itemView.setTag(R.id.tag_item, picList[position])
        }
    }
}
