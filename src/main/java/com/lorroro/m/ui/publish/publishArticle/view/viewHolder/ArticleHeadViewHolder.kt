/*
 * Header row of the article publishing list, showing a title and description for the second
 * publishing step. Both texts are read once from the cached app config when the holder is built.
 * setTitle and setContent can overwrite them later, and fall back to string resources when called
 * without an argument.
 */
package com.lorroro.m.ui.publish.publishArticle.view.viewHolder

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorroro.app.cache.AppConfigCache
import com.lorroro.m.R
import com.lorroro.m.databinding.AdapterArticlePublishHeadBinding

class ArticleHeadViewHolder(private val binding: AdapterArticlePublishHeadBinding) : RecyclerView.ViewHolder(binding.root) {
    init {
        // Title and description come from the cached app config, empty when it has none
        val twoStep = AppConfigCache.getInstance()?.appConfig?.article_publish?.step_two
        setTitle(twoStep?.title ?: "")
        setContent(twoStep?.content ?: "")
    }
    /**
     * The default argument is looked up in itemView resources at call time, so it applies only to
     * callers that pass nothing.
     */
    fun setContent(content: String = itemView.resources.getString(R.string.article_publish_two_step_desc)) {
        binding.tvDesc.text = content
    }

    fun setTitle(title: String = itemView.resources.getString(R.string.article_publish_two_step_title)) {
        binding.tvTitle.text = title
    }

    fun unbind() {
    }
    companion object {
        fun create(parent: ViewGroup?) : ArticleHeadViewHolder {
            val binding = AdapterArticlePublishHeadBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
            return ArticleHeadViewHolder(binding)
        }
    }
}
