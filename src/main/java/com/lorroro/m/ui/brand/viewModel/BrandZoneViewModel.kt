/*
 * Loads the brand tag list and searches content, each request going through ShopApi on the IO
 * scheduler with its subscription registered through addDisposable. Tags land in tagsLiveData and
 * search results in contentLiveData. Both requests report failures to the one shared
 * errorLiveData, so its observer cannot tell which request failed.
 */
package com.lorroro.m.ui.brand.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.entity.ApiList
import com.entity.ContentInfo
import com.entity.Rows
import com.lorroro.base.net.ApiModel
import com.lorroro.m.net.api.ApiFactory
import com.lorroro.m.net.api.ShopApi
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import io.reactivex.schedulers.Schedulers

class BrandZoneViewModel(application: Application) : BaseAndroidViewModel(application) {

    val tagsLiveData = MutableLiveData<ApiModel<ApiList<String>>>()

    val contentLiveData = MutableLiveData<ApiModel<Rows<ContentInfo>>>()

    val errorLiveData = MutableLiveData<Throwable>()

    fun loadBrandTags() {
        addDisposable(
            ApiFactory.create(ShopApi::class.java).getBrandTags()
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        postResult(it, tagsLiveData)
                    },
                    {
                        postError(it, errorLiveData)
                    })
        )
    }

    /**
     * The page is sent as its decimal string, so page 2 becomes "2". Each call starts an
     * independent request, and nothing here cancels an earlier search still in flight.
     */
    fun searchContents(page: Int, keyword: String) {
        addDisposable(
            ApiFactory.create(ShopApi::class.java).searchContents(page.toString(), keyword)
                .subscribeOn(Schedulers.io())
                .subscribe(
                    {
                        postResult(it, contentLiveData)
                    },
                    {
                        postError(it, errorLiveData)
                    })
        )
    }

}
