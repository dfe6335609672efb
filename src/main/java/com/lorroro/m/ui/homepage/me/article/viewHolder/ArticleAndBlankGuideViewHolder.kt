/*
 * Holds a dismissible guide row. The constructor binds the views and picks a string resource from
 * the guide key. Unknown or null keys leave the layout's text. updateGuideText can later overwrite
 * that text by index: 0 gives one message and any other index gives the other.
 */
package com.lorroro.m.ui.homepage.me.article.viewHolder

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.m.R

class ArticleAndBlankGuideViewHolder(itemView: View, guideName: String?, listener: View.OnClickListener?) : RecyclerView.ViewHolder(itemView) {
    private var guideText: TextView? = null
    private var closeIcon: ImageView? = null

    init {
        bindViews(itemView)
        guideName?.let {
            when (it) {
                "show_article_guide" -> guideText?.setText(R.string.edit_article_left)
                "show_draft_guide" -> guideText?.setText(R.string.edit_draft_left)
                "show_answer_guide" -> guideText?.setText(R.string.edit_answer_left)
                "show_blank_guide" -> guideText?.setText(R.string.edit_blank_left)
            }
        }
        // The guide key is stored on the close icon so the one shared listener can tell which
        // guide was closed. A null key sets a null tag.
        closeIcon?.tag = guideName
        closeIcon?.setOnClickListener(listener)
    }

    private fun bindViews(itemView: View) {
        guideText = itemView.findViewById(R.id.guide_tv)
        closeIcon = itemView.findViewById(R.id.close_iv)
    }

    fun updateGuideText(index: Int) {
        if (index == 0) {
            guideText?.text = "左滑可编辑整屋案例"
        } else {
            guideText?.text = "左滑可编辑文章"
        }
    }
}
