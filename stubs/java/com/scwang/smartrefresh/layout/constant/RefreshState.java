/*
 * Stand-in for SmartRefreshLayout's RefreshState (com.scwang.smartrefresh:SmartRefreshLayout 1.x; only 2.x is on a
 * registry here, under other packages and names): the states of a pull-to-refresh layout
 * that the headers and layouts of the code react to.
 */
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, ReleaseToRefresh, Refreshing, RefreshFinish,
    ReleaseToTwoLevel, TwoLevelReleased, TwoLevel
}
