/*
 * Forwards load-more requests from the shared delegate to the fragment's view model.
 */
package com.lorroro.m.ui.trade.store.ui

import com.lorroro.adapter.loadmore.MultiLoadMoreDelegate

class StoreHomeLoadMoreDelegate(private val fragment: StoreHomeFragment):MultiLoadMoreDelegate(){
    override fun onLoadMore() {
        fragment.storeHomeViewModel.loadMore()
    }
}
