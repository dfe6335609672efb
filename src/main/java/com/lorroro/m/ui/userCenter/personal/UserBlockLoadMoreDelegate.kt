/*
 * Load-more delegate whose onLoadMore does nothing when triggered.
 */
package com.lorroro.m.ui.userCenter.personal

import com.lorroro.adapter.loadmore.MultiLoadMoreDelegate

class UserBlockLoadMoreDelegate : MultiLoadMoreDelegate() {

    override fun onLoadMore() {
    }
}
