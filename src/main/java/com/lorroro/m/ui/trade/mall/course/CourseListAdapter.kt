/*
 * Feeds a RecyclerView with course rows followed by one footer row. The list passed in is read
 * live, so the owner mutates it and calls notify itself. The loading and myList flags are plain
 * state set by the owner and read during binding, to pick the footer's state and how each row
 * renders.
 */
package com.lorroro.m.ui.trade.mall.course

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.CourseBean
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.ui.viewHolder.BottomViewHolder

class CourseListAdapter(
        context: Context,
        val info: List<CourseBean>,
        val openCourseClickListener: View.OnClickListener,
        val copyClickListener: View.OnClickListener
) : BaseMultipleItemAdapter(context) {

    /**
     * True while a page request is in flight, and it drives the footer's loading state.
     */
    private var loading = false
    private var myList = false

    init {
        // one footer item at the end of the list
        mBottomCount = 1
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return CourseListViewHolder.factory.create(parent, openCourseClickListener, copyClickListener)
    }

    override fun getDataCount(): Int {
        return info.size
    }

    /**
     * The footer checks loading first, then shows finished when rows exist and empty otherwise.
     * For example, loading false with zero courses gives the empty footer.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is CourseListViewHolder) {
            holder.bind(info[position], myList)
        } else if (holder is BottomViewHolder) {
            if (loading) {
                holder.showLoading()
            } else if (info.isNotEmpty()) {
                holder.showLoadFinished()
            } else {
                holder.showEmpty()
            }
        }
    }

    override fun onCreateBottomViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return BottomViewHolder.create(parent)
    }

    override fun onCreateEmptyViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        // No empty-view holder is supplied, so an empty list shows through the footer's empty
        // state instead.
        return null
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
        // The footer is the last item, so only that position is refreshed.
        notifyItemChanged(itemCount - 1)
    }

    /**
     * Changes the flag without redrawing, so the footer shows it only on its next bind.
     */
    fun setLoadingWithoutNotify(loading: Boolean) {
        this.loading = loading
    }

    fun isLoading() = loading

    /**
     * This does not notify, so it has to be set before rows bind, as the fragment does right after
     * it builds the adapter.
     */
    fun setMyList(myList: Boolean) {
        this.myList = myList
    }

    fun isMyList() = myList
}
