/*
 * Loads and changes signet and badge data for the UI by running each request in its own coroutine
 * on viewModelScope, so pending requests are cancelled when the view model is cleared. Each public
 * method calls one SignetModel method and routes a success to one LiveData field and a failure to
 * an error handler. Observers subscribe to those fields. Calls are independent, so results arrive
 * in completion order rather than call order.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import android.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ApiList
import com.entity.Badge
import com.entity.BadgeListInfo
import com.entity.BadgeManagerInfo
import com.entity.FeedSignetInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.SignetModel
import kotlinx.coroutines.launch
import kotlin.jvm.JvmField

/**
 *  com.lorroro.m.ui.viewModel.SignetViewModel
 *  <p>
 *  签名—勋章 view model
 */
class SignetViewModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * The model is created lazily, on the first request, and is then reused by every later call.
     */
    private val signetModelRepository = lazy { SignetModel() }
    private val signetModel get() = signetModelRepository.value

    var feedSignetInfoLiveData: MutableLiveData<ApiModel<FeedSignetInfo>> = MutableLiveData()
    var publishResultLiveData: MutableLiveData<ApiModel<Any>> = MutableLiveData()
    @JvmField
    var badgeListInfoLiveData: MutableLiveData<ApiModel<BadgeListInfo>> = MutableLiveData()
    /**
     * Filled by loadBadgeGotList. loadBadgeList fills badgeListInfoLiveData instead.
     */
    var badgeListLiveData: MutableLiveData<ApiModel<ApiList<Badge>>> = MutableLiveData()
    @JvmField
    var badgeManagerInfoLiveData: MutableLiveData<ApiModel<BadgeManagerInfo>> = MutableLiveData()
    @JvmField
    var badgeDetailLiveData : MutableLiveData<ApiModel<BadgeManagerInfo.BadgeManager>> = MutableLiveData()
    @JvmField
    var badgeChooseLiveData: MutableLiveData<ApiModel<Any>> = MutableLiveData()
    /**
     * The second element is the badgeLevelId passed to publishBadge, so an observer can tell which
     * badge a result belongs to.
     */
    @JvmField
    var publishBadgeLiveData: MutableLiveData<Pair<ApiModel<Any>,String>> = MutableLiveData()
    /**
     * Receives failures from every method except loadBadgeDetailInfo and loadBadgeChoose, which
     * call postError instead.
     */
    @JvmField
    var errorLiveData: MutableLiveData<Throwable?> = MutableLiveData()

    /** The signet detail's record, for SignetFragment. */
    fun loadSignetInfo(signetId: String?) {
        viewModelScope.launch {
            signetModel.getSignetInfo(signetId).onSuccess {
                handleApiModel(it, feedSignetInfoLiveData)
            }.onError {
                postErrorTo(it, errorLiveData)
            }
        }
    }

    /** Deletes the user's own signet; the result goes to publishResultLiveData. */
    fun deleteSignet(signetId: String?) {
        viewModelScope.launch {
            signetModel.deleteSignet(signetId).onSuccess {
                handleApiModel(it, publishResultLiveData)
            }.onError {
                postErrorTo(it, errorLiveData)
            }
        }
    }

    /**
     * A success goes to badgeDetailLiveData. A failure goes to postError rather than to
     * errorLiveData by name.
     */
    fun loadBadgeDetailInfo(badgeLevelId: String?, uid: String?) {
        viewModelScope.launch {
            signetModel.getBadgeDetail(badgeLevelId, uid).onSuccess {
                handleApiModel(it, badgeDetailLiveData)
            }.onError {
                postError(it)
            }
        }
    }

    /**
     * Loads the badges obtained by the given uid into badgeListLiveData.
     */
    fun loadBadgeGotList(uid: String?) {
        viewModelScope.launch {
            signetModel.getBadgeGotList(uid).onSuccess {
                handleApiModel(it, badgeListLiveData)
            }.onError {
                postErrorTo(it, errorLiveData)
            }
        }
    }

    /**
     * Takes no user argument. The result goes to badgeListInfoLiveData.
     */
    fun loadBadgeList() {
        viewModelScope.launch {
            signetModel.getBadgeList().onSuccess {
                handleApiModel(it, badgeListInfoLiveData)
            }.onError {
                postErrorTo(it, errorLiveData)
            }
        }
    }

    fun loadBadgeManagerInfo() {
        viewModelScope.launch {
            signetModel.getBadgeManager().onSuccess {
                handleApiModel(it, badgeManagerInfoLiveData)
            }.onError {
                postErrorTo(it, errorLiveData)
            }
        }
    }

    fun publishBadge(badgeLevelId: String?){
        viewModelScope.launch {
            signetModel.publishBadge(badgeLevelId).onSuccess {
                // The id is paired with the response before posting. Two publishes in flight can
                // then be told apart even if they finish out of order.
                handleApiPair(Pair(it,badgeLevelId), publishBadgeLiveData)
            }.onError {
                postErrorTo(it, errorLiveData)
            }
        }
    }

    /**
     * A success goes to badgeChooseLiveData. As in loadBadgeDetailInfo, a failure goes to
     * postError.
     */
    fun loadBadgeChoose(badgeLevelId:String?) {
        viewModelScope.launch {
            signetModel.getBadgeChoose(badgeLevelId).onSuccess {
                handleApiModel(it, badgeChooseLiveData)
            }.onError {
                postError(it)
            }
        }
    }
}
