/*
 * Issues history requests through a UserHistoryModel it creates itself, one method for content
 * history and one for goods history. Each request is subscribed on the io scheduler. Its response
 * goes through analysisData into the matching subject, and any failure goes through handleError
 * into errorObs.
 */
package com.lorroro.m.ui.viewModel;

import com.lorroro.lib.web.ApiModel;
import com.entity.HistoryContentInfo;
import com.entity.MallApiList;
import com.entity.MallGoodsInfo;
import com.entity.Rows;
import com.lorroro.m.ui.model.UserHistoryModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * View model for history lists. Results are pushed to the public subjects, and errors go to
 * errorObs, which the lists answer (handleError also hands them to the showErrorObs passed in).
 */
public class UserHistoryViewModel extends BaseViewModel {
    public PublishSubject<ApiModel<Rows<HistoryContentInfo>>> getHistoryInfoObs = PublishSubject.create();
    public PublishSubject<ApiModel<MallApiList<MallGoodsInfo>>> getHistoryGoodsInfoObs = PublishSubject.create();
    /**
     * Receives failures from both requests. It is separate from the showErrorObs given to the
     * constructor, which is passed on to the base class.
     */
    public PublishSubject<Throwable> errorObs = PublishSubject.create();
    private UserHistoryModel mModel;

    public UserHistoryViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
        this.mModel = new UserHistoryModel();
    }

    public void getHistoryInfo(int type, String start_id) {
        Observable<ApiModel<Rows<HistoryContentInfo>>> httpObs = mModel.getHistoryInfo(type, start_id).subscribeOn(Schedulers.io());
        // No observeOn follows, so analysisData and handleError run on whatever thread the model's
        // Observable emits on.
        httpObs.subscribeOn(Schedulers.io())
                .subscribe(data ->
                                analysisData(data, getHistoryInfoObs),
                        throwable -> handleError(throwable, errorObs));
    }

    public void getGoodsHistoryInfo(int page) {
        Observable<ApiModel<MallApiList<MallGoodsInfo>>> httpObs = mModel.getHistoryGoodsInfo(page);
        httpObs.subscribeOn(Schedulers.io())
                .subscribe(data ->
                                analysisData(data, getHistoryGoodsInfoObs),
                        throwable -> handleError(throwable, errorObs));
    }
}
