/*
 * Feeds a RecyclerView with one row per course plus one footer row whose look depends on the
 * loading flag and on whether the list is empty. Rows read the supplied list directly at bind
 * time, so an owner that mutates that list only has to call a notify method for the change to
 * show. Both click listeners are handed unchanged to every course holder.
 */
package com.lorroro.m.ui.mall.course

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.entity.CourseBean
import com.lorroro.m.base.BaseMultipleItemAdapter
import com.lorroro.m.ui.viewHolder.BottomViewHolder

class CourseListAdapter(context: Context,
                        private val courses: List<CourseBean>,
                        private val openCourseClickListener: View.OnClickListener,
                        private val copyClickListener: View.OnClickListener) :
        BaseMultipleItemAdapter(context) {

    private var loading: Boolean = false
    private var showOwned = false

    /**
     * Only the last position is refreshed, which is the footer here; onBindViewHolder reads this
     * flag only for BottomViewHolder.
     */
    fun setLoading(loading: Boolean) {
        this.loading = loading
        notifyItemChanged(itemCount - 1)
    }

    /**
     * No notify call is made, so set this before rows are bound or refresh the adapter afterwards.
     */
    fun setShowOwned(showOwned: Boolean) {
        this.showOwned = showOwned
    }

    init {
        // Asks the base adapter for one bottom row, the one that gets a BottomViewHolder.
        bottomCount = 1
    }

    override fun createCourseViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return CourseListViewHolder.factory.create(parent, this.openCourseClickListener, this.copyClickListener)
    }

    override fun createEmptyViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun createBottomViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return BottomViewHolder.create(parent)
    }

    /**
     * Returns the number of course items.
     */
    override fun getItemCount2(): Int {
        return this.courses.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CourseListViewHolder) {
            // The position is used as the list index unchanged, so course rows must occupy
            // positions from 0.
            holder.bind(this.courses[position], this.showOwned)
        } else if (holder is BottomViewHolder) {
            // Loading takes precedence over the other states; with loading false, a list of 3
            // courses shows finished and an empty list shows the empty state.
            when {
                loading -> {
                    holder.showLoading()
                }
                this.courses.isNotEmpty() -> {
                    holder.showFinished()
                }
                else -> {
                    holder.showEmpty()
                }
            }
        }
    }
}
