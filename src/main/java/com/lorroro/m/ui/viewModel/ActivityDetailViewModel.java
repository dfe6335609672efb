/*
 * Loads an activity's photo lists, latest or hot, paged by a start id, and the activity's detail
 * through ActivityDetailModel, and pushes replies into public RxJava 1 subjects the screen
 * subscribes to. Because the constructor gets an RxJava 1 error stream, the base class's RxJava 1
 * overloads route every reply and failure: failures reach toastExceptionObs and, at most once a
 * second, the shared error stream.
 */
package com.lorroro.m.ui.viewModel;

import com.lorroro.lib.web.ApiModel;
import com.entity.BannerActivity;
import com.entity.PhotoListInfo;
import com.entity.Rows;
import com.lorroro.m.ui.model.ActivityDetailModel;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class ActivityDetailViewModel extends BaseViewModel {
    public PublishSubject<ApiModel<Rows<PhotoListInfo>>> getActivityListObs;    //获取活动列表
    public PublishSubject<Throwable> toastExceptionObs;    //toast 异常信息
    public PublishSubject<ApiModel<BannerActivity>> getActivityDetailObs;     //获取活动详情

    private ActivityDetailModel mModel;

    public ActivityDetailViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
        mModel = new ActivityDetailModel();
        getActivityListObs = PublishSubject.create();
        toastExceptionObs = PublishSubject.create();
        getActivityDetailObs = PublishSubject.create();

    }

    /**
     * Latest and hot pages both land in getActivityListObs, so a subscriber gets no marker of
     * which list a page came from.
     */
    public void getLatestList(String start_id, String activity_id) {
        rx.Observable<ApiModel<Rows<PhotoListInfo>>> httpObs = mModel.getLatestList(start_id, activity_id).subscribeOn(Schedulers.io());
        // No observeOn is set, so the subjects are fed on the thread the request emits on.
        httpObs.subscribeOn(Schedulers.io())
                .subscribe(data -> {
                    analysisData(data, getActivityListObs);
                }, e -> {
                    handleError(e, toastExceptionObs);
                });
    }

    public void getHotList(String start_id, String activity_id) {
        rx.Observable<ApiModel<Rows<PhotoListInfo>>> httpObs = mModel.getHotList(start_id, activity_id).subscribeOn(Schedulers.io());
        httpObs.subscribeOn(Schedulers.io())
                .subscribe(data -> {
                    analysisData(data, getActivityListObs);
                }, e -> {
                    handleError(e, toastExceptionObs);
                });
    }

    /**
     * The detail request subscribes on a new thread rather than the io pool, and its replies go to
     * their own subject.
     */
    public void getActivityDetails(String activity_id) {
        Observable<ApiModel<BannerActivity>> getActivityDetail = mModel.getActivityDetail(activity_id).subscribeOn(Schedulers.newThread());
        getActivityDetail.subscribeOn(Schedulers.newThread())
                .subscribe(data -> {
                    analysisData(data, getActivityDetailObs);
                }, throwable -> {
                    handleError(throwable, toastExceptionObs);
                });
    }
}
