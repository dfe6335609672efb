package com.lorroro.m.ui.viewModel;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.HistoryContentInfo;
import com.lorroro.m.entity.MallApiList;
import com.lorroro.m.entity.MallGoodsInfo;
import com.lorroro.m.entity.Rows;
import com.lorroro.m.ui.model.UserHistoryModel;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * View model for history lists. Results are pushed to the two public subjects, and errors go to
 * the showErrorObs passed in by the caller.
 */
public class UserHistoryViewModel extends BaseViewModel {
    public PublishSubject<ApiModel<Rows<HistoryContentInfo>>> getHistoryInfoObs = PublishSubject.create();
    public PublishSubject<ApiModel<MallApiList<MallGoodsInfo>>> getHistoryGoodsInfoObs = PublishSubject.create();
    private UserHistoryModel mModel;

    public UserHistoryViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
        this.mModel = new UserHistoryModel();
    }

    /**
     * type and start_id are forwarded unchanged to the model. There is no observeOn, so
     * analysisData runs on an io thread.
     */
    public void getHistoryInfo(int type, String start_id) {
        Observable<ApiModel<Rows<HistoryContentInfo>>> httpObs = mModel.getHistoryInfo(type, start_id).subscribeOn(Schedulers.io());
        httpObs.subscribeOn(Schedulers.io())
                .subscribe(data ->
                                analysisData(data, getHistoryInfoObs),
                        throwable -> handleError(throwable, showErrorObs));
    }

    /**
     * page is forwarded unchanged. There is no observeOn, so subscribers of getHistoryGoodsInfoObs
     * are reached from an io thread.
     */
    public void getGoodsHistoryInfo(int page) {
        Observable<ApiModel<MallApiList<MallGoodsInfo>>> httpObs = mModel.getHistoryGoodsInfo(page);
        httpObs.subscribeOn(Schedulers.io())
                .subscribe(data ->
                                analysisData(data, getHistoryGoodsInfoObs),
                        throwable -> handleError(throwable, showErrorObs));
    }
}
