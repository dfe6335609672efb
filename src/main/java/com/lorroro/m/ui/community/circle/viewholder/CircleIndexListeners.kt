/*
 * Holds optional callbacks for list events: item click and long click, header, footer, page
 * change, retry and empty-state clicks. Each property can be read publicly but only assigned
 * through its setters. The @JvmName on each private setter renames it so that on the JVM it does
 * not clash with the explicit setOnX method of the same signature. The plain setter takes a
 * non-null lambda, and the Nullable variant also accepts null. An unset callback stays null, so
 * code reading a property must null-check it before invoking.
 */
package com.lorroro.m.ui.community.circle.viewholder

class CircleIndexListeners {

    var onItemClick: ((position: Int) -> Unit)? = null
        @JvmName("assignOnItemClick") private set

    var onItemLongClick: ((position: Int) -> Unit)? = null
        @JvmName("assignOnItemLongClick") private set

    var onHeaderClick: ((position: Int) -> Unit)? = null
        @JvmName("assignOnHeaderClick") private set

    var onFooterClick: ((position: Int) -> Unit)? = null
        @JvmName("assignOnFooterClick") private set

    /**
     * This is the only callback here whose argument is a page number rather than an item position.
     */
    var onPageChange: ((currentPage: Int) -> Unit)? = null
        @JvmName("assignOnPageChange") private set

    var onRetryClick: ((position: Int) -> Unit)? = null
        @JvmName("assignOnRetryClick") private set

    var onEmptyClick: ((position: Int) -> Unit)? = null
        @JvmName("assignOnEmptyClick") private set

    /**
     * Both setters write the same property, so whichever was called last wins.
     */
    fun setOnItemClick(listener: (position: Int) -> Unit) {
        onItemClick = listener
    }

    /**
     * Passing null removes a previously set item-click callback.
     */
    fun setOnItemClickNullable(listener: ((position: Int) -> Unit)?) {
        onItemClick = listener
    }

    fun setOnItemLongClick(listener: (position: Int) -> Unit) {
        onItemLongClick = listener
    }

    fun setOnItemLongClickNullable(listener: ((position: Int) -> Unit)?) {
        onItemLongClick = listener
    }

    fun setOnHeaderClick(listener: (position: Int) -> Unit) {
        onHeaderClick = listener
    }

    fun setOnHeaderClickNullable(listener: ((position: Int) -> Unit)?) {
        onHeaderClick = listener
    }

    fun setOnFooterClick(listener: (position: Int) -> Unit) {
        onFooterClick = listener
    }

    fun setOnFooterClickNullable(listener: ((position: Int) -> Unit)?) {
        onFooterClick = listener
    }

    fun setOnPageChange(listener: (currentPage: Int) -> Unit) {
        onPageChange = listener
    }

    fun setOnPageChangeNullable(listener: ((currentPage: Int) -> Unit)?) {
        onPageChange = listener
    }

    /**
     * The retry and empty callbacks still receive a position.
     */
    fun setOnRetryClick(listener: (position: Int) -> Unit) {
        onRetryClick = listener
    }

    fun setOnRetryClickNullable(listener: ((position: Int) -> Unit)?) {
        onRetryClick = listener
    }

    fun setOnEmptyClick(listener: (position: Int) -> Unit) {
        onEmptyClick = listener
    }

    fun setOnEmptyClickNullable(listener: ((position: Int) -> Unit)?) {
        onEmptyClick = listener
    }
}
