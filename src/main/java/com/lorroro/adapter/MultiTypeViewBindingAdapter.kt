/*
 * Works as a single-provider list adapter whose holders wrap a ViewBinding that the provider
 * creates from the parent. Each element maps to a view type through the provider, and full binds
 * fill the holder through initItem with init. Partial binds always go to bindPayloads with the
 * optional payloadInit, which may be null. Only replaceData notifies the RecyclerView; direct
 * edits to the public data list do not.
 */
package com.lorroro.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class MultiTypeViewBindingAdapter<T>(
    private val provider: IMultiTypeViewBindingProvider<T>,
    private val init: (item: ViewBinding, data: T, position: Int) -> Unit,
    private val payloadInit: ((ViewBinding, T, Int, List<Any>) -> Unit)? = null
) : RecyclerView.Adapter<MultiViewBindingViewHolder>() {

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

    override fun onBindViewHolder(holder: MultiViewBindingViewHolder, position: Int) {
        holder.initItem(data[position], init)
    }

    override fun onBindViewHolder(
        holder: MultiViewBindingViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Empty payloads are passed through here as they are rather than falling back to the full
        // bind.
        holder.bindPayloads(data[position], payloads, payloadInit)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiViewBindingViewHolder {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.context)
        }
        return provider.createViewHolder(viewType, provider.createViewBinding(parent, viewType))
    }

    fun replaceData(headers: List<T>) {
        data.clear()
        data.addAll(headers)
        notifyDataSetChanged()
    }
}
