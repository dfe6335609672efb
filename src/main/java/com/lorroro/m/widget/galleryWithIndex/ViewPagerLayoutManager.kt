/*
 * A LinearLayoutManager that snaps one item per page through a PagerSnapHelper. The helper is
 * attached and detached along with the RecyclerView's window lifecycle. When scrolling settles, it
 * asks the snap helper for the snapped child. It then reports that child's position, and whether
 * it is the last item, to the listener from setOnPageChangeListener.
 */
package com.lorroro.m.widget.galleryWithIndex

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

class ViewPagerLayoutManager @JvmOverloads constructor(mContext: Context, orientation: Int, reverseLayout: Boolean = false) : LinearLayoutManager(mContext, orientation, reverseLayout) {

    private val context: Context = mContext
    private var recyclerView: RecyclerView? = null
    private val snapHelperLazy by lazy { PagerSnapHelper() }

    private var pageChangeListener: ((index: Int, isLastPage: Boolean) -> Unit)? = null

    private fun getSnapHelper(): PagerSnapHelper {
        return snapHelperLazy
    }

    private var scrollDelta = 0

    fun getLayoutContext(): Context {
        return context
    }

    fun setOnPageChangeListener(listener: (index: Int, isLastPage: Boolean) -> Unit) {
        pageChangeListener = listener
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        super.onAttachedToWindow(view)
        // PagerSnapHelper.attachToRecyclerView throws if the view already has a fling listener, so
        // any existing one is cleared first.
        view.onFlingListener = null
        getSnapHelper().attachToRecyclerView(view)
        recyclerView = view
    }

    override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
        super.onDetachedFromWindow(view, recycler)
        // Passing null removes the snap helper's scroll and fling listeners from the view.
        getSnapHelper().attachToRecyclerView(null)
    }


    override fun onScrollStateChanged(state: Int) {
        when (state) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                val view = getSnapHelper().findSnapView(this)
                if (view != null) {
                    val position = getPosition(view)
                    // Reports only when no more than two children are laid out; with five items
                    // and position 4 settled, for example, isLastPage is true.
                    if (childCount <= 2 && pageChangeListener != null) {
                        pageChangeListener?.invoke(position, position == itemCount - 1)
                    }
                }
            }
        }
    }


    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        scrollDelta = dx
        return super.scrollHorizontallyBy(dx, recycler, state)
    }


    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        scrollDelta = dy
        return super.scrollVerticallyBy(dy, recycler, state)
    }


}
