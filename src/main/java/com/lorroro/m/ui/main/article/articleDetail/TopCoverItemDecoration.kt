/*
 * Spaces the cover's title items with 24 dp to the right of each, except the last item, which sits
 * flush with the list end.
 */
package com.lorroro.m.ui.main.article.articleDetail

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.databinding.LayoutPhotoArticleDetailCoverTopBinding

class TopCoverItemDecoration(private val coverTop: LayoutPhotoArticleDetailCoverTopBinding) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.right = DisplayUtils.dipToPxSystem(24f)

        // 获取当前item的位置
        val position = parent.getChildAdapterPosition(view)

        // 检查是否是最后一个item并且adapter不为空
        val adapter = coverTop.titleRecyclerView.adapter
        // The item count comes from the binding's list, so with 4 items only position 3 loses its
        // margin; an empty adapter makes -1 the match.
        if (adapter != null && position == adapter.itemCount - 1) {
            // 对于最后一个item，移除右边距
            outRect.right = 0
        }
    }
}
