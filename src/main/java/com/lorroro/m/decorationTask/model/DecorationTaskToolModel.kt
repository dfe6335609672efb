/*
 * Wraps the decoration task, diary and bill endpoints as suspend calls that each return a Result
 * of an ApiModel. Every method follows the same path: inside safeApiCall it builds a service with
 * RetrofitManager.createServiceDefaultTimeout, calls one endpoint, and hands the response to
 * executeResponse. The class holds no fields, so calls share no state and can be made in any
 * order. Only savePrompt and getDecorationTaskDetail reshape their arguments before the request;
 * the others pass their arguments through unchanged.
 */
package com.lorroro.m.decorationTask.model

import android.text.TextUtils
import com.entity.ApiList
import com.entity.ContentInfo
import com.entity.DecorationBroadcast
import com.entity.DecorationTaskDetail
import com.entity.DecorationTaskDiaryList
import com.entity.DecorationTaskGroupName
import com.entity.DecorationTaskInfo
import com.entity.DecorationTaskItem
import com.entity.DecorationTopSummary
import com.entity.DiaryGroup
import com.entity.TaskHead
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.BaseRepository
import com.lorroro.lib.web.core.Result
import com.lorroro.m.net.retrofit.Api
import com.lorroro.m.net.retrofit.RetrofitManager

/**
 * Stateless repository; the service instance is built afresh inside each call's safeApiCall block
 * rather than kept on the object.
 */
class DecorationTaskToolModel : BaseRepository() {

    suspend fun getDecorationTopSummary(taskListId: String?): Result<ApiModel<DecorationTopSummary>> {
        return safeApiCall {
            val api = RetrofitManager.createServiceDefaultTimeout(Api.Decoration::class.java)
            executeResponse(api.getTopSummary(taskListId))
        }
    }

    suspend fun getDecorationBroadcast(): Result<ApiModel<DecorationBroadcast>> {
        return safeApiCall {
            val api = RetrofitManager.createServiceDefaultTimeout(Api.Decoration::class.java)
            executeResponse(api.getBroadcast())
        }
    }

    suspend fun getDecorationInfo(taskListId: String?, from: String?): Result<ApiModel<DecorationTaskInfo>> {
        return safeApiCall {
            val api = RetrofitManager.createServiceDefaultTimeout(Api.Decoration::class.java)
            executeResponse(api.getTaskList(taskListId, from))
        }
    }

    suspend fun getDecorationNameList(taskListId: String?): Result<ApiModel<List<DecorationTaskGroupName>>> {
        return safeApiCall {
            val api = RetrofitManager.createServiceDefaultTimeout(Api.Decoration::class.java)
            executeResponse(api.getTaskGroups(taskListId))
        }
    }

    /**
     * Despite its name, this calls the getTaskBills endpoint, while getBillList below calls
     * getTaskDiaryList.
     */
    suspend fun getDecorationDiaryList(taskListId: String?, page: Int): Result<ApiModel<DecorationTaskDiaryList>> {
        return safeApiCall {
            val api = RetrofitManager.createServiceDefaultTimeout(Api.Decoration::class.java)
            executeResponse(api.getTaskBills(taskListId, page))
        }
    }

    /**
     * The pair carries an id in first and its kind in second; only the exact kind "task_id" fills
     * the task-id slot.
     */
    suspend fun getDecorationTaskDetail(
        pair: Pair<String, String>,
        taskListId: String?,
        page: Int
    ): Result<ApiModel<DecorationTaskDetail>> {
        return safeApiCall {
            val api = RetrofitManager.createServiceDefaultTimeout(Api.Decoration::class.java)
            // The id goes into exactly one of the first two endpoint arguments and the other gets
            // null. For example, ("42", "task_id") calls getTaskDetail("42", null, …), while
            // ("42", "x") or any other kind calls getTaskDetail(null, "42", …).
            executeResponse(
                if (TextUtils.equals(pair.second, "task_id")) {
                    api.getTaskDetail(pair.first, null, taskListId, page)
                } else {
                    api.getTaskDetail(null, pair.first, taskListId, page)
                }
            )
        }
    }

