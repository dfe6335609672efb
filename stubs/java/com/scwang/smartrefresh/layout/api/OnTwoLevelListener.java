/*
 * Stand-in for SmartRefreshLayout's OnTwoLevelListener (com.scwang.smartrefresh:SmartRefreshLayout 1.x; only 2.x is
 * on a registry here, under other packages and names): asked whether the second floor
 * may open.
 */
package com.scwang.smartrefresh.layout.api;

public interface OnTwoLevelListener {
    boolean onTwoLevel(RefreshLayout refreshLayout);
}
