package com.lorroro.m.ui.community.circle

import com.lorroro.adapter.loadmore.MultiLoadMoreDelegate
import com.lorroro.m.databinding.FragmentCircleBinding
import com.lorroro.mobile.utils.NetworkUtils

/**
 * Runs when the list asks for more items. When the device is offline, the adapter shows its load
 * error and no request is made.
 */
class CircleFragmentLoadMoreDelegate(private val circleFragment: CircleFragment) : MultiLoadMoreDelegate() {
    override fun onLoadMore() {
        if (NetworkUtils.isNetworkAvailable(circleFragment.requireActivity())){
            circleFragment.canLoadMore=true
            // Requests only while isOver is not 1. justRefresh is cleared and pageNo is bumped
            // before the call, so from page 1 it asks for "2".
            if (circleFragment.isOver != 1 && circleFragment.canLoadMore) {
                circleFragment.justRefresh = false
                circleFragment.viewBinding.loadView.showLoadingFullScreen()
                circleFragment.pageNo++
                circleFragment.viewModel.getCircleData(circleFragment.pageNo.toString())
            }
        } else circleFragment.mAdapter.showLoadError()
    }
}
