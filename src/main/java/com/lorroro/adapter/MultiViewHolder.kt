/*
 * Runs an init callback on the plain item view, passing the item and the holder's adapter
 * position.
 */
package com.lorroro.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class MultiViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    open fun <T> initItem(item: T, init: View.(T, Int) -> Unit) {
        init.invoke(itemView, item, adapterPosition)
    }
}
