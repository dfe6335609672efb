/*
 * Stand-in for SmartRefreshLayout's RefreshKernel (com.scwang.smartrefresh:SmartRefreshLayout 1.x; only 2.x is on a
 * registry here, under other packages and names): what a header or a subclass may ask
 * of the layout that holds it.
 */
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshKernel {
    RefreshKernel setState(RefreshState state);
}
