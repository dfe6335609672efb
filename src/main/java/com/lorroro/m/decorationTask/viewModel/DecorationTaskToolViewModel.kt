/*
 * Forwards decoration-task tool requests to a lazily created DecorationTaskToolModel and publishes
 * each outcome on MutableLiveData for screens to observe. Every public method launches one
 * coroutine in viewModelScope, awaits a Result, and routes success and failure to separate
 * LiveData fields through onSuccess and onError. Several failure channels are shared:
 * throwableResult receives errors from most save, delete and list calls, and summaryError receives
 * errors from the summary calls and from getDecorationInfo. Observers must subscribe before
 * calling, since a value is only delivered to whoever is observing when it is set or later, and
 * each new result replaces the previous one.
 */
package com.lorroro.m.decorationTask.viewModel

import android.app.Application
import android.text.TextUtils
import android.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.entity.ApiList
import com.entity.ContentInfo
import com.entity.DecorationBroadcast
import com.entity.DecorationTaskBill
import com.entity.DecorationTaskDetail
import com.entity.DecorationTaskDiaryList
import com.entity.DecorationTaskGroupName
import com.entity.DecorationTaskInfo
import com.entity.DecorationTaskItem
import com.entity.DecorationTopSummary
import com.entity.DiaryGroup
import com.entity.PhotoListInfo
import com.entity.TaskHead
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.Result
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.lorroro.m.decorationTask.model.DecorationTaskToolModel
import com.lorroro.m.ui.viewModel.BaseAndroidViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlin.jvm.JvmField

class DecorationTaskToolViewModel(application: Application) : BaseAndroidViewModel(application) {

    /**
     * Created on first use, so a screen that never issues a request never builds the repository;
     * all methods below share this one instance.
     */
    private val mDecorationTaskToolRepository by lazy { DecorationTaskToolModel() }

    /**
     * 装修·工具，任务详情info数据
     */
    @JvmField
    var taskInfo = MutableLiveData<ApiModel<DecorationTaskInfo>>()

    /**
     * 工具 任务分组结果+item
     */
    @JvmField
    var groupNameWithItem = MutableLiveData<Pair<ApiModel<List<DecorationTaskGroupName>>, DecorationTaskItem>>()

    /**
     * 工具 任务分组结果
     */
    @JvmField
    var groupNames = MutableLiveData<ApiModel<List<DecorationTaskGroupName>>>()

    /**
     * 保存任务 结果   first 结果   last  是否本地添加
     */
    var taskItemResult = MutableLiveData<Pair<ApiModel<DecorationTaskItem>, Boolean>>()

    /**
     * 保存prompt 结果   first 结果   last 是否本地修改sp
     */
    @JvmField
    var stringResult = MutableLiveData<Pair<ApiModel<out Any?>, Boolean>>()

    /**
     * 删除照片 结果   first 结果   last  item
     */
    var photoDeleteResult = MutableLiveData<Pair<ApiModel<Any>, PhotoListInfo>>()

    /**
     * 删除账单 结果   first 结果   last  item
     */
    var billDeleteResult = MutableLiveData<Pair<ApiModel<Any>, DecorationTaskBill>>()

    /**
     * Receives a successful getDecorationTaskDetail result; failures of that call go to taskError
     * instead.
     */
    var taskDetail = MutableLiveData<ApiModel<DecorationTaskDetail>>()
    /**
     * Filled by getDecorationDiaryList; its failures are reported through throwableResult with
     * false as the second element.
     */
    var diaryListData = MutableLiveData<ApiModel<DecorationTaskDiaryList>>()

    /**
     * 装修日志·item，任务详情
     */
    @JvmField
    var taskItem = MutableLiveData<ApiModel<DecorationTaskItem>>()

    /**
     * item页面，请求error
     */
    @JvmField
    var itemError = MutableLiveData<Throwable>()

    /**
     * item页面，请求group error
     */
    @JvmField
    var groupError = MutableLiveData<Throwable>()

