/*
 * Fetches share information from a repository on the view model's coroutine scope and publishes
 * each result to LiveData. The four request methods differ only in the object type they pass
 * (given by the caller, null, or the wiki constant) and in how errors are routed: some call
 * handleError, others post into errorData.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import android.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ContentInfo
import com.entity.ShareInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.ShareInfoRepository
import com.lorroro.mobile.utils.AppConstants
import kotlinx.coroutines.launch

class ShareInfoViewModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * Created on the first request, not when the view model is built.
     */
    private val shareRepository: ShareInfoRepository by lazy { ShareInfoRepository() }

    @JvmField
    val shareInfo = MutableLiveData<ApiModel<ShareInfo>>()


    /**
     * Pairs the result with the ContentInfo it was requested for, so an observer can tell which
     * content it belongs to.
     */
    val shareWithContent = MutableLiveData<Pair<ApiModel<ShareInfo>, ContentInfo>>()

    fun getShare(objId: String, objType: String){
        viewModelScope.launch {
            shareRepository
                    .getShareInfo(objId, objType)
                    .onSuccess{ handleApiModel(it, shareInfo) }
                    .onError{
                        handleError(it)
                    }
        }
    }

    fun getShareInfo(objId: String?){
        viewModelScope.launch {
            shareRepository
                    .getShareInfo(objId, null)
                    .onSuccess{ handleApiModel(it, shareInfo) }
                    .onError{
                        // Errors go to errorData through postError, not to handleError as in
                        // getShare.
                        postError(it, errorData)
                    }
        }
    }

    fun getShareInfoBackWithContent(contentInfo: ContentInfo) {
        // If the photo id is missing, no request is made and shareWithContent is never updated.
        if (contentInfo.photo?.photo_info?.id != null) {
            viewModelScope.launch {
                shareRepository
                        .getShareInfo(contentInfo.photo.photo_info.id, null)
                        .onSuccess{
                            handleApiPair (Pair(it, contentInfo), shareWithContent) }
                        .onError{
                            postError(it, errorData)
                        }
            }
        }
    }

    fun getShareInfoFromWiki(objId: String?){
        viewModelScope.launch {
            shareRepository
                    .getShareInfo(objId, AppConstants.OBJ_TYPE_WIKI)
                    .onSuccess{ handleApiModel(it, shareInfo) }
                    .onError{
                        handleError(it)
                    }
        }
    }
}
