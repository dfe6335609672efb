/*
 * Backs a plain list with a single provider that maps each element to a view type, a layout and a
 * holder. The holder is then filled through initItem with the init callback. MultiAdapter uses it
 * for its header and footer sections and reads its counts and view types. Only replaceData
 * notifies; direct edits to the public data list do not.
 */
package com.lorroro.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class MultiTypeAdapter<T>(
    val provider: IMultiTypeProvider<T>,
    val init: (item: View, data: T, position: Int) -> Unit
) : RecyclerView.Adapter<MultiViewHolder>() {

    var data: MutableList<T> = mutableListOf()
    var inflater: LayoutInflater? = null

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        return provider.getItemViewType(data[position])
    }

    fun getPosition(item: T): Int {
        return data.indexOf(item)
    }

    fun isEmpty(): Boolean {
        return itemCount == 0
    }

    override fun onBindViewHolder(holder: MultiViewHolder, position: Int) {
        holder.initItem(data[position], init)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiViewHolder {
        // The inflater is created from the first parent's context and reused for later holders.
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.context)
        }
        return provider.createViewHolder(
            viewType,
            inflater!!.inflate(provider.getLayoutId(viewType), parent, false)
        )
    }

    fun replaceData(headers: List<T>) {
        data.clear()
        data.addAll(headers)
        notifyDataSetChanged()
    }
}
