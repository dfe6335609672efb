/*
 * Holds the state of an article being written and relays server results to the screen through
 * single-shot live events. At construction it builds an empty draft with an empty house record and
 * loads the area list from a bundled raw JSON file. Each network method runs in a coroutine tied
 * to this ViewModel: on success it posts the response data, and on error it posts null or an empty
 * entity, then passes the response or error to the base class's handlers.
 */
package com.lorroro.m.ui.publish.publishArticle.viewModel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.entity.ArticleBaseEntity
import com.entity.ArticleEditTextChangeEntity
import com.entity.ArticleHouseEntity
import com.entity.ArticleInfoEntity
import com.entity.ArticleLockInfo
import com.entity.ArticleQAEntity
import com.entity.ArticleSortChange
import com.entity.JsonAreaEntity
import com.entity.PhotoInfo
import com.hjq.gson.factory.GsonFactory
import com.lorroro.base.io.FileUtils2
import com.lorroro.base.livedata.SingleLiveEvent
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.R
import com.lorroro.m.ui.publish.publishArticle.net.ArticlePublishRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class ArticlePublishViewModel(application: Application) : BaseAndroidViewModel(application) {

    var isEdited = false

    var isLocked = false

    var articleBase: ArticleBaseEntity = ArticleBaseEntity()

    private val articlePublishRepository: ArticlePublishRepository by lazy {
        ArticlePublishRepository()
    }

    /**
     * Written only by postIndex, so observers receive whatever index the caller last supplied.
     */
    val indexLiveData = SingleLiveEvent<Int>()

    val editTextChangeLiveData = SingleLiveEvent<ArticleEditTextChangeEntity>()

    val integerLiveData = SingleLiveEvent<Int>()

    val articleSimpleLiveData = SingleLiveEvent<ArticleBaseEntity>()

    val articleDetailLiveData = SingleLiveEvent<ArticleBaseEntity>()

    /**
     * Wraps the photo and the type code in one ArticleSortChange so that sortChangeLiveData
     * observers receive both values as a single event.
     */
    fun changeSortNote(photo: PhotoInfo, type: Int) {
        viewModelScope.launch {
            val data = ArticleSortChange().apply {
                phoneInfo = photo
                this.type = type
            }
            sortChangeLiveData.postValue(data)
        }
    }

    val sortChangeLiveData = SingleLiveEvent<ArticleSortChange?>()

    /**
     * On error this posts null, so observers of articleDetailLiveData must handle a missing
     * article.
     */
    fun getArticleDetail(article_id: String, is_preview: Boolean) {
        viewModelScope.launch {
            articlePublishRepository.getArticleDetail(article_id, is_preview).onSuccess {
                articleDetailLiveData.postValue(it.data)
                checkModels(it)
                postMessageError(it)
            }.onError {
                articleDetailLiveData.postValue(null)
                checkModels()
                postError(it)
            }
        }
    }

    fun getArticleSimple() {
        viewModelScope.launch {
            articlePublishRepository.getArticleSimple().onSuccess {
                // The result is a fresh entity, not the server's object: only house_info is
                // copied, so other fields in the response are dropped.
                val article = ArticleBaseEntity().apply { article_info = ArticleInfoEntity() }
                if (it.data == null) {
                    // 接口未返回数据时，使用空的房屋信息
                    article.article_info?.house_info = ArticleHouseEntity()
                } else {
                    article.article_info?.house_info = it.data.house_info
                }
                articleSimpleLiveData.postValue(article)
                checkModels(it)
                postMessageError(it)
            }.onError {
                // Unlike the success path, this entity has no article_info set by this code.
                articleSimpleLiveData.postValue(ArticleBaseEntity())
                checkModels()
                postError(it)
            }
        }

    }

    val messageLiveData = SingleLiveEvent<String>()

    val tipLiveData = SingleLiveEvent<String>()

    val qaLiveData = SingleLiveEvent<ArticleQAEntity>()

    val textLiveData = SingleLiveEvent<String>()

    var areas: ArrayList<JsonAreaEntity.AreasInfo> = arrayListOf()

    val resultLiveData = SingleLiveEvent<Any>()

    val lockInfoLiveData = SingleLiveEvent<ArticleLockInfo>()

    /**
     * Replaces the default articleBase so that article_info and house_info are non-null before any
     * caller reads them.
     */
    init {
        articleBase = ArticleBaseEntity().apply {
            article_info = ArticleInfoEntity().apply {
                house_info = ArticleHouseEntity()
            }
        }
        // 从本地 raw 资源读取地区数据
        val areaStr = FileUtils2.readRawAsString(getApplication<Application>(), R.raw.areawithindex)
        // Only the data list of the parsed JSON is kept, and it replaces the empty default list.
        areas = GsonFactory.getSingletonGson().fromJson(areaStr, JsonAreaEntity::class.java).data
    }


    /**
     * The article id may be null and is passed to the repository unchanged; on error this posts
     * null.
     */
    fun getLockState(article_id: String?) {
        viewModelScope.launch {
            articlePublishRepository.getLockState(article_id).onSuccess {
                lockInfoLiveData.postValue(it.data)
                checkModels(it)
            }.onError {
                lockInfoLiveData.postValue(null)
                postError(it)
            }
        }
    }

    /**
     * Nothing is posted to a live event here; the outcome reaches the base-class handlers only.
     */
    fun lockArticle(article_id: String?) {
        viewModelScope.launch {
            articlePublishRepository.lockArticle(article_id).onSuccess {
                postMessageError(it)
            }.onError {
                postError(it)
            }
        }
    }

    /**
     * Uses postValue, so it can be called from any thread, but the value reaches observers later
     * on the main thread.
     */
    fun postIndex(index: Int) {
        indexLiveData.postValue(index)
    }
}
