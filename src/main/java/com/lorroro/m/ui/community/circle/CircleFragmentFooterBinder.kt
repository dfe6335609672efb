/*
 * Renders the load-more footer from a LoadMoreBean's state by toggling the loading animation and
 * the text line. Markers that are not a LoadMoreBean leave the view unchanged. Any binding other
 * than ViewFooterWithLoadingV65EasyBinding throws on the cast. The text view's tag keeps its
 * earlier text, so a later state can restore it after an error message replaced it.
 */
package com.lorroro.m.ui.community.circle

import android.view.View
import androidx.viewbinding.ViewBinding
import com.lorroro.adapter.EmptyAdapterMarker
import com.lorroro.adapter.loadmore.LoadMoreBean
import com.lorroro.m.databinding.ViewFooterWithLoadingV65EasyBinding
import kotlin.jvm.functions.Function3

object CircleFragmentFooterBinder : Function3<ViewBinding, EmptyAdapterMarker, Int, Unit> {
    override fun invoke(viewBinding: ViewBinding, commonFooterBean: EmptyAdapterMarker, position: Int) {
        val binding = viewBinding as ViewFooterWithLoadingV65EasyBinding
        if (commonFooterBean is LoadMoreBean) {
            when (commonFooterBean.state) {
                LoadMoreBean.LoadingMoreState.NONE -> {
                    binding.loadAnimationView.visibility = View.GONE
                    binding.normalTime.visibility = View.GONE
                }

                LoadMoreBean.LoadingMoreState.LOADING -> {
                    binding.loadAnimationView.visibility = View.VISIBLE
                    binding.normalTime.visibility = View.GONE
                }

                LoadMoreBean.LoadingMoreState.LOADED_ERROR -> {
                    binding.loadAnimationView.visibility = View.GONE
                    binding.normalTime.visibility = View.VISIBLE
                    // The tag is filled only once, so a second error does not overwrite the saved
                    // text with the error message. For example, with text T, the sequence error,
                    // error, NO_MORE shows T again.
                    if (binding.normalTime.tag == null) binding.normalTime.tag = binding.normalTime.text
                    binding.normalTime.text = "网络异常，继续上滑试试～"
                }

                // Shows the text normalTime held before any error message, unlike the error state,
                // which sets its own message.
                LoadMoreBean.LoadingMoreState.NO_MORE -> {
                    binding.loadAnimationView.visibility = View.GONE
                    binding.normalTime.visibility = View.VISIBLE
                    (binding.normalTime.tag as? CharSequence)?.let { binding.normalTime.text = it }
                }

                else -> binding.normalTime.visibility = View.GONE
            }
        }
    }
}
