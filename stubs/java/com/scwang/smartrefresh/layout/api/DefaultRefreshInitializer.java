/*
 * Stand-in for SmartRefreshLayout's DefaultRefreshInitializer (com.scwang.smartrefresh:SmartRefreshLayout 1.x; only
 * 2.x is on a registry here, under other packages and names): set up each new layout.
 */
package com.scwang.smartrefresh.layout.api;

import android.content.Context;

public interface DefaultRefreshInitializer {
    void initialize(Context context, RefreshLayout layout);
}
