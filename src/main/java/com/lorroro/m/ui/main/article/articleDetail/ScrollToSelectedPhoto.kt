/*
 * Smooth-scrolls the title list so the adapter's selected item moves by the offset that
 * getScrollAmount computes.
 */
package com.lorroro.m.ui.main.article.articleDetail

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.delay

suspend fun ArticleDetailsFragment.scrollToSelectedPhoto(
    itemView: View?,
    recyclerView: RecyclerView,
    adapter: PhotoArticleTopCoverAdapter
) {
    // When no view exists yet, jump first and wait 200 ms so layout can create one.
    if (itemView == null) {
        recyclerView.scrollToPosition(adapter.selectedPosition)
        delay(200)
    }
    // 获取选中位置对应的View
    val targetView =
        recyclerView.layoutManager?.findViewByPosition(adapter.selectedPosition)

    // 计算需要滚动的距离
    val (dx, dy) = getScrollAmount(recyclerView, targetView)

    // 动画平滑地滚动到指定位置
    recyclerView.smoothScrollBy(dx, dy)
}
