/*
 * Shows the header above comments: it loads the current user's avatar at 30 by 30 and sets an
 * input hint built from startPosition and title. Taps on the input row go to listener, which is
 * read at click time.
 */
package com.lorroro.m.ui.comment.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.account.api.currentUserAvatar
import com.lorroro.m.databinding.ItemNoteDetailCommentTitleBinding
import com.lorroro.mobile.utils.CommentHintHelper
import com.lorroro.piclooker.imageloader.BaseHhzImageLoader

class DetailCommentsTitleViewHolder(itemView: View, var listener: View.OnClickListener?) :
    RecyclerView.ViewHolder(itemView) {

    private val binding = ItemNoteDetailCommentTitleBinding.bind(itemView)

    fun bindTitle(startPosition: Int, title: String?) {
        BaseHhzImageLoader.loadImageSized(binding.userIcon, currentUserAvatar(), 30, 30)
        CommentHintHelper.setDefaultHint(binding.commentText, startPosition, title)
        // Since the lambda reads the mutable listener when tapped, swapping it later takes effect
        // without rebinding, and a null listener means taps are ignored.
        binding.editCommentLayout.setOnClickListener { listener?.onClick(it) }
    }
}
