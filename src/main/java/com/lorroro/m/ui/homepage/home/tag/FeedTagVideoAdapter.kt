/*
 * Multi-type adapter over a list of FeedDesignerInfo. Entries with video_info are shown by
 * DecorateCompanyHeadVideoHolder and the rest by DecorateCompanyHeadImgHolder. replaceDesignerList
 * swaps the whole list and refreshes every row. getItemViewType splits the base class's data type
 * into these two kinds, and onBindViewHolder dispatches on the holder's class. No header or footer
 * holders are created.
 */
package com.lorroro.m.ui.homepage.home.tag

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.FeedDesignerInfo
import com.entity.VideoInfo
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.ui.decorationCompany.DecorateCompanyHeadVideoHolder

class FeedTagVideoAdapter(context: Context) : BaseMultipleItemAdapter(context) {
    private val designerList = mutableListOf<FeedDesignerInfo>()
    /**
     * These two ids replace the base type 9799 for data rows. onCreateDataViewHolder maps 11 to
     * the image holder and every other type to the video holder.
     */
    val imageType = 11

    val videoType = 10

    var videoInfo: VideoInfo? = null

    /**
     * The entries are copied into designerList, so later additions to or removals from the
     * caller's list do not reach the adapter.
     */
    fun replaceDesignerList(data: MutableList<FeedDesignerInfo>) {
        designerList.clear()
        designerList.addAll(data)
        notifyDataSetChanged()
    }


    override fun getItemViewType(position: Int): Int {
        // Only rows the base class reports as 9799 are split. For those rows, position is used
        // directly as an index into designerList.
        return if (super.getItemViewType(position) == 9799) {
            if (designerList[position].video_info != null) {
                videoType
            } else {
                imageType
            }
        } else {
            super.getItemViewType(position)
        }
    }

    override fun getDataCount() = designerList.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is DecorateCompanyHeadVideoHolder) {
            // Dispatch is by holder class rather than view type, and a holder of any other class
            // is left unbound.
            holder.bind(designerList[position].video_info)
        } else if (holder is DecorateCompanyHeadImgHolder) {
            holder.bindInfo(designerList[position])
        }
    }

    override fun onCreateDataViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            imageType -> DecorateCompanyHeadImgHolder.create(parent)

            else -> DecorateCompanyHeadVideoHolder.create(parent)
        }
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder? {
        return null
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup?, viewType: Int) = null
}
