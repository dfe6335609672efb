/*
 * Turns user actions on goods, photos, idea books, topics, comments, specials, notes, ads and
 * question status into server calls, and publishes each outcome to observers. Every action
 * launches a coroutine in viewModelScope and awaits one suspend call on a lazily created
 * BehaviorRepository. On success it writes a Pair into one of the private MutableLiveData streams
 * that the get methods hand out; on failure it passes the error to postError from the base view
 * model. Several streams are written by more than one action, so an observer must tell results
 * apart by the key in the pair. Nothing orders concurrent actions, so a stream holds whichever
 * result was written last.
 */
package com.lorroro.m.ui.viewModel

import android.app.Application

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.entity.FromAnalysisInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.ui.model.BehaviorRepository

import kotlinx.coroutines.launch

/**
 * Each action reports success through a LiveData holding (response, key), the key being the id or
 * list position passed in; a failure goes to postError. LiveData keeps the last pair, so an
 * observer that attaches later receives it again.
 */
class BehaviorSuspendViewModel(app: Application) : BaseAndroidViewModel(app) {
    /**
     * Plain mutable holder that pairs an id string with a type string.
     */
    class IdTypePair(var id: String, var type: String)

    /**
     * Built on the first action and reused for the life of the view model; the default mode of by
     * lazy synchronizes that first creation.
     */
    private val mRepository: BehaviorRepository by lazy { BehaviorRepository() }

    /**
     * Every action reaches the repository through this accessor, so changing where it comes from
     * only needs a change here.
     */
    private fun getRepository(): BehaviorRepository {
        return mRepository
    }

    /**
     * Written by disLikePhoto, keyed by photo id, and by disLikePhotoAt, keyed by position, so one
     * observer receives both kinds of key.
     */
    private val stringLiveDataF = MutableLiveData<Pair<ApiModel<String>, String>>()
    /**
     * Written by dislike, keyed by the comment or object id, and by dislikeAt, keyed by position.
     */
    private val stringLiveDataG = MutableLiveData<Pair<ApiModel<String>, String>>()
    /**
     * Written only by clocsAd, keyed by the ad's object id.
     */
    private val stringLiveDataH = MutableLiveData<Pair<ApiModel<String>, String>>()
    private val stringLiveDataI = MutableLiveData<Pair<ApiModel<String>, String>>()
    /**
     * Carries followInspriation results keyed by idea book id; unfollowInspriation reports on the
     * separate stringLiveDataK, so each direction needs its own observer.
     */
    private val stringLiveDataJ = MutableLiveData<Pair<ApiModel<Any>, String>>()
    private val stringLiveDataK = MutableLiveData<Pair<ApiModel<Any>, String>>()
    /**
     * Written by likePhoto, keyed by photo id, and by likePhotoAt, keyed by position.
     */
    private val stringLiveDataL = MutableLiveData<Pair<ApiModel<String>, String>>()
    /**
     * favWiki's stream (want-to-buy added); objectLiveDataN is unfavWiki's.
     */
    private val objectLiveDataM = MutableLiveData<Pair<ApiModel<Any>, String>>()
    private val objectLiveDataN = MutableLiveData<Pair<ApiModel<Any>, String>>()
    /**
     * Written by like and likeAt. Despite the object prefix, the payload type is ApiModel<String>.
     */
    private val objectLiveDataP = MutableLiveData<Pair<ApiModel<String>, String>>()
    /**
     * Written only by favouriteSpecial, keyed by the ids string it was given.
     */
    private val objectLiveDataR = MutableLiveData<Pair<ApiModel<Any>, String>>()
    private val objectLiveDataS = MutableLiveData<Pair<ApiModel<Any>, String>>()
    /**
     * Shared by unfavouriteSpecial and unfollowTopic, so a special's ids and a topic id arrive on
     * the same stream.
     */
    private val objectLiveDataT = MutableLiveData<Pair<ApiModel<Any>, String>>()
    /**
     * Written only by unCollectNotes, keyed by the ids string.
     */
    private val objectLiveDataU = MutableLiveData<Pair<ApiModel<Any>, String>>()
    /**
     * Shared by setTalkPush, keyed by answer id, and followTopic, keyed by topic id.
     */
    private val objectLiveDataV = MutableLiveData<Pair<ApiModel<Any>, String>>()

    /**
     * Holds only a buy flag and the wiki id: 1 after wikiBuy, 0 after wikiUnBuy. The server
     * response is not carried.
     */
    private val countLiveData = MutableLiveData<Pair<Int, String>>()
    /**
     * The only stream keyed by an Int: the status passed to setDynamicStatus, not an id.
     */
    private val integerLiveData = MutableLiveData<Pair<ApiModel<Any>, Int>>()

