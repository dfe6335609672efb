/*
 * Fills a recommended-note row from the ContentInfo's photo, and quietly skips it when the binding
 * is another type or the photo is null. bind does the full pass. It tags the views with the
 * ContentInfo (the user views get the photo), gives desc and readMore the adapter position, hands
 * the image list to NoteHeadAdapter and sets the page counter. It then runs bindText and
 * bindFollow. bindPayloads reuses these helpers for partial refreshes and falls back to bind.
 */
package com.lorroro.m.ui.photo.note.viewholder

import android.view.View
import androidx.viewbinding.ViewBinding
import com.entity.ContentInfo
import com.entity.FromAnalysisInfo
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemRecommendNoteBinding
import com.lorroro.mobile.utils.FollowUtils

/**
 * Fills one recommended note of the single-row note page (ItemRecommendNoteBinding) and tags its
 * views with the note for the page's click listeners. bindPayloads redraws only what a payload
 * names: 1 the follow state, 2 the full text, 3 like and collect, 4 the pictures' tags.
 */
object RecommendNoteBinder {

    fun bind(itemBinding: ViewBinding, contentInfo: ContentInfo, position: Int, fromAnalysisInfo: FromAnalysisInfo) {
        val binding = itemBinding as? ItemRecommendNoteBinding ?: return
        val info = contentInfo.photo ?: return
        binding.root.setTag(R.id.tag_item, contentInfo)
        binding.contentList.setTag(R.id.tag_item, contentInfo)
        binding.tagList.setTag(R.id.tag_item, contentInfo)
        binding.icon.setUser(info.user_info)
        binding.name.setText(info.user_info?.nick ?: "")
        binding.icon.setTag(R.id.tag_item, info)
        binding.name.setTag(R.id.tag_item, info)
        binding.moreIcon.setTag(R.id.tag_item, info)
        binding.desc.setTag(R.id.tag_item, contentInfo)
        binding.desc.setTag(R.id.tag_position, position)
        binding.readMore.setTag(R.id.tag_item, contentInfo)
        binding.readMore.setTag(R.id.tag_position, position)
        binding.attention.setTag(R.id.tag_item, contentInfo)
        (binding.contentList.adapter as? NoteHeadAdapter)?.setData(ArrayList<Any>(info.photo_info?.image_list ?: emptyList()), info)
        // The counter shows the pin index one-based, for example pin_index 2 with 5 images gives
        // "3/5". It is hidden for zero or one image.
        val size = info.photo_info?.image_list?.size ?: 0
        binding.page.visibility = if (size > 1) View.VISIBLE else View.GONE
        binding.page.text = "${(info.photo_info?.pin_index ?: 0) + 1}/$size"
        bindText(binding, contentInfo)
        bindFollow(binding, contentInfo)
        binding.operation.initRactiveOperation(info)
    }

    fun bindPayloads(itemBinding: ViewBinding, contentInfo: ContentInfo, position: Int, fromAnalysisInfo: FromAnalysisInfo, payloads: List<Any>) {
        val binding = itemBinding as? ItemRecommendNoteBinding ?: return
        val info = contentInfo.photo ?: return
        // An empty payload list becomes a single null, which falls to else, so a plain notify
        // redraws the whole row. Any payload other than 1, 2 or 3 also runs a full bind, once per
        // such payload.
        for (payload in payloads.ifEmpty { listOf<Any?>(null) }) {
            when (payload) {
                1 -> bindFollow(binding, contentInfo)
                2 -> bindText(binding, contentInfo)
                3 -> binding.operation.initPartialRefreshReactiveOperation(info)
                else -> bind(itemBinding, contentInfo, position, fromAnalysisInfo)
            }
        }
    }

    private fun bindText(binding: ItemRecommendNoteBinding, contentInfo: ContentInfo) {
        val photoInfo = contentInfo.photo?.photo_info ?: return
        binding.desc.text = photoInfo.remark
        // Collapsed text is cut to 3 lines, and expanded text has no limit.
        binding.desc.maxLines = if (photoInfo.isShowAllText) Int.MAX_VALUE else 3
        // The read-more link shows only when the note is flagged collapsible and is not yet
        // expanded.
        binding.readMore.visibility = if (photoInfo.isCollaps && !photoInfo.isShowAllText) View.VISIBLE else View.GONE
    }

    private fun bindFollow(binding: ItemRecommendNoteBinding, contentInfo: ContentInfo) {
        val user = contentInfo.photo?.user_info ?: return
        // The attention button mirrors FollowUtils' state for the photo's author, and nothing
        // changes when the author is missing.
        if (FollowUtils.isFollowing(user)) binding.attention.setSelect() else binding.attention.setUnSelect()
    }
}
