/*
 * Callback pair reporting whether a view was scrolled down or up.
 */
package com.lorroro.m.widget;

public interface ScrollDirectionListener {
    void onScrollDown();

    void onScrollUp();
}
