/*
 * Shows a video header followed by one image row per URL, using the header and content sections of
 * BaseMultipleItemAdapter; no bottom view is created. setData replaces the images and
 * updateVideoInfo stores the video, and both redraw the whole list.
 */
package com.lorroro.m.ui.decorationCompany

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.VideoInfo
import com.lorroro.m.base.BaseMultipleItemAdapter

class DecorationCompanyHeadAdapter(context: Context) : BaseMultipleItemAdapter (context){

    private val imageUrls = mutableListOf<String>()
    var videoInfo: VideoInfo? = null
        private set
    /**
     * Clears before adding, so each call replaces the images rather than appending to them.
     */
    fun setData(data: List<String>) {
        imageUrls.clear()
        imageUrls.addAll(data)
        notifyDataSetChanged()
    }

    fun updateVideoInfo(data: VideoInfo) {
        videoInfo = data
        // the video occupies the single header slot
        headerCount = 1
        notifyDataSetChanged()
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return DecorateCompanyHeadVideoHolder.create(parent)
    }

    override fun onCreateContentViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return DecorateCompanyHeadImageHolder.create(parent)
    }

    override fun onCreateBottomViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun getContentItemCount(): Int = imageUrls.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DecorateCompanyHeadImageHolder){
            // Subtracting headerCount turns the adapter position into an image index: with one
            // header, position 3 reads imageUrls[2].
            holder.setImageUrl(imageUrls[position - headerCount])
        }
        if (holder is DecorateCompanyHeadVideoHolder){
            // videoInfo is nullable and is passed to the holder unchanged.
            holder.bind(videoInfo)
        }
    }
}
