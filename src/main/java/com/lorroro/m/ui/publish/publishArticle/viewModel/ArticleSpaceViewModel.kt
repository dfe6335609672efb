/*
 * Sends an article's photo groups to ArticlePublishRepository and fetches article details,
 * reporting each result through LiveData. buildArticleSpace and editArticleSpace first set
 * photo_id from note_id on every picture. buildArticleSpace also removes pictures with no images,
 * then sends the JSON list together with the comma-joined group names. Each request runs in
 * viewModelScope and posts either the data or a fallback value, then calls the base class's
 * checkModels and postMessageError or postException.
 */
package com.lorroro.m.ui.publish.publishArticle.viewModel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ArticleBaseEntity
import com.entity.ArticleNoteEntity
import com.hjq.gson.factory.GsonFactory
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.publish.publishArticle.net.ArticlePublishRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class ArticleSpaceViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val articlePublishRepository by lazy { ArticlePublishRepository() }

    /**
     * Pairs the response data with the caller's type, or with 4 when the request fails.
     */
    val spaceLiveData = MutableLiveData<Pair<ArticleBaseEntity, Int>>()
    val editLiveData = MutableLiveData<ArticleBaseEntity>()
    val detailLiveData = MutableLiveData<ArticleBaseEntity>()

    fun buildArticleSpace(info: ArticleBaseEntity, type: Int) {
        val sb = StringBuilder()
        // If article_info or show_photo_info is null, nothing is sent and nothing is posted. The
        // entities are changed in place, so the caller's info object is changed too.
        val arrayList = info.article_info?.show_photo_info ?: return
        val iterator = arrayList.iterator() //创建一个迭代器

        while (iterator.hasNext()) {
            val noteEntity = iterator.next()
            syncPhotoIds(noteEntity)
            // Every name gets a trailing comma, for example "A,B,", and dropLast(1) in the request
            // turns that into "A,B".
            sb.append(noteEntity.name).append(",")
            noteEntity.apply {
                photo_id = note_id
            }
            // Drop pictures that carry no images
            noteEntity.show_pics?.let {
                // Removing through the iterator avoids the ConcurrentModificationException that
                // removing inside a for-each loop would throw.
                val t = it.iterator()
                while (t.hasNext()) {
                    val pic = t.next()
                    if (pic.image_list.isNullOrEmpty()) {
                        t.remove()
                    }
                }
            }
        }

        val gson = GsonFactory.getSingletonGson()
        viewModelScope.launch {
            // Serialization runs after the loop, so the JSON holds the synced ids and no
            // image-less pictures.
            articlePublishRepository.buildArticleSpace(info.aid, gson.toJson(arrayList), sb.toString().dropLast(1))
                    .onSuccess {

                        spaceLiveData.postValue(Pair(it.data, type))
                        checkModels(it)
                        postMessageError(it)
                    }
                    .onError {
                        spaceLiveData.postValue(Pair(ArticleBaseEntity(), 4))
                        checkModels()
                        postException(it)
                    }
        }
    }

    fun editArticleSpace(info: ArticleNoteEntity, id: String?) {
        syncPhotoIds(info)
        // When show_pics is null, no request is made and editLiveData is left unchanged.
        if (info.show_pics != null) {
            var list = ArrayList<ArticleNoteEntity>()
            list.add(info)
            val gson = GsonFactory.getSingletonGson()
            viewModelScope.launch {
                // No name list is sent for a single edit.
                articlePublishRepository.buildArticleSpace(id, gson.toJson(list), "")
                        .onSuccess {
                            editLiveData.postValue(it.data)
                            postMessageError(it)
                            checkModels()
                        }
                        .onError {
                            // A null value tells observers that the edit failed.
                            editLiveData.postValue(null)
                            postException(it)
                            checkModels()
                        }
            }
        }
    }

    fun getArticleDetail(articleId: String, isPreview: Boolean) {
        viewModelScope.launch {
            articlePublishRepository.getArticleDetail(articleId, isPreview)
                    .onSuccess {
                        detailLiveData.postValue(it.data)
                        checkModels(it)
                        postMessageError(it)
                    }
                    .onError {
                        detailLiveData.postValue(null)
                        postException(it)
                        checkModels()
                    }
        }
    }

    /**
     * Both build paths call this before serializing, and it changes the pictures in place.
     */
    fun syncPhotoIds(info: ArticleNoteEntity) {
        info.show_pics?.forEach {
            it.apply {
                photo_id = note_id
            }
        }
    }
}
