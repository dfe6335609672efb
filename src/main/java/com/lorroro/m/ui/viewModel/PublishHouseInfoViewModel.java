/*
 * Loads, creates and edits house entries through PublishHouseInfoModel and reports each outcome on
 * its own PublishSubject, so the view can tell a failed detail load from a failed create or a
 * failed head edit. Successful responses pass through analysisData. Create and head-edit failures
 * skip handleError: Utility.parseException converts them, and the Throwable it returns is pushed
 * instead. Views subscribe before calling, since PublishSubjects replay nothing.
 */
package com.lorroro.m.ui.viewModel;

import com.lorroro.lib.web.ApiModel;
import com.entity.HouseDetailInfo;
import com.entity.HouseInfo;
import com.lorroro.m.ui.model.PublishHouseInfoModel;
import com.lorroro.m.utils.Utility;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public class PublishHouseInfoViewModel extends BaseViewModel {
    private PublishHouseInfoModel publishHouseInfoModel = new PublishHouseInfoModel();
    public PublishSubject<ApiModel<HouseInfo>> editHouseInfoObs = PublishSubject.create();
    public PublishSubject<ApiModel<HouseInfo>> editHouseHeadObs = PublishSubject.create();
    public PublishSubject<Throwable> editInfoFailedObs = PublishSubject.create();
    public PublishSubject<Throwable> editHeadFailedObs = PublishSubject.create();
    public PublishSubject<ApiModel<HouseDetailInfo>> getHouseDetailObs  = PublishSubject.create();
    public PublishSubject<Throwable> loadingExceptionObs = PublishSubject.create();
    /**
     * Emits true only when the detail request completes normally; after an error onComplete is not
     * called, so nothing is sent here.
     */
    public PublishSubject<Boolean> loadingComplete = PublishSubject.create();

    public PublishHouseInfoViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
    }

    /**
     * 作品详情
     */
    public void getHouseDetail(String article_id){

        Observable<ApiModel<HouseDetailInfo>> getHouseDetail= publishHouseInfoModel.getHouseDetail(article_id,1)
        .subscribeOn(Schedulers.io());
        getHouseDetail.subscribe(data -> analysisData(data, getHouseDetailObs)
                , e -> handleError(e, loadingExceptionObs), () -> loadingComplete.onNext(true));
    }


    /**
     * 新建作品
     */
    public void create(HouseInfo houseInfo){
        Observable<ApiModel<HouseInfo>> editHouseInfo = publishHouseInfoModel.editHouseInfo(houseInfo)
            .subscribeOn(Schedulers.io());
            editHouseInfo.subscribe(data -> analysisData(data, editHouseInfoObs)
                , e -> editInfoFailedObs.onNext(Utility.parseException(e)));
    }

    /**
     * 编辑作品案例
     */
    public void editHouseHead(String article_id, String title, String description, String cover_pic_id){
        // Only the head fields (title, description and cover picture id) are sent, with article_id
        // naming the entry. Results go to editHouseHeadObs, kept apart from create's
        // editHouseInfoObs.
        Observable<ApiModel<HouseInfo>> editHouseInfo = publishHouseInfoModel.editHouseHead( article_id,
                title,  description,  cover_pic_id)
                .subscribeOn(Schedulers.io());
        editHouseInfo.subscribe(data -> analysisData(data, editHouseHeadObs)
                , e ->editHeadFailedObs.onNext(Utility.parseException(e)));
    }


}
