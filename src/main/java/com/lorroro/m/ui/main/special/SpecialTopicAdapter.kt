/*
 * Feeds a RecyclerView list made of one optional banner row, the photo rows and one footer row.
 * setBanners sets the header count (1 when any banner exists, else 0) and always sets one footer.
 * setContentRows appends photos or replaces them. onBindViewHolder maps each adapter position back
 * to these two lists using that header count.
 */
package com.lorroro.m.ui.main.special

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.ItemBannerInfo
import com.entity.PhotoHomeInfo
import com.lorroro.base.adapter.BaseMultipleItemAdapter
import com.lorroro.m.R
import com.lorroro.m.ui.viewHolder.BottomViewHolder

class SpecialTopicAdapter(context: Context?) : BaseMultipleItemAdapter(context) {

    private val photos = arrayListOf<PhotoHomeInfo>()
    private val banners = arrayListOf<ItemBannerInfo>()

    override fun getDataCount(): Int  = photos.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SpecialTopicViewHolder) {
            val headerCount = headerCount
            // With one header, position 0 takes the first banner. With none, headerCount - 1 is -1
            // and no position matches, so every data row is a photo. Example: headerCount 1 and
            // position 3 binds photos[2].
            if (position == headerCount - 1) {
                holder.bindBannerInfo(banners[0])
            } else {
                holder.bindPhotoInfo(photos[position - headerCount])
            }
        } else if (holder is BottomViewHolder) {
            holder.showNormalTime()
        }
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BottomViewHolder.create(parent)
    }

    override fun onCreateDataViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = inflater.inflate(R.layout.item_banner_view, parent, false)
        return SpecialTopicViewHolder(itemView)
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = inflater.inflate(R.layout.item_banner_view, parent, false)
        return SpecialTopicViewHolder(itemView)
    }

    fun setBanners(list: List<ItemBannerInfo>?) {
        banners.clear()
        if (list != null) {
            banners.addAll(list)
        }
        headerCount = if (banners.size > 0) 1 else 0
        footerCount = 1
    }

    fun setContentRows(list: ArrayList<PhotoHomeInfo>?, isRefresh: Boolean) {
        if (isRefresh) {
            photos.clear()
        }
        if (list != null) {
            // distinct removes duplicates only within the incoming page, so a row equal to one
            // already held is still added.
            photos.addAll(list.distinct())
        }
    }
}
