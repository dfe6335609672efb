/*
 * Footer row of the article publishing list, whose add and sort text views pass taps to the two
 * listeners given at creation. The create factory inflates the binding without attaching it to the
 * parent and passes the listeners straight through.
 */
package com.lorroro.m.ui.publish.publishArticle.view.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorroro.m.databinding.AdapterArticlePublishBottomBinding

class ArticleBottomViewHolder constructor(private val binding: AdapterArticlePublishBottomBinding,
                                          editSpaceClickListener: View.OnClickListener,
                                          addSpaceClickListener: View.OnClickListener)
    : RecyclerView.ViewHolder(binding.root) {
    init {
        // The listeners are set once here, not in a bind step, so each reuse of this holder keeps
        // the same pair.
        binding.tvAdd.setOnClickListener {
            addSpaceClickListener.onClick(it)
        }
        binding.tvSort.setOnClickListener {
            editSpaceClickListener.onClick(it)
        }
    }

    companion object {
        fun create(parent: ViewGroup?, editSpaceClickListener: View.OnClickListener,
                   addSpaceClickListener: View.OnClickListener): ArticleBottomViewHolder {
            val binding = AdapterArticlePublishBottomBinding.inflate(LayoutInflater.from(parent?.context), parent, false)
            return ArticleBottomViewHolder(binding, editSpaceClickListener, addSpaceClickListener)
        }
    }
}
