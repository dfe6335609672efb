/*
 * Footer row telling how many comments were folded. bindDescription sets the count text and
 * forwards taps to the given listener, and bindPadding sets the container's top padding from a dp
 * value.
 */
package com.lorroro.m.ui.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.m.R
import com.lorroro.mobile.utils.dpToPxFloat

class CommentBottomInvalidationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    companion object {
        fun create(parent: ViewGroup): CommentBottomInvalidationViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.view_footer_invalidation_comment, parent, false
            )
            return CommentBottomInvalidationViewHolder(view)
        }
    }

    var tipsView: TextView = view.findViewById(R.id.tv_tips)
    var commentContainer: LinearLayout = view.findViewById(R.id.lin_comment_container)

    fun bindDescription(data: Int, listener: View.OnClickListener?) {
        // For data = 5, the text reads "折叠5条对你帮助不大的评论".
        tipsView.text = "折叠" + data + "条对你帮助不大的评论"
        // Calls go through the lambda, so a null listener makes the tap do nothing. Each call
        // replaces the previous click handler.
        itemView.setOnClickListener {
            listener?.onClick(it)
        }
    }

    fun bindPadding(position: Int) {
        // The position argument is the top padding in dp: 12 becomes 12dp in pixels, truncated by
        // toInt(). Bottom padding is fixed at 20dp, and the sides are 0.
        commentContainer.setPadding(
            0,
            position.dpToPxFloat().toInt(),
            0,
            20.dpToPxFloat().toInt()
        )
    }
}
