/*
 * Loads and holds the question list and answer details for one store's consultation page, and
 * sends new questions, likes and unlikes through ApiService on viewModelScope. setStoreInfo must
 * run before any request, since every call that sends a store id reads the lateinit storeId.
 * Fetched answers go to askDetailLiveData, and like toggles change those same answer objects in
 * place. Question pages go to questionListLiveData, while page and loadState decide whether a
 * load-more request is sent at all.
 */
package com.lorroro.m.ui.store.viewmodel

import com.lorroro.m.utils.ToastUtil
import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lorroro.base.livedata.StatefulLiveData
import com.lorroro.base.result.onFailure
import com.lorroro.base.result.onSuccess
import com.lorroro.m.R
import com.lorroro.m.analysis.AnalyticsService
import com.lorroro.m.analysis.ServiceLocator
import com.lorroro.m.base.SingleLiveEvent
import com.lorroro.m.ui.merchant.model.api.ApiService
import com.lorroro.m.ui.store.model.entity.AskDetailEntity
import com.lorroro.m.ui.store.model.entity.AskPagedListEntity
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.launch

class AskMerchantViewModel(application: Application) : BaseAndroidViewModel(application) {
    /**
     * Lateinit, so reading it before setStoreInfo throws UninitializedPropertyAccessException;
     * requestAnswerList, requestQuestionList and ask all read it.
     */
    lateinit var storeId: String
    lateinit var storeName: String
    lateinit var storeHead: String
    lateinit var storeQuestionNum: String
    /**
     * The next question page to request; it starts at 1 and rises only after a non-empty or
     * load-more success.
     */
    private var page = 1
    /**
     * A value of 1 blocks load-more requests; it is set from the server's isOver flag.
     */
    private var loadState: Int? = 0
    private var keyword: String? = null
    private var askDetail: AskDetailEntity? = null

    val questionListLiveData = StatefulLiveData<AskPagedListEntity>()
    val askDetailLiveData = MutableLiveData<AskDetailEntity>()
    val actionState = MutableLiveData<ActionState>()
    val pageState = MutableLiveData<Int>()
    val answerEvent = SingleLiveEvent<Boolean>()
    val likeEvent = SingleLiveEvent<Boolean>()
    val answerLiveData = MutableLiveData<AskDetailEntity.Answer>()
    val emptyAnswerState = MutableLiveData<Boolean>()

    private val apiService: ApiService by lazy {
        ApiService()
    }

    fun getPage() = page

    fun setPage(page: Int) {
        this.page = page
    }

    fun setLoadState(loadState: Int?) {
        this.loadState = loadState
    }

    fun setKeyword(keyword: String?) {
        this.keyword = keyword
    }

    fun getKeyword(): String? {
        return keyword
    }

    fun getAskDetail(): AskDetailEntity? {
        return askDetail
    }

    fun setAskDetail(askDetail: AskDetailEntity?) {
        this.askDetail = askDetail
    }

    /**
     * Empties the shown answer list in place before refetching, so stale answers vanish even
     * before the new data is posted.
     */
    fun reloadAnswers(questionId: String?) {
        this.askDetailLiveData.value?.answerList?.clear()
        requestAnswerList(questionId)
    }

    fun requestAnswerList(question_id: String?) {
        if (TextUtils.isEmpty(question_id)) {
            return
        }
        viewModelScope.launch {
            val result = apiService.fetchAnswers(storeId, question_id!!)
            result.onSuccess {
                handleResponse(it)
                askDetail = it.data
                // Posted before the two marker entries are inserted, so it reflects only the
                // server's answers.
                emptyAnswerState.postValue(it.data.answerList?.isEmpty())
                // Two marker rows are inserted at index 0, Answer(1) and then Answer(2), so the
                // list begins [Answer(2), Answer(1), …] and server answers start at index 2.
                it.data.answerList?.add(0, AskDetailEntity.Answer(1))
                it.data.answerList?.add(0, AskDetailEntity.Answer(2))
                askDetailLiveData.postValue(it.data)
            }
        }
    }

