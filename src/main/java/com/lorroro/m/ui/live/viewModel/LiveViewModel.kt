/*
 * Holds the LiveData streams a live-broadcast screen observes, along with the methods that fire
 * the matching LiveApi requests. Each public method builds a LiveApi service through
 * RetrofitManager and subscribes on the RxJava io scheduler. It then adds the subscription to the
 * inherited disposables. A success is handed to an inherited helper together with its target
 * LiveData, sometimes paired with the request's own input so the observer can tell which call
 * answered. A failure goes to a matching error LiveData, to inherited postError, or, in two
 * methods, through a shared one-second throttle.
 */
package com.lorroro.m.ui.live.viewModel

import android.app.Application
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.entity.FromAnalysisInfo
import com.entity.HZUserInfo
import com.entity.HotCurveInfo
import com.entity.LiveChatInfo
import com.entity.LiveCloseInfo
import com.entity.LiveDetailInfo
import com.entity.LiveIMUserInfo
import com.entity.LiveLinkMicInfo
import com.entity.LiveLookBack
import com.entity.LiveLotteryTip
import com.entity.LiveLuckyDrawInfo
import com.entity.LivePopupInfo
import com.entity.LiveQuestionInfo
import com.entity.LiveShut
import com.entity.LiveStartInfo
import com.entity.LiveStickersData
import com.entity.LiveStickersInfo
import com.entity.Rows
import com.hjq.gson.factory.GsonFactory
import com.lorroro.lib.web.ApiModel
import com.lorroro.m.net.retrofit.LiveApi
import com.lorroro.m.net.retrofit.RetrofitManager
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel

import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import analysis.AnalysisReporter

/**
 * Calls do not depend on each other, so they can be made in any order and several can be in flight
 * at once.
 */
class LiveViewModel (application: Application) : BaseAndroidViewModel(application) {


    /**
     * Each request writes to its own LiveData. Observers tell results apart by which field fires,
     * not by the payload type; for example, liveDetailData, liveDetailRefreshData and
     * liveDetailSecondaryData all carry LiveDetailInfo.
     */
    val lookBackListData = MutableLiveData<ApiModel<Rows<LiveLookBack>>>()
    val liveStartData = MutableLiveData<ApiModel<LiveStartInfo>>()
    var startError = MutableLiveData<Throwable>()
    val liveDetailData = MutableLiveData<ApiModel<LiveDetailInfo>>()
    val liveDetailRefreshData = MutableLiveData<ApiModel<LiveDetailInfo>>()
    val liveDetailRefreshError = MutableLiveData<Throwable>()
    val liveDetailSecondaryData = MutableLiveData<ApiModel<LiveDetailInfo>>()
    val liveDetailError = MutableLiveData<Throwable>()
    val imUserData = MutableLiveData<ApiModel<LiveIMUserInfo>>()
    val imUserError = MutableLiveData<Throwable>()
    /**
     * The Int is the page number passed to sendLotteryResult. Results and errors both carry it, so
     * a late answer can be matched to the page that asked for it.
     */
    val questionListData = MutableLiveData<kotlin.Pair<ApiModel<Rows<LiveQuestionInfo>>, Int>>()
    val questionError = MutableLiveData<kotlin.Pair<Throwable, Int>>()
    /**
     * The HZUserInfo is the user object passed to fetchUserInfo. It is paired with the response
     * because the response type is ApiModel<Any> and carries nothing typed about the user.
     */
    val userData = MutableLiveData<kotlin.Pair<ApiModel<Any>, HZUserInfo>>()
    val userError = MutableLiveData<Throwable>()
    val chatData = MutableLiveData<kotlin.Pair<ApiModel<Any>, LiveChatInfo>>()
    val chatError = MutableLiveData<Throwable>()
    val popupData = MutableLiveData<ApiModel<LivePopupInfo>>()
    val popupError = MutableLiveData<Throwable>()
    val closeData = MutableLiveData<ApiModel<LiveCloseInfo>>()
    val closeError = MutableLiveData<Throwable>()
    /**
     * The inner pair is the msgData given to sendMessage, returned with the response so the
     * observer knows which message was sent.
     */
    val messageData = MutableLiveData<kotlin.Pair<ApiModel<Any>, kotlin.Pair<String, String>>>()
    val shutData = MutableLiveData<ApiModel<LiveShut>>()
    val shutError = MutableLiveData<Throwable>()
    val muteData = MutableLiveData<ApiModel<LiveShut>>()
    val muteError = MutableLiveData<Throwable>()
    val linkMicData = MutableLiveData<ApiModel<LiveLinkMicInfo>>()
    val linkMicError = MutableLiveData<Throwable>()
    val lotteryError = MutableLiveData<Throwable>()
    val chatLoadError = MutableLiveData<Throwable>()
    val hotCurveData = MutableLiveData<ApiModel<HotCurveInfo>>()
    val lotteryTipData = MutableLiveData<ApiModel<LiveLotteryTip>>()
    val luckyDrawData = MutableLiveData<ApiModel<LiveLuckyDrawInfo>>()
    val luckyDrawSubmitData = MutableLiveData<ApiModel<LiveLuckyDrawInfo>>()
    val stickerNamesData = MutableLiveData<ApiModel<Rows<String>>>()
    val stickersData = MutableLiveData<ApiModel<LiveStickersData>>()

