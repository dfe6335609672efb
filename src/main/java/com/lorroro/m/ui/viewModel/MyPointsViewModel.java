/*
 * Requests the user's points information through MyPointsInfoModel on the io scheduler and
 * publishes the outcome for the view. Both subjects are PublishSubjects, so a view must subscribe
 * before calling loadMyPoints to receive anything.
 */
package com.lorroro.m.ui.viewModel;

import com.lorroro.lib.web.ApiModel;
import com.entity.MyPointsInfo;
import com.lorroro.m.ui.model.MyPointsInfoModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public class MyPointsViewModel extends BaseViewModel {
    private MyPointsInfoModel mMyPointsInfoModel = new MyPointsInfoModel();

    /**
     * No observeOn is applied, so subscribers receive values on the background thread that
     * delivered the response.
     */
    public PublishSubject<ApiModel<MyPointsInfo>> myPointsObs = PublishSubject.create();
    public PublishSubject<Throwable> loadingExceptionObs = PublishSubject.create();

    public MyPointsViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
    }

    //我的积分列表
    public void loadMyPoints(){
        // Results go through analysisData to myPointsObs. Request failures go to
        // loadingExceptionObs instead of the shared error subject.
        Observable<ApiModel<MyPointsInfo>> httpObs = mMyPointsInfoModel.getUserPointsInfo()
                .subscribeOn(Schedulers.io());
        httpObs.subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data, myPointsObs)
                        , e -> handleError(e, loadingExceptionObs));

    }

}
