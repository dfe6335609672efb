/*
 * Fetches special-topic data by two separate routes: requestSpecialTopicList runs an RxJava
 * Retrofit call and emits each page through a PublishSubject that callers get from
 * getSpecialTopicObs, while getSpecialTopic runs a coroutine over SpecialTopicModel and routes the
 * result to topicLiveData or errorLiveData. Failures of the Rx route reach errorSubject, which
 * only the secondary constructor sets.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ApiList
import com.entity.ItemBannerInfo
import com.entity.PhotoHomeInfo
import com.entity.Rows
import com.lorroro.m.app.JApplication
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitFactory
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.SpecialTopicModel
import kotlinx.coroutines.launch

class SpecialTopicViewModel(application: Application): BaseAndroidViewModel(application) {

    private val mSpecialTopicRepository by lazy {
        SpecialTopicModel()
    }

    var topicLiveData = MutableLiveData<ApiModel<Rows<PhotoHomeInfo>>>()

    var errorLiveData = MutableLiveData<Throwable>()

    private var errorSubject: PublishSubject<Throwable>? = null

    /**
     * A PublishSubject does not replay, so a page emitted before anyone subscribes is lost;
     * subscribe to getSpecialTopicObs before calling requestSpecialTopicList.
     */
    private val specialTopicObs = PublishSubject.create<ApiModel<ApiList<ItemBannerInfo>>>()

    /** The special-topic list's form (SpecialTopicListActivity): a failed page goes to the screen's error subject. */
    constructor(errorSubject: PublishSubject<Throwable>) : this(JApplication.getInstance().application) {
        this.errorSubject = errorSubject
    }

    fun getSpecialTopicObs(): Observable<ApiModel<ApiList<ItemBannerInfo>>> = specialTopicObs

    /** One page of the special topics (Designer/ListRecommendCard's banner cards). */
    fun requestSpecialTopicList(page: Int) {
        // No observeOn is applied, so onNext and the error callback run on an io thread; when
        // errorSubject is null, errors go nowhere.
        addDisposable(RetrofitFactory.createYapiClass(Api.ChooseDesigner::class.java).listRecommendCard(page).subscribeOn(Schedulers.io())
            .subscribe({ specialTopicObs.onNext(it) }, { errorSubject?.onNext(it) }))
    }

    fun getSpecialTopic(page: Int) {
        viewModelScope.launch {
            val result = mSpecialTopicRepository.getSpecialTopic(page)
            result.onSuccess {
                handleApiModel(it, topicLiveData)
            }.onError {
                postErrorTo(it, errorLiveData)
            }
        }
    }
}
