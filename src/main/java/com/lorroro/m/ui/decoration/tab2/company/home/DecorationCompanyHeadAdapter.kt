/*
 * Feeds the banner carousel: image URLs form the data rows, and once showVideo is called a single
 * video header row comes before them. The create and bind methods rely on headerCount to tell the
 * header row from image rows, and videoInfo is read by the scroll listener to number pages.
 */
package com.lorroro.m.ui.decoration.tab2.company.home

import com.lorroro.m.ui.decorationCompany.DecorateCompanyHeadVideoHolder
import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.VideoInfo
import com.lorroro.base.adapter.BaseMultipleItemAdapter

class DecorationCompanyHeadAdapter(context: Context): BaseMultipleItemAdapter(context) {
    private val imageUrls = ArrayList<String>()
    private var _videoInfo: VideoInfo? = null

    val videoInfo: VideoInfo?
        get() = _videoInfo

    fun setImageUrls(data: List<String>) {
        imageUrls.clear()
        imageUrls.addAll(data)
        notifyDataSetChanged()
    }

    fun showVideo(data: VideoInfo) {
        _videoInfo = data
        // Setting headerCount to 1 shifts every image one position down, which onBindViewHolder
        // and the page counter both allow for.
        headerCount = 1
        notifyDataSetChanged()
    }

    fun setVideoInfo(videoInfo: VideoInfo?) {
        // Unlike showVideo, this leaves headerCount alone and does not refresh the list, so the
        // change appears only on a later rebind.
        this._videoInfo = videoInfo
    }

    override fun getDataCount(): Int {
        return imageUrls.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DecorateCompanyHeadImageHolder) {
            // Subtracting headerCount turns adapter positions into URL indices: with a video
            // header, position 1 loads imageUrls[0].
            holder.loadImage(imageUrls[position - headerCount])
        }
        if (holder is DecorateCompanyHeadVideoHolder) {
            holder.bind(_videoInfo)
        }
    }

    override fun onCreateDataViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return DecorateCompanyHeadImageHolder.create(parent)
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return DecorateCompanyHeadVideoHolder.create(parent)
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup?, viewType: Int): Nothing? {
        return null
    }
}
