/*
 * Runs the goods-list request on the RxJava io scheduler and routes its outcome into two
 * PublishSubjects for the UI. Success goes through analysisData into relaGoodListObs, failure
 * through handleError into relaGoodListObsErrorObs; both helpers come from BaseViewModel.
 */
package com.lorroro.m.ui.photo;

import com.lorroro.lib.web.ApiModel;
import com.entity.MallApiList;
import com.entity.MallGoodsInfo;
import com.lorroro.m.ui.viewModel.BaseViewModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public class RelaGoodsViewModel extends BaseViewModel {

    public RelaGoodsModel relaGoodsModel=new RelaGoodsModel();

    /**
     * A PublishSubject replays nothing, so subscribe before calling getRelaGoodsList or the result
     * is lost.
     */
    public PublishSubject<ApiModel<MallApiList<MallGoodsInfo>>> relaGoodListObs=PublishSubject.create();
    public PublishSubject<Throwable> relaGoodListObsErrorObs=PublishSubject.create();

    public RelaGoodsViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
    }

    public void getRelaGoodsList(String note_id,String province_id){
        Observable<ApiModel<MallApiList<MallGoodsInfo>>> httpObs=relaGoodsModel.getMallGoodsList(note_id,province_id)
                .subscribeOn(Schedulers.io());
        // Without observeOn, both subjects emit on the io thread, and each call starts a new
        // request.
        httpObs.subscribe(data->analysisData(data,relaGoodListObs),throwable -> handleError(throwable,relaGoodListObsErrorObs));
    }
}
