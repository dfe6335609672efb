package listener

import com.scwang.smartrefresh.layout.api.RefreshHeader
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener

/**
 * OnMultiPurposeListener with empty callbacks: a caller overrides only the ones it needs (e.g. onRefresh).
 */
open class MultiPurposeListenerAdapter : OnMultiPurposeListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {}

    override fun onHeaderMoving(header: RefreshHeader, isDragging: Boolean, percent: Float, offset: Int, headerHeight: Int, maxDragHeight: Int) {}
}
