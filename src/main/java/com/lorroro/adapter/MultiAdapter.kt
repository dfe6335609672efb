/*
 * Shows an optional header section, the main list and an optional footer section in one
 * RecyclerView, in that order. The header and the footer each live in an inner MultiTypeAdapter,
 * built only when the provider set has a matching provider. This adapter forwards view-type
 * lookup, holder creation and binding to those inner adapters. Positions below the header count
 * belong to the header, positions at or past the header count plus the data size belong to the
 * footer, and the rest index into data. Binding picks its provider by view type, so the header,
 * footer and item providers need distinct view types.
 */
package com.lorroro.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

open class MultiAdapter<T>(
    private val provider: MultiTypeProviderSet<T>,
    val init: (item: View, data: T, position: Int) -> Unit = { _, _, _ -> },
    headInit: (item: View, data: EmptyAdapterStub, position: Int) -> Unit = { _, _, _ -> },
    footInit: (item: View, data: EmptyAdapterMarker, position: Int) -> Unit = { _, _, _ -> }
) : RecyclerView.Adapter<MultiViewHolder>() {

    private val data: MutableList<T> = mutableListOf()
    private lateinit var inflater: LayoutInflater
    private var headerAdapter: MultiTypeAdapter<EmptyAdapterStub>? = null
    private var footerAdapter: MultiTypeAdapter<EmptyAdapterMarker>? = null

    // The inner adapters are built once here. A null provider leaves its adapter null, so that
    // section then counts as zero items and its setters do nothing.
    init {
        provider.let {
            headerAdapter =
                if (provider.headerProvider != null) MultiTypeAdapter(provider.headerProvider, headInit) else null
            footerAdapter =
                if (provider.footerProvider != null) MultiTypeAdapter(provider.footerProvider, footInit) else null
        }
    }

    // Turns an outer position into an index within its section. With 2 headers and 5 items,
    // position 1 stays 1 (header), 4 becomes 2 (data) and 8 becomes 1 (footer).
    private fun getHeaderAdjustedPosition(position: Int): Int {
        var adjPosition = position
        if (adjPosition >= headerAdapter?.itemCount ?: 0) {
            if (adjPosition >= (headerAdapter?.itemCount ?: 0) + data.size) {
                adjPosition = adjPosition - (headerAdapter?.itemCount ?: 0) - data.size
            } else {
                adjPosition = adjPosition - (headerAdapter?.itemCount ?: 0)
            }
        }
        return adjPosition
    }

    open fun replaceData(newData: List<T>?) {
        data.clear()
        if (newData != null) {
            data.addAll(newData)
        }
        notifyDataSetChanged()
    }

    // Without a footer adapter the list is ignored. The outer adapter is notified because its
    // total count changes with the footer size.
    fun setFooters(footer: List<EmptyAdapterMarker>) {
        footerAdapter?.let {
            footerAdapter?.replaceData(footer)
            notifyDataSetChanged()
        }
    }

    fun setHeaders(headers: List<EmptyAdapterStub>) {
        headerAdapter?.let {
            headerAdapter?.replaceData(headers)
            notifyDataSetChanged()
        }
    }

    // Swaps the footer section without any notification, so callers must notify before the
    // RecyclerView reads the counts again.
    protected fun setFooterAdapter(footer: MultiTypeAdapter<EmptyAdapterMarker>?) {
        footerAdapter = footer
    }

    override fun getItemCount(): Int {
        return (headerAdapter?.itemCount ?: 0) + data.size + (footerAdapter?.itemCount ?: 0)
    }

    override fun getItemViewType(position: Int): Int {
        val headerCount = headerAdapter?.itemCount ?: 0
        if (position < headerCount) {
            // The !! holds because a header count above zero needs a non-null headerAdapter.
            return headerAdapter!!.getItemViewType(position)
        } else if (position >= headerCount + data.size) {
            val footerPosition = position - headerCount - data.size
            // A position can only pass the data range when the footer adapter exists and has
            // items, since the item count includes the footer only then.
            return footerAdapter!!.getItemViewType(footerPosition)
        }
        val dataPosition = position - headerCount
        return provider.itemProvider.getItemViewType(data[dataPosition])
    }

    open fun addData(newData: List<T>?) {
        newData?.let {
            data.addAll(it)
            // Unlike the banner adapter, any change here redraws the whole list, because header
            // offsets would move ranged notifications.
            notifyDataSetChanged()
        }
    }

    open fun addDataToHead(newData: List<T>?) {
        newData?.let {
            data.addAll(0, it)
            notifyDataSetChanged()
        }
    }

    // A marker that is not in the footer gives indexOf −1, so the result lands one before the
    // first footer position.
    fun getFooterPosition(commonFooterBean: EmptyAdapterMarker): Int {
        return (headerAdapter?.itemCount ?: 0) + data.size + (footerAdapter?.getPosition(
            commonFooterBean
        ) ?: 0)
    }

    fun getHeaderPosition(commonHeadBean: EmptyAdapterStub): Int {
        return headerAdapter?.getPosition(commonHeadBean) ?: 0
    }

    fun getPosition(item: T): Int {
        // An item missing from data yields the header count minus one.
        return (headerAdapter?.itemCount ?: 0) + data.indexOf(item)
    }

    open fun getFooterAdapter(): MultiTypeAdapter<EmptyAdapterMarker>? {
        return footerAdapter
    }

    open fun getHeaderAdapter(): MultiTypeAdapter<EmptyAdapterStub>? {
        return headerAdapter
    }

    open fun getData(): MutableList<T>? {
        return data
    }

    protected fun getFooterAdapterProtected(): MultiTypeAdapter<EmptyAdapterMarker>? {
        return footerAdapter
    }

    override fun onBindViewHolder(holder: MultiViewHolder, position: Int) {
        // Dispatch goes by view type rather than by position range, so an item type shared with a
        // header type would be bound as a header.
        val viewType = getItemViewType(position)
        // One adjusted index serves whichever section the view type selects.
        val headerPosition = getHeaderAdjustedPosition(position)
        if (provider.headerProvider?.isViewTypeSupported(viewType) == true) {
            headerAdapter!!.onBindViewHolder(holder, headerPosition)
        } else if (provider.footerProvider?.isViewTypeSupported(viewType) == true) {
            footerAdapter!!.onBindViewHolder(holder, headerPosition)
        } else {
            holder.initItem(data[headerPosition], init)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MultiViewHolder {
        if (!this::inflater.isInitialized) {
            inflater = LayoutInflater.from(parent.context)
        }
        // Header support is checked first, then footer support, and the item provider is the
        // fallback for every other type.
        provider.headerProvider?.let {
            if (it.isViewTypeSupported(viewType)) {
                return it.createViewHolder(
                    viewType,
                    inflater.inflate(it.getLayoutId(viewType), parent, false)
                )
            }
        }
        provider.footerProvider?.let {
            if (it.isViewTypeSupported(viewType)) {
                return it.createViewHolder(
                    viewType,
                    inflater.inflate(provider.footerProvider.getLayoutId(viewType), parent, false)
                )
            }
        }
        provider.itemProvider.let {
            return it.createViewHolder(
                viewType,
                inflater.inflate(it.getLayoutId(viewType), parent, false)
            )
        }
    }
}
