/*
 * Drives a store's Q&A screens: it loads the store's paged question list and a single question's
 * answers, likes and unlikes answers, posts questions or replies, and sends tracking events. Each
 * request runs in viewModelScope and goes to the repository. On success the result is passed to
 * handleApiModel, its list may be changed, and it is then posted to a LiveData or event.
 * setStoreInfo must run before any request, because storeId is lateinit. pageIndex and loadState
 * carry the paging state between calls to requestQuestionList. Like updates change entries of the
 * list held in detailLiveData in place, found by their adapter position.
 */
package com.lorroro.m.ui.trade.store.viewmodel

import com.lorroro.m.utils.ToastUtil
import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorroro.analysis.gio.GioApi
import com.lorroro.analysis.gio.ApiProxyFactory
import com.lorroro.base.livedata.SingleLiveEvent
import com.lorroro.base.livedata.StatefulLiveData
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.R
import com.lorroro.m.ui.trade.store.model.entity.AskDetailEntity
import com.lorroro.m.ui.trade.store.model.entity.AskPagedListEntity
import com.lorroro.m.ui.trade.store.model.repository.AskMerchantRepository
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class AskMerchantViewModel(application: Application) : BaseAndroidViewModel(application) {

    companion object {
        /**
         * pageIndex starts here, and only this page gets the header entry added to its list.
         */
        const val FIRST_PAGE: Int = 1

        /**
         * Passed to ask() to choose which result event fires.
         */
        const val ASK_ANSWER_FLAG: Int = 100
        const val ASK_QUESTION_FLAG: Int = 101

        /**
         * Values written into Answer.like by updateLikeState.
         */
        const val LIKE_ON: Int = 1
        const val LIKE_OFF: Int = 0

        const val DEFAULT_FLAG: Int = 1
    }

    /**
     * 问题列表LiveData
     */
    val questionList: StatefulLiveData<AskPagedListEntity> = StatefulLiveData()

    /**
     * 问题详情LiveData
     */
    val detailLiveData: MutableLiveData<AskDetailEntity> = MutableLiveData()

    /**
     * 问题状态信息LiveData
     */
    val statusLiveData: MutableLiveData<StatusInfo> = MutableLiveData()

    /**
     * 状态码
     */
    val resultCodeLiveData: MutableLiveData<Int> = MutableLiveData()

    /**
     * 店铺ID
     */
    lateinit var storeId: String

    /**
     * 店铺名称
     */
    lateinit var storeName: String

    /**
     * 店铺头像
     */
    lateinit var storeHead: String

    /**
     * 店铺相关问题总数
     */
    lateinit var storeQuestionNum: String

    var questionId: String? = null

    /**
     * 问题详情的实体
     */
    var askDetail: AskDetailEntity? = null

    /**
     * 问别人提问后是否提问成功
     */
    val questionAskedEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * 问题详情中回答是否回复成功
     */
    val answerPostedEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()

    /**
     * LikeState
     */
    val answerLiveData: MutableLiveData<AskDetailEntity.Answer> = MutableLiveData()

    /**
     * Carries whether the answer list was empty before the placeholder entries were added. It is
     * null when the list itself is null.
     */
    val emptyListLiveData: MutableLiveData<Boolean> = MutableLiveData()

    val errorLiveData: MutableLiveData<Throwable> = MutableLiveData()

    /**
     * 当前列表页
     */
    var pageIndex: Int = 1

    /**
     * 分页加载状态
     */
    var loadState: Int? = 0

    /**
     * Created on the first request.
     */
    private val askMerchantRepository: AskMerchantRepository by lazy {
        AskMerchantRepository()
    }

    /**
     * 问题详情
     */
    fun requestAnswerList(questionId: String?) {
        // A null or empty id returns early, so the !! below cannot throw.
        if (TextUtils.isEmpty(questionId)) return
        viewModelScope.launch {
            askMerchantRepository.getAskDetail(storeId, questionId!!).onSuccess {
                handleApiModel(it, null)
                askDetail = it.data
                // Emptiness is checked first, because once the two entries below are inserted the
                // list is never empty.
                emptyListLiveData.postValue(it.data.answerList?.isEmpty())
                // Both entries go in at index 0, which leaves Answer(2) first and Answer(1)
                // second. Real answers therefore start at index 2, and the positions given to
                // requestLike and requestUnLike count these two entries.
                it.data.answerList?.add(0, AskDetailEntity.Answer(1))
                it.data.answerList?.add(0, AskDetailEntity.Answer(2))
                detailLiveData.postValue(it.data)
            }
        }
    }

    /**
     * 重置
     */
    fun resetPaging() {
        // Setting loadState to 1 would block a load-more, but this call passes false, so it still
        // runs; a successful response then replaces loadState with isOver.
        pageIndex = 1
        loadState = 1
        requestQuestionList(false)
    }

    /**
     * 取消点赞
     */
    fun requestUnLike(position: Int, answerId: String?) {
        if (TextUtils.isEmpty(answerId)) return
        viewModelScope.launch {
            askMerchantRepository.askDetailUnLike(answerId!!).onSuccess {
                handleApiModel(it, null)
                updateLikeState(position, LIKE_OFF)
                // Posts the updated entry; get(position) throws if position is outside the list.
                answerLiveData.postValue(detailLiveData.value?.answerList?.get(position))
            }.onError {
                ToastUtil.show(getApplication<Application>(), it.message)
            }
        }
    }

    /**
     * 清空当前回答列表后重新请求问题详情
     */
    fun refreshAnswerList(questionId: String?) {
        // Clears the list object already posted, so observers holding it see it empty until the
        // new detail arrives.
        detailLiveData.value?.answerList?.clear()
        requestAnswerList(questionId)
    }

    /**
     * 请求问题列表，加载更多时若已无更多数据则不再请求
     */
    fun requestQuestionList(loadMore: Boolean) {
        // loadState 1 means no more pages, and it blocks only load-more calls; a first or reset
        // load always runs.
        if (loadMore && loadState == 1) return
        viewModelScope.launch {
            questionList.showLoading()
            askMerchantRepository.getAskPagedList(storeId, pageIndex).onSuccess {
                handleApiModel(it, null)
                // A missing list ends the load with no data. pageIndex
                // is not advanced, so the next request asks for the same page.
                if (it.data.list == null) {
                    //暂时作为没有数据的判空，无论上次加载状态
                    questionList.showEmpty()
                    return@onSuccess
                }
                // An empty result on a non-load-more request gets QuestionAskEntity(0), then
                // QuestionAskEntity(2) in front of it. It returns without touching loadState,
                // pageIndex or storeQuestionNum. An empty page during load-more falls through
                // instead.
                if (it.data.list!!.isEmpty() && !loadMore) {
                    it.data.list?.add(0, AskPagedListEntity.QuestionAskEntity(0))
                    it.data.list?.add(0, AskPagedListEntity.QuestionAskEntity(2))
                    questionList.showSuccess(it.data)
                    return@onSuccess
                }
                // If isOver is 1, later load-more calls are ignored until resetPaging.
                loadState = it.data.isOver
                // Takes this page's size, counted before the header entry is added, so a later
                // page overwrites it.
                storeQuestionNum = it.data.list?.size.toString()
                if (pageIndex == FIRST_PAGE) {
                    it.data.list?.add(0, AskPagedListEntity.QuestionAskEntity(2))
                }
                questionList.showSuccess(it.data)
                // Advanced only after a successful page. An error leaves it unchanged, so a retry
                // asks for the same page.
                pageIndex++
            }.onError {
                questionList.showError(it)
            }
        }
    }

    /**
     * 点赞
     */
    fun requestLike(position: Int, answerId: String?) {
        if (TextUtils.isEmpty(answerId)) return
        viewModelScope.launch {
            askMerchantRepository.askDetailLike(answerId!!).onSuccess {
                handleApiModel(it, null)
                updateLikeState(position, LIKE_ON)
                answerLiveData.postValue(detailLiveData.value?.answerList?.get(position))
            }.onError {
                ToastUtil.show(getApplication<Application>(), it.message)
            }
        }
    }

    /**
     * 提问或回复
     */
    fun ask(questionId: String?, msg: String, flag: Int) {
        // questionId may be null; it is handed to the repository unchanged.
        viewModelScope.launch {
            askMerchantRepository.ask(storeId, questionId, msg).onSuccess {
                handleApiModel(it, null)
                ToastUtil.show(getApplication<Application>(), getApplication<Application>().getString(R.string.publish_success))
                // Any other flag posts no event, but the success toast is still shown.
                when (flag) {
                    ASK_ANSWER_FLAG -> answerPostedEvent.postValue(true)
                    ASK_QUESTION_FLAG -> {
                        questionAskedEvent.postValue(true)
                        resultCodeLiveData.postValue(103)
                    }
                }
            }.onError {
                ToastUtil.show(getApplication<Application>(), it.message)
                when (flag) {
                    ASK_ANSWER_FLAG -> answerPostedEvent.postValue(false)
                    ASK_QUESTION_FLAG -> questionAskedEvent.postValue(false)
                }
            }
        }
    }

    /**
     * 点赞和取消点赞
     */
    private fun updateLikeState(position: Int, like: Int) {
        // For example, likeNum 5 with LIKE_ON gives 6 and LIKE_OFF gives 4, while a null likeNum
        // stays null. The entry is changed in place and detailLiveData is not reposted; the
        // callers post answerLiveData instead.
        val number = detailLiveData.value?.answerList?.get(position)?.likeNum.let {
            if (like == LIKE_ON) {
                it?.plus(1)
            } else {
                it?.minus(1)
            }
        }
        if (like == LIKE_ON) {
            detailLiveData.value?.answerList?.get(position)?.like = LIKE_ON
        } else {
            detailLiveData.value?.answerList?.get(position)?.like = LIKE_OFF
        }
        detailLiveData.value?.answerList?.get(position)?.likeNum = number
    }

    /**
     * 设置店铺信息
     */
    fun setStoreInfo(storeId: String, storeName: String, storeHead: String, storeQuestionNum: String) {
        // Reading storeId before this assignment throws UninitializedPropertyAccessException, so
        // this method must run before any request.
        this.storeId = storeId
        this.storeName = storeName
        this.storeHead = storeHead
        this.storeQuestionNum = storeQuestionNum
    }

    /**
     * Holds a code and optional message for statusLiveData.
     */
    class StatusInfo(var code: Int, var message: String?)

    /**
     * 埋点
     */
    fun trackConsultationPage(key: String) {
        /**
         * Every event from this method is tagged with the same fixed page name.
         */
        ApiProxyFactory.getProxy(GioApi::class.java).trackEventWithPage(key, "store_consultation_page")
    }

}
