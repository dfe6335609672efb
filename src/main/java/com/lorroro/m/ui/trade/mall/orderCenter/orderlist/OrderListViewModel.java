package com.lorroro.m.ui.trade.mall.orderCenter.orderlist;

import android.util.Pair;

import com.entity.FromAnalysisInfo;
import com.entity.OrderListEntity;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.net.retrofit.MallApi;
import com.lorroro.m.net.retrofit.RetrofitFactory;
import com.lorroro.m.ui.viewModel.BaseViewModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * A page of my orders of one status. The reply comes paired with the status it was asked for, so
 * the list can drop a reply for a tab that is no longer selected.
 */
public class OrderListViewModel extends BaseViewModel {

    public PublishSubject<Pair<ApiModel<OrderListEntity>, Integer>> listResult = PublishSubject.create();
    public PublishSubject<Throwable> errorSubject = PublishSubject.create();

    public OrderListViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
    }

    public void getOrderList(int status, int page, FromAnalysisInfo fromAnalysisInfo) {
        Observable<ApiModel<OrderListEntity>> httpObs = RetrofitFactory.createTapiClass(MallApi.OrderCenter.class)
                .getOrderList(status, page, fromAnalysisInfo == null ? null : fromAnalysisInfo.act_from);
        Observable.zip(httpObs, Observable.just(status), Pair::new)
                .subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data, listResult), e -> handleError(e, errorSubject));
    }
}
