/*
 * Adapts a list of CourseBean rows, plus one footer row and no header, for a RecyclerView. Data
 * rows are bound with the myList flag. The footer reflects the loading flag and whether info has
 * items. The owning fragment passes its own list as info and toggles loading around each page
 * request, so new rows appear only after it calls a notify method.
 */
package com.lorroro.m.ui.trade.course

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.entity.CourseBean
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.ui.viewHolder.BottomViewHolder

class CourseListAdapter(context: Context, val info: MutableList<CourseBean>,
                        val openCourseClickListener: View.OnClickListener,
                        val copyClickListener: View.OnClickListener)
    : BaseMultipleItemAdapter(context) {

    private var loading = false
    private var myList = false

    init {
        // One footer row follows the data rows and serves as the load-more indicator.
        footerCount = 1
    }


    fun setLoadingAndNotify(loading: Boolean) {
        this.loading = loading
        // Refreshes only the last adapter position, where the footer sits, since only that row
        // depends on loading.
        notifyItemChanged(itemCount - 1)
    }

    fun setLoading(loading: Boolean) {
        // Unlike setLoadingAndNotify, this only stores the flag; the footer changes on its next
        // bind.
        this.loading = loading
    }

    fun setMyList(myList: Boolean) {
        this.myList = myList
    }

    fun getIsLoading(): Boolean {
        return loading
    }

    fun getIsMyList(): Boolean {
        return myList
    }

    override fun getDataCount(): Int {
        return info.size
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every row gets the same two listeners; the fragment reads the clicked course from the
        // view's R.id.tag_item tag.
        return CourseListViewHolder.create(parent, openCourseClickListener, copyClickListener)
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return BottomViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Data rows index info directly by position, which works because no header row is created.
        // The footer shows the loading animation while a load is running. Otherwise it shows its
        // normal state when items exist, and hides entirely when the list is empty.
        when (holder) {
            is CourseListViewHolder -> holder.bind(info[position], myList)
            is BottomViewHolder -> if (loading) {
                holder.showLoadingAnimation()
            } else if(info.isNotEmpty()){
                holder.showNormalTime()
            } else {
                holder.hideAll()
            }
        }
    }
}
