/*
 * Sends two kinds of image search through the Api.SearchByImage client and posts each outcome to
 * private LiveData that observers read through the getters. searchByClip sends the ClipImageInfo
 * as JSON, and on success it posts the response paired with that same ClipImageInfo. searchByUrl
 * posts the response alone. Each result goes through the handleSuccess or handleError method
 * inherited from the base class. Each getter's comment names which request path posts to the
 * LiveData it returns.
 */
package com.lorroro.m.ui.photo.searchByImage

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.entity.ClipImageInfo
import com.entity.SearchByImageEntity
import com.google.gson.Gson
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.ApiClientFactory
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel

import io.reactivex.schedulers.Schedulers

class SearchByImageViewModel(app: Application) : BaseAndroidViewModel(app) {

    /**
     * Holds the searchByClip success value as (response, ClipImageInfo sent), and
     * getClipSearchResult returns it.
     */
    private val searchError = MutableLiveData<Pair<ApiModel<SearchByImageEntity>, ClipImageInfo>>()

    fun searchByClip(type: Int, clipImageInfo: ClipImageInfo, cover: String?, session: String?, user_intention: String?) {
        // The clip region goes to the server as one JSON string, not as separate parameters.
        val clipData = Gson().toJson(clipImageInfo)
        val subscribe = ApiClientFactory.create(Api.SearchByImage::class.java)
                .searchByClipImage(cover, session, clipData, user_intention, type)
                .subscribeOn(Schedulers.b())
                .subscribe({ data -> handleSuccess(Pair(data, clipImageInfo), getClipSearchResult()) }
                ) { error -> handleError(error, getClipSearchError()) }
        // The subscription is handed to compositeDisposable() via b.
        compositeDisposable().b(subscribe)
    }


    /**
     * Returns clipSearchResult, which receives searchByUrl failures.
     */
    fun getSearchError(): MutableLiveData<Throwable> {
        return clipSearchResult
    }

    /**
     * Returns clipSearchError, which receives searchByUrl successes.
     */
    fun getSearchResult(): MutableLiveData<ApiModel<SearchByImageEntity>> {
        return clipSearchError
    }

    /**
     * Returns searchResult, which receives searchByClip failures.
     */
    fun getClipSearchError(): MutableLiveData<Throwable> {
        return searchResult
    }

    fun getClipSearchResult(): MutableLiveData<Pair<ApiModel<SearchByImageEntity>, ClipImageInfo>> {
        return searchError
    }


    fun searchByUrl(url: String?, user_intention: String?) {
        val subscribe = ApiClientFactory.create(Api.SearchByImage::class.java)
                .searchByImageUrl(url, user_intention)
                .subscribeOn(Schedulers.b())
                .subscribe({ data -> handleSuccess(data, getSearchResult()) }
                ) { error -> handleError(error, getSearchError()) }
        compositeDisposable().b(subscribe)
    }

    private val searchResult = MutableLiveData<Throwable>()
    private val clipSearchError = MutableLiveData<ApiModel<SearchByImageEntity>>()
    private val clipSearchResult = MutableLiveData<Throwable>()
}
