/*
 * Makes the tag-related network calls for photo publishing with RxJava. Each public method creates
 * a Retrofit service and subscribes on the io scheduler. It registers the subscription with
 * addDisposable, then routes a success to a LiveData or SingleLiveEvent and a failure to an error
 * handler. loadMergedTabs runs two requests and zips them into one PhotoTagIndex result. Search
 * results travel together with their keyword. Search failures go to getTabListErrorObs, while
 * every other call uses handleError.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.entity.ApiList
import com.entity.LocationEvent
import com.entity.ChannelBean
import com.entity.PhotoTagIndex
import com.entity.PhotoTagModule
import com.entity.TabInfo
import com.hjq.gson.factory.GsonFactory
import com.lorroro.base.livedata.SingleLiveEvent
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

class NoteTagViewModel(application: Application) : BaseAndroidViewModel(application) {

    val publishLiveData = MutableLiveData<ApiModel<Any>>()

    /**
     * Calls deleteTagSearchHistory on the service and delivers the response to publishLiveData.
     */
    fun requestPublishSinglePhoto() {
        val observable = RetrofitManager
            .createServiceDefaultTimeout(Api.PublishSinglePhoto::class.java)
            .deleteTagSearchHistory()
            .subscribeOn(Schedulers.io())
        // No observeOn is applied, so both callbacks run on an io thread.
        val disposable = observable.subscribe({ onPublishSingleSuccess(it) }, { onPublishSingleError(it) })
        addDisposable(disposable)
    }

    private fun onPublishSingleSuccess(t: ApiModel<Any>) {
        handleApiModel(t, publishLiveData)
    }

    private fun onPublishSingleError(t: Throwable) {
        handleError(t)
    }

    val tabListLiveData = MutableLiveData<ApiModel<ApiList<TabInfo>>>()
    val locationLiveData = MutableLiveData<ApiModel<String>>()

    val searchResultEvent = SingleLiveEvent<Pair<ApiModel<ApiList<PhotoTagModule>>, String>>()
    val tagIndexLiveData = MutableLiveData<ApiModel<PhotoTagIndex>>()

    var getTabListErrorObs = MutableLiveData<Throwable>()

    fun loadMergedTabs(json: String, locationinfo: LocationEvent.Location) {
        // The location is serialised with the shared Gson instance and sent as the second
        // argument, after json.
        val json2: String = GsonFactory.getSingletonGson().toJson(locationinfo)
        val observables = listOf(
            RetrofitManager.createServiceDefaultTimeout(Api.PublishSinglePhoto::class.java).getTagMenuList().subscribeOn(Schedulers.io()),
            RetrofitManager.createServiceDefaultTimeout(Api.PublishSinglePhoto::class.java).getIndexPhotoTags(json, json2).subscribeOn(Schedulers.io())
        )
        // zip waits for one response from each source and then merges them. If either request
        // fails, onMergeTabsError gets that error and the merge does not run.
        val disposable = Observable.zip<ApiModel<*>, ApiModel<*>, ApiModel<PhotoTagIndex>>(observables[0], observables[1]) { t1, t2 ->
            mergeTabResults(t1, t2)
        }.subscribe({ onMergeTabsSuccess(it) }, { onMergeTabsError(it) })
        addDisposable(disposable)
    }

    /**
     * Data is filled in only when both codes are 1. Otherwise the first failing code wins: first 1
     * and second 5 gives 5, and first 3 and second 5 gives 3.
     */
    private fun mergeTabResults(
        apiModel: ApiModel<*>,
        apiModel2: ApiModel<*>
    ): ApiModel<PhotoTagIndex> {
        val resultApi = ApiModel<PhotoTagIndex>()
        if (apiModel.code == 1 && apiModel2.code == 1) {
            resultApi.data = PhotoTagIndex()
            (resultApi.data as PhotoTagIndex).channelBeans = ArrayList()
            (resultApi.data as PhotoTagIndex).list = ArrayList()
            val channelBeans = (resultApi.data as PhotoTagIndex).channelBeans
            // Both payloads are cast to ApiList, and their list contents are added to fresh
            // ArrayLists without element checks. A wrong element type only shows up later, when an
            // element is read.
            val data1 = (apiModel.data as ApiList<*>).list
            @Suppress("UNCHECKED_CAST")
            channelBeans.addAll(data1 as Collection<ChannelBean>)
            val list = (resultApi.data as PhotoTagIndex).list
            val data2 = (apiModel2.data as ApiList<*>).list
            @Suppress("UNCHECKED_CAST")
            list.addAll(data2 as Collection<PhotoTagModule>)
            resultApi.code = 1
        } else if (apiModel.code != 1) {
            resultApi.code = apiModel.code
        } else if (apiModel2.code != 1) {
            resultApi.code = apiModel2.code
        }
        // extend and msg come from the first response when it has them and fall back to the
        // second, whether the merge succeeded or not.
        if (apiModel.extend != null) {
            resultApi.extend = apiModel.extend
        } else if (apiModel2.extend != null) {
            resultApi.extend = apiModel2.extend
        }

        if (!TextUtils.isEmpty(apiModel.msg)) {
            resultApi.msg = apiModel.msg
        } else if (!TextUtils.isEmpty(apiModel2.msg)) {
            resultApi.msg = apiModel2.msg
        }
        return resultApi
    }

    private fun onMergeTabsSuccess(t: ApiModel<PhotoTagIndex>) {
        handleApiModel(t, tagIndexLiveData)
    }

    private fun onMergeTabsError(t: Throwable) {
        handleError(t)
    }

    /**
     * i is passed through as given.
     */
    fun searchTags(keyword: String, location: String, pic_location: String, i: Int) {
        val disposable = RetrofitManager
            .createServiceDefaultTimeout(Api.PublishSinglePhoto::class.java)
            .searchPhotoTags(keyword, location, pic_location, i)
            .subscribeOn(Schedulers.io())
            .subscribe({ onSearchTagsSuccess(keyword, it) }, { onSearchTagsError(it) })
        addDisposable(disposable)
    }

    private fun onSearchTagsSuccess(keyword: String, t: ApiModel<ApiList<PhotoTagModule>>) {
        // The result is paired with the keyword it was requested for, so an observer can tell
        // which search a response belongs to.
        handleKotlinPair(t to keyword, searchResultEvent)
    }

    private fun onSearchTagsError(t: Throwable) {
        // Search errors are posted to getTabListErrorObs instead of going through handleError.
        postErrorTo(t, getTabListErrorObs)
    }

    fun loadTabList() {
        // tagSearchTabs is a property on the service that supplies the request.
        val disposable = RetrofitManager.createServiceDefaultTimeout(Api.PublishSinglePhoto::class.java)
            .tagSearchTabs
            .subscribeOn(Schedulers.io())
            .subscribe({ onTabListSuccess(it) }, { onTabListError(it) })
        addDisposable(disposable)
    }

    private fun onTabListSuccess(t: ApiModel<ApiList<TabInfo>>) {
        handleApiModel(t, tabListLiveData)
    }

    private fun onTabListError(t: Throwable) {
        handleError(t)
    }

    /**
     * The tag is sent to addHistoryTagRx, and its String response is delivered to
     * locationLiveData.
     */
    fun chooseTag(tag: String) {
        val disposable = RetrofitManager.createServiceDefaultTimeout(Api.ChoiceTag::class.java)
            .addHistoryTagRx(tag)
            .subscribeOn(Schedulers.io())
            .subscribe({ onChooseTagSuccess(it) }, { onChooseTagError(it) })
        addDisposable(disposable)
    }

    private fun onChooseTagSuccess(t: ApiModel<String>) {
        handleApiModel(t, locationLiveData)
    }

    private fun onChooseTagError(t: Throwable) {
        handleError(t)
    }
}
