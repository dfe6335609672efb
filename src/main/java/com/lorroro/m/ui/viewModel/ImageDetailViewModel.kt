/*
 * Loads note and photo detail data through two lazily created repositories in viewModelScope
 * coroutines and publishes each result to a MutableLiveData field for the UI to observe. Most
 * request methods follow one pattern: await a repository call, pass a successful ApiModel to
 * handleApiModel with a target LiveData, and on failure either post the Throwable to errorLiveData
 * or drop it. getPhotoAll is different: it runs three requests as single-value callbackFlows,
 * combines them into one PhotoRelaInfo, and merges wiki goods into image tags through
 * mergeWikiGoods before publishing.
 */
package com.lorroro.m.ui.viewModel

import android.annotation.SuppressLint
import android.app.Application
import android.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ApiList
import com.entity.CommentInfo
import com.entity.ContentInfo
import com.entity.FeedRecommendList
import com.entity.NoteTagEntity
import com.entity.NoteTagInfo
import com.entity.PhotoInfo
import com.entity.PhotoListInfo
import com.entity.PhotoRelaInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.ImageDetailModel
import com.lorroro.m.ui.model.ItemBannerModel
import com.lorroro.mobile.utils.combineFlows
import com.utils.LogUtil
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch

class ImageDetailViewModel(application: Application) : BaseAndroidViewModel(application) {
    /**
     * Each repository is created on first use, so a ViewModel that never makes a request never
     * builds one.
     */
    private val mImageDetailRepository: ImageDetailModel by lazy {
        ImageDetailModel()
    }

    private val mItemBannerRepository: ItemBannerModel by lazy {
        ItemBannerModel()
    }

    var photoRelaLiveData = MutableLiveData<ApiModel<PhotoRelaInfo>>()
    var contentLiveData = MutableLiveData<ApiModel<ContentInfo>>()
    @JvmField
    var photoListLiveData = MutableLiveData<ApiModel<PhotoListInfo>>()
    var recommendListLiveData = MutableLiveData<ApiModel<FeedRecommendList>>()
    /**
     * Pairs the tag response with the PhotoInfo given to getNoteTagInfo, so observers get both in
     * one emission.
     */
    @JvmField
    var noteTagLiveData = MutableLiveData<Pair<ApiModel<NoteTagInfo>, PhotoInfo>>()

    /**
     * Failures from getPhotoDetails, getRecommedContentListInfo and getNoteTagInfo arrive here;
     * photoAllErrorLiveData gets the failures caught on the combined getPhotoAll flow.
     */
    var errorLiveData = MutableLiveData<Throwable>()
    var photoAllErrorLiveData = MutableLiveData<Throwable>()


    fun getNoteFloatBanner(note_id: String?) {
        viewModelScope.launch {
            val result = mItemBannerRepository.getNoteFloatBanner(note_id)
            result onSuccess {
                handleApiModel(it, contentLiveData)
            } onError {

            }
        }
    }


    fun getPhotoDetails(photoId: String?, suggestsign: String?, sugg_tag: String?) {
        viewModelScope.launch {
            val result = mImageDetailRepository.getNoteDetail(photoId, suggestsign, sugg_tag)
            result onSuccess {
                handleApiModel(it, photoListLiveData)
            } onError {
                it.postErrorTo(errorLiveData)
            }
        }
    }

