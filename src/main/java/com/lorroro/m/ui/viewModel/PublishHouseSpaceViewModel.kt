/*
 * Edits, loads and reorders the spaces of a house article, and each request runs in a
 * viewModelScope coroutine. The edit result goes to the spaceResult LiveData, paired with the
 * space that was sent. List loading and sort saving report through RxJava PublishSubjects, and
 * each of those two requests has one subject for success and one for failure.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import android.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.annimon.stream.Stream
import com.entity.HouseInfo
import com.entity.HouseSpaceInfo
import com.google.gson.Gson
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.PublishHouseSpaceModel
import com.lorroro.m.ui.publish.publishArticle.net.ArticlePublishRepository
import io.reactivex.subjects.PublishSubject
import kotlin.jvm.JvmField
import kotlinx.coroutines.launch

class PublishHouseSpaceViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val mPublishHouseSpaceRepository by lazy { PublishHouseSpaceModel() }
    @JvmField
    var spaceResult = MutableLiveData<Pair<ApiModel<HouseSpaceInfo>, HouseSpaceInfo>>()

    fun editSpacePic(houseSpaceInfo: HouseSpaceInfo, article_Id: String?) {
        viewModelScope.launch {
            // The photo list is copied into a new List before it is sent. The same houseSpaceInfo
            // object is paired with the result so that the observer knows which space was edited.
            mPublishHouseSpaceRepository.editHouseSpacePic(article_Id, houseSpaceInfo.name, Stream.of(houseSpaceInfo.photo_list).toList(), houseSpaceInfo.a_p_id)
                    .onSuccess {
                        handleApiPair(Pair(it, houseSpaceInfo), spaceResult)
                    }
                    .onError { postError(it) }
        }
    }

    // The whole-house pictures page (PublishHousePicFragment, Java) observes its space list and the saved order here.
    @JvmField
    val spaceListObs: PublishSubject<ApiModel<ArrayList<HouseSpaceInfo>>> = PublishSubject.create()
    @JvmField
    val loadingExceptionObs: PublishSubject<Throwable> = PublishSubject.create()
    @JvmField
    val saveSortObs: PublishSubject<ApiModel<HouseInfo>> = PublishSubject.create()
    @JvmField
    val saveSortErrorObs: PublishSubject<Throwable> = PublishSubject.create()

    /**
     * A PublishSubject replays nothing, so a subscriber must be attached to spaceListObs and
     * loadingExceptionObs before this call, or it misses the outcome.
     */
    fun getSpaceList(isInit: Boolean, articleId: String?) {
        viewModelScope.launch {
            mPublishHouseSpaceRepository.getSpaceList(isInit, articleId)
                    .onSuccess { spaceListObs.onNext(it) }
                    .onError { loadingExceptionObs.onNext(it) }
        }
    }

    /**
     * The spaces' order goes as the JSON list of their a_p_id.
     */
    fun saveSpaceSort(articleId: String?, spaces: List<HouseSpaceInfo>) {
        viewModelScope.launch {
            // This call uses a new ArticlePublishRepository instead of the lazy one. Because map
            // keeps the list order, moving the last space to the front also puts its a_p_id first
            // in the JSON array.
            ArticlePublishRepository().sortSpace(articleId, Gson().toJson(spaces.map { it.a_p_id }))
                    .onSuccess { saveSortObs.onNext(it) }
                    .onError { saveSortErrorObs.onNext(it) }
        }
    }
}
