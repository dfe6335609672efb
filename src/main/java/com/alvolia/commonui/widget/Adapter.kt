/*
 * Makes one item per data entry and keeps them in the order they were created; showNext then goes
 * through them round-robin, calling onViewCreated on one item per call.
 */
package com.alvolia.commonui.widget

import android.view.View
import android.view.ViewGroup

abstract class Adapter<R, T:ItemView<R>> {
    private val items = ArrayList<T>()
    private var index = 0

    abstract fun createItem(): T?

    fun createView(data: R, root: ViewGroup): View? {
        val item = createItem()
        var view:View? = null
        if (item != null) {
            items.add(item)
            view = item.createView(data, root)
        }
        return view
    }

    fun clear() {
        items.clear()
        index = 0
    }

    fun showNext() {
        // nothing to show without items
        if (items.isEmpty()) {
            return
        }
        // With 3 items, calls use indexes 0, 1 and 2, then index goes back to 0.
        items[index++].onViewCreated()
        if (index >= items.size) {
            index = 0
        }
    }
}