    @SuppressLint("CheckResult")
    fun getPhotoAll(photoId: String?, suggestsign: String?, sugg_tag: String?) {
        viewModelScope.launch {
            // Each callbackFlow emits at most one value and then closes. On failure it closes with
            // the exception, which ends the flow with that error. awaitClose keeps the producer
            // suspended until the flow is closed and logs at that point.
            val noteInfo = callbackFlow<ApiModel<PhotoListInfo>> {
                mImageDetailRepository.getNoteDetail(photoId, suggestsign, sugg_tag) onSuccess {
                    trySend(it)
                    close()
                } onError {
                    it.printStackTrace()
                    postError(it)
                    close(it)
                }
                awaitClose {
                    LogUtil.e(this, "callbackFlow close")
                }
            }

            val comments = callbackFlow<ApiModel<ApiList<CommentInfo>>> {
                // Only the first page of recommended comments is requested.
                mImageDetailRepository.getRecommendCommentListNew(photoId, 1) onSuccess {
                    trySend(it)
                    close()
                } onError {
                    it.printStackTrace()
                    postError(it)
                    close(it)
                }
                awaitClose {
                    LogUtil.e(this, "callbackFlow close")
                }
            }
            val noteTag = callbackFlow<ApiModel<NoteTagEntity>> {
                mImageDetailRepository.getNoteTag(photoId) onSuccess {
                    trySend(it)
                    close()
                } onError {
                    it.printStackTrace()
                    postError(it)
                    close(it)
                }
                awaitClose {
                    LogUtil.e(this, "callbackFlow close")
                }
            }

            // The lambda receives one value from each of the three flows and builds a single
            // ApiModel around a fresh, empty PhotoRelaInfo.
            combineFlows(noteInfo, comments, noteTag) { photoListInfoApiModel, commentModel, noteTagApiModel ->
                val api = ApiModel<PhotoRelaInfo>().apply {
                    data = PhotoRelaInfo()
                }
                // A code of 1 counts as success, and data is filled only when all three codes are
                // 1. Otherwise the code is copied from the first failing response, checked in the
                // order note, comments, tag. For example, with note code 1, comments code 0 and
                // tag code 2, api.code becomes 0 and data stays empty.
                if (photoListInfoApiModel.code == 1 && commentModel.code == 1 && noteTagApiModel.code == 1) {
                    api.apply {
                        code = 1
                        data.apply {
                            base_comments = commentModel.data
                            photoListInfo = photoListInfoApiModel.data
                            // This changes the tag objects inside noteTagApiModel.data, so the
                            // entity stored on the next lines already carries the merged goods.
                            mergeWikiGoods(photoListInfoApiModel.data, noteTagApiModel.data)
                        }
                        data.noteTagEntity = noteTagApiModel.data
                    }
                } else if (photoListInfoApiModel.code != 1) {
                    api.code = photoListInfoApiModel.code
                } else if (commentModel.code != 1) {
                    api.code = commentModel.code
                } else if (noteTagApiModel.code != 1) {
                    api.code = noteTagApiModel.code
                }
                api
            }.catch { ex ->
                LogUtil.log(this, "demo app occur exception")
                // An exception from any upstream flow, such as one closed with a request error,
                // ends the collection here, so collect receives nothing for that call.
                ex.postErrorTo(photoAllErrorLiveData)
            }.collect {
                handleApiModel(it, photoRelaLiveData)
            }
        }
    }


    fun getRecommedContentListInfo(photoId: String?, page: Int) {
        viewModelScope.launch {
            val result = mImageDetailRepository.getRecommedContentListInfo(photoId, page)
            result onSuccess {
                handleApiModel(it, recommendListLiveData)
            } onError {
                it.postErrorTo(errorLiveData)
            }
        }

    }

    /**
     * 添加浏览量
     */
    fun browseAdd(obj_id: String?) {
        viewModelScope.launch {
            val result = mImageDetailRepository.browseAdd(obj_id)
            (result onSuccess {
                // A null target means the response goes through handleApiModel without being
                // stored in any LiveData.
                handleApiModel(it, null)
            }) onError {

            }
        }
    }


    fun getNoteTagInfo(note_id: String?, photoInfo: PhotoInfo?) {
        // A null photoInfo is replaced by an empty PhotoInfo, so the second value of the Pair is
        // never null.
        val info = photoInfo ?: PhotoInfo()
        viewModelScope.launch {
            val result = mImageDetailRepository.getNoteTagInfo(note_id)
            result onSuccess {
                handleApiPair(Pair(it, info), noteTagLiveData)
            } onError {
                it.postErrorTo(errorLiveData)
            }
        }
    }

    /**
     * 把商品信息合并到碎片中去
     */
    fun mergeWikiGoods(data: PhotoListInfo, noteTagEntity: NoteTagEntity) {
        // For every image tag with tag_type 15, the code scans the whole wiki list and sets
        // tag.goods to each entry whose wiki id equals tag_id, copying that entry's statSign. If
        // several entries match, the last one wins. For example, a tag with tag_id "7" and a
        // matching entry at index 2 ends up with goods = list[2].wiki and list[2].statSign.
        // Nothing runs when wiki_info, its list, or pic_tag_list is null or empty.
        if (data.wiki_info != null && data.wiki_info.list != null && noteTagEntity.pic_tag_list != null && noteTagEntity.pic_tag_list.size > 0) {
            val wikiListLen = data.wiki_info.list.size
            for (i in 0 until noteTagEntity.pic_tag_list.size) {
                // img_tags is read without a null check, so each pic_tag_list entry must have a
                // non-null list.
                val tagListLen = noteTagEntity.pic_tag_list[i].img_tags.size
                for (j in 0 until tagListLen) {
                    //商品wiki
                    if (noteTagEntity.pic_tag_list[i].img_tags[j].tag_type == 15) {
                        val tag = noteTagEntity.pic_tag_list[i].img_tags[j]
                        for (m in 0 until wikiListLen) {
                            // Every wiki entry scanned must have a non-null wiki, because a null
                            // one throws at this line.
                            if (tag.tag_id == data.wiki_info.list[m].wiki!!.id) {
                                tag.goods = data.wiki_info.list[m].wiki
                                tag.goods?.apply {
                                    statSign = data.wiki_info.list[m].statSign
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
