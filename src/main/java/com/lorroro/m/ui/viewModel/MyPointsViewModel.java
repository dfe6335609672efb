package com.lorroro.m.ui.viewModel;

import com.lorroro.lib.web.ApiModel;
import com.entity.MyPointsInfo;
import com.lorroro.m.ui.model.MyPointsInfoModel;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class MyPointsViewModel extends BaseViewModel {
    private MyPointsInfoModel mMyPointsInfoModel = new MyPointsInfoModel();

    public PublishSubject<ApiModel<MyPointsInfo>> getMyPointsInfoObs = PublishSubject.create();
    public PublishSubject<Throwable> loadingExceptionObs = PublishSubject.create();

    public MyPointsViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
    }

    //我的积分列表
    public void getUserPointsInfo(){
        // Results go through analysisData to getMyPointsInfoObs. Request failures go to
        // loadingExceptionObs instead of the shared error subject.
        Observable<ApiModel<MyPointsInfo>> httpObs = mMyPointsInfoModel.getUserPointsInfo()
                .subscribeOn(Schedulers.io());
        httpObs.subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data, getMyPointsInfoObs)
                        , e -> handleError(e, loadingExceptionObs));

    }

}
