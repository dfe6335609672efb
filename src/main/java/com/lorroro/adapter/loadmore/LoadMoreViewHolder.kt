/*
 * Renders the load-more footer row by mapping a LoadMoreBean's state onto a container, a progress
 * bar, an image and a status text. The three strings and four views are looked up once when the
 * holder is built, so the bound layout must contain all four ids. Each bind sets every view that
 * the chosen state shows, and only then hands off to the base initItem.
 */
package com.lorroro.adapter.loadmore

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.growingio.android.sdk.autoburry.VdsAgent
import com.lorroro.adapter.MultiViewBindingViewHolder
import com.lorroro.adapter.R

class LoadMoreViewHolder(viewBinding: ViewBinding) : MultiViewBindingViewHolder(viewBinding) {

    private val loadingText: String = itemView.resources.getString(R.string.loading)
    private val noMoreText: String = itemView.resources.getString(R.string.no_more)
    private val loadErrorText: String = itemView.resources.getString(R.string.load_error)

    private val container: FrameLayout = itemView.findViewById(R.id.load_more_container)
    private val progressBar: ProgressBar = itemView.findViewById(R.id.load_more_progress)
    private val noMoreImage: ImageView = itemView.findViewById(R.id.load_more_no_more)
    private val statusText: TextView = itemView.findViewById(R.id.load_more_text)

    override fun <T> initItem(item: T, init: (ViewBinding, T, Int) -> Unit) {
        // Items that aren't a LoadMoreBean return here, so the base initItem is skipped for them.
        if (item !is LoadMoreBean){return}
        when (item.state) {
            LoadMoreBean.LoadingMoreState.NONE -> {
                // NONE hides the whole container with GONE, so the footer takes no space and its
                // children keep whatever state they had before.
                container.visibility = View.GONE
                VdsAgent.onSetViewVisibility(container, View.GONE)
            }

            LoadMoreBean.LoadingMoreState.LOADING -> {
                container.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(container, View.VISIBLE)
                progressBar.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(progressBar, View.VISIBLE)
                // INVISIBLE rather than GONE keeps the image's space reserved in the layout while
                // loading.
                noMoreImage.visibility = View.INVISIBLE
                statusText.text = loadingText
            }

            // NO_MORE and LOADED_ERROR set the same views and differ only in the drawable and the
            // text.
            LoadMoreBean.LoadingMoreState.NO_MORE -> {
                container.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(container, View.VISIBLE)
                progressBar.visibility = View.INVISIBLE
                VdsAgent.onSetViewVisibility(progressBar, View.INVISIBLE)
                noMoreImage.visibility = View.VISIBLE
                noMoreImage.setImageResource(R.drawable.common_load_more_no_more)
                statusText.text = noMoreText
            }

            LoadMoreBean.LoadingMoreState.LOADED_ERROR -> {
                container.visibility = View.VISIBLE
                VdsAgent.onSetViewVisibility(container, View.VISIBLE)
                progressBar.visibility = View.INVISIBLE
                VdsAgent.onSetViewVisibility(progressBar, View.INVISIBLE)
                noMoreImage.visibility = View.VISIBLE
                noMoreImage.setImageResource(R.drawable.common_load_more_error)
                statusText.text = loadErrorText
            }
        }
        // The base initItem is called only after the footer views reflect the state.
        super.initItem(item, init)
    }
}
