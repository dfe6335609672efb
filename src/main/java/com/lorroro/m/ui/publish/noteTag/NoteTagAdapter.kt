/*
 * Renders the tag list as header rows followed by content rows. The base class's headerTypes list
 * picks each header's view type, and content rows come from the shared tags list offset by
 * headerCount. updateData rebuilds the headers, channel first and then history, each only when its
 * list is non-empty, and redraws everything. setLocationVisible instead resets the headers to at
 * most one location row, so each of these two calls discards the headers set by the other.
 */
package com.lorroro.m.ui.publish.noteTag

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.ChannelBean
import com.entity.PhotoTag
import com.lorroro.m.base.BaseMultipleItemAdapter

class NoteTagAdapter : BaseMultipleItemAdapter {


    /**
     * These are the header view type codes that createHeaderViewHolder matches to pick a holder.
     */
    private var channelType = 1
    private var historyType = 2
    private var locationType = 3
    private var tags: ArrayList<PhotoTag>
    private var checkListener: View.OnClickListener
    private var channelBeans = ArrayList<ChannelBean>()
    private var historyList = ArrayList<PhotoTag>()
    private var clearListener: View.OnClickListener
    private var jumpListener: View.OnClickListener
    private var locationListener: View.OnClickListener? = null


    constructor(context: Context?, tags: ArrayList<PhotoTag>, checkListener: View.OnClickListener,
                clearListener: View.OnClickListener, jumpListener: View.OnClickListener, locationListener: View.OnClickListener?) : super(context) {
        this.tags = tags
        this.checkListener = checkListener
        this.clearListener = clearListener
        this.jumpListener = jumpListener
        this.locationListener = locationListener
        // The adapter starts with no headers until updateData or setLocationVisible adds them.
        headerCount = 0
    }

    /**
     * Clears any channel and history headers and does not call notifyDataSetChanged itself.
     */
    fun setLocationVisible(flag: Boolean) {
        headerCount = 0
        headerTypes.clear()
        if (flag) {
            headerTypes.add(locationType)
            headerCount++
        }
    }

    override fun createContentViewHolder(viewGroup: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return NoteTagItemHolder.create(viewGroup, checkListener, jumpListener)
    }

    override fun createHeaderViewHolder(viewGroup: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        return when (viewType) {
            channelType -> {
                NoteTagChannelViewHolder.create(viewGroup, jumpListener)
            }
            historyType -> {
                NoteTagHistoryHolder.create(viewGroup, clearListener, checkListener)
            }
            locationType -> {
                NoteTagLocationViewHolder.create(viewGroup, locationListener)
            }
            else -> {
                // Unknown header types produce no holder.
                null
            }
        }
    }

    override fun createFooterViewHolder(group: ViewGroup?, type: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun getDataCount(): Int {
        return tags.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NoteTagChannelViewHolder) {
            holder.bind(channelBeans)
        } else if (holder is NoteTagItemHolder) {
            // Content positions come after the headers. For example, with both channel and history
            // headers (headerCount 2), position 2 maps to tags[0].
            val bean = tags[position - headerCount]
            holder.bindTag(bean)
        } else if (holder is NoteTagHistoryHolder) {
            historyList?.let { holder.bindHistory(it) }
        }
    }

    /**
     * Keeps the caller's lists by reference, so later changes the caller makes show up on the next
     * bind.
     */
    fun updateData(channelBeans: ArrayList<ChannelBean>, historyTags: ArrayList<PhotoTag>) {
        headerCount = 0
        headerTypes.clear()
        this.channelBeans = channelBeans
        this.historyList = historyTags

        // The order of these checks sets the header order, with the channel row above the history
        // row.
        if (channelBeans.isNotEmpty()) {
            headerTypes.add(channelType)
            headerCount++
        }
        if (historyTags.isNotEmpty()) {
            headerTypes.add(historyType)
            headerCount++
        }
        notifyDataSetChanged()
    }
}
