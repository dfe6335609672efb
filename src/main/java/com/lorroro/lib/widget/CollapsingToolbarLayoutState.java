package com.lorroro.lib.widget;

/**
 * INTERNEDIATE covers any position between fully expanded and fully collapsed.
 */
public enum CollapsingToolbarLayoutState {
    EXPANDED,       // 展开状态
    COLLAPSED,      // 折叠状态
    INTERNEDIATE    // 中间状态
}
