/*
 * Tells a listener to hide the sticky header or shift it by an offset.
 */
package com.lorroro.m.ui.main.article.articleList;

public interface OnStickyChangeListener {
    void onStickyHidden();
    void onStickyOffset(int offset);
}
