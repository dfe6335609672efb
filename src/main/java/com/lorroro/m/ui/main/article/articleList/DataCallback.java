/*
 * Callback that reports a data change as a single int code.
 */
package com.lorroro.m.ui.main.article.articleList;

public interface DataCallback {
    void onDataChanged(int opc);
}
