/*
 * Binds a caller-supplied list of share targets into a horizontal row, and each tap goes to
 * platformClickListener through HorizontalShareViewHolder. The list is copied into itemInfos once
 * at construction, so a null or empty argument leaves the adapter empty and later additions or
 * removals on the passed list are not seen. Binding sets the icon and the title, a wider outer
 * padding on the first and last rows, and a tag that carries the drawable id.
 */
package com.lorroro.m.logicwidget.shareWidget

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.ShareItemBinding

class HorizontalShareAdapter(context: Context, list: ArrayList<ItemInfo>?, onPlatformClickListener: View.OnClickListener) :
    BaseMultipleItemAdapter(context) {
    val itemInfos: ArrayList<ItemInfo> by lazy { arrayListOf<ItemInfo>() }
    var platformClickListener: View.OnClickListener = onPlatformClickListener

    private val outerPadding = DisplayUtils.dipToPxSystem(20f)
    private val innerPadding = DisplayUtils.dipToPxSystem(14f)

    init {
        if (list != null && list.isNotEmpty()) {
            itemInfos.clear()
            itemInfos.addAll(list)
        }
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup?, viewType: Int): Nothing? {
        return null
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup?, viewType: Int): Nothing? {
        return null
    }

    override fun onCreateDataViewHolder(parent: ViewGroup?, viewType: Int): HorizontalShareViewHolder {
        return HorizontalShareViewHolder(ShareItemBinding.inflate(inflater, parent, false), platformClickListener)
    }

    override fun getDataCount(): Int {
        return itemInfos.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is HorizontalShareViewHolder) {
            holder.shareItemBinding.shareboardImage.setImageResource(itemInfos[position].resId)
            holder.shareItemBinding.shareboardPltformName.text = itemInfos[position].title
            // The first match wins: position 0 gets 20 dp left and 14 dp right, the last gets
            // 14/20 and the others 14/14, so a single item gets 20/14.
            when {
                position == 0 -> {
                    holder.itemView.setPadding(outerPadding, 0, innerPadding, 0)
                }
                position == itemInfos.lastIndex -> {
                    holder.itemView.setPadding(innerPadding, 0, outerPadding, 0)
                }
                else -> {
                    holder.itemView.setPadding(innerPadding, 0, innerPadding, 0)
                }
            }
            // Lets the shared listener, which receives the clicked itemView, identify the entry by
            // its drawable id.
            holder.itemView.setTag(R.id.tag_item, itemInfos[position].resId)
        }
    }
}
