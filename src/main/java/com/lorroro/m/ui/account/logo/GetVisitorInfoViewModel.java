/*
 * Fetches the visitor info and the system time together and publishes them as one AppInitInfo
 * result. getVisitorInfo starts both requests on the io scheduler and zips their answers. A
 * success code of 1 is only kept when both answers carry it; otherwise the first failing answer's
 * code and message are passed on. Results go through the inherited analysisData into
 * getVisitorInfoObs, and stream errors go through handleError into appInitFailedObs. getSystemTime
 * is a standalone refresh of the time alone, published on getSystemTimeInfoObs and sharing the
 * same failure subject.
 */
package com.lorroro.m.ui.account.logo;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.AppInitInfo;
import com.lorroro.m.entity.SystemTimeInfo;
import com.lorroro.m.entity.VisitorInfo;
import com.lorroro.m.ui.viewModel.BaseViewModel;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * 获取游客id和系统时间
 */
public class GetVisitorInfoViewModel extends BaseViewModel {
    private GetVisitorInfoModel getVisitorInfoModel = new GetVisitorInfoModel();

    public PublishSubject<ApiModel<AppInitInfo>> getVisitorInfoObs = PublishSubject.create();
    public PublishSubject<ApiModel<SystemTimeInfo>> getSystemTimeInfoObs = PublishSubject.create();

    public PublishSubject<Throwable> appInitFailedObs = PublishSubject.create();

    public GetVisitorInfoViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
    }

    public void getVisitorInfo() {
        // Each source is subscribed on io, so zip starts both requests at once instead of one
        // after the other.
        Observable<ApiModel<VisitorInfo>> getVisitorInfo = getVisitorInfoModel.getVisitorInfo().subscribeOn(Schedulers.io());
        Observable<ApiModel<SystemTimeInfo>> getSysTimeInfo = getVisitorInfoModel.getSystemTime().subscribeOn(Schedulers.io());

        // zip emits only when both have answered; if either stream errors, the combiner is skipped
        // and the error handler runs.
        Observable.zip(getVisitorInfo, getSysTimeInfo, (visitorInfoModel, systemTimeModel) -> {
            ApiModel<AppInitInfo> appInitModel = new ApiModel<>();
            appInitModel.data = new AppInitInfo();

            if (visitorInfoModel.getCode() == 1 && systemTimeModel.getCode() == 1) {
                appInitModel.setCode(1);
                appInitModel.data.visitorInfo = visitorInfoModel.data;
                appInitModel.data.systemTimeInfo = systemTimeModel.data;
            } else if (visitorInfoModel.getCode() != 1) {
                appInitModel.setCode(visitorInfoModel.getCode());
                appInitModel.setMsg(visitorInfoModel.getMsg());
            } else if (systemTimeModel.getCode() != 1) {
                appInitModel.setCode(systemTimeModel.getCode());
                appInitModel.setMsg(systemTimeModel.getMsg());
            }
            return appInitModel;
        }).subscribe(data -> analysisData(data, getVisitorInfoObs), throwable -> handleError(throwable, appInitFailedObs));
    }

    /**
     * Time-only refresh; a failure here is reported on the same appInitFailedObs as the combined
     * call.
     */
    public void getSystemTime() {
        getVisitorInfoModel.getSystemTime().subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data, getSystemTimeInfoObs), throwable -> handleError(throwable, appInitFailedObs));
    }
}
