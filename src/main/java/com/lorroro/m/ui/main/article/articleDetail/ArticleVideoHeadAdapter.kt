/*
 * Backs the video header list with exactly two items: an ArticleHeadVideoHolder created as the
 * single header and an ArticleHeadImageHolder as the single data item. bindDetails must run before
 * the list binds, since it sets the header count and the details both holders read.
 */
package com.lorroro.m.ui.main.article.articleDetail

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.entity.ArticleDetailsEntity
import com.lorroro.base.adapter.BaseMultipleItemAdapter

class ArticleVideoHeadAdapter(context: Context): BaseMultipleItemAdapter(context) {

    var details: ArticleDetailsEntity.ArticleDetails? = null

    /**
     * Sets one header slot and stores the details that each bind reads.
     */
    fun bindDetails(info: ArticleDetailsEntity.ArticleDetails) {
        headerCount = 1
        details = info
    }

    /**
     * The holder is dispatched by its type, so each one receives the same details.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? ArticleHeadImageHolder)?.bind(details)
        (holder as? ArticleHeadVideoHolder)?.bind(details)
    }

    override fun onCreateDataViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        return ArticleHeadImageHolder.create(parent)
    }

    override fun onCreateHeaderViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
       return   ArticleHeadVideoHolder.create(parent)
    }

    override fun onCreateFooterViewHolder(parent: ViewGroup?, viewType: Int): Nothing? {
        return null
    }

    /**
     * The data section is always the one cover image item.
     */
    override fun getDataCount(): Int {
        return 1
    }
}
