/*
 * Drives the category fetch, task save and task delete through DecorationModel on the RxJava 2 io
 * scheduler, and emits replies on public PublishSubjects without switching threads. Each reply
 * passes through BaseViewModel.analysisData. errorObs and editTaskErrorObs are the dedicated error
 * streams for the fetch and the save. A PublishSubject does not replay past items, so screens must
 * subscribe before calling these methods.
 */
package com.lorroro.m.ui.decorationNode.decorationTask;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lorroro.lib.web.ApiModel;
import com.entity.DecorationTask;
import com.entity.DecorationTaskCategoryList;
import com.entity.PicId;
import com.lorroro.m.ui.viewModel.BaseViewModel;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public class DecorationViewModel extends BaseViewModel {

    private DecorationModel decorationModel = new DecorationModel();

    public PublishSubject<ApiModel<DecorationTaskCategoryList>> decorationCategoryObs = PublishSubject.create();
    public PublishSubject<ApiModel<DecorationTask>> editTaskObs = PublishSubject.create();

    public PublishSubject<Throwable> errorObs = PublishSubject.create();
    public PublishSubject<Throwable> editTaskErrorObs = PublishSubject.create();

    public PublishSubject<ApiModel<String>> deleteTaskObs = PublishSubject.create();


    public DecorationViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
    }

    public void getDecorationCategory() {
        Observable<ApiModel<DecorationTaskCategoryList>> httpObs = decorationModel.getDecorationCategory().subscribeOn(Schedulers.io());
        httpObs.subscribe(data -> analysisData(data, decorationCategoryObs), error -> handleError(error, errorObs));
    }

    public void editDecorationTask(int default_task_id, Integer task_id, int category_id, String name, List<PicId> images, String buy_link, String remark, int type) {
        Gson gson = new GsonBuilder().create();
        // images must not be null. A non-empty list becomes a JSON array string, so two PicId
        // entries yield a two-element array, while an empty list is sent as an empty string.
        String s = images.size() > 0 ? gson.toJson(images) : "";
        Observable<ApiModel<DecorationTask>> httpObs = decorationModel.editDecorationTask(default_task_id, task_id, category_id, name, s, buy_link, remark, type).subscribeOn(Schedulers.io());

        // A reply with another code ends the save too; analysisData shows its message.
        httpObs.subscribe(data -> {
            analysisData(data, editTaskObs);
            if (data.code != 1) editTaskErrorObs.onNext(new IllegalStateException(data.msg));
        }, error -> handleError(error, editTaskErrorObs));
    }

    public void deleteDecorationTask(String task_id, String category_id) {
        Observable<ApiModel<String>> httpObs = decorationModel.deleteDecorationTask(task_id, category_id).subscribeOn(Schedulers.io());
        // Delete failures have no dedicated subject, so screens only see them through handleError.
        httpObs.subscribe(data -> analysisData(data, deleteTaskObs), this::handleError);
    }


}