    /**
     * 请求类型，是否结束页面
     */
    var throwableResult = MutableLiveData<Pair<Throwable, Boolean>>()

    /**
     * Set by getTaskHeadList on success.
     */
    @JvmField
    var taskHeads = MutableLiveData<ApiModel<List<TaskHead>>>()

    /**
     * Set by getDiaryGroup on success; errors go to throwableResult.
     */
    var diaryGroups = MutableLiveData<ApiModel<ApiList<DiaryGroup>>>()
    /**
     * Set by getDiaryList on success; errors go to throwableResult.
     */
    var contents = MutableLiveData<ApiModel<ApiList<ContentInfo>>>()
    /**
     * Only saveTaskList reports failures here, so other save calls are not seen by its observers.
     */
    var saveError = MutableLiveData<Throwable>()

    /**
     * 装修·工具，任务详情界面查询任务错误
     */
    @JvmField
    var taskError = MutableLiveData<Throwable>()

    /**
     * 工具顶部广播与统计信息
     */
    @JvmField
    var broadcastSummary = MutableLiveData<ApiModel<Pair<DecorationBroadcast, DecorationTopSummary>>>()

    /**
     * 工具顶部统计信息
     */
    @JvmField
    var topSummary = MutableLiveData<ApiModel<DecorationTopSummary>>()

    /**
     * 工具顶部广播与统计信息错误
     */
    @JvmField
    var summaryError = MutableLiveData<Throwable>()

    /**
     * 装修任务·工具，查询任务事项分组，直接用于task item
     */
    fun getDecorationNameList(taskListId: String?, decorationTaskItem: DecorationTaskItem) {
        // The item is captured by the coroutine and returned unchanged with the group names, so
        // the observer knows which item the groups belong to.
        viewModelScope.launch {
            val result = mDecorationTaskToolRepository.getDecorationNameList(taskListId)
            result.onSuccess {
                groupNameWithItem.value = Pair(it, decorationTaskItem)
            }.onError {
                // This overload and the one below share groupError, so an observer cannot tell
                // which overload failed.
                groupError.value = it
            }
        }
    }

    /**
     * 装修任务·工具，查询任务事项分组，用于group界面的其他入口
     */
    fun getDecorationNameList(taskListId: String?) {
        viewModelScope.launch {
            val result = mDecorationTaskToolRepository.getDecorationNameList(taskListId)
            result.onSuccess {
                groupNames.value = it
            }.onError {
                groupError.value = it
            }
        }
    }

    /**
     * 装修任务·工具，查询任务事项，即item信息
     */
    fun getDecorationTaskDetail(task_id: kotlin.Pair<String, String>?, taskListId: String?, page: Int) {
        viewModelScope.launch {
            // The double-bang operator means a null task_id throws before any request is made.
            val result = mDecorationTaskToolRepository.getDecorationTaskDetail(task_id!!, taskListId, page)
            result.onSuccess {
                taskDetail.value = it
            }.onError {
                taskError.value = it
            }
        }
    }

    /**
     * 装修任务·工具，批量更新编辑item
     * @param taskId 即任务事项 id
     * @param finishActivity 是否结束页面
     */
    fun saveTask(taskListId: String?, taskId: String?, taskName: String?, groupId: String?, finishActivity: Boolean) {
        viewModelScope.launch {
            val result = mDecorationTaskToolRepository.saveTask(taskListId, taskId, taskName, groupId)
            result.onSuccess {
                // finishActivity is echoed back unchanged on both paths so the screen can decide
                // whether to close after the save settles.
                taskItemResult.value = Pair(it, finishActivity)
            }.onError {
                throwableResult.value = Pair(it, finishActivity)
            }
        }
    }

