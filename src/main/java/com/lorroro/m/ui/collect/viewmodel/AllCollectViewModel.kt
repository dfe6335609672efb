/*
 * Loads a user's collected content and favorite tags into stateful live data for a collection
 * screen. getFavoriteTag is the usual entry point: in mode 0 on the current user's own collection,
 * it fetches tags and then calls getCollectData; otherwise it goes straight to getCollectData.
 * Each request reads the mutable fields tagName, tagId, mode and ownerId, so callers set them
 * before fetching. refresh and selectTag clear tagId, which marks the next load as a fresh one.
 */
package com.lorroro.m.ui.collect.viewmodel

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ContentInfo
import com.entity.HotTagInfo
import com.entity.Rows
import com.lorroro.account.api.currentUserUid
import com.lorroro.base.livedata.StatefulLiveData
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.collect.repository.AllCollectPhotoModel
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class AllCollectViewModel(application: Application) : BaseAndroidViewModel(application) {
    val collectData = StatefulLiveData<Rows<ContentInfo>>()
    val favoriteTagData = StatefulLiveData<HotTagInfo>()
    var tagNameLive: MutableLiveData<String> = MutableLiveData()
    val contents = ArrayList<ContentInfo>()
    var tagId: String? = null
    var mode = 0
    var tagName = "全部"
    var ownerId = ""
    private val mAllCollectRepository: AllCollectPhotoModel by lazy { AllCollectPhotoModel() }

    fun getCollectData() {
        viewModelScope.launch {
            // Loading is shown only when tagId is null, as after refresh or a tag change. This
            // keeps a load that carries a tagId from replacing the screen with a loading state.
            if (tagId == null) {
                collectData.showLoading()
            }

            // Mode 0 uses the V617 request, which also takes ownerId. Every other mode leaves
            // ownerId out.
            if (mode != 0) {
                mAllCollectRepository.getAllFavoriteList(tagName, tagId, mode).run {
                    onSuccess {
                        collectData.showSuccess(it.data)
                    }.onError {
                        postError(it)
                        collectData.showError(it)
                    }
                }
            } else {
                mAllCollectRepository.getAllFavoriteListV617(ownerId, tagName, tagId, mode).run {
                    onSuccess {
                        collectData.showSuccess(it.data)
                    }.onError {
                        postError(it)
                        collectData.showError(it)
                    }
                }
            }
        }
    }

    fun getFavoriteTag() {
        // The favorite tags are only fetched for the current user's own collection
        if (mode == 0 && TextUtils.equals(ownerId, currentUserUid())) {
            viewModelScope.launch {
                mAllCollectRepository.getIntelligentTag().run {
                    onSuccess {
                        favoriteTagData.showSuccess(it.data)
                    }.onError {
                        postError(it)
                        favoriteTagData.showError(it)
                    }
                    // This runs after either outcome of the tag request, so the collection still
                    // loads when the tags fail.
                    getCollectData()
                }
            }
        } else {
            getCollectData()
        }
    }

    fun refresh() {
        tagId = null
        getCollectData()
    }

    /**
     * Only records and posts the new name; it starts no request. Choosing the same name again
     * changes nothing.
     */
    fun selectTag(tag_name: String) {
        if (!TextUtils.equals(tagName, tag_name)) {
            tagName = tag_name
            tagId = null
            tagNameLive.postValue(tag_name)
        }
    }
}
