/*
 * Loads one page of orders for a status on the io scheduler. The response is paired with that
 * status, so a screen showing several status lists can route it. Responses reach getOrderListObs
 * through analysisData, and failures reach loadExceptionObs.
 */
package com.lorroro.m.ui.mall.orderCenter.orderlist;

import android.util.Pair;

import com.lorroro.lib.web.ApiModel;
import com.entity.FromAnalysisInfo;
import com.lorroro.m.entity.OrderListEntity;
import com.lorroro.m.ui.viewModel.BaseViewModel;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class OrderListViewModel extends BaseViewModel {

    private OrderListModel mOrderListModel = new OrderListModel();

    public OrderListViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
    }

    public PublishSubject<Pair<ApiModel<OrderListEntity>, Integer>> getOrderListObs = PublishSubject.create();
    public PublishSubject<Throwable> loadExceptionObs = PublishSubject.create();

    public void getOrderList(int status,
                             int page,
                             FromAnalysisInfo fromAnalysisInfo) {

        Observable<ApiModel<OrderListEntity>> httpObs = mOrderListModel.getOrderList(status,
                page,
                fromAnalysisInfo).subscribeOn(Schedulers.io());
        // The response is paired with status, not page. Status 2 page 1 and status 2 page 2 both
        // emit Pair(response, 2), so callers must track which page they asked for.
        Observable.zip(httpObs, Observable.just(status), Pair::new)
                .subscribeOn(Schedulers.io())
                .subscribe(data -> {
                    analysisData(data, getOrderListObs);
                }, e -> {
                    handleError(e, loadExceptionObs);
                });

    }


}