    /**
     * 装修任务·工具，保存任务清单
     */
    fun saveTaskList(taskListId: String?, taskList: String?, version: Int, refreshSummary: Boolean) {
        viewModelScope.launch {
            val result = mDecorationTaskToolRepository.saveTaskList(taskListId, taskList, version)
            result.onSuccess {
                // refreshSummary rides along as the second element, which tells observers whether
                // to reload the top summary after the list is saved.
                stringResult.value = Pair(it, refreshSummary)
            }.onError {
                saveError.value = it
            }
        }
    }

    /**
     * 删除照片 规划建议、验收记录
     */
    fun deleteDiary(deleteInfo: PhotoListInfo) {
        val photoInfo = deleteInfo.photo_info
        // Without a photo id there is nothing to delete, so the method returns without a request
        // and without posting any result.
        if (photoInfo == null || TextUtils.isEmpty(photoInfo.id)) return
        viewModelScope.launch {
            val response = mDecorationTaskToolRepository.deleteDiary(deleteInfo.photo_info.id)
            response.onSuccess {
                // The original PhotoListInfo is returned with the response so the observer can
                // remove exactly that entry from its list.
                photoDeleteResult.value = Pair(it, deleteInfo)
            }.onError {
                throwableResult.value = Pair(it, false)
            }
        }
    }


    /**
     * 删除账单 跳账本
     */
    @Deprecated("")
    fun deleteDeleteBill(info: DecorationTaskBill?) {
        // TextUtils.isEmpty is true for null, so a null info or a null or empty id skips the
        // request entirely.
        if (TextUtils.isEmpty(info?.id)) return
        viewModelScope.launch {
            val response = mDecorationTaskToolRepository.deleteBill(info?.id)
            response.onSuccess {
                // At this point info has a non-empty id, so the observer receives the same bill it
                // asked to delete.
                billDeleteResult.value = Pair(it, info)
            }.onError {
                throwableResult.value = Pair(it, false)
            }
        }
    }

    /**
     * 装修·日志界面，记录模版 和 验收项
     */
    fun getDecorationDiaryList(taskListId: String?, page: Int) {
        // A null or empty taskListId is sent as "0", for example getDecorationDiaryList(null, 1)
        // requests list "0", page 1.
        val tid: String? = if (TextUtils.isEmpty(taskListId)) "0" else taskListId
        viewModelScope.launch {
            val result = mDecorationTaskToolRepository.getDecorationDiaryList(tid, page)
            result.onSuccess {
                diaryListData.value = it
            }.onError {
                throwableResult.value = Pair(it, false)
            }
        }
    }

    /**
     * 装修日志·添加日记·获取任务列表，即分组列表
     *
     * @param shareId 分期ID
     * @param taskListId 任务ID 已选
     */
    fun getTaskHeadList(shareId: String?, taskListId: String?) {
        // The reverse normalisation of getDecorationDiaryList: an empty shareId is sent as null
        // rather than as an empty string.
        val sid = if (TextUtils.isEmpty(shareId)) null else shareId
        viewModelScope.launch {
            val result = mDecorationTaskToolRepository.getTaskHeadList(sid, taskListId)
            result.onSuccess {
                taskHeads.value = it
            }.onError {
                throwableResult.value = Pair(it, false)
            }
        }
    }

    /**
     * 装修·日志，添加日记调用 h5 初始化时调用
     */
    fun getDiaryGroup(uid: String?) {
        viewModelScope.launch {
            val result = mDecorationTaskToolRepository.getDiaryGroup(uid)
            result.onSuccess {
                diaryGroups.value = it
            }.onError {
                throwableResult.value = Pair(it, false)
            }
        }
    }

    /**
     * 装修·日志，添加日记调用 h5 获取 案例/验收 列表内容
     */
    fun getDiaryList(uid: String?, page: Int, group_id: String?) {
        viewModelScope.launch {
            val result = mDecorationTaskToolRepository.getDiaryList(uid, page, group_id)
            result.onSuccess {
                contents.value = it
            }.onError {
                throwableResult.value = Pair(it, false)
            }
        }
    }

