/*
 * Updates selection visuals in place for the visible cells of a photo grid, then asks the adapter
 * to rebind up to 12 positions on each side of the visible range. Selection state comes from the
 * view model rather than the adapter's own selectedPaths. Two holder types are handled:
 * ChoosePhotoAdapter's PhotoViewHolder, which respects a camera header, and PhotoDataHolder, which
 * does not. JvmName sets the class name that Java callers use.
 */
@file:JvmName("PhotoSelectionRefresher")

package com.lorroro.m.multimedia.adapter

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.m.R
import com.lorroro.m.multimedia.viewmodel.ChoosePhotoViewModel
import com.lorroro.m.ui.publish.releasedPhoto.PhotoDataHolder
import com.lorroro.multimedia2.entity.LocalMedia

/**
 * 刷新已选中照片 就在当前界面就行
 */
fun refreshSelectionState(rv: RecyclerView, photoPathList: ArrayList<LocalMedia>, viewModel: ChoosePhotoViewModel, maxCount: Int, hideBannerWhenEmpty: Boolean, showCamera: Boolean) {
    // The layout manager must be a GridLayoutManager; any other type throws ClassCastException
    // here.
    val firstVisiblePosition = (rv.layoutManager as GridLayoutManager).findFirstVisibleItemPosition()
    val lastVisiblePosition = (rv.layoutManager as GridLayoutManager).findLastVisibleItemPosition()
    //已经出现的
    for (i in firstVisiblePosition..lastVisiblePosition) {
        val viewHolder = rv.findViewHolderForAdapterPosition(i) ?: continue
        if (viewHolder is ChoosePhotoAdapter.PhotoViewHolder) {
            // When the camera header is shown, adapter position i maps to photoPathList[i - 1].
            val media = if (showCamera) photoPathList[i - 1] else photoPathList[i]

            if (media.isImage) {
                val holder = viewHolder
                holder.binding.selectIndexLabel.visibility = View.VISIBLE
                if (viewModel.containsMedia(media)) {
                    holder.binding.bannerView.visibility = View.GONE
                    holder.binding.selectIndexLabel.setBackgroundResource(R.drawable.bg_choose_photo_count)
                    // The value from indexOfMedia is shown as it is.
                    holder.binding.selectIndexLabel.text = (viewModel.indexOfMedia(media)).toString()
                } else {
                    // The limit here is maxCount alone; no offset is subtracted.
                    if (viewModel.selectedList.size == maxCount) {
                        holder.binding.bannerView.visibility = View.VISIBLE
                    } else {
                        holder.binding.bannerView.visibility = View.GONE
                    }
                    holder.binding.selectIndexLabel.background = holder.binding.selectIndexLabel.context.resources.getDrawable(R.mipmap.icon_unselected)
                    holder.binding.selectIndexLabel.text = ""
                }
            } else {
                // The banner is hidden only when nothing is selected and hideBannerWhenEmpty is
                // true.
                if (viewModel.selectedList.size <= 0 && hideBannerWhenEmpty) {
                    viewHolder.binding.bannerView.visibility = View.GONE
                } else {
                    viewHolder.binding.bannerView.visibility = View.VISIBLE
                }
            }
        } else if (viewHolder is PhotoDataHolder) {
            // PhotoDataHolder positions map straight onto photoPathList, with no header shift.
            val media = photoPathList[i]
            val holder = viewHolder
            holder.selectIndexText.visibility = View.VISIBLE
            if (viewModel.containsMedia(media)) {
                holder.banView.visibility = View.GONE
                holder.selectIndexText.setBackgroundResource(R.drawable.bg_choose_photo_count)
                holder.selectIndexText.text = (viewModel.indexOfMedia(media)).toString()
            } else {
                if (viewModel.selectedList.size == maxCount) {
                    holder.banView.visibility = View.VISIBLE
                } else {
                    holder.banView.visibility = View.GONE
                }
                holder.selectIndexText.background = holder.selectIndexText.context.resources.getDrawable(R.mipmap.icon_unselected)
                holder.selectIndexText.text = ""
            }
        }
    }

    //没出现的，更新有上限
    if (firstVisiblePosition > 0) {
        // If the first visible position is 20, positions 8 to 20 are rebound; if it is 5,
        // positions 0 to 5 are. The visible edge itself is included.
        val firstItem = if (firstVisiblePosition > 12) firstVisiblePosition - 12 else 0
        //上面的，只刷新之前的12条
        for (i in firstItem..firstVisiblePosition) {
            rv.adapter?.notifyItemChanged(i)
        }
    }
    //下面的，只刷新之后的12条
    if (lastVisiblePosition != photoPathList.size - 1) {
        // With 100 items, a last visible position of 40 rebinds 40 to 52, and 95 rebinds 95 to
        // 100. The bound comes from photoPathList.size, not from the adapter's count with header
        // and footer.
        val secondItem = if (lastVisiblePosition < photoPathList.size - 12) lastVisiblePosition + 12 else photoPathList.size
        for (i in lastVisiblePosition..secondItem) {
            rv.adapter?.notifyItemChanged(i)
        }
    }
}
