package com.lorroro.m.ui.publish.noteTag

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.ChannelBean
import com.entity.PhotoTag
import com.lorroro.m.base.BaseMultipleItemAdapter
import com.lorroro.m.ui.homepage.home.devise.DeviseChannelViewHolder

/**
 * Rows are headers first, then one row per tag. Content positions are offset by headerCount.
 */
class NoteTagAdapter : BaseMultipleItemAdapter {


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
        mHeaderCount = 0
    }

    /**
     * Replaces every header with the location one. A later updateData rebuilds the headers and
     * drops it, so call this after updateData.
     */
    fun setLocationVisible(flag: Boolean) {
        mHeaderCount = 0
        mHeaderTypes.clear()
        if (flag) {
            mHeaderTypes.add(locationType)
            mHeaderCount++
        }
    }

    override fun onCreateContentView(viewGroup: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        // Every content row is a tag item, whatever the view type.
        return NoteTagItemHolder.factory.create(viewGroup, checkListener, jumpListener)
    }

    override fun onCreateHeaderView(viewGroup: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        return when (viewType) {
            channelType -> {
                DeviseChannelViewHolder.create(viewGroup, jumpListener)
            }
            historyType -> {
                NoteTagHistoryHolder.create(viewGroup, clearListener, checkListener)
            }
            locationType -> {
                NoteTagLocationViewHolder.factory.create(viewGroup, locationListener)
            }
            else -> {
                null
            }
        }
    }

    override fun onCreateBottomView(group: ViewGroup?, type: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun getContentItemCount(): Int {
        return tags.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DeviseChannelViewHolder) {
            holder.bindChannels(channelBeans)
        } else if (holder is NoteTagItemHolder) {
            // With channel and history headers present, position 2 maps to tags[0].
            val bean = tags[position - headerCount]
            holder.bindTag(bean)
        } else if (holder is NoteTagHistoryHolder) {
            historyList?.let { holder.bindHistory(it) }
        }
    }

    /**
     * Keeps the caller's lists by reference. Header order is channels, then history. An empty list
     * adds no header, so when both are empty only tag rows remain.
     */
    fun updateData(channelBeans: ArrayList<ChannelBean>, historyTags: ArrayList<PhotoTag>) {
        mHeaderCount = 0
        mHeaderTypes.clear()
        this.channelBeans = channelBeans
        this.historyList = historyTags

        if (channelBeans.isNotEmpty()) {
            mHeaderTypes.add(channelType)
            mHeaderCount++
        }
        if (historyTags.isNotEmpty()) {
            mHeaderTypes.add(historyType)
            mHeaderCount++
        }
        notifyDataSetChanged()
    }
}
