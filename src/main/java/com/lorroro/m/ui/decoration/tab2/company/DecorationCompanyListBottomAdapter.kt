/*
 * Provides the footer for the company list, showing the paging load state and also the end-of-list
 * state. Each footer row carries a tinted sub-text that opens a web page when tapped.
 */
package com.lorroro.m.ui.decoration.tab2.company

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import com.lorroro.m.R
import com.lorroro.m.app.JApplication
import com.lorroro.m.router.RouteNavigator
import com.lorroro.m.widget.bottom.BottomViewHolder

class DecorationCompanyListBottomAdapter : LoadStateAdapter<BottomViewHolder>() {

    override fun displayLoadStateAsItem(loadState: LoadState): Boolean {
        // By default only Loading and Error are shown; adding NotLoading with
        // endOfPaginationReached keeps the footer visible once the last page has loaded.
        return super.displayLoadStateAsItem(loadState) || (loadState is LoadState.NotLoading && loadState.endOfPaginationReached)
    }

    override fun onBindViewHolder(holder: BottomViewHolder, loadState: LoadState) {
        holder.bindLoadState(loadState)
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): BottomViewHolder {
        val spannableString = SpannableString("我是装修公司 我要入驻")
        // The colour runs from index 7, just after the space, to the end of the text.
        spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(JApplication.getInstance().appContext, R.color.color_36B3B5)), 7, spannableString.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        return BottomViewHolder.create(parent, subText = spannableString) { RouteNavigator.toNormalWeb("", "https://form.example/form/00000000000000000000000000000000", null, 0) }
    }
}