    /**
     * The getters return the MutableLiveData objects themselves. Observers attach through these,
     * and each getter maps to exactly one stream.
     */
    fun getCountResult(): MutableLiveData<Pair<Int, String>> {
        return countLiveData
    }

    fun getObjectResultN(): MutableLiveData<Pair<ApiModel<Any>, String>> {
        return objectLiveDataN
    }

    fun getStringResultL(): MutableLiveData<Pair<ApiModel<String>, String>> {
        return stringLiveDataL
    }

    fun getStringResultI(): MutableLiveData<Pair<ApiModel<String>, String>> {
        return stringLiveDataI
    }

    fun getStringResultG(): MutableLiveData<Pair<ApiModel<String>, String>> {
        return stringLiveDataG
    }

    fun getStringResultK(): MutableLiveData<Pair<ApiModel<Any>, String>> {
        return stringLiveDataK
    }

    fun getObjectResultM(): MutableLiveData<Pair<ApiModel<Any>, String>> {
        return objectLiveDataM
    }

    fun getStringResultH(): MutableLiveData<Pair<ApiModel<String>, String>> {
        return stringLiveDataH
    }

    fun getObjectResultU(): MutableLiveData<Pair<ApiModel<Any>, String>> {
        return objectLiveDataU
    }

    fun getObjectResultR(): MutableLiveData<Pair<ApiModel<Any>, String>> {
        return objectLiveDataR
    }

    fun getStringResultF(): MutableLiveData<Pair<ApiModel<String>, String>> {
        return stringLiveDataF
    }

    fun getStringResultJ(): MutableLiveData<Pair<ApiModel<Any>, String>> {
        return stringLiveDataJ
    }

    fun getObjectResultP(): MutableLiveData<Pair<ApiModel<String>, String>> {
        return objectLiveDataP
    }

    fun getIntegerResult(): MutableLiveData<Pair<ApiModel<Any>, Int>> {
        return integerLiveData
    }

    fun getObjectResultT(): MutableLiveData<Pair<ApiModel<Any>, String>> {
        return objectLiveDataT
    }

    fun getObjectResultV(): MutableLiveData<Pair<ApiModel<Any>, String>> {
        return objectLiveDataV
    }

    fun getObjectResultS(): MutableLiveData<Pair<ApiModel<Any>, String>> {
        return objectLiveDataS
    }

    // MARK: - 喜欢家
    fun favWiki(goods_id: String, type: Int, fromAnalysisInfo: FromAnalysisInfo) {
        // viewModelScope cancels this coroutine when the view model is cleared, so a response that
        // arrives after that is never published.
        viewModelScope.launch {
            val result = getRepository().favoriteWiki(goods_id, type, fromAnalysisInfo)
            // Both calls use safe calls. If the repository returns null, neither branch runs and
            // nothing is reported. Otherwise onError is applied to whatever onSuccess returns.
            val failure = result?.onSuccess {
                // Assigning value requires the main thread. viewModelScope dispatches on the main
                // thread by default, and the coroutine resumes there after the suspend call.
                objectLiveDataM.value = Pair(it, goods_id)
            }
            failure?.onError {
                postError(it)
            }
        }
    }

    // MARK: - 取消喜欢家
    fun unfavWiki(goods_id: String, type: Int, fromAnalysisInfo: FromAnalysisInfo) {
        viewModelScope.launch {
            val result = getRepository().unfavoriteWiki(goods_id, type, fromAnalysisInfo)
            val failure = result?.onSuccess {
                objectLiveDataN.value = Pair(it, goods_id)
            }
            failure?.onError {
                postError(it)
            }
        }
    }

    // MARK: - 购买家
    fun wikiBuy(wikiId: String, type: Int, fromAnalysisInfo: FromAnalysisInfo) {
        viewModelScope.launch {
            // The type argument is passed to the repository here.
            val result = getRepository().wikiBuy(wikiId, type, fromAnalysisInfo)
            val failure = result?.onSuccess {
                // The response body is dropped; observers only learn that wikiId is now bought.
                countLiveData.value = Pair(1, wikiId)
            }
            failure?.onError {
                postError(it)
            }
        }
    }

    // MARK: - 取消购买家
    fun wikiUnBuy(wikiId: String, type: Int, fromAnalysisInfo: FromAnalysisInfo) {
        viewModelScope.launch {
            val result = getRepository().wikiUnBuy(wikiId, fromAnalysisInfo)
            val failure = result?.onSuccess {
                // The 0 matches the 1 that wikiBuy writes to the same countLiveData, so one
                // observer tracks both directions.
                countLiveData.value = Pair(0, wikiId)
            }
            failure?.onError {
                postError(it)
            }
        }
    }

