/*
 * Declares callbacks for taps, long presses, child-view clicks, selection, deletion and dismissal
 * of list items, most with or without an item position.
 */
package com.lorroro.m.ui.trade.store.ui.interf

import android.view.View

interface OnItemClickListener {
    /**
     * Only this overload has an empty default body, so implementers must override every other
     * method.
     */
    fun onItemClick(view: View) {}
    fun onItemClick(v: View, position: Int)
    fun onItemLongClick(v: View)
    fun onItemLongClick(v: View, position: Int)
    fun onItemChildClick(v: View)
    fun onItemChildClick(v: View, position: Int)
    fun onItemChildLongClick(v: View)
    fun onItemChildLongClick(v: View, position: Int)
    fun onItemSelected(v: View)
    fun onItemDelete(v: View)
    fun onItemDismiss(v: View)
}
