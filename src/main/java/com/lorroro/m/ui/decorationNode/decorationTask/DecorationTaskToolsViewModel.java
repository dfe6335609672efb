/*
 * Runs the decoration-task list, counter and status requests on the RxJava 1 io scheduler and
 * pushes the results to public PublishSubjects that the screen subscribes to. No observeOn is
 * applied, so the subjects emit on an io thread. The list and status calls pair each reply with
 * the request argument, so a listener can tell which request the reply answers.
 */
package com.lorroro.m.ui.decorationNode.decorationTask;

import android.util.Pair;

import com.lorroro.m.entity.ApiList;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.DecorationTask;
import com.lorroro.m.entity.DecorationTaskCategory;
import com.lorroro.m.entity.DecorationTaskCounter;
import com.lorroro.m.ui.viewModel.BaseViewModel;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class DecorationTaskToolsViewModel extends BaseViewModel {

    private DecorationTaskToolsModel decorationTaskToolsModel = new DecorationTaskToolsModel();

    public PublishSubject<Pair<ApiModel<ApiList<DecorationTaskCategory>>, Integer>> getDecorationToolsListObs = PublishSubject.create();
    public PublishSubject<ApiModel<DecorationTaskCounter>> getDecorationTaskCounterObs = PublishSubject.create();
    public PublishSubject<Throwable> getDecorationToolsListErrorObs = PublishSubject.create();
    public PublishSubject<Pair<ApiModel<DecorationTask>, DecorationTask>> setDecorationTaskStatusObs = PublishSubject.create();
    public PublishSubject<Throwable> setDecorationStatusErrorObs = PublishSubject.create();


    public DecorationTaskToolsViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
    }

    public void getDecorationCategory(int status) {
        Observable<ApiModel<ApiList<DecorationTaskCategory>>> httpObs = decorationTaskToolsModel.getDecorationTaskList(status).subscribeOn(Schedulers.io());
        // zip emits only once, because Observable.just supplies a single value; each reply is
        // therefore paired with the status it was requested for, so a call with status 1 yields
        // Pair(reply, 1).
        Observable.zip(httpObs, Observable.just(status), Pair::new).subscribe(data -> analysisData(data, getDecorationToolsListObs), error -> handleError(error, getDecorationToolsListErrorObs));
    }

    public void setDecorationTaskStatus(DecorationTask decorationTask, int status) {
        Observable<ApiModel<DecorationTask>> httpObs = decorationTaskToolsModel.setDecorationTaskStatus(decorationTask, status).subscribeOn(Schedulers.io());
        // The pair carries the task object that was passed in, so the listener can match the reply
        // to the row it changed.
        Observable.zip(httpObs, Observable.just(decorationTask), Pair::new).subscribe(data -> analysisData(data, setDecorationTaskStatusObs), error -> handleError(error, setDecorationStatusErrorObs));
    }

    public void getDecorationCount(){
        // Counter failures have no dedicated subject; only the one-argument handleError sees them.
        decorationTaskToolsModel.getDecorationCount().subscribeOn(Schedulers.io()).subscribe(data -> analysisData(data, getDecorationTaskCounterObs), error -> handleError(error));
    }
}
