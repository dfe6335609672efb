/*
 * Stand-in for SmartRefreshLayout's OnMultiPurposeListener (com.scwang.smartrefresh:SmartRefreshLayout 1.x; only 2.x
 * is on a registry here, under other packages and names): the refresh and the header's
 * moves, as the layout reports them.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public interface OnMultiPurposeListener extends OnRefreshListener {
    void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight,
                        int maxDragHeight);
}
