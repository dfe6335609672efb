/*
 * Lays out items left to right in rows, starting a new row when the next item would pass the right
 * padding, and scrolls the rows vertically. onLayoutChildren places every item at its row position
 * minus scrollOffset and records contentHeight. scrollVerticallyBy then moves the children between
 * 0 and contentHeight minus height. Both share scrollOffset and contentHeight, so scrolling has a
 * range only after a layout pass has measured the content.
 */
package com.lorroro.m.ui.decoration.common.filter

import androidx.recyclerview.widget.RecyclerView

/**
 * 单个筛选的选项: 从左到右排列, 一行放不下时换行, 超出高度时竖向滚动
 */
class FilterLayoutManager : RecyclerView.LayoutManager() {

    private var scrollOffset = 0
    private var contentHeight = 0

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams =
        RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT)

    override fun isAutoMeasureEnabled(): Boolean = true

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        val right = width - paddingRight
        var x = paddingLeft
        var y = paddingTop
        var lineHeight = 0
        for (i in 0 until itemCount) {
            val view = recycler.getViewForPosition(i)
            addView(view)
            measureChildWithMargins(view, 0, 0)
            val params = view.layoutParams as RecyclerView.LayoutParams
            val w = getDecoratedMeasuredWidth(view) + params.leftMargin + params.rightMargin
            val h = getDecoratedMeasuredHeight(view) + params.topMargin + params.bottomMargin
            // A new row starts only when the current row already holds an item, so an item wider
            // than the row sits alone on its own row. Example: width 300 with no padding and items
            // 120 wide go to x 0 and 120; the third would reach 360, so it starts the next row.
            if (x + w > right && x > paddingLeft) {
                x = paddingLeft
                y += lineHeight
                lineHeight = 0
            }
            layoutDecoratedWithMargins(view, x, y - scrollOffset, x + w, y + h - scrollOffset)
            x += w
            lineHeight = maxOf(lineHeight, h)
        }
        contentHeight = y + lineHeight + paddingBottom
        val placedOffset = scrollOffset
        // Clamps the kept offset when the content got shorter. With offset 200, content 500 and
        // height 400 the limit is 100, so children placed 200 up move down by 100.
        scrollOffset = scrollOffset.coerceIn(0, maxOf(0, contentHeight - height))
        offsetChildrenVertical(placedOffset - scrollOffset)
    }

    override fun canScrollVertically(): Boolean = true

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        // Returns only the part of dy that stays in range; at either end this is 0, which
        // RecyclerView takes as the scroll not being consumed.
        val consumed = (scrollOffset + dy).coerceIn(0, maxOf(0, contentHeight - height)) - scrollOffset
        scrollOffset += consumed
        offsetChildrenVertical(-consumed)
        return consumed
    }
}
