/*
 * Wraps one ViewBinding and applies the adapter's bind, payload and init callbacks with that
 * binding as receiver. It passes the holder's current adapter position to the init and payload
 * callbacks. It keeps whatever the bind callback returns.
 */
package com.lorroro.adapter

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

/**
 * Unified ViewHolder for all cases, store the ViewBinding
 */
open class MultiViewBindingViewHolder(
    private val binding: ViewBinding
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Holds the result of the last bindData call and is replaced on every full bind.
     */
    var boundValue: Any? = null

    open fun <T> bindData(t: T, action: (ViewBinding.(T) -> Any)) {
        boundValue = action.invoke(binding, t)
    }

    open fun <T> bindPayloads(
        t: T,
        payloads: List<Any>,
        function: ((ViewBinding.(T, Int, List<Any>) -> Unit))?
    ) {
        // When no payload binder is given, payload updates leave the views unchanged.
        function?.invoke(binding, t, adapterPosition, payloads)
    }

    open fun <T> initItem(item: T, init: ViewBinding.(T, Int) -> Unit) {
        init.invoke(binding, item, adapterPosition)
    }
}
