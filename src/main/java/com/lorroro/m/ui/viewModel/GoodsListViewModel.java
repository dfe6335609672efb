/*
 * Fetches pages of collected goods through GoodsListModel on the io scheduler. getCollectGoods
 * filters by province_id and posts to collectObs, while getNotSellCollectGoods takes only a page
 * and posts to notSellCollectObs. Both pass their replies through analysisData. Failures from
 * either method go to excObs via handleError, so its listener cannot tell which list failed.
 */
package com.lorroro.m.ui.viewModel;

import com.lorroro.lib.web.ApiModel;
import com.entity.GoodsList;
import com.lorroro.m.ui.model.GoodsListModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

public class GoodsListViewModel extends BaseViewModel {
    public GoodsListViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
    }

    private GoodsListModel model = new GoodsListModel();
    public PublishSubject<ApiModel<GoodsList>> collectObs = PublishSubject.create();
    public PublishSubject<Throwable> excObs = PublishSubject.create();
    public PublishSubject<ApiModel<GoodsList>> notSellCollectObs = PublishSubject.create();

    public void getCollectGoods(String province_id, int page) {
        Observable<ApiModel<GoodsList>> httpObs = model.getCollectGoods(province_id,page).subscribeOn(Schedulers.io());
        httpObs.subscribe(data -> analysisData(data, collectObs), throwable -> handleError(throwable, excObs));
    }
    public void getNotSellCollectGoods(int page) {
        Observable<ApiModel<GoodsList>> httpObs = model.getNotSellCollectGoods(page).subscribeOn(Schedulers.io());
        httpObs.subscribe(data -> analysisData(data, notSellCollectObs), throwable -> handleError(throwable, excObs));
    }

}
