/*
 * Shows a company header list made of image rows, preceded by one video row once video info is
 * supplied. setData replaces the URL list, and setVideoInfo stores the video and sets headerCount.
 * Both setters redraw the whole list.
 */
package com.lorroro.m.ui.decoration.company

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.entity.VideoInfo
import com.lorroro.m.base.BaseMultipleItemAdapter

class DecorationCompanyHeadAdapter(context: Context) : BaseMultipleItemAdapter(context) {

    private val imageUrls = mutableListOf<String>()
    private var videoInfo: VideoInfo? = null

    fun setData(data: List<String>) {
        imageUrls.clear()
        imageUrls.addAll(data)
        notifyDataSetChanged()
    }

    fun setVideoInfo(data: VideoInfo) {
        this.videoInfo = data
        // Setting headerCount to 1 makes the base adapter reserve position 0 for the video holder
        // and shifts each image row down by one.
        headerCount = 1
        notifyDataSetChanged()
    }

    fun getVideoInfo(): VideoInfo? = videoInfo

    override fun getDataCount(): Int {
        return imageUrls.size
    }

    override fun createHeaderViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        return DecorateCompanyHeadVideoHolder.factory.create(parent)
    }

    override fun createContentViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return DecorateCompanyHeadImageHolder.factory.create(parent)
    }

    override fun createFooterViewHolder(parent: ViewGroup?, viewType: Int): Nothing? {
        return null
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DecorateCompanyHeadImageHolder -> {
                // Image indices are offset by headerCount. With the video header present, position
                // 1 reads imageUrls[0].
                holder.setImage(imageUrls[position - headerCount])
            }
            is DecorateCompanyHeadVideoHolder -> {
                holder.bind(videoInfo)
            }
        }
    }
}
