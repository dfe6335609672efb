/*
 * Stand-in for SmartRefreshLayout's SpinnerStyle (com.scwang.smartrefresh:SmartRefreshLayout 1.x; only 2.x is on a
 * registry here, under other packages and names): how a header moves as it is pulled.
 */
package com.scwang.smartrefresh.layout.constant;

public enum SpinnerStyle {
    Translate, FixedBehind
}
