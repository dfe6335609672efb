/*
 * Extends ViewPager's page-change callbacks with one call that takes a non-null IndicatorOptions
 * and one that refreshes after the data changes.
 */
package com.alvolia.commonui.widget.indicator.base;

import androidx.viewpager.widget.ViewPager;

import options.IndicatorOptions;

import org.jetbrains.annotations.NotNull;

public interface IIndicator extends ViewPager.OnPageChangeListener {

    /**
     * 设置指示器配置参数
     *
     * @param options 指示器配置参数
     */
    void setIndicatorOptions(@NotNull IndicatorOptions options);

    /**
     * 通知数据改变刷新
     */
    void notifyDataChanged();
}
