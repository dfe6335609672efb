/*
 * Turns the case-data states into screen updates. Progress shows the full-screen loader only while
 * the adapter holds exactly one item. Failure ends loading and, in that same case, offers a retry.
 * Success replaces or appends the list, then advances the view model's page.
 */
package com.lorroro.m.ui.store.ui

import android.annotation.SuppressLint
import com.lorroro.base.livedata.LiveDataCallback
import com.lorroro.m.R
import com.lorroro.m.ui.trade.store.model.entity.CaseArrayEntity
import com.lorroro.m.ui.store.viewmodel.StoreCaseViewModel

internal class StoreCaseObserver(
        private val viewModel: StoreCaseViewModel,
        private val activity: StoreCaseActivity
) : LiveDataCallback<CaseArrayEntity> {
    override fun onProgress(message: String, current: Float) {
        if (activity.mAdapter.itemCount == 1) {
            activity.viewBinding.loadingView.showLoading()
        }
    }

    override fun onFailure(message: String, cause: Throwable) {
        activity.viewBinding.loadingView.loadingComplete()
        activity.mAdapter.loadMoreComplete()
        // The retry calls loadData again. Only success advances the page, so the page number stays
        // the same after a failure.
        if (activity.mAdapter.itemCount == 1) {
            activity.viewBinding.loadingView.showError(activity.getString(R.string.error_retry_msg)) {
                activity.loadData()
            }
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onSuccess(data: CaseArrayEntity) {
        activity.viewBinding.loadingView.loadingComplete()
        // Page 1 replaces the list and writes the total into tvDesc; later pages append. For
        // example, after two successes the page has gone from 1 to 3.
        if (viewModel.getPage() == 1) {
            activity.viewBinding.tvDesc.text = "${data.total}篇"
            activity.mAdapter.setData(data.list)
        } else {
            activity.mAdapter.addData(data.list)
        }
        // An is_over of 1 ends paging. With more than one item the adapter shows its end state;
        // otherwise the empty view appears.
        if (data.is_over() == 1) {
            if (activity.mAdapter.itemCount > 1) {
                activity.mAdapter.loadMoreEnd()
            } else {
                activity.viewBinding.loadingView.showEmpty(R.drawable.no_note, "还没有案例呀~")
            }
        } else {
            activity.mAdapter.loadMoreComplete()
        }
        // The page advances after every success, even the last one, when is_over is 1.
        viewModel.setPage(viewModel.getPage() + 1)
    }
}
