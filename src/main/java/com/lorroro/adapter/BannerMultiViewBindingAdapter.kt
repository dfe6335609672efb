/*
 * Feeds a RecyclerView from a list that wraps around, so a banner with two or more entries seems
 * endless: the adapter reports a huge item count and folds every adapter position back onto the
 * backing list by modulo. The view type, the ViewBinding and the holder all come from the provider
 * set's itemProvider. Binding passes the real element to the holder with the init callback, or
 * with payloadInit for partial updates. The mutators edit the list and fire RecyclerView
 * notifications using raw list indices.
 */
package com.lorroro.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class BannerMultiViewBindingAdapter<T>(
    private val provider: MultiTypeViewBindingProviderSet<T>,
    val init: (item: ViewBinding, data: T, position: Int) -> Unit = { _, _, _ -> },
    private val payloadInit: ((ViewBinding, T, Int, List<Any>) -> Unit)? = null
) : RecyclerView.Adapter<MultiViewBindingViewHolder>() {

    private val data: MutableList<T> = mutableListOf()
    private lateinit var inflater: LayoutInflater

    // Maps an adapter position to a list index; with 3 items, position 7 gives 7 % 3 = 1. An empty
    // list returns 0 so the modulo never divides by zero.
    private fun getRealPosition(position: Int): Int {
        val realCount = data.size
        return if (realCount == 0) 0 else position % realCount
    }

    override fun getItemCount(): Int {
        return if (data.size > 1) {
            // 大于1张时，设置为Int最大值才能实现无限轮播
            Int.MAX_VALUE
        } else {
            // With zero or one item the count is the real size, so a single banner does not repeat
            // and an empty list shows nothing.
            data.size
        }
    }

    override fun getItemViewType(position: Int): Int {
        val pos = getRealPosition(position)
        return provider.itemProvider.getItemViewType(data[pos])
    }

    open fun addData(newData: List<T>?) {
        newData?.let {
            val size1 = data.size
            data.addAll(newData)
            notifyItemRangeInserted(size1, newData.size)
        }
    }

    fun getPosition(item: T): Int {
        return data.indexOf(item)
    }

    open fun getData(): MutableList<T>? {
        return data
    }

    fun setItem(position: Int, item: T?) {
        item?.let {
            data[position] = item
            notifyItemChanged(position)
        }
    }

    fun removeItem(item: T?) {
        item?.let {
            val position = getPosition(item)
            if (position >= 0) {
                removeAt(position)
            }
        }
    }

    fun removeAt(position: Int) {
        data.removeAt(position)
        notifyItemRemoved(position)
        // Marks data.size entries from the removed index as changed, so the holders after it
        // rebind with their new positions.
        notifyItemRangeChanged(position, data.size)
    }

    override fun onBindViewHolder(holder: MultiViewBindingViewHolder, position: Int) {
        holder.initItem(data[getRealPosition(position)], init)
    }

    override fun onBindViewHolder(
        holder: MultiViewBindingViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Empty payloads mean a full rebind, which super routes to the two-argument
        // onBindViewHolder.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
        } else {
            holder.bindPayloads(data[getRealPosition(position)], payloads, payloadInit)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiViewBindingViewHolder {
        if (!this::inflater.isInitialized) {
            inflater = LayoutInflater.from(parent.context)
        }
        provider.itemProvider.let {
            return it.createViewHolder(viewType, it.createViewBinding(parent, viewType))
        }
    }

    fun removeIf(predict: (item: T) -> Boolean) {
        (data.size - 1 downTo 0).forEach {
            if (predict(data[it])) {
                data.removeAt(it)
            }
        }
        notifyDataSetChanged()
    }

    open fun replaceData(newData: List<T>?) {
        data.clear()
        newData?.let {
            data.addAll(it)
        }
        notifyDataSetChanged()
    }
}
