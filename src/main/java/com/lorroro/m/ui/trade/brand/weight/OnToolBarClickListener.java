/*
 * Callbacks for the four toolbar actions: back, share, search and more.
 */
package com.lorroro.m.ui.trade.brand.weight;

public interface OnToolBarClickListener {

    public void onBack();

    public void onShare();

    public void onSearch();

    public void onMore();
}