    // MARK: - 关注灵感集
    fun followInspriation(ideabook_id: String, act_from: String?) {
        viewModelScope.launch {
            // act_from may be null and is handed to the repository unchanged.
            val result = getRepository().followInspriation(ideabook_id, act_from)
            val failure = result?.onSuccess {
                stringLiveDataJ.value = Pair(it, ideabook_id)
            }
            failure?.onError {
                postError(it)
            }
        }
    }

    // MARK: - 取消关注灵感集
    fun unfollowInspriation(ideabook_id: String) {
        viewModelScope.launch {
            val result = getRepository().unfollowInspriation(ideabook_id)
            val failure = result?.onSuccess {
                stringLiveDataK.value = Pair(it, ideabook_id)
            }
            failure?.onError {
                postError(it)
            }
        }
    }

    // MARK: - 喜欢图片
    fun likePhoto(photo_id: String, fromAnalysisInfo: FromAnalysisInfo) {
        viewModelScope.launch {
            val result = getRepository().likePhoto(photo_id, fromAnalysisInfo)
            val failure = result?.onSuccess {
                stringLiveDataL.value = Pair(it, photo_id)
            }
            failure?.onError {
                postError(it)
            }
        }
    }

    @Deprecated("Advice to reduce usage !")
    fun likePhotoAt(photo_id: String?, position: Int, fromAnalysisInfo: FromAnalysisInfo) {
        viewModelScope.launch {
            // Sends the same request as likePhoto, but photo_id may be null and the result goes to
            // the same stream keyed by list position. For example, position 3 publishes the key
            // "3".
            val result = getRepository().likePhoto(photo_id, fromAnalysisInfo)
            val failure = result?.onSuccess {
                // A negative position gives "" as the key.
                stringLiveDataL.value = Pair(it, if (position >= 0) position.toString() else "")
            }
            failure?.onError {
                postError(it)
            }
        }
    }

    // MARK: - 取消喜欢图片
    fun disLikePhoto(photo_id: String, fromAnalysisInfo: FromAnalysisInfo) {
        viewModelScope.launch {
            val result = getRepository().dislikePhoto(photo_id, fromAnalysisInfo)

            val failure = result?.onSuccess {
                stringLiveDataF.value = Pair(it, photo_id)
            }
            failure?.onError {
                postError(it)
            }
        }
    }

    @Deprecated("Advice to reduce usage !")
    fun disLikePhotoAt(photo_id: String, position: Int, fromAnalysisInfo: FromAnalysisInfo) {
        viewModelScope.launch {
            // Sends the same request as disLikePhoto; only the key differs.
            val result = getRepository().dislikePhoto(photo_id, fromAnalysisInfo)
            val failure = result?.onSuccess {
                // Same position rule as likePhotoAt: 5 becomes "5", and a negative position
                // becomes "".
                stringLiveDataF.value = Pair(it, if (position >= 0) position.toString() else "")
            }
            failure?.onError {
                postError(it)
            }
        }
    }

    fun favouriteSpecial(ids: String) {
        viewModelScope.launch {
            // ids is sent as one string and echoed back unchanged as the key.
            val result = getRepository().favoriteSpecial(ids)
            val failure = result?.onSuccess {
                objectLiveDataR.value = Pair(it, ids)
            }
            failure?.onError {
                postError(it)
            }
        }
    }

    fun unfavouriteSpecial(ids: String) {
        viewModelScope.launch {
            val result = getRepository().unfavoriteSpecial(ids)
            val failure = result?.onSuccess {
                objectLiveDataT.value = Pair(it, ids)
            }
            failure?.onError {
                postError(it)
            }
        }
    }

    fun dislike(obj_type: String?, obj_id: String, comment_id: String?, fromAnalysisInfo: FromAnalysisInfo) {
        // The key is comment_id when it is non-null and non-empty, else obj_id. For example,
        // obj_id "42" with comment_id "" publishes "42", and with comment_id "7" publishes "7". It
        // is computed before launch, and like computes the same rule inside the coroutine; both
        // read only parameters, so the result is the same.
        val zipId = if (comment_id.isNullOrEmpty()) obj_id else comment_id
        viewModelScope.launch {
            // Both ids and obj_type go to the repository; only the published key is reduced to one
            // of them.
            val result = getRepository().dislikeComment(obj_type, obj_id, comment_id, fromAnalysisInfo)
            val failure = result?.onSuccess {
                stringLiveDataG.value = Pair(it, zipId)
            }
            failure?.onError {
                postError(it)
            }
        }
    }

