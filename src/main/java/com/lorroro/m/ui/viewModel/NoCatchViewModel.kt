/*
 * Fetches home-screen and user data through several repositories and a Retrofit service, launching
 * each call in viewModelScope so it is cancelled when the ViewModel is cleared. Successful results
 * go through handleApiModel or handleApiPair into the matching LiveData. Failures go to a
 * per-feature error LiveData, to the shared path via postError, or are dropped. The banner and
 * float-banner requests both write into bannerLiveData, so observers see whichever response
 * arrives last.
 */
package com.lorroro.m.ui.viewModel

import android.annotation.SuppressLint
import android.app.Application
import android.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ContentInfo
import com.entity.HZUserInfo
import com.entity.MallOrderSummaryInfo
import com.entity.NoteTagInfo
import com.entity.PhotoInfo
import com.entity.SearchHintListEntity
import com.entity.UserManagerInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.net.retrofit.RetrofitManager
import com.lorroro.m.ui.homepage.house.DecorationStatusManager
import com.lorroro.m.ui.homepage.house.api.HouseApi
import com.lorroro.m.ui.homepage.house.repository.HouseRepository
import com.lorroro.m.ui.main.model.entity.SumMsgEntity
import com.lorroro.m.ui.model.HomeModel
import com.lorroro.m.ui.model.ImageDetailModel
import com.lorroro.m.ui.model.ItemBannerModel
import com.lorroro.m.ui.model.UserManagerModel
import kotlin.jvm.JvmField
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class NoCatchViewModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * Each repository is built only when a request that needs it first runs.
     */
    private val mHomeRepository by lazy { HomeModel() }
    private val mItemBannerRepository by lazy { ItemBannerModel() }
    private val mUserManagerRepository by lazy { UserManagerModel() }
    private val mImageDetailRepository by lazy { ImageDetailModel() }
    private val mHouseRepository by lazy { HouseRepository() }

    /**
     * Receives responses from both getBanner30 and getFloatBanner.
     */
    @JvmField
    var bannerLiveData: MutableLiveData<ApiModel<ContentInfo>> = MutableLiveData()
    var sumMsgLiveData: MutableLiveData<ApiModel<SumMsgEntity>> = MutableLiveData()

    @JvmField
    var infoErrorLiveData: MutableLiveData<Throwable> = MutableLiveData()
    var noteTagErrorLiveData: MutableLiveData<Throwable> = MutableLiveData()
    var mallOrderSummaryLiveData: MutableLiveData<MallOrderSummaryInfo> = MutableLiveData()

    @JvmField
    var userInfoLiveData: MutableLiveData<ApiModel<HZUserInfo>> = MutableLiveData()

    @JvmField
    var userManagerInfoLiveData: MutableLiveData<UserManagerInfo> = MutableLiveData()
    var errorLiveData: MutableLiveData<Throwable> = MutableLiveData()
    var noteTagLiveData: MutableLiveData<Pair<ApiModel<NoteTagInfo>, PhotoInfo>> = MutableLiveData()
    var searchHintLiveData: MutableLiveData<ApiModel<SearchHintListEntity>> = MutableLiveData()

    /**
     * Reading this property starts a new user-manager request every time and returns Unit. The
     * results arrive later through userInfoLiveData, userManagerInfoLiveData or infoErrorLiveData.
     */
    val info: Unit
        get() {
            viewModelScope.launch {
                mUserManagerRepository.getUserManagerInfo().onSuccess { apiModel ->
                    val info = ApiModel<HZUserInfo>()
                    info.code = apiModel.code
                    info.msg = apiModel.msg
                    info.data = apiModel.data.user_info.also {
                        it.counter = apiModel.data.counter
                        it.share_info = apiModel.data.share_info
                        it.exposure_info = apiModel.data.exposure_info
                        it.common_func = apiModel.data.common_func
                        it.task_info = apiModel.data.task_info
                        it.is_show_price_alert = apiModel.data.user_info.is_show_price_alert
                    }
                    handleApiModel(info, userInfoLiveData)
                    // This value is set directly, which relies on viewModelScope running on the
                    // main thread. It holds the whole response data, not just the user_info part.
                    userManagerInfoLiveData.value = apiModel.data
                }.onError { e ->
                    postErrorTo(e, infoErrorLiveData)
                }
            }
        }

    fun getNoteTagInfo(note_id: String?, noteTag: PhotoInfo?) {
        // A null tag is replaced by an empty PhotoInfo, so observers always receive a PhotoInfo in
        // the pair.
        val photoInfo = noteTag ?: PhotoInfo()
        viewModelScope.launch {
            mImageDetailRepository.getNoteTagInfo(note_id).onSuccess {
                // Pairs the tag response with the photo the caller passed in, so observers can
                // match the result to the tag it belongs to.
                handleApiPair(Pair(it, photoInfo), noteTagLiveData)
            }.onError { e ->
                postErrorTo(e, noteTagErrorLiveData)
            }
        }
    }

    @SuppressLint("CheckResult")
    fun getSearchHint(type: Int) {
        viewModelScope.launch {
            mHomeRepository.getSearchTag(type).onSuccess { data ->
                handleApiModel(data, searchHintLiveData)
            }.onError {
                // Search-hint failures take the general error path rather than a dedicated
                // LiveData.
                postError(it)
            }
        }
    }

    fun getBanner30(type: String?) {
        viewModelScope.launch {
            mItemBannerRepository.getBanner30(type).onSuccess { data ->
                handleApiModel(data, bannerLiveData)
            }.onError {
                //DO NOT handle error
            }
        }
    }

    fun getDecorationInfo() {
        viewModelScope.launch {
            try {
                // Calls the HouseApi service directly instead of going through HouseRepository. A
                // null response, or any code other than 1, leaves DecorationStatusManager.status
                // unchanged.
                val r = RetrofitManager.createServiceDefaultTimeout(HouseApi::class.java).getDecorationInfo()
                if (r?.code == 1) {
                    DecorationStatusManager.status = r.data.decoration_status
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine still stops when viewModelScope is
                // cancelled; only other exceptions are swallowed.
                throw e
            } catch (e: Exception) {
                //DO NOT handle error
            }
        }
    }

    fun getFloatBanner(uid: String?) {
        viewModelScope.launch {
            mItemBannerRepository.getFloatBanner(uid).onSuccess { data ->
                handleApiModel(data, bannerLiveData)
            }.onError {
                //DO NOT handle error
            }
        }
    }

    /**
     * Sends the close request fire-and-forget: neither its result nor a failure reaches any
     * LiveData.
     */
    fun closeFloatBanner(type: String?, id: String?) {
        viewModelScope.launch {
            mItemBannerRepository.closeFloatBanner(type, id).onSuccess {
                //DO NOT handle result
            }.onError {
                //DO NOT handle error
            }
        }
    }

    companion object {
        const val TYPE_1 = 1
        const val TYPE_2 = 2
        const val TYPE_6 = 6
    }
}
