/*
 * Feeds a RecyclerView with a header row that echoes the current filter text, followed by one row
 * per HZUserInfo in mDesignerData. Both row kinds get the same click listener. Each row stores an
 * HZUserInfo in its view tag under R.id.tag, and the header's entry is built from the filter text.
 */
package com.lorroro.m.ui.publish.publishAllHouse

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.HZUserInfo
import com.lorroro.base.adapter.BaseMultipleItemAdapter

class EditHouseDesignerAdapter(
    context: Context,
    val mDesignerData: ArrayList<HZUserInfo>,
    val userClickListener: View.OnClickListener
) : BaseMultipleItemAdapter(context) {
    // 用作判断是否是同一个filter，
    private var filterText = ""
    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): UserViewHolder {
        return UserViewHolder.create(parent, userClickListener)
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): HeadViewHolder {
        return HeadViewHolder.create(parent, userClickListener)
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup?, viewType: Int): Nothing? {
        return null
    }

    /**
     * Returns early when the text is unchanged. Otherwise it empties mDesignerData and redraws, so
     * only the header remains until entries are added from outside, since this class never adds
     * any.
     */
    fun setFilterText(text: String) {
        if (TextUtils.equals(text, filterText)) {
            return
        }
        filterText = text
        mDesignerData.clear()
        notifyDataSetChanged()
    }


    override fun getDataCount(): Int {
        return mDesignerData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Data indices skip the header rows: with one header, position 1 reads mDesignerData[0].
        val realPosition = position - headerCount
        if (holder is HeadViewHolder) {
            holder.bindText(filterText)
        } else if (holder is UserViewHolder) {
            holder.bind(mDesignerData[realPosition])
        }
    }
}
