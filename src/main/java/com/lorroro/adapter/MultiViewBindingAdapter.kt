/*
 * Shows one RecyclerView list made of header rows, then item rows, then footer rows. Header and
 * footer rows are delegated to two optional sub-adapters, which are built in init from the
 * provider set. Item rows are bound here from a private list. Every public position is turned into
 * a section-local index by subtracting the sections before it. Each list change adds the header
 * count back before calling the matching notify method, so the positions the RecyclerView sees
 * stay lined up with getItemViewType and onBindViewHolder.
 */
package com.lorroro.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

open class MultiViewBindingAdapter<T>(
    private val provider: MultiTypeViewBindingProviderSet<T>,
    val init: (ViewBinding.(T, Int) -> Unit) = { _, _ -> },
    val action: (ViewBinding.(T) -> Any) = { Any() },
    headInit: (ViewBinding.(EmptyAdapterStub, Int) -> Unit) = { _, _ -> },
    footInit: (ViewBinding.(EmptyAdapterMarker, Int) -> Unit) = { _, _ -> },
    private val payloadBinder: ((ViewBinding.(T, Int, List<Any>) -> Unit))? = null,
    headPayloadBinder: ((ViewBinding.(EmptyAdapterStub, Int, List<Any>) -> Unit))? = null,
    footPayloadBinder: ((ViewBinding.(EmptyAdapterMarker, Int, List<Any>) -> Unit))? = null,
) : RecyclerView.Adapter<MultiViewBindingViewHolder>() {

    private val items = mutableListOf<T>()
    private var inflater: LayoutInflater? = null

    // Maps an adapter position to an index inside its own section. With 2 headers and 3 items,
    // position 1 stays 1 (header), position 3 becomes 1 (item), and position 6 becomes 1 (footer).
    private fun Int.toItemIndex(): Int {
        val adapterCount = headerAdapter?.itemCount ?: 0
        return if (this >= adapterCount) {
            if (this >= items.size + adapterCount) {
                this - items.size - adapterCount
            } else {
                this - adapterCount
            }
        } else this
    }

    private var headerAdapter: MultiTypeViewBindingAdapter<EmptyAdapterStub>? = null
    protected var footerAdapter: MultiTypeViewBindingAdapter<EmptyAdapterMarker>? = null

    // Here i is an index into items, not an adapter position; a null item leaves the list
    // unchanged and sends no notification.
    fun setItem(i: Int, item: T?) {
        if (item != null) {
            items[i] = item
            notifyItemChanged(i + (headerAdapter?.itemCount ?: 0))
        }
    }
    fun removeItem(item: T?) {
        if (item != null) {
            removeItemAt(items.indexOf(item))
        }
    }

    fun removeItemAt(i: Int) {
        items.removeAt(i)
        val position = i + (headerAdapter?.itemCount ?: 0)
        notifyItemRemoved(position)
        // Rebinds the rows from the removed spot onward so that holders using adapterPosition in
        // init pick up their new positions.
        notifyItemRangeChanged(position, items.size)
    }

    // Header and footer sub-adapters exist only when the provider set supplies the matching
    // provider; every later header or footer call depends on that.
    init {
        provider.headerProvider?.let {
            headerAdapter = MultiTypeViewBindingAdapter(it, headInit, headPayloadBinder)
        }
        provider.footerProvider?.let {
            footerAdapter =
                MultiTypeViewBindingAdapter(it, footInit, footPayloadBinder)
        }
    }

    override fun onBindViewHolder(holder: MultiViewBindingViewHolder, i: Int) {
        // Positions are laid out as headers, then items, then footers
        val itemType = getItemViewType(i)
        val index = i.toItemIndex()
        // The header provider is checked before the footer provider, so a view type that both
        // claim is bound as a header.
        if (provider.headerProvider?.isViewTypeSupported(itemType) == true) {
            headerAdapter!!.onBindViewHolder(holder, index)
        } else if (provider.footerProvider?.isViewTypeSupported(itemType) == true) {
            footerAdapter!!.onBindViewHolder(holder, index)
        } else {
            // Runs action first and stores its result in the holder, then runs init with the
            // holder's current adapter position.
            holder.bindData(items[index], action)
            holder.initItem(items[index], init)
        }
    }

    override fun onBindViewHolder(holder: MultiViewBindingViewHolder, i: Int, payloads: MutableList<Any>) {
        // With no payloads, the base class falls back to the full two-argument bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, i, payloads)
            return
        }
        // Positions are laid out as headers, then items, then footers
        val itemType = getItemViewType(i)
        val index = i.toItemIndex()
        if (provider.headerProvider?.isViewTypeSupported(itemType) == true) {
            headerAdapter!!.onBindViewHolder(holder, index, payloads)
        }
        else if (provider.footerProvider?.isViewTypeSupported(itemType) == true) {
            footerAdapter!!.onBindViewHolder(holder, index, payloads)
        }
        else {
            holder.bindPayloads(
                items[index],
                payloads,
                payloadBinder
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): MultiViewBindingViewHolder {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.context)
        }
        // The view binding and the holder are both made by whichever provider claims the view
        // type, checked in the same header, footer, item order used when binding.
        return if (provider.headerProvider?.isViewTypeSupported(i) == true) {
            provider.headerProvider.createViewHolder(
                i,
                provider.headerProvider.createViewBinding(parent, i)
            )
        } else if (provider.footerProvider?.isViewTypeSupported(i) == true) {
            provider.footerProvider.createViewHolder(
                i,
                provider.footerProvider.createViewBinding(parent, i)
            )
        } else {
            provider.itemProvider.createViewHolder(
                i,
                provider.itemProvider.createViewBinding(parent, i)
            )
        }
    }

    fun removeItemsIf(predict: T.() -> Boolean) {
        // Walks backwards so that removing an element does not shift the indices still to be
        // visited.
        for (i in items.size - 1 downTo 0) {
            if (predict.invoke(items[i])) {
                items.removeAt(i)
            }
        }
        notifyDataSetChanged()
    }

    open fun setItems(list: List<T>?) {
        items.clear()
        if (list != null) {
            items.addAll(list)
        }
        notifyDataSetChanged()
    }

    // Does nothing when no footer provider was given, because there is then no footer adapter to
    // take the data.
    fun setFooters(footer: List<EmptyAdapterMarker>) {
        if (footerAdapter != null) {
            footerAdapter!!.replaceData(footer)
            notifyDataSetChanged()
        }
    }

    fun setHeaders(headers: List<EmptyAdapterStub>) {
        if (headerAdapter != null) {
            headerAdapter!!.replaceData(headers)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        val adapterCount = headerAdapter?.itemCount ?: 0
        return adapterCount + items.size + (footerAdapter?.itemCount ?: 0)
    }

    // Header and footer view types come from their sub-adapters at section-local indices, and item
    // types come from the item provider.
    override fun getItemViewType(i: Int): Int {
        val headerCount = headerAdapter?.itemCount ?: 0
        if (i < headerCount) {
            return headerAdapter!!.getItemViewType(i)
        } else if (i >= headerCount + items.size) {
            val footerIndex = i - headerCount - items.size
            return footerAdapter!!.getItemViewType(footerIndex)
        }
        val itemIndex = i - headerCount
        return provider.itemProvider.getItemViewType(items[itemIndex])
    }

    open fun addItems(list: List<T>?) {
        if (list != null) {
            // Taken before addAll so it points at the first new row. With 2 headers and 3 items,
            // adding 2 inserts at position 5 with a count of 2.
            val startPosition = items.size + (headerAdapter?.itemCount ?: 0)
            items.addAll(list)
            notifyItemRangeInserted(startPosition, list.size)
        }
    }

    // start is an index into items, and the header count is added to get the adapter position.
    open fun insertItems(start: Int, list: List<T>?) {
        if (list != null) {
            items.addAll(start, list)
            val position = start + (headerAdapter?.itemCount ?: 0)
            notifyItemRangeInserted(position, list.size)
            notifyItemRangeChanged(position, items.size)
        }
    }

    open fun prependItems(list: List<T>?) {
        if (list != null) {
            items.addAll(0, list)
            notifyDataSetChanged()
        }
    }

    // Footers follow all headers and items, so the footer's own position is offset by both counts.
    fun getFooterPosition(commonFooterBean: EmptyAdapterMarker): Int {
        return (headerAdapter?.itemCount ?: 0) + items.size + (footerAdapter?.getPosition(
            commonFooterBean
        ) ?: 0)
    }

    fun getHeaderPosition(commonHeadBean: EmptyAdapterStub): Int {
        return headerAdapter?.getPosition(commonHeadBean) ?: 0
    }

    // Offsets the item's index in items by the header count to give its adapter position.
    fun getItemPosition(item: T): Int {
        val headerCount = headerAdapter?.itemCount ?: 0
        return headerCount + items.indexOf(item)
    }

    // Returns the backing list itself, so the caller sees later changes to it.
    open fun getItems(): List<T>? = items

    open val header: MultiTypeViewBindingAdapter<EmptyAdapterStub>?
        get() = headerAdapter

    open val footer: MultiTypeViewBindingAdapter<EmptyAdapterMarker>?
        get() = footerAdapter
}
