/*
 * Builds the loading footer for a paged list and switches it between a loading animation and the
 * static normalTime view as the Paging load state changes.
 */
package com.lorroro.m.widget.bottom

import android.text.SpannableString
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.m.databinding.ViewFooterWithLoadingBinding
import com.lorroro.mobile.utils.inflater
import com.utils.gone
import com.utils.visible

class BottomViewHolder private constructor(val binding: ViewFooterWithLoadingBinding) :
    RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * Inflates the footer without attaching it to parent, since RecyclerView attaches item
         * views itself, and hands the optional button text, sub text and callback to
         * showRetryButton before the binding is wrapped.
         */
        fun create(
            parent: ViewGroup,
            buttonText: String? = null,
            subText: SpannableString? = null,
            callback: (() -> Unit)? = null
        ): BottomViewHolder {
            val view = ViewFooterWithLoadingBinding.inflate(parent.inflater, parent, false)
            showRetryButton(view, buttonText, subText, callback)
            return BottomViewHolder(view)
        }
    }

    fun bindLoadState(loadState: LoadState) {
        // The when is exhaustive over the three LoadState subclasses. Only Loading shows the
        // animation; NotLoading and Error produce the same view state.
        when (loadState) {
            is LoadState.Loading -> {
                binding.normalTime.gone()
                binding.loadAnimationView.visible()
            }

            is LoadState.NotLoading -> {
                binding.loadAnimationView.gone()
                binding.normalTime.visible()
            }

            is LoadState.Error -> {
                binding.loadAnimationView.gone()
                binding.normalTime.visible()
            }
        }
    }
}
