/*
 * Wraps three requests about one idea book: fetching its info, editing its name and description,
 * and deleting it. Each request goes through EditIdeaBookModel and runs on the io scheduler. Each
 * success is passed to analysisData with the subject for that request. Each failure goes to
 * handleError with an error subject: the fetch reports on loadingExceptionObs, while edit and
 * delete share toastExceptionObs. No observeOn is used, so these callbacks run on an io thread
 * rather than the Android main thread.
 */
package com.lorroro.m.ui.viewModel;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.UserIdeaBookInfo;
import com.lorroro.m.ui.model.EditIdeaBookModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public class EditIdeaBookViewModel extends BaseViewModel {
    private EditIdeaBookModel editIdeaBookModel = new EditIdeaBookModel();

    public PublishSubject<ApiModel<UserIdeaBookInfo>> getIdeaBookInfoObs = PublishSubject.create();
    /**
     * Receives failures of getIdeaBookInfoById only; edit and delete failures go to
     * toastExceptionObs instead.
     */
    public PublishSubject<Throwable> loadingExceptionObs = PublishSubject.create();
    public PublishSubject<ApiModel<String>> editIdeaBookObs = PublishSubject.create();
    public PublishSubject<ApiModel<String>> deleteIdeaBookObs = PublishSubject.create();
    public PublishSubject<Throwable> toastExceptionObs = PublishSubject.create();

    public EditIdeaBookViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
    }

    public void getIdeaBookInfoById(long ideabook_id) {
        Observable<ApiModel<UserIdeaBookInfo>> httpObs = editIdeaBookModel.getIdeaBookInfoById
                (ideabook_id).subscribeOn(Schedulers.io());

        httpObs.subscribeOn(Schedulers.io()).subscribe(data -> {
            analysisData(data, getIdeaBookInfoObs);
        }, e -> {
            handleError(e, loadingExceptionObs);
        });
    }

    /**
     * The request is built and started at once, and the id, description and name are forwarded in
     * the same order.
     */
    public void editIdeaBookById(long ideabook_id, String description, String name) {
        Observable<ApiModel<String>> httpObs = editIdeaBookModel.editIdeaBookById(ideabook_id,
                description, name).subscribeOn(Schedulers.io());

        httpObs.subscribeOn(Schedulers.io()).subscribe(data -> {
            analysisData(data, editIdeaBookObs);
        }, e -> {
            handleError(e, toastExceptionObs);
        });
    }

    public void delIdeaBookById(long ideabook_id) {
        Observable<ApiModel<String>> httpObs = editIdeaBookModel.delIdeaBookById(ideabook_id).subscribeOn(Schedulers.io
                ());

        httpObs.subscribeOn(Schedulers.io()).subscribe(data -> {
            analysisData(data, deleteIdeaBookObs);
        }, e -> {
            handleError(e, toastExceptionObs);
        });
    }
}
