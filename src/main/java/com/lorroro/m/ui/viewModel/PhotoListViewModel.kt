/*
 * Loads photo lists and personal homepage content through PhotoListRepository, each request in its
 * own viewModelScope coroutine, and publishes each result to a LiveData chosen per request.
 * Successful ApiModels go through handleApiModel with their target LiveData. Failures from every
 * method land in the shared errorLiveData through postErrorTo, so an observer can't tell which
 * request failed. The cached homepage variant writes only to defaultContentInfo, while the
 * uncached one routes by content type.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ApiList
import com.entity.ContentInfo
import com.entity.PhotoListInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.PhotoListRepository
import kotlinx.coroutines.launch
import kotlin.jvm.JvmField

class PhotoListViewModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * Created lazily, so no repository exists until the first request.
     */
    private val mRepository by lazy { PhotoListRepository() }
    @JvmField val photoList = MutableLiveData<ApiModel<ApiList<PhotoListInfo>>>()
    @JvmField val photoListHotOrTime = MutableLiveData<ApiModel<ApiList<PhotoListInfo>>>()
    /**
     * Receives homepage results for any unmatched type, including null, and every result of the
     * cached homepage request.
     */
    val defaultContentInfo = MutableLiveData<ApiModel<ApiList<ContentInfo>>>()
    val photoContentInfo = MutableLiveData<ApiModel<ApiList<ContentInfo>>>()
    val articleContentInfo = MutableLiveData<ApiModel<ApiList<ContentInfo>>>()
    val albumContentInfo = MutableLiveData<ApiModel<ApiList<ContentInfo>>>()
    val blankContentInfo = MutableLiveData<ApiModel<ApiList<ContentInfo>>>()
    val answerContentInfo= MutableLiveData<ApiModel<ApiList<ContentInfo>>>()

    @JvmField val errorLiveData = MutableLiveData<Throwable>()


    fun getPersonalHomepageInfo(uid: String?,page:String?,type:String?, sort_type:String?) {
        // The target is fixed before launching, by exact, case-sensitive match: "album" goes to
        // albumContentInfo, while "Album", "video" or null go to defaultContentInfo.
        val infoObs: MutableLiveData<ApiModel<ApiList<ContentInfo>>> =
            when (type) {
                "photo" -> {
                    photoContentInfo
                }
                "article" -> {
                    articleContentInfo
                }
                "album" -> {
                    albumContentInfo
                }
                "blank" -> {
                    blankContentInfo
                }
                "answer" ->{
                    answerContentInfo
                }
                else -> {
                    defaultContentInfo
                }
            }

        viewModelScope.launch {
            mRepository.getPersonalHomepageInfo(uid,page,type, sort_type)
                .onSuccess {
                    handleApiModel(it,infoObs)
                }
                .onError { e ->
                    postErrorTo(e, errorLiveData)
                }
        }
    }

    /**
     * Ignores type when choosing the target and writes only to defaultContentInfo.
     */
    fun getPersonalHomepageInfoWithCache(uid: String?,page: String?,type: String?, sort_type:String?) {
        viewModelScope.launch {
            mRepository.getPersonalHomepageInfoWithCache(uid,page,type, sort_type)
                {
                    // Only fills the default list if nothing has been delivered yet
                    setOnSuccess { model->
                        if (defaultContentInfo.value == null) {
                            handleApiModel(model, defaultContentInfo)
                        }
                    }
                    // Runs without the null check, so this result replaces whatever the success
                    // callback delivered.
                    setOnComplete { model ->
                        handleApiModel(model, defaultContentInfo)
                    }
                    // Errors reported here are not posted to errorLiveData. Only exceptions reach
                    // it.
                    setOnError { e ->

                    }
                    setOnException { e ->
                        e.printStackTrace()
                        postErrorTo(e, errorLiveData)
                    }
                }
        }
    }

    /**
     * The page string is passed to the repository unchanged, and results go only to photoList.
     */
    fun getPhotoList(page: String?) {
        viewModelScope.launch {
            mRepository.getPicList(page)
                .onSuccess {
                    handleApiModel(it, photoList)
                }
                .onError { e ->
                    postErrorTo(e, errorLiveData)
                }
        }
    }
    /**
     * Uses its own LiveData so these results never overwrite photoList.
     */
    fun getPhotoListHotOrTime(uid: String?,searchType: String?, page: String?) {
        viewModelScope.launch {
            mRepository.getPicListHotOrTime(uid, searchType,page)
                .onSuccess {
                    handleApiModel(it, photoListHotOrTime)
                }
                .onError { e ->
                    postErrorTo(e, errorLiveData)
                }
        }
    }
}
