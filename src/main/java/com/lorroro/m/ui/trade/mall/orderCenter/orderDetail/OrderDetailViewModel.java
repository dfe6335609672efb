/*
 * Fetches one order's detail on the io scheduler and passes the answer to analysisData with
 * orderDetailObs. Failures go to the one-argument handleError, so this view model has no error
 * subject of its own.
 */
package com.lorroro.m.ui.trade.mall.orderCenter.orderDetail;

import com.entity.FromAnalysisInfo;
import com.entity.OrderShopSkusInfo;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.net.retrofit.MallApi;
import com.lorroro.m.net.retrofit.RetrofitFactory;
import com.lorroro.m.ui.viewModel.BaseViewModel;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * An order's detail over MallApi.OrderCenter (order/detail).
 */
public class OrderDetailViewModel extends BaseViewModel {

    public PublishSubject<ApiModel<OrderShopSkusInfo>> orderDetailObs = PublishSubject.create();

    public OrderDetailViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
    }

    /**
     * fromAnalysisInfo must be non-null, because its from field is read before the request is
     * built.
     */
    public void getOrderDetail(String orderNo, FromAnalysisInfo fromAnalysisInfo) {
        RetrofitFactory.createTapiClass(MallApi.OrderCenter.class)
                .getOrderDetail(orderNo, fromAnalysisInfo.from)
                .subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data, orderDetailObs), this::handleError);
    }
}
