/*
 * Holds one row of a reply list under a main comment. bindComment fills the comment view, then
 * styles the row by its adapter position. Row 0 is a white header whose head text finishes the
 * hosting Activity. Row 1 carries the all-replies label with commentCount. Other rows hide these
 * extras. setCommentCount must be called before bindComment for row 1 to show the intended count.
 */
package com.lorroro.m.ui.viewHolder

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.entity.CommentInfo
import com.lorroro.m.R
import com.lorroro.m.databinding.ItemImageDetailsCommBinding

class ReplyCommentHolder @JvmOverloads constructor(private val mainCommentId: String, parent: ViewGroup, view: View = LayoutInflater.from(parent.context).inflate(R.layout.item_image_details_comm, parent, false)) : RecyclerView.ViewHolder(view) {
    private var commentCount: Int = 0
    private val binding = ItemImageDetailsCommBinding.bind(view)

    fun bindComment(commentInfo: CommentInfo) {
        binding.commentView.setCommentInfo(commentInfo)

        val commentHeadTv = binding.commentView.findViewById<TextView>(R.id.tvReCommentHead)
        // The position is read at bind time; RecyclerView.NO_POSITION (-1) falls into the else
        // branch.
        when (adapterPosition) {
            0 -> {
                binding.llType.visibility = View.GONE
                binding.rlLine.visibility = View.GONE
                binding.llMore.visibility = View.GONE
                itemView.setBackgroundResource(R.color.white)
                commentHeadTv.visibility = View.VISIBLE
                commentHeadTv.setOnClickListener {
                    // The click closes the screen only when the view's context is an Activity;
                    // otherwise it does nothing.
                    if (it.context is Activity) {
                        (it.context as Activity).finish()
                    }
                }
            }
            1 -> {
                binding.llType.visibility = View.VISIBLE
                // The count comes from the last setCommentCount value, so 12 shows 12 inside the
                // parentheses.
                binding.tvType.text = "全部回复（" + commentCount + "）"

                binding.rlLine.visibility = View.VISIBLE
                binding.rlLine.setBackgroundResource(R.color.color_f5)

                binding.llMore.visibility = View.GONE
                commentHeadTv.visibility = View.GONE
            }
            else -> {
                binding.llType.visibility = View.GONE
                binding.rlLine.visibility = View.GONE
                binding.llMore.visibility = View.GONE
                commentHeadTv.visibility = View.GONE
            }
        }

        // Without replay_info, ll_second_re_comment keeps whatever visibility it already had.
        if (commentInfo.replay_info != null) {
            val ll_second_re_comment = binding.commentView.findViewById<LinearLayout>(R.id.ll_second_re_comment)
            // The quoted second-level comment is hidden when the reply targets the main comment
            // itself, and shown when it targets another reply.
            if (TextUtils.equals(mainCommentId, commentInfo.replay_info.comment.id)){
                //父id == mainCommentId ，不展示二级
                ll_second_re_comment.visibility = View.GONE
            }else{
                ll_second_re_comment.visibility = View.VISIBLE
            }
        }
    }

    fun setCommentCount(commentCount: Int) {
        // The value is only stored here; it appears the next time row 1 is bound.
        this.commentCount = commentCount
    }

    fun getCommentCount() = commentCount
}