    fun requestQuestionList(isLoadMore: Boolean) {
        // Only load-more is blocked; refresh sets loadState to 1 but calls with false, so the
        // first page still loads.
        if (isLoadMore && loadState == 1) {
            return
        }
        viewModelScope.launch {
            questionListLiveData.loading()
            val result = apiService.getQuestionList(storeId, page)
            result.onSuccess {
                handleResponse(it)
                // A null list reports success with no data.
                if (it.data.list == null) {
                    questionListLiveData.success()
                    return@onSuccess
                }
                // An empty first page gets two marker rows, QuestionAskEntity(0) then
                // QuestionAskEntity(2) at index 0, giving [2, 0]; page is not advanced.
                if (it.data.list!!.isEmpty() && !isLoadMore) {
                    it.data.list?.add(0, AskPagedListEntity.QuestionAskEntity(0))
                    it.data.list?.add(0, AskPagedListEntity.QuestionAskEntity(2))
                    questionListLiveData.success(it.data)
                } else {
                    // An empty load-more page also lands here, so isOver is recorded and page
                    // still advances.
                    setLoadState(it.data.isOver)
                    // Holds the size of this page only, counted before the header row is added,
                    // not a running total.
                    storeQuestionNum = it.data.list?.size.toString()
                    // Only the first page gets the type-2 header row, so appended pages carry no
                    // extra header.
                    if (page == 1) {
                        it.data.list?.add(0, AskPagedListEntity.QuestionAskEntity(2))
                    }
                    questionListLiveData.success(it.data)
                    page++
                }
            }
            result.onFailure {
                questionListLiveData.error(it)
            }
        }
    }

    fun refresh() {
        page = 1
        // Set to 1 so a load-more fired during the refresh is ignored until the response sets
        // isOver.
        loadState = 1
        requestQuestionList(false)
    }

    /**
     * index counts positions in askDetailLiveData's answer list, including the two leading marker
     * rows.
     */
    fun requestLike(index: Int, id: String?) {
        if (TextUtils.isEmpty(id)) {
            return
        }
        viewModelScope.launch {
            val result = apiService.likeAnswer(id!!)
            result.onSuccess {
                handleResponse(it)
                updateLikeState(index, 1)
                // askDetailLiveData itself is not re-posted; only the changed answer is sent out,
                // and it is read back after updateLikeState has changed it.
                answerLiveData.postValue(askDetailLiveData.value?.answerList?.get(index))
            }
            result.onFailure {
                ToastUtil.show(getApplication<Application>(), it.message)
            }
        }
    }

    fun requestUnLike(index: Int, id: String?) {
        if (TextUtils.isEmpty(id)) {
            return
        }
        viewModelScope.launch {
            val result = apiService.unlikeAnswer(id!!)
            result.onSuccess {
                handleResponse(it)
                updateLikeState(index, 0)
                answerLiveData.postValue(askDetailLiveData.value?.answerList?.get(index))
            }
            result.onFailure {
                ToastUtil.show(getApplication<Application>(), it.message)
            }
        }
    }

    /**
     * Marks the answer at [index] as liked when [isLike] is 1, otherwise as not liked,
     * and adjusts its like count by one.
     */
    private fun updateLikeState(index: Int, isLike: Int) {
        // The count is read before the like flag changes, so liking an answer with likeNum 5
        // stores 6; a null likeNum stays null.
        var likeNum = askDetailLiveData.value?.answerList?.get(index)?.likeNum
        likeNum = if (isLike == 1) {
            likeNum?.plus(1)
        } else {
            likeNum?.minus(1)
        }
        if (isLike == 1) {
            askDetailLiveData.value?.answerList?.get(index)?.like = 1
        } else {
            askDetailLiveData.value?.answerList?.get(index)?.like = 0
        }
        askDetailLiveData.value?.answerList?.get(index)?.likeNum = likeNum
    }

    /**
     * Must be called before any request method, since they read storeId.
     */
    fun setStoreInfo(storeId: String, storeName: String, storeHead: String, storeQuestionNum: String) {
        this.storeId = storeId
        this.storeName = storeName
        this.storeHead = storeHead
        this.storeQuestionNum = storeQuestionNum
    }

    fun trackStoreClick(key: String) {
        ServiceLocator.create(AnalyticsService::class.java).trackClick(key, "store_consultation_page")
    }

    /**
     * type selects the follow-up event: 100 reports on likeEvent, 101 on answerEvent and also
     * posts pageState 103; any other value only shows the toast.
     */
    fun ask(question: String?, msg: String, type: Int) {
        viewModelScope.launch {
            val result = apiService.askQuestion(storeId, question, msg)
            result.onSuccess {
                handleResponse(it)
                ToastUtil.show(getApplication<Application>(), getApplication<Application>().getString(R.string.send_success_auditing))
                when (type) {
                    100 -> {
                        likeEvent.postValue(true)
                    }
                    101 -> {
                        answerEvent.postValue(true)
                        pageState.postValue(103)
                    }
                }
            }
            result.onFailure {
                ToastUtil.show(getApplication<Application>(), it.message)
                when (type) {
                    100 -> {
                        likeEvent.postValue(false)
                    }
                    101 -> {
                        answerEvent.postValue(false)
                    }
                }
            }
        }
    }

    /**
     * A plain holder for a status code and an optional message, used as the value type of
     * actionState.
     */
    class ActionState(code: Int, message: String?) {
        val code: Int = code
        val message: String? = message
    }

    companion object
}
