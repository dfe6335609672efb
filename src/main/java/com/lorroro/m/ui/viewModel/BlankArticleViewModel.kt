/*
 * Sends each blank-article request to a lazily created BlankArticleModel on its own coroutine in
 * viewModelScope, so pending work is cancelled when the view model is cleared. On success, every
 * method passes the response to handleApiModel with the LiveData that belongs to that request, so
 * observers tell results apart by which LiveData they watch. On error it calls postError instead.
 * No request waits for another, so results can arrive in any order.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.Badge
import com.entity.BlankArticleDetail
import com.entity.BlankArticleEntity
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.BlankArticleModel
import kotlinx.coroutines.launch
import kotlin.jvm.JvmField

class BlankArticleViewModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * Built on the first request, so a view model that never sends one never creates the
     * repository.
     */
    private val mBlankArticleRepository by lazy { BlankArticleModel() }

    var blankArticleLiveData: MutableLiveData<ApiModel<BlankArticleEntity>> = MutableLiveData()

    @JvmField
    var sysBlankDetailLiveData: MutableLiveData<ApiModel<BlankArticleDetail>> = MutableLiveData()
    @JvmField
    var blankEditLiveData: MutableLiveData<ApiModel<BlankArticleDetail>> = MutableLiveData()
    @JvmField
    var badgeLiveData: MutableLiveData<ApiModel<Badge>> = MutableLiveData()

    fun getNewBlank(blankId: String?) {
        viewModelScope.launch {
            mBlankArticleRepository.updateBlank(blankId).onSuccess {
                handleApiModel(it, blankArticleLiveData)
            }.onError {
                postError(it)
            }
        }
    }

    /**
     * 获取badge
     */
    fun releaseRichEditor(blankId: String?, isOrigin: String?) {
        viewModelScope.launch {
            mBlankArticleRepository.releaseRichEditor(blankId, isOrigin).onSuccess {
                // The release response goes to badgeLiveData, not to a detail LiveData.
                handleApiModel(it, badgeLiveData)
            }.onError {
                postError(it)
            }
        }
    }

    fun saveBlankEdit(title: String?, content: String?, coverPicId: String?, coverPicUrl: String?,
                      status: String?, blankId: String?) {
        viewModelScope.launch {
            mBlankArticleRepository.saveBlankEdit(title, content, coverPicId, coverPicUrl, status, blankId).onSuccess {
                // Edits publish to blankEditLiveData and system saves to sysBlankDetailLiveData,
                // so an observer of one never receives the other's result.
                handleApiModel(it, blankEditLiveData)
            }.onError {
                postError(it)
            }
        }
    }


    fun saveSysBlank(title: String?, content: String?, coverPicId: String?, imposed: String?,
                     blankId: String?, version: String?, status: String?) {
        // For example, content "" or "<p><br></p>" becomes null through takeIf, while "<p>a</p>"
        // is passed on unchanged.
        viewModelScope.launch {
            // An empty editor body ("<p><br></p>") is sent as no content
            mBlankArticleRepository.saveBlankSys(
                title,
                content.takeIf { !TextUtils.isEmpty(content) && "<p><br></p>" != content },
                coverPicId, imposed, blankId, version, status).onSuccess {
                handleApiModel(it, sysBlankDetailLiveData)
            }.onError {
                postError(it)
            }
        }
    }
}
