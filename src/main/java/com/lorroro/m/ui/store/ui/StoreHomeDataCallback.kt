/*
 * Feeds store home list results into the fragment's adapter. On success the items are appended,
 * and the footer then shows loading while the view model's dynamicState is 1, or no more
 * otherwise. A failure only shows the no-more footer. The remaining callbacks just call the
 * LiveDataCallback defaults.
 */
package com.lorroro.m.ui.store.ui

import com.lorroro.base.livedata.LiveDataCallback
import com.lorroro.base.livedata.LiveDataState
import com.lorroro.m.ui.store.viewmodel.StoreHomeViewModel

class StoreHomeDataCallback(private val model: StoreHomeViewModel,private val fragment: StoreHomeFragment) :LiveDataCallback<ArrayList<Any>>{
    override fun onWarning(message: String) {
        super.onWarning(message)

    }

    override fun onFailure(message: String, cause: Throwable) {
        fragment.mAdapter.showNoMore()
    }

    override fun onMessage(message: String) {
        super.onMessage(message)
    }

    override fun onProgress(message: String, progress: Float) {
        super.onProgress(message, progress)
    }

    override fun onStateChanged(it: LiveDataState) {
        super.onStateChanged(it)
    }

    override fun onSuccess(it: ArrayList<Any>) {
        fragment.mAdapter.addItems(it)
        if(model.dynamicState == 1){
            fragment.mAdapter.showLoading()
        }else{
            fragment.mAdapter.showNoMore()
        }
    }
}
