/*
 * Runs the logistics requests and forwards their results to public subjects that screens can
 * observe. Each call subscribes on the io scheduler and passes the result to analysisData along
 * with the subject meant for that request. A failed request goes to handleError along with
 * toastExceptionObs, which is separate from the showErrorObs given to the base class. Both methods
 * return at once, and results arrive later on a background thread.
 */
package com.lorroro.m.ui.msg.logistics.detail;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.LogisticsEntity;
import com.entity.PackageListEntity;
import com.lorroro.m.ui.viewModel.BaseViewModel;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class LogisticsViewModel extends BaseViewModel {
    private LogisticsModel mLogisticsModel = new LogisticsModel();

    /**
     * Hot subjects: an observer sees only results emitted after it subscribes, so screens should
     * subscribe before calling the request methods.
     */
    public PublishSubject<ApiModel<LogisticsEntity>> getLogisticsObs = PublishSubject.create();
    public PublishSubject<ApiModel<PackageListEntity>> getPackageListObs = PublishSubject.create();
    public PublishSubject<Throwable> toastExceptionObs;

    public LogisticsViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
        this.toastExceptionObs = PublishSubject.create();
    }

    public void getPackageList(String order_no) {
        Observable<ApiModel<PackageListEntity>> httpObs = mLogisticsModel.getPackageList(order_no).subscribeOn(Schedulers.io());
        // The subscription is not stored, so it cannot be cancelled and lasts until the request
        // ends.
        httpObs.subscribe(data -> analysisData(data, getPackageListObs), e -> handleError(e, toastExceptionObs));
    }

    public void getLogistics(String order_no, String package_id) {
        Observable<ApiModel<LogisticsEntity>> httpObs = mLogisticsModel.getLogistics(order_no, package_id).subscribeOn(Schedulers.io());
        httpObs.subscribe(data -> analysisData(data, getLogisticsObs), e -> handleError(e, toastExceptionObs));
    }


}
