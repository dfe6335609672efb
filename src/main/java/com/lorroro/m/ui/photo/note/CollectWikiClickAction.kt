/*
 * Click handler that builds a fresh collect listener on each tap and forwards the click to it.
 */
package com.lorroro.m.ui.photo.note

import android.view.View
import com.lorroro.m.ui.trade.mall.spuDetail.listener.CollectWikiListener

internal class CollectWikiClickAction(private val fragment: NoteDetailFragment) : (View) -> Unit {
    override fun invoke(it: View) {
        // bind is applied to this same instance before onClick is called on it.
        CollectWikiListener().apply {
            bind(fragment.behaviorViewModel, fragment.fromAnalysisInfo, "")
        }.onClick(it)
    }
}