    fun setDynamicStatus(questionId: String?, status: Int) {
        viewModelScope.launch {
            val result = getRepository().setDynamicStatus(questionId, status)
            val failure = result?.onSuccess {
                // The status that was sent comes back as the key, so observers learn which value
                // the call succeeded with.
                integerLiveData.value = Pair(it, status)
            }
            failure?.onError {
                postError(it)
            }
        }
    }

    // MARK: - 设置推送问答
    fun setTalkPush(answer_id: String, questionId: String?) {
        viewModelScope.launch {
            // Reuses setDynamicStatus with status 0 for questionId, but publishes to
            // objectLiveDataV keyed by answer_id. integerLiveData observers are therefore not
            // notified by this path.
            val result = getRepository().setDynamicStatus(questionId, 0)
            val failure = result?.onSuccess {
                objectLiveDataV.value = Pair(it, answer_id)
            }
            failure?.onError {
                postError(it)
            }
        }
    }

    // MARK: - 取消收藏
    fun unCollectNotes(ids: String) {
        viewModelScope.launch {
            // ids is passed through as one string and comes back as the key.
            val result = getRepository().uncollectNotes(ids)
            val failure = result?.onSuccess {
                objectLiveDataU.value = Pair(it, ids)
            }
            failure?.onError {
                postError(it)
            }
        }
    }

    fun like(obj_type: String?, obj_id: String, comment_id: String?, fromAnalysisInfo: FromAnalysisInfo) {
        viewModelScope.launch {
            // Same key rule as dislike: a non-empty comment_id wins over obj_id.
            val zipId = if (comment_id.isNullOrEmpty()) obj_id else comment_id
            val result = getRepository().likeObject(obj_type, obj_id, comment_id, fromAnalysisInfo)
            val failure = result?.onSuccess {
                objectLiveDataP.value = Pair(it, zipId)
            }
            failure?.onError {
                postError(it)
            }
        }
    }

    companion object {
        const val CODE_1 = "1"
        const val CODE_2 = "2"
        const val CODE_3 = "3"
        const val CODE_4 = "4"
        const val CODE_5 = "5"
        const val CODE_7 = "7"
        const val CODE_8 = "8"
        const val CODE_11 = "11"
        const val CODE_12 = "12"
        const val CODE_13 = "13"
        const val CODE_14 = "14"
        const val CODE_15 = "15"
        const val CODE_17 = "17"
        const val CODE_18 = "18"
    }

    @Deprecated("Advice to reduce usage !")
    fun likeAt(obj_type: String?, obj_id: String?, comment_id: String?, position: Int, fromAnalysisInfo: FromAnalysisInfo) {
        viewModelScope.launch {
            // Unlike like, obj_id may be null here, and the published key is the position string
            // rather than an id.
            val result = getRepository().likeObject(obj_type, obj_id, comment_id, fromAnalysisInfo)
            val failure = result?.onSuccess {
                objectLiveDataP.value = Pair(it, if (position >= 0) position.toString() else "")
            }
            failure?.onError {
                postError(it)
            }
        }
    }

    @Deprecated("Advice to reduce usage !")
    fun dislikeAt(obj_type: String?, obj_id: String?, comment_id: String?, position: Int, fromAnalysisInfo: FromAnalysisInfo) {
        viewModelScope.launch {
            // Sends the same request as dislike, but the key is the position string and obj_id may
            // be null.
            val result = getRepository().dislikeComment(obj_type, obj_id, comment_id, fromAnalysisInfo)

            val failure = result?.onSuccess {
                stringLiveDataG.value = Pair(it, if (position >= 0) position.toString() else "")
            }
            failure?.onError {
                postError(it)
            }
        }
    }

    fun followTopic(tid: String) {
        viewModelScope.launch {
            // Its success shares objectLiveDataV with setTalkPush, so the topic id is the only
            // thing that tells the two apart.
            val result = getRepository().followTopic(tid)
            val failure = result?.onSuccess {
                objectLiveDataV.value = Pair(it, tid)
            }
            failure?.onError {
                postError(it)
            }
        }
    }

    fun unfollowTopic(tid: String) {
        viewModelScope.launch {
            // Its success shares objectLiveDataT with unfavouriteSpecial.
            val result = getRepository().unfollowTopic(tid)
            val failure = result?.onSuccess {
                objectLiveDataT.value = Pair(it, tid)
            }
            failure?.onError {
                postError(it)
            }
        }
    }

    // MARK: - 关闭广告
    fun clocsAd(obj_id: String) {
        viewModelScope.launch {
            // The ad's object id is both the request argument and the published key.
            val result = getRepository().closeAd(obj_id)

            val failure = result?.onSuccess {
                stringLiveDataH.value = Pair(it, obj_id)
            }
            failure?.onError {
                postError(it)
            }
        }
    }
}