    /**
     * 装修·日志，底部反馈 -1 不再提示
     */
    fun savePromptDefault(key: String?, value: String?) {
        // Delegates with the fixed task id "-1", so the outcome arrives on stringResult with
        // false, just as savePrompt reports.
        savePrompt("-1", key, value)
    }

    /**
     * 装修·日志，底部反馈
     */
    fun savePrompt(task_id: String?, key: String?, value: String?) {
        viewModelScope.launch {
            // task_id must be non-null; the double-bang operator throws inside the coroutine
            // otherwise.
            val result = mDecorationTaskToolRepository.savePrompt(task_id!!, key, value)
            result.onSuccess {
                stringResult.value = Pair(it, false)
            }.onError {
                throwableResult.value = Pair(it, false)
            }
        }
    }

    /**
     * 装修·工具 日志·顶部信息，部分刷新
     */
    fun getDecorationTopSummary(taskListId: String?) {
        viewModelScope.launch {
            val result = mDecorationTaskToolRepository.getDecorationTopSummary(taskListId)
            result.onSuccess {
                topSummary.value = it
            }.onError {
                summaryError.value = it
            }
        }
    }

    /**
     * 装修·工具 日志·顶部信息，全部刷新
     */
    fun getDecorationBasicInfo(taskListId: String?, first: Boolean) {
        // A repeat refresh fetches only the summary and posts to topSummary, while the first load
        // also fetches the broadcast and posts the pair to broadcastSummary.
        if (!first) {
            viewModelScope.launch {
                val result = mDecorationTaskToolRepository.getDecorationTopSummary(taskListId)
                result.onSuccess {
                    topSummary.value = it
                }.onError {
                    summaryError.value = it
                }
            }
        } else {
            viewModelScope.launch {
                // Each flow emits a single value and unwraps its Result with orThrow, so a failed
                // request becomes an exception in the flow.
                val broadcastObs = flow {
                    emit(mDecorationTaskToolRepository.getDecorationBroadcast().orThrow())
                }
                // combine collects both flows concurrently, so the broadcast and summary requests
                // run in parallel and combine emits once after both have produced a value.
                val topSummaryObs = flow {
                    emit(mDecorationTaskToolRepository.getDecorationTopSummary(taskListId).orThrow())
                }
                // 广播与顶部统计合并为一条结果
                combine(broadcastObs, topSummaryObs) { broadcast, summary ->
                    ApiModel<Pair<DecorationBroadcast, DecorationTopSummary>>().apply {
                        // Only the data parts are kept; any other fields of the two ApiModel
                        // responses are dropped from the combined ApiModel.
                        data = Pair(broadcast.data, summary.data)
                    }
                }
                    .catch {
                        // If either request throws, nothing is emitted, so broadcastSummary keeps
                        // its old value and only summaryError changes.
                        summaryError.value = it
                    }
                    .collect {
                        // Collection runs in viewModelScope on the main dispatcher, so setting
                        // value directly is allowed here.
                        broadcastSummary.value = it
                    }
            }
        }
    }

    /**
     * Turns a Result into its data or an exception so it can be used inside a flow: Success yields
     * data, Error rethrows its exception, and any other Result state throws IllegalStateException
     * carrying the state's text.
     */
    private fun <T : Any> Result<T>.orThrow(): T = when (this) {
        is Result.Success -> data
        is Result.Error -> throw exception
        else -> throw IllegalStateException(toString())
    }

    fun getDecorationInfo(taskListId: String?) {
        // Passes null for from, so both overloads share one request path.
        getDecorationInfo(taskListId, null)
    }

    fun getDecorationInfo(taskListId: String?, from: String?) {
        // An empty taskListId is sent as null; failures are posted to summaryError, not taskError,
        // so the summary error observer also handles info errors.
        val sid = if (TextUtils.isEmpty(taskListId)) null else taskListId
        viewModelScope.launch {
            val result = mDecorationTaskToolRepository.getDecorationInfo(sid, from)
            result.onSuccess {
                taskInfo.value = it
            }.onError {
                summaryError.value = it
            }
        }
    }
}
