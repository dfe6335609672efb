/*
 * Serves guide screens in two ways. getRecommend and getGuideInfo run GuideModel calls in
 * viewModelScope and publish the results into LiveData. getGuide instead calls an RxJava 1
 * Retrofit interface and pushes its results into the PublishSubjects loadBase and
 * loadingExceptionObs.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.BannerGuide
import com.entity.Rows
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.GuideModel
import com.lorroro.m.ui.acitivty.liveGuideList.GuideBase
import com.lorroro.m.ui.net.Api
import com.lorroro.m.ui.net.RetrofitFactory
import com.lorroro.m.utils.Utility
import kotlinx.coroutines.launch
import rx.schedulers.Schedulers
import rx.subjects.PublishSubject

class GuideViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val repository = lazy {
        GuideModel()
    }
    private val viewModelRepository: GuideModel
        get() = repository.value

    @JvmField
    var recommend = MutableLiveData<ApiModel<Rows<String>>>()
    @JvmField
    var error = MutableLiveData<Throwable>()
    @JvmField
    var guideInfo = MutableLiveData<ApiModel<BannerGuide>>()

    fun getRecommend() {
        viewModelScope.launch {
            viewModelRepository.getRecommend()
                .onSuccess {
                    handleApiModel(it, recommend)
                }.onError {
                    postErrorTo(it, error)
                }
        }
    }

    fun getGuideInfo(id: String?) {
        viewModelScope.launch {
            viewModelRepository.getGuideInfo(id)
                .onSuccess {
                    handleApiModel(it, guideInfo)
                }.onError {
                    // Failures go through postError with no target field, unlike getRecommend,
                    // which names error explicitly.
                    postError(it)
                }
        }
    }

    /**
     * The older guide list's first page with its tag groups (LiveFragment), in RxJava 1: subscribe to
     * loadBase and loadingExceptionObs before calling getGuide.
     */
    @JvmField
    val loadBase: PublishSubject<ApiModel<GuideBase>> = PublishSubject.create()
    @JvmField
    val loadingExceptionObs: PublishSubject<Throwable> = PublishSubject.create()

    fun getGuide(keyword: String?) {
        // Runs on a new thread from Schedulers.newThread and has no observeOn, so both callbacks
        // fire on that thread. Failures are sent with onNext after Utility.parseException rather
        // than with onError, so loadingExceptionObs does not terminate and can report later
        // errors.
        RetrofitFactory.createFastJsonClass(Api.Guide::class.java).getGuide(keyword).subscribeOn(Schedulers.newThread())
            .subscribe({ Utility.analysisData(it, loadBase) }, { loadingExceptionObs.onNext(Utility.parseException(it)) })
    }

}