    suspend fun getBillList(taskListId: String?, page: Int): Result<ApiModel<DecorationTaskDiaryList>> {
        return safeApiCall {
            val api = RetrofitManager.createServiceDefaultTimeout(Api.Decoration::class.java)
            executeResponse(api.getTaskDiaryList(taskListId, page))
        }
    }

    suspend fun getTaskHeadList(shareId: String?, taskListId: String?): Result<ApiModel<List<TaskHead>>> {
        return safeApiCall {
            val api = RetrofitManager.createServiceDefaultTimeout(Api.Decoration::class.java)
            executeResponse(api.getTaskHeadList(shareId, taskListId))
        }
    }

    /**
     * Sends a single prompt field as a form-style map, with task_id added only for a real task id.
     */
    suspend fun savePrompt(taskId: String, key: String?, value: String?): Result<ApiModel<DecorationTaskItem>> {
        val map = HashMap<String, String>()
        // "-1" stands for no task, so no task_id is sent
        if (!TextUtils.equals("-1", taskId)) {
            map["task_id"] = taskId
        }
        // A null key or value becomes an empty string, so the map always gains exactly one entry
        // here. If key equals "task_id", it overwrites the id set above.
        map[key ?: ""] = value ?: ""
        return safeApiCall {
            val api = RetrofitManager.createServiceDefaultTimeout(Api.Decoration::class.java)
            executeResponse(api.saveFinishPrompt(map))
        }
    }

    suspend fun saveTask(
        taskListId: String?,
        taskId: String?,
        taskName: String?,
        groupId: String?
    ): Result<ApiModel<DecorationTaskItem>> {
        return safeApiCall {
            val api = RetrofitManager.createServiceDefaultTimeout(Api.Decoration::class.java)
            executeResponse(api.saveTask(taskListId, taskId, taskName, groupId))
        }
    }

    /**
     * The task list and version are forwarded unchanged to the groupWiki endpoint, and the
     * response body is typed as a plain String.
     */
    suspend fun saveTaskList(taskListId: String?, taskList: String?, version: Int): Result<ApiModel<String>> {
        return safeApiCall {
            val api = RetrofitManager.createServiceDefaultTimeout(Api.Decoration::class.java)
            executeResponse(api.groupWiki(taskListId, taskList, version))
        }
    }

    suspend fun deleteBill(billId: String?): Result<ApiModel<Any>> {
        return safeApiCall {
            // Unlike every other method here, this builds the Api.Decorate service rather than
            // Api.Decoration.
            val api = RetrofitManager.createServiceDefaultTimeout(Api.Decorate::class.java)
            executeResponse(api.deleteBill(billId))
        }
    }

    suspend fun deleteDiary(diaryId: String?): Result<ApiModel<Any>> {
        return safeApiCall {
            val api = RetrofitManager.createServiceDefaultTimeout(Api.Decoration::class.java)
            executeResponse(api.deleteDiary(diaryId))
        }
    }

    /**
     * The uid, page and groupId are forwarded unchanged to getUserDiaryList, and the result comes
     * back as an ApiList of ContentInfo.
     */
    suspend fun getDiaryList(uid: String?, page: Int, groupId: String?): Result<ApiModel<ApiList<ContentInfo>>> {
        return safeApiCall {
            val api = RetrofitManager.createServiceDefaultTimeout(Api.Decoration::class.java)
            executeResponse(api.getUserDiaryList(uid, page, groupId))
        }
    }

    /**
     * Fetches the user's diary groups for the given uid through getDiaryGroups, wrapped as an
     * ApiList of DiaryGroup.
     */
    suspend fun getDiaryGroup(uid: String?): Result<ApiModel<ApiList<DiaryGroup>>> {
        return safeApiCall {
            val api = RetrofitManager.createServiceDefaultTimeout(Api.Decoration::class.java)
            executeResponse(api.getDiaryGroups(uid))
        }
    }

}
