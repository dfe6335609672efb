/*
 * Wraps three decoration-task endpoints of the Api.Decoration Retrofit interface as RxJava 2
 * observables: the category list, a task save and a task delete. Each method forwards its
 * arguments unchanged, leaving threading and reply handling to DecorationViewModel.
 */
package com.lorroro.m.ui.decorationNode.decorationTask;

import com.lorroro.lib.web.ApiModel;
import com.entity.DecorationTask;
import com.entity.DecorationTaskCategoryList;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import io.reactivex.Observable;

public class DecorationModel {

    public Observable<ApiModel<DecorationTaskCategoryList>> getDecorationCategory() {
        return RetrofitFactory.createYapiClass(Api.Decoration.class).getDecorationCategory();
    }

    /**
     * images arrives already serialized as a JSON string, and task_id is boxed, so null can be
     * passed through.
     */
    public Observable<ApiModel<DecorationTask>> editDecorationTask(int default_task_id, Integer task_id, int category_id, String name, String images, String buy_link, String remark, int type) {
        return RetrofitFactory.createYapiClass(Api.Decoration.class).editDecorationTask(default_task_id, task_id, category_id, name, images, buy_link, remark, type);
    }

    public Observable<ApiModel<String>> deleteDecorationTask(String task_id, String category_id) {
        return RetrofitFactory.createYapiClass(Api.Decoration.class).deleteDecorationTask(task_id, category_id);
    }
}
