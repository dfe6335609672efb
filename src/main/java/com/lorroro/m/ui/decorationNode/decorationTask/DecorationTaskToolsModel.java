/*
 * Exposes the task counter, the task list filtered by a status code, and a status change as RxJava
 * 1 observables, unlike DecorationModel beside it, which uses RxJava 2. Calls go to the
 * Api.Decoration client with no scheduler applied.
 */
package com.lorroro.m.ui.decorationNode.decorationTask;

import com.lorroro.m.entity.ApiList;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.DecorationTask;
import com.lorroro.m.entity.DecorationTaskCategory;
import com.lorroro.m.entity.DecorationTaskCounter;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import rx.Observable;

public class DecorationTaskToolsModel {

    public Observable<ApiModel<DecorationTaskCounter>> getDecorationCount() {
        return RetrofitFactory.createYapiClass(Api.Decoration.class).getDecorationCount();
    }

    public Observable<ApiModel<ApiList<DecorationTaskCategory>>> getDecorationTaskList(int status) {
        return RetrofitFactory.createYapiClass(Api.Decoration.class).getDecorationTaskList(status);
    }

    /**
     * decorationTask must not be null; its category_id, task_id, default_task_id, name and type
     * are sent along with the new status.
     */
    public Observable<ApiModel<DecorationTask>> setDecorationTaskStatus(DecorationTask decorationTask, int status) {
        return RetrofitFactory.createYapiClass(Api.Decoration.class).setDecorationTaskStatus(decorationTask.category_id, decorationTask.task_id, decorationTask.default_task_id, decorationTask.name, decorationTask.type, status);
    }
}
