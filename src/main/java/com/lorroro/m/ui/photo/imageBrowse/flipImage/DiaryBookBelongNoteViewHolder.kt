/*
 * Shows one diary book card with a cover image that has uneven rounded corners, the book name, and
 * a line that joins the entry count and the latest stage. The click listener is attached once per
 * holder in init. bind stores the current UserDiaryBook as the row's tag, so a single listener
 * shared by all rows can tell which book was tapped. create inflates the binding and passes it
 * with the listener to the constructor.
 */
package com.lorroro.m.ui.photo.imageBrowse.flipImage

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import analysis.AnalysisReporter
import com.entity.HZUserInfo
import com.entity.UserDiaryBook
import com.facebook.drawee.generic.RoundingParams
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.databinding.AdapterDiarybookBelongNoteBinding
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

/**
 * 笔记所属日记本的ViewHolder
 */
class DiaryBookBelongNoteViewHolder(private val vb: AdapterDiarybookBelongNoteBinding, var editClickListener: View.OnClickListener) : RecyclerView.ViewHolder(vb.root) {

    init {
        vb.rlItem.setOnClickListener(editClickListener)
    }

    fun bind(user: HZUserInfo, userDiaryBook: UserDiaryBook) {
        AnalysisReporter.reportViewClick(userDiaryBook.statSign, vb.rlItem)
        vb.rlItem.setTag(R.id.tag_item, userDiaryBook)

        // Only the first cover URL in the list is used.
        if (!userDiaryBook.coverImg.isNullOrEmpty()) {
            BaseHhzImageLoader.loadImage(vb.ivCover, userDiaryBook.coverImg!![0])
        }
        val hierarchy = vb.ivCover.hierarchy
        val params = RoundingParams()
        // Fresco's order is top-left, top-right, bottom-right, bottom-left, so the left corners
        // get a 2dp radius and the right corners get 8dp. Each value is converted to px first.
        params.setCornersRadii(DisplayUtils.dipToPxSystem(2.0f).toFloat(),
                DisplayUtils.dipToPxSystem(8.0f).toFloat(),
                DisplayUtils.dipToPxSystem(8.0f).toFloat(),
                DisplayUtils.dipToPxSystem(2.0f).toFloat())
        hierarchy.setRoundingParams(params)
        vb.tvTitle.text = userDiaryBook.diaryBookName

        var desc: String? = ""
        // num must be non-null, or the !! throws. For num 3 and stage "X" the text becomes
        // "3篇日记｜已更新至X". With num 0 and no stage name the text is empty.
        desc += if (userDiaryBook.num!! > 0) userDiaryBook.num.toString() + "篇日记｜" else ""
        desc += if (!userDiaryBook.lastStageName.isNullOrEmpty()) "已更新至${userDiaryBook.lastStageName}" else ""
        vb.tvDesc.text = desc
    }

    companion object Factory {
        fun create(group: ViewGroup?, editClickListener: View.OnClickListener): DiaryBookBelongNoteViewHolder {
            val binding = AdapterDiarybookBelongNoteBinding.inflate(LayoutInflater.from(group?.context), group, false)
            return DiaryBookBelongNoteViewHolder(binding, editClickListener)
        }
    }
}
