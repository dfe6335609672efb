/*
 * Holds one comment item and forwards a CommentInfo to the layout's commentView. The default view
 * argument inflates item_image_details_comm from parent, and @JvmOverloads also exposes a
 * parent-only constructor to Java callers.
 */
package com.lorroro.m.ui.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.entity.CommentInfo
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemImageDetailsCommBinding

class DialogCommentHolder @JvmOverloads constructor(parent: ViewGroup, view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_image_details_comm, parent, false)) : RecyclerView.ViewHolder(view) {

    /**
     * bind attaches to the view passed in rather than inflating a new one.
     */
    private val binding: ItemImageDetailsCommBinding = ItemImageDetailsCommBinding.bind(view)

    fun bindComment(commentInfo: CommentInfo) {
        binding.commentView.setCommentInfo(commentInfo)
    }
}
