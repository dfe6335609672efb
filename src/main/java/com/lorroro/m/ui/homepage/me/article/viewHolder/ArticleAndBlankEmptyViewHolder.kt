/*
 * Shows the empty state for an article list row: it finds the loading view once, then shows a
 * centred empty image with a message chosen by index, followed by the user name.
 */
package com.lorroro.m.ui.homepage.me.article.viewHolder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.m.R
import com.lorroro.m.widget.HHZLoadingView

class ArticleAndBlankEmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var loadingView: HHZLoadingView = itemView.findViewById(R.id.loadingView)

    fun showEmptyState(index: Int, userName: String?) {
        // A null user name is replaced, so the string template never prints the word null.
        val name = userName ?: ""
        if (index == 0) {
            loadingView.showEmptyCenter(R.mipmap.empty_article, "你还没有发布整屋案例\n$name")
        } else {
            loadingView.showEmptyCenter(R.mipmap.empty_article, "你还没有发布过文章\n$name")
        }
    }
}
