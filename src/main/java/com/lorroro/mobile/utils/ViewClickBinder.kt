package com.lorroro.mobile.utils

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Pairs a set of view ids with the one click handler they all share.
 */
class ViewClickBinder(var ids:Array<Int>, var onClick: (View) -> Unit)

/**
 * Each row the list attaches gets the binders' handlers on its child views with their ids (rows
 * without such a view are left alone).
 */
fun RecyclerView.addChildClickBinder(vararg binders: ViewClickBinder) {
    addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
        override fun onChildViewAttachedToWindow(view: View) {
            binders.forEach { binder ->
                binder.ids.forEach { id -> view.findViewById<View>(id)?.setOnClickListener { binder.onClick(it) } }
            }
        }

        override fun onChildViewDetachedFromWindow(view: View) {}
    })
}
