/*
 * Turns user actions such as liking, favouriting, following, closing ads and muting topic pushes
 * into network calls, and gives each result back to the UI through LiveData. Each public method
 * starts a coroutine in viewModelScope and calls a suspend method on BehaviorModel or
 * AttentionTopicModel. On success it posts a Pair of the ApiModel and the id or list position the
 * caller passed, so the observer can tell which item changed. Every failure goes to the single
 * shared exceptionLiveData. Both repositories are built lazily on first use.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application
import android.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.FromAnalysisInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.AttentionTopicModel
import com.lorroro.m.ui.model.BehaviorModel
import kotlinx.coroutines.launch
import kotlin.jvm.JvmField

class BehaviorViewModel(application: Application) :
    BaseAndroidViewModel(application) {

    /**
     * The lazy delegates defer building each repository until one of the getters below is read, so
     * an instance that only uses one model never creates the other.
     */
    private val mBehaviorRepository = lazy { BehaviorModel() }
    private val mAttentionTopicRepository = lazy { AttentionTopicModel() }

    private val behaviorModel: BehaviorModel
        get() = this.mBehaviorRepository.value

    private val attentionTopicModel: AttentionTopicModel
        get() = this.mAttentionTopicRepository.value

    @JvmField
    var clocsAdLiveData: MutableLiveData<Pair<ApiModel<String>, String>> = MutableLiveData()

    @JvmField
    var disFavouriteLiveData: MutableLiveData<Pair<ApiModel<String>, String>> = MutableLiveData()

    @JvmField
    var disLikePhotoLiveData: MutableLiveData<Pair<ApiModel<String>, String>> = MutableLiveData()

    @JvmField
    var dislikeLiveData: MutableLiveData<Pair<ApiModel<String>, String>> = MutableLiveData()

    @JvmField
    var favoritePhotoLiveData: MutableLiveData<Pair<ApiModel<String>, String>> = MutableLiveData()

    @JvmField
    var favWikiLiveData: MutableLiveData<Pair<ApiModel<Any>, String>> = MutableLiveData()

    @JvmField
    var favouriteLiveData: MutableLiveData<Pair<ApiModel<String>, String>> = MutableLiveData()

    @JvmField
    var followInspriationLiveData: MutableLiveData<Pair<ApiModel<Any>, String>> = MutableLiveData()

    @JvmField
    var followTopicLiveData: MutableLiveData<Pair<ApiModel<Any>, String>> = MutableLiveData()

    @JvmField
    var likeLiveData: MutableLiveData<Pair<ApiModel<String>, String>> = MutableLiveData()

    /**
     * Shared by likeAtPosition, dislikeAtPosition, likePhotoAtPosition and disLikePhotoAtPosition.
     * The Int in the Pair is the caller's list position rather than an id, so an observer knows
     * which row to refresh but not which of these actions produced it.
     */
    @JvmField
    var likePhotoPositionLiveData: MutableLiveData<Pair<ApiModel<String>, Int>> = MutableLiveData()

    @JvmField
    var likeAlbumLiveData: MutableLiveData<Pair<ApiModel<String>, String>> = MutableLiveData()

    @JvmField
    var unfavWikiLiveData: MutableLiveData<Pair<ApiModel<Any>, String>> = MutableLiveData()

    @JvmField
    var unfollowTopicLiveData: MutableLiveData<Pair<ApiModel<Any>, String>> = MutableLiveData()

    var talkPushLiveData: MutableLiveData<Pair<ApiModel<Any>, String>> = MutableLiveData()
    var unCollectNotesLiveData: MutableLiveData<Pair<ApiModel<Any>, String>> = MutableLiveData()

    /**
     * One sink for the errors of every action in this class. postValue delivers on the main
     * thread, and if two failures are posted before it runs, observers see only the later one.
     */
    @JvmField
    var exceptionLiveData: MutableLiveData<Throwable> = MutableLiveData()

    /**
     * The aid is paired with the result so the observer knows which ad was closed. A null aid is
     * passed through to closeAd and into the Pair unchanged.
     */
    fun clocsAd(aid: String?) {
        viewModelScope.launch {
            behaviorModel.closeAd(aid).onSuccess {
                this@BehaviorViewModel.clocsAdLiveData.postValue(Pair(it, aid))
            }.onError {
                this@BehaviorViewModel.exceptionLiveData.postValue(it)
            }
        }
    }

    ////收藏
    fun disFavourite(type: String?, id: String?, entity: FromAnalysisInfo?) {
        // entity must not be null. The !! throws a NullPointerException before the repository
        // call, so that error never reaches exceptionLiveData. The same rule holds for every
        // method below that unwraps entity or actFrom.
        viewModelScope.launch {
            behaviorModel.disFavourite(type, id, entity!!).onSuccess {
                this@BehaviorViewModel.disFavouriteLiveData.postValue(Pair(it, id))
            }.onError {
                this@BehaviorViewModel.exceptionLiveData.postValue(it)
            }
        }
    }

    fun disLikePhoto(id: String?, entity: FromAnalysisInfo?) {
        viewModelScope.launch {
            behaviorModel.disFavourite("1", id, entity!!).onSuccess {
                this@BehaviorViewModel.disLikePhotoLiveData.postValue(Pair(it, id))
            }.onError {
                this@BehaviorViewModel.exceptionLiveData.postValue(it)
            }
        }
    }

    fun disLikePhotoAtPosition(id: String?, position: Int, entity: FromAnalysisInfo?) {
        viewModelScope.launch {
            behaviorModel.disFavourite("1", id, entity!!).onSuccess {
                this@BehaviorViewModel.likePhotoPositionLiveData.postValue(Pair(it, position))
            }.onError {
                this@BehaviorViewModel.exceptionLiveData.postValue(it)
            }
        }
    }

    /////点赞
    fun dislike(type: String?, id: String?, parent: String?, entity: FromAnalysisInfo?) {
        // The second element of the Pair is parent when parent is non-empty, and id otherwise. For
        // example, id "42" with parent "" posts "42", while id "42" with parent "7" posts "7", so
        // observers are keyed on the parent item when one is given.
        viewModelScope.launch {
            behaviorModel.disLike(type, id, parent, entity!!).onSuccess {
                this@BehaviorViewModel.dislikeLiveData.postValue(Pair(it, if (parent.isNullOrEmpty()) id else parent))
            }.onError {
                this@BehaviorViewModel.exceptionLiveData.postValue(it)
            }
        }
    }

    /**
     * Same call as dislike, but the result is paired with the list position. The parent-or-id
     * choice is not made here.
     */
    fun dislikeAtPosition(type: String?, id: String?, parent: String?, position: Int, entity: FromAnalysisInfo?) {
        viewModelScope.launch {
            behaviorModel.disLike(type, id, parent, entity!!).onSuccess {
                this@BehaviorViewModel.likePhotoPositionLiveData.postValue(Pair(it, position))
            }.onError {
                this@BehaviorViewModel.exceptionLiveData.postValue(it)
            }
        }
    }

    /**
     * srcFrom is passed straight to the repository. The observer of favWikiLiveData receives the
     * id, not srcFrom.
     */
    fun favWiki(id: String?, srcFrom: Int, actFrom: FromAnalysisInfo?) {
        viewModelScope.launch {
            behaviorModel.favWiki(id, srcFrom, actFrom!!).onSuccess {
                this@BehaviorViewModel.favWikiLiveData.postValue(Pair(it, id))
            }.onError {
                this@BehaviorViewModel.exceptionLiveData.postValue(it)
            }
        }
    }

    /**
     * 收藏
     */
    fun favourite(type: String?, id: String?, entity: FromAnalysisInfo?) {
        viewModelScope.launch {
            behaviorModel.favourite(type, id, entity!!).onSuccess {
                this@BehaviorViewModel.favouriteLiveData.postValue(Pair(it, id))
            }.onError {
                this@BehaviorViewModel.exceptionLiveData.postValue(it)
            }
        }
    }

    fun favoritePhoto(id: String?, entity: FromAnalysisInfo?) {
        viewModelScope.launch {
            // Uses TYPE_PHOTO as the favourite type and posts to its own LiveData. This keeps
            // photo favourites apart from favouriteLiveData observers.
            behaviorModel.favourite(TYPE_PHOTO, id, entity!!).onSuccess {
                this@BehaviorViewModel.favoritePhotoLiveData.postValue(Pair(it, id))
            }.onError {
                this@BehaviorViewModel.exceptionLiveData.postValue(it)
            }
        }
    }

    /**
     * Supplies a fresh FromAnalysisInfo so the non-null unwrap inside favourite cannot fail. The
     * result arrives on favouriteLiveData with the given id.
     */
    fun favouriteWikiDefault(id: String?) {
        favourite(TYPE_WIKI_DEFAULT, id, FromAnalysisInfo())
    }

    /**
     * actFrom here is a String passed through as is, unlike the FromAnalysisInfo used by the like
     * and favourite calls.
     */
    fun followInspriation(id: String?, actFrom: String?) {
        viewModelScope.launch {
            behaviorModel.followInspriation(id, actFrom).onSuccess {
                this@BehaviorViewModel.followInspriationLiveData.postValue(Pair(it, id))
            }.onError {
                this@BehaviorViewModel.exceptionLiveData.postValue(it)
            }
        }
    }

    fun followTopic(id: String?, actFrom: String?) {
        viewModelScope.launch {
            behaviorModel.followTopic(id, actFrom).onSuccess {
                this@BehaviorViewModel.followTopicLiveData.postValue(Pair(it, id))
            }.onError {
                this@BehaviorViewModel.exceptionLiveData.postValue(it)
            }
        }
    }

    /**
     * Mirrors dislike: the same parent-or-id rule picks the second element. Results go to
     * likeLiveData rather than dislikeLiveData.
     */
    fun like(type: String?, id: String?, parent: String?, entity: FromAnalysisInfo?) {
        viewModelScope.launch {
            behaviorModel.likeObj(type, id, parent, entity!!).onSuccess {
                this@BehaviorViewModel.likeLiveData.postValue(Pair(it, if (parent.isNullOrEmpty()) id else parent))
            }.onError {
                this@BehaviorViewModel.exceptionLiveData.postValue(it)
            }
        }
    }

    fun likeAtPosition(type: String?, id: String?, parent: String?, position: Int, entity: FromAnalysisInfo?) {
        viewModelScope.launch {
            behaviorModel.likeObj(type, id, parent, entity!!).onSuccess {
                this@BehaviorViewModel.likePhotoPositionLiveData.postValue(Pair(it, position))
            }.onError {
                this@BehaviorViewModel.exceptionLiveData.postValue(it)
            }
        }
    }

    /**
     * Always sends parent as an empty string, so the repository sees no parent and the Pair
     * carries the album id.
     */
    fun likeAlbum(id: String?, entity: FromAnalysisInfo?) {
        viewModelScope.launch {
            behaviorModel.likeObj("9", id, "", entity!!).onSuccess {
                this@BehaviorViewModel.likeAlbumLiveData.postValue(Pair(it, id))
            }.onError {
                this@BehaviorViewModel.exceptionLiveData.postValue(it)
            }
        }
    }

    /**
     * 判断是否喜欢或者添加和取消喜欢
     */
    fun likeOrDislike(nowIsLike: Int, type: String?, id: String?, parent: String?, entity: FromAnalysisInfo?) {
        if (nowIsLike == 1) dislike(type, id, parent, entity) else like(type, id, parent, entity)
    }

    fun likePhoto(id: String?, entity: FromAnalysisInfo?) {
        viewModelScope.launch {
            behaviorModel.favourite(TYPE_PHOTO, id, entity!!).onSuccess {
                this@BehaviorViewModel.favouriteLiveData.postValue(Pair(it, id))
            }.onError {
                this@BehaviorViewModel.exceptionLiveData.postValue(it)
            }
        }
    }

    fun likePhotoAtPosition(id: String?, position: Int, entity: FromAnalysisInfo?) {
        viewModelScope.launch {
            behaviorModel.favourite(TYPE_PHOTO, id, entity!!).onSuccess {
                this@BehaviorViewModel.likePhotoPositionLiveData.postValue(Pair(it, position))
            }.onError {
                this@BehaviorViewModel.exceptionLiveData.postValue(it)
            }
        }
    }

    /**
     * topicId goes to setDynamicStatus with status 0, while the Pair carries id. The observer gets
     * the caller's own key, not the topic id.
     */
    fun setTalkPush(id: String?, topicId: String?) {
        viewModelScope.launch {
            attentionTopicModel.setDynamicStatus(topicId, 0).onSuccess {
                this@BehaviorViewModel.talkPushLiveData.postValue(Pair(it, id))
            }.onError {
                this@BehaviorViewModel.exceptionLiveData.postValue(it)
            }
        }
    }

    /**
     * ids is passed and echoed back as a single String. Any splitting of several ids is left to
     * the repository and the observer.
     */
    fun unCollectNotes(ids: String?) {
        viewModelScope.launch {
            behaviorModel.uncollectNotes(ids).onSuccess {
                this@BehaviorViewModel.unCollectNotesLiveData.postValue(Pair(it, ids))
            }.onError {
                this@BehaviorViewModel.exceptionLiveData.postValue(it)
            }
        }
    }

    /**
     * The counterpart of favWiki with the same arguments. Its result goes to unfavWikiLiveData.
     */
    fun unfavWiki(id: String?, srcFrom: Int, actFrom: FromAnalysisInfo?) {
        viewModelScope.launch {
            behaviorModel.unfavWiki(id, srcFrom, actFrom!!).onSuccess {
                this@BehaviorViewModel.unfavWikiLiveData.postValue(Pair(it, id))
            }.onError {
                this@BehaviorViewModel.exceptionLiveData.postValue(it)
            }
        }
    }

    /**
     * Like favouriteWikiDefault, it passes a fresh FromAnalysisInfo so the unwrap in disFavourite
     * cannot throw. The result arrives on disFavouriteLiveData.
     */
    fun unfavWikiDefault(id: String?) {
        disFavourite(TYPE_WIKI_DEFAULT, id, FromAnalysisInfo())
    }

    fun unfollowInspriation(id: String?) {
        viewModelScope.launch {
            behaviorModel.unfollowInspriation(id).onSuccess {
                this@BehaviorViewModel.unfavWikiLiveData.postValue(Pair(it, id))
            }.onError {
                this@BehaviorViewModel.exceptionLiveData.postValue(it)
            }
        }
    }


    /**
     * Mirrors followTopic, and its result goes to unfollowTopicLiveData with the same id.
     */
    fun unfollowTopic(id: String?, actFrom: String?) {
        viewModelScope.launch {
            behaviorModel.unfollowTopic(id, actFrom).onSuccess {
                this@BehaviorViewModel.unfollowTopicLiveData.postValue(Pair(it, id))
            }.onError {
                this@BehaviorViewModel.exceptionLiveData.postValue(it)
            }
        }
    }

    /**
     * Every value is a String const, so the compiler inlines it into callers. Changing one needs
     * those callers to be recompiled. Several names share a value, for example TYPE_ANSWER,
     * TYPE_NOTE_ALT and TYPE_IDEABOOK all equal "8", so a received type string alone cannot say
     * which name it came from.
     */
    companion object {
        /**
         * Held as a String rather than an Int, so it can be passed where the request parameters
         * are strings.
         */
        const val PAGE_SIZE_MAX = "100"

        const val TYPE_PHOTO = "1"

        const val TYPE_PHOTO_ALT = "1"


        const val TYPE_DIARY = "2"

        const val TYPE_DIARY_ALT = "2"

        const val TYPE_VIDEO = "3"

        const val TYPE_SHARE = "4"

        const val TYPE_QUESTION = "5"

        const val TYPE_WIKI_DEFAULT = "6"

        const val TYPE_ANSWER = "8"

        const val TYPE_ANSWER_ALT = "11"

        const val TYPE_ANSWER_ALT2 = "12"

        const val TYPE_NOTE_ALT = "8"

        const val TYPE_NOTE = "9"

        const val TYPE_WIKI = "7"

        const val TYPE_WIKI_SUB = "17"


        const val TYPE_TOPIC = "3"

        const val TYPE_TOPIC_SUB = "13"

        const val TYPE_COMMENT = "4"

        const val TYPE_COMMENT_SUB = "14"

        const val TYPE_ALBUM_LIKE = "5"

        const val TYPE_ALBUM_LIKE_SUB = "15"

        const val TYPE_IDEABOOK = "8"

        const val TYPE_IDEABOOK_SUB = "18"
    }
}
