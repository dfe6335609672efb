/*
 * Sends delete requests for albums, answers, articles, blanks and photos through a DeleteModel,
 * each launched in viewModelScope so it is cancelled when the ViewModel is cleared. On success the
 * response is paired with the requested id and passed to handleApiPair along with the LiveData for
 * that kind of item; on error the failure goes to postError. mergedLiveData combines article,
 * blank and photo results into one stream, while answer results appear only on answerLiveData.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import android.util.Pair

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess

import kotlinx.coroutines.launch

import kotlin.jvm.JvmField

class DeleteViewModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * Created on the first delete call, not when the ViewModel is built.
     */
    private val mDeleteRepository by lazy { DeleteModel() }

    @JvmField
    var photoLiveData: MutableLiveData<Pair<ApiModel<String>, String>> = MutableLiveData()

    @JvmField
    var blankLiveData: MutableLiveData<Pair<ApiModel<String>, String>> = MutableLiveData()

    var answerLiveData: MutableLiveData<Pair<ApiModel<String>, String>> = MutableLiveData()

    @JvmField
    var articleLiveData: MutableLiveData<Pair<ApiModel<String>, String>> = MutableLiveData()

    // Forwards the results of article, blank and photo deletions
    val mergedLiveData: MediatorLiveData<Pair<ApiModel<String>, String>> = MediatorLiveData<Pair<ApiModel<String>, String>>().apply {
        // MediatorLiveData only forwards source values while mergedLiveData itself has an active
        // observer.
        addSource(articleLiveData) { setValue(it) }
        addSource(blankLiveData) { setValue(it) }
        addSource(photoLiveData) { setValue(it) }
    }

    /**
     * Album results are posted to blankLiveData, so observers of blank deletions and of
     * mergedLiveData receive them too.
     */
    fun deleteAlbum(objid: String?) {
        viewModelScope.launch {
            // A null objid still fits the Pair because android.util.Pair is a Java class with
            // platform-typed fields.
            mDeleteRepository.deleteAlbum(objid).onSuccess {
                handleApiPair(Pair<ApiModel<String>, String>(it, objid), blankLiveData)
            }.onError {
                postError(it)
            }
        }
    }

    fun deleteAnswer(objid: String?) {
        viewModelScope.launch {
            mDeleteRepository.deleteAnswer(objid).onSuccess {
                handleApiPair(Pair<ApiModel<String>, String>(it, objid), answerLiveData)
            }.onError {
                postError(it)
            }
        }
    }

    fun deleteArticle(objid: String?) {
        viewModelScope.launch {
            mDeleteRepository.deleteArticle(objid).onSuccess {
                handleApiPair(Pair<ApiModel<String>, String>(it, objid), articleLiveData)
            }.onError {
                postError(it)
            }
        }
    }

    fun deleteBlank(objid: String?) {
        viewModelScope.launch {
            mDeleteRepository.deleteBlank(objid).onSuccess {
                handleApiPair(Pair<ApiModel<String>, String>(it, objid), blankLiveData)
            }.onError {
                postError(it)
            }
        }
    }

    fun deletePhoto(objid: String?) {
        viewModelScope.launch {
            mDeleteRepository.deletePhoto(objid).onSuccess {
                handleApiPair(Pair<ApiModel<String>, String>(it, objid), photoLiveData)
            }.onError {
                postError(it)
            }
        }
    }
}