    /**
     * Time in milliseconds of the last error passed on by fetchLookBackList or fetchPopup. Both
     * methods read and write this one field, so an error in either also suppresses the other for a
     * second. Starting at 0 means the first error is always posted.
     */
    private var lastErrorToastTime:Long = 0

    /**
     * Calls cancelMixStream for the group. The result goes to onApiResult, and errors reach
     * chatLoadError through the throttle below.
     */
    fun fetchLookBackList(groupId: Int) {
        disposables.add(RetrofitManager.createServiceDefaultTimeout(LiveApi::class.java).cancelMixStream(groupId)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        Consumer<com.lorroro.lib.web.ApiModel<*>> { onApiResult(it) },
                        Consumer<Throwable> { e ->
                            // report at most one error per second
                            if (System.currentTimeMillis() - lastErrorToastTime > 1000) {
                                // Example: an error at 5000 ms is posted and stored here. One at
                                // 5800 ms gives 800, which is not over 1000, so it is dropped. One
                                // at 6001 ms gives 1001 and is posted.
                                lastErrorToastTime = System.currentTimeMillis()
                                chatLoadError.postValue(e)
                            }
                        })
        )
    }

    /**
     * Same getLiveInfo request as fetchLiveDetailSecondary, but it posts to the refresh LiveData
     * pair, so a refresh never fires the observers of the initial load.
     */
    fun fetchLiveDetailRefresh(liveId: Int) {
        disposables.add(RetrofitManager.createServiceDefaultTimeout(LiveApi::class.java).getLiveInfo(liveId)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        Consumer<com.lorroro.lib.web.ApiModel<LiveDetailInfo>> { handleApiModel(it, liveDetailRefreshData) },
                        Consumer<Throwable> { e -> postErrorTo(e, liveDetailRefreshError) })
        )
    }

    /**
     * Sends closeLive for the given live and reports through closeData and closeError.
     */
    fun fetchLiveDetail(liveId: Int) {
        disposables.add(RetrofitManager.createServiceDefaultTimeout(LiveApi::class.java).closeLive(liveId)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        Consumer<com.lorroro.lib.web.ApiModel<LiveCloseInfo>> { handleApiModel(it, closeData) },
                        Consumer<Throwable> { e -> postErrorTo(e, closeError) })
        )
    }

    fun submitLuckyDraw(liveId: Int, lotteryInfo: LiveLuckyDrawInfo) {
        // The Gson here skips every field without the @Expose annotation, so only annotated fields
        // of lotteryInfo go into the JSON sent to createLottery.
        val json = GsonFactory.newGsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(lotteryInfo)
        disposables.add(RetrofitManager.createServiceDefaultTimeout(LiveApi::class.java).createLottery(liveId, json)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        Consumer<com.lorroro.lib.web.ApiModel<LiveLuckyDrawInfo>> {
                            // Copies the server-assigned id and times into the caller's own
                            // lotteryInfo. The caller's object is changed in place.
                            it.data.let { data ->
                                lotteryInfo.lottery_id = data.lottery_id
                                lotteryInfo.start_time = data.start_time
                                lotteryInfo.draw_time = data.draw_time
                            }
                            // Replaces the response payload with the caller's object, so
                            // luckyDrawSubmitData observers get the full submitted draw plus the
                            // server's id and times rather than the partial reply.
                            it.data = lotteryInfo
                            handleApiModel(it, luckyDrawSubmitData)
                        },
                        Consumer<Throwable> { e -> postError(e) })
        )
    }

    /**
     * Calls createMixStream for the live. Errors go to lotteryError through the same one-second
     * throttle and shared timestamp as fetchLookBackList.
     */
    fun fetchPopup(liveId: Int) {
        disposables.add(RetrofitManager.createServiceDefaultTimeout(LiveApi::class.java).createMixStream(liveId)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        Consumer<com.lorroro.lib.web.ApiModel<*>> { onApiResult(it) },
                        Consumer<Throwable> { e ->
                            // report at most one error per second
                            if (System.currentTimeMillis() - lastErrorToastTime > 1000) {
                                lastErrorToastTime = System.currentTimeMillis()
                                lotteryError.postValue(e)
                            }
                        })
        )
    }

    fun fetchUserInfo(user: HZUserInfo, liveId: Int, fromAnalysisInfo: FromAnalysisInfo) {
        // Sends followUser with the user's uid, the live id, act_from, and the parameter string
        // AnalysisReporter builds from the same FromAnalysisInfo.
        disposables.add(RetrofitManager.createServiceDefaultTimeout(LiveApi::class.java).followUser(user.uid, liveId, fromAnalysisInfo.act_from, AnalysisReporter.buildActParams(fromAnalysisInfo))
                .subscribeOn(Schedulers.io())
                .subscribe(
                        Consumer<com.lorroro.lib.web.ApiModel<*>> { handleKotlinPair(it to user, userData) },
                        Consumer<Throwable> { e -> postErrorTo(e, userError) })
        )
    }

    /**
     * Requests getHotCurve and posts the result to hotCurveData. Errors go to the inherited
     * postError.
     */
    fun fetchLotteryTip(liveId: Int) {
        disposables.add(RetrofitManager.createServiceDefaultTimeout(LiveApi::class.java).getHotCurve(liveId)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        Consumer<com.lorroro.lib.web.ApiModel<HotCurveInfo>> { handleApiModel(it, hotCurveData) },
                        Consumer<Throwable> { e -> postError(e) })
                        )

    }

    /**
     * Requests getImInfo for the live and reports through imUserData and imUserError.
     */
    fun fetchShut(liveId: Int) {
        disposables.add(RetrofitManager.createServiceDefaultTimeout(LiveApi::class.java).getImInfo(liveId)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        Consumer<com.lorroro.lib.web.ApiModel<LiveIMUserInfo>> { handleApiModel(it, imUserData) },
                        Consumer<Throwable> { e -> postErrorTo(e, imUserError) })
        )
    }

    /**
     * The flag is sent to startAnchorLive as 1 for true and 0 for false.
     */
    fun fetchLinkMic(liveId: Int, isLinkMic: Boolean) {
        disposables.add(RetrofitManager.createServiceDefaultTimeout(LiveApi::class.java).startAnchorLive(liveId, if (isLinkMic) 1 else 0)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        Consumer<com.lorroro.lib.web.ApiModel<LiveLinkMicInfo>> { handleApiModel(it, linkMicData) },
                        Consumer<Throwable> { e -> postErrorTo(e, linkMicError) })
        )
    }

    /**
     * Takes no arguments: getPopup is called with no id, and the result goes to popupData.
     */
    fun fetchIMUser() {
        disposables.add(RetrofitManager.createServiceDefaultTimeout(LiveApi::class.java).getPopup()
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                Consumer<com.lorroro.lib.web.ApiModel<LivePopupInfo>> { handleApiModel(it, popupData) },
                                Consumer<Throwable> { e -> postErrorTo(e, popupError) })
                        )
    }

    /**
     * Posts to liveDetailData and liveDetailError. liveDetailError is also the error target of
     * fetchLiveClose, so its observer cannot tell which of the two failed.
     */
    fun fetchLiveDetailSecondary(liveId: Int) {
        disposables.add(RetrofitManager.createServiceDefaultTimeout(LiveApi::class.java).getLiveInfo(liveId)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        Consumer<com.lorroro.lib.web.ApiModel<LiveDetailInfo>> { handleApiModel(it, liveDetailData) },
                        Consumer<Throwable> { e -> postErrorTo(e, liveDetailError) })
        )
    }

    /**
     * Calls getQuestions for the group, page and optional sort. A null sort is passed through
     * unchanged.
     */
    fun sendLotteryResult(groupId: Int, page: Int, sort: String?) {
        disposables.add(RetrofitManager.createServiceDefaultTimeout(LiveApi::class.java).getQuestions(groupId, page, sort)
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                Consumer<com.lorroro.lib.web.ApiModel<Rows<LiveQuestionInfo>>> { handleKotlinPair(it to page, questionListData) },
                                Consumer<Throwable> { e -> postErrorPair(e to page, questionError)})
        )
    }

    /**
     * Sends getBackInfo for the group. Success goes to liveDetailSecondaryData, but failures go to
     * the shared liveDetailError.
     */
    fun fetchLiveClose(groupId: Int) {
        disposables.add(RetrofitManager.createServiceDefaultTimeout(LiveApi::class.java).getBackInfo(groupId)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        Consumer<com.lorroro.lib.web.ApiModel<LiveDetailInfo>> { handleApiModel(it, liveDetailSecondaryData) },
                        Consumer<Throwable> { e -> postErrorTo(e, liveDetailError) })
        )
    }

    /**
     * Fetches sticker info for the group into stickersData.
     */
    fun fetchStickers(groupId: Int) {
        disposables.add(RetrofitManager.createServiceDefaultTimeout(LiveApi::class.java).getStickersInfo(groupId)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        Consumer<com.lorroro.lib.web.ApiModel<LiveStickersData>> { handleApiModel(it, stickersData) },
                        Consumer<Throwable> { e -> postError(e) })
        )
    }

    /**
     * Requests the look-back list with the fixed second argument "close" and posts it to
     * lookBackListData.
     */
    fun fetchCloseInfo(groupId: Int) {
        disposables.add(RetrofitManager.createServiceDefaultTimeout(LiveApi::class.java).getBackList(groupId, "close")
                .subscribeOn(Schedulers.io())
                .subscribe(
                        Consumer<com.lorroro.lib.web.ApiModel<Rows<LiveLookBack>>> { handleApiModel(it, lookBackListData) },
                        Consumer<Throwable> { e -> postError(e) })
        )
    }

    /**
     * Takes no id; the getStickersPic result, a list of strings, goes to stickerNamesData.
     */
    fun fetchStickerNames() {
        disposables.add(RetrofitManager.createServiceDefaultTimeout(LiveApi::class.java).getStickersPic()
                .subscribeOn(Schedulers.io())
                .subscribe(
                        Consumer<com.lorroro.lib.web.ApiModel<Rows<String>>> { handleApiModel(it, stickerNamesData) },
                        Consumer<Throwable> { e -> postError(e) })
        )
    }

    /**
     * Loads the current draw for the live into luckyDrawData; compare submitLuckyDraw, which posts
     * to luckyDrawSubmitData.
     */
    fun fetchLuckyDraw(liveId: Int) {
        disposables.add(RetrofitManager.createServiceDefaultTimeout(LiveApi::class.java).getLotteryInfo(liveId)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        Consumer<com.lorroro.lib.web.ApiModel<LiveLuckyDrawInfo>> { handleApiModel(it, luckyDrawData) },
                        Consumer<Throwable> { e -> postError(e) })
        )
    }

    /**
     * Asks getShutStatus for the user in the group. The msg argument decides where the answer is
     * reported.
     */
    fun sendShutMessage(groupId: String, userInfo: HZUserInfo, identifier: String, msg: String = "") {
        disposables.add(RetrofitManager.createServiceDefaultTimeout(LiveApi::class.java).getShutStatus(groupId, userInfo.uid)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        Consumer<com.lorroro.lib.web.ApiModel<LiveShut>> {
                            // Attaches the caller's identifier, user and msg to the returned
                            // LiveShut, so the observer can act on it without keeping its own copy
                            // of the request.
                            it.data.also { shutInfo ->
                                shutInfo.identifier = identifier
                                shutInfo.userInfo = userInfo
                                shutInfo.msg = msg
                            }
                            // TextUtils.isEmpty routes by msg. With the default "", the result
                            // goes to shutData and errors to shutError. With a message such as
                            // "hi", they go to muteData and muteError.
                            handleApiModel(it, if (TextUtils.isEmpty(msg)) shutData else muteData)
                                                                      },
                        Consumer<Throwable> { e -> postErrorTo(e, if (TextUtils.isEmpty(msg)) shutError else muteError) })
        )
    }

    /**
     * Loads the lottery tip with no arguments into lotteryTipData.
     */
    fun fetchLotteryTipList() {
        disposables.add(RetrofitManager.createServiceDefaultTimeout(LiveApi::class.java).getLotteryTip()
                .subscribeOn(Schedulers.io())
                .subscribe(
                        Consumer<com.lorroro.lib.web.ApiModel<LiveLotteryTip>> { handleApiModel(it, lotteryTipData) },
                        Consumer<Throwable> { e -> postError(e) })
        )
    }

    /**
     * Sends likeLive and passes the result to onApiResult. The error consumer does nothing, but
     * having one keeps RxJava from routing the failure to its global error handler.
     */
    fun fetchLiveEnd(liveId: Int) {
        disposables.add(RetrofitManager.createServiceDefaultTimeout(LiveApi::class.java).likeLive(liveId)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        Consumer<com.lorroro.lib.web.ApiModel<*>> { onApiResult(it) },
                        Consumer<Throwable> { _ -> })
        )

    }

    /**
     * msgData.first is sent as the first sendMsg argument and msgData.second as the third, with
     * the group id between them.
     */
    fun sendMessage(groupId: Int, msgData: kotlin.Pair<String, String>) {
        disposables.add(RetrofitManager.createServiceDefaultTimeout(LiveApi::class.java).sendMsg(msgData.first, groupId, msgData.second)
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                Consumer<com.lorroro.lib.web.ApiModel<*>> { handleKotlinPair(it to msgData, messageData) },
                                Consumer<Throwable> { e -> postError(e) })
        )
    }

    fun uploadSticker(groupId: Int, info: LiveStickersInfo) {
        // Unlike submitLuckyDraw, the singleton Gson is used, which does not filter by @Expose.
        // The url is also sent as its own argument.
        val infoJson = GsonFactory.getSingletonGson().toJson(info)
        disposables.add(RetrofitManager.createServiceDefaultTimeout(LiveApi::class.java).addStickers(groupId, infoJson, info.url)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        Consumer<com.lorroro.lib.web.ApiModel<*>> { onApiResult(it) },
                        Consumer<Throwable> { e -> postError(e) })
        )
    }

    /**
     * The flag is sent to startLive as 1 for true and 0 for false. Results go to liveStartData and
     * startError.
     */
    fun fetchMute(liveId: Int, muteStatus: Boolean) {
        disposables.add(RetrofitManager.createServiceDefaultTimeout(LiveApi::class.java).startLive(liveId, if (muteStatus) 1 else 0)
                .subscribeOn(Schedulers.io())
                .subscribe(
                        Consumer<com.lorroro.lib.web.ApiModel<LiveStartInfo>> { handleApiModel(it, liveStartData) },
                        Consumer<Throwable> { e -> postErrorTo(e, startError) })
        )
    }

    /**
     * Only question.content is sent to askQuestion. The whole LiveChatInfo is paired with the
     * response so the chatData observer can match the reply to the question it asked.
     */
    fun sendQuestion(liveId: Int, groupId: String, question: LiveChatInfo) {
        disposables.add(RetrofitManager.createServiceDefaultTimeout(LiveApi::class.java).askQuestion(liveId, groupId, question.content)
                        .subscribeOn(Schedulers.io())
                        .subscribe(
                                Consumer<com.lorroro.lib.web.ApiModel<Any>> {
                                    handleKotlinPair(it to question, chatData) },
                                Consumer<Throwable> { e -> postErrorTo(e, chatError) })
        )
    }
}
