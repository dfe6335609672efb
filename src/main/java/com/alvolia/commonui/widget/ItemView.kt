/*
 * Base for per-type row builders: subclasses supply layoutId and bindView, and createView inflates
 * the layout against parent without attaching it, then binds the item into the new view before
 * returning it. onViewCreated is an empty open hook.
 */
package com.alvolia.commonui.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

abstract class ItemView<R>(val context: Context) {
    abstract val layoutId: Int
    fun createView(item: R, parent: ViewGroup): View {
        return LayoutInflater.from(context).inflate(layoutId, parent, false)
            .apply { bindView(this, item) }
    }
    abstract fun bindView(view: View, item: R)

    open fun onViewCreated(){}

}
