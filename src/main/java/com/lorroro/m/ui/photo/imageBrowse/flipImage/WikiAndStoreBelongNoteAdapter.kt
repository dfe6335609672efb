/*
 * Feeds a RecyclerView from one list of Any that mixes WikiInfo and EnterprisePackageInfo
 * elements. getItemViewType picks a type from each element's runtime class, and onCreateViewHolder
 * turns that type into a wiki holder or a package holder. onBindViewHolder casts the element back
 * to its type and then sets horizontal margins, so the strip has wider outer edges.
 */
package com.lorroro.m.ui.photo.imageBrowse.flipImage

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.EnterprisePackageInfo
import com.entity.WikiInfo
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.ui.viewHolder.NoteMentionedDecorationPackageViewHolder

/**
 * 维基和商家套餐adapter
 */
class WikiAndStoreBelongNoteAdapter(
    val dataList: ArrayList<Any>, var noteId: String,
    val listener: View.OnClickListener?,
    val moreClickListener: View.OnClickListener? = null,
    private val packageClickListener: View.OnClickListener? = null,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun getItemViewType(position: Int): Int {
        val data = dataList[position]
        // Any element that is neither WikiInfo nor EnterprisePackageInfo maps to MORE_VIEW_TYPE.
        return when (data) {
            is WikiInfo -> {
                WIKI_VIEW_TYPE
            }
            is EnterprisePackageInfo -> {
                PACKAGE_VIEW_TYPE
            }
            else -> {
                MORE_VIEW_TYPE
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is WikiBelongNoteViewHolder) {
            holder.bind(dataList[position] as WikiInfo, noteId, position)
            applyItemMargins(holder.itemLayout, position)
        } else if (holder is NoteMentionedDecorationPackageViewHolder) {
            holder.bind(dataList[position] as EnterprisePackageInfo, position)
            applyItemMargins(holder.getBinding().rlItem, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            WIKI_VIEW_TYPE -> {
                WikiBelongNoteViewHolder.create(parent, listener)
            }
            PACKAGE_VIEW_TYPE -> {
                NoteMentionedDecorationPackageViewHolder.create(parent,packageClickListener)
            }
            else -> {
                WikiBelongNoteViewHolder.create(parent, listener)
            }
        }
    }

    private fun applyItemMargins(
        view: View, position: Int
    ) {
        // The cast requires the row's layoutParams to be RecyclerView.LayoutParams. The first item
        // gets 20dp left and 5dp right, the last gets 5dp left and 20dp right, and the rest get
        // 5dp on each side.
        val params = view.layoutParams as RecyclerView.LayoutParams
        // With a single item, position 0 also matches this branch first, so it gets 20dp left and
        // only 5dp right.
        if (position == 0) {
            params.leftMargin = DisplayUtils.dipToPxSystem(20f)
            params.rightMargin = DisplayUtils.dipToPxSystem(5f)
        } else if (position == dataList.size - 1) {//最后一个
            params.leftMargin = DisplayUtils.dipToPxSystem(5f)
            params.rightMargin = DisplayUtils.dipToPxSystem(20f)
        } else {
            params.leftMargin = DisplayUtils.dipToPxSystem(5f)
            params.rightMargin = DisplayUtils.dipToPxSystem(5f)
        }
        // Reassigning the params makes the view request a new layout with the new margins.
        view.layoutParams = params
    }

    companion object {
        /**
         * These values only need to be distinct from one another; their numeric order has no
         * meaning.
         */
        private const val WIKI_VIEW_TYPE = 1
        private const val PACKAGE_VIEW_TYPE = 3
        private const val MORE_VIEW_TYPE = 2
    }
}
