/*
 * Loads one order's detail on the io scheduler and publishes the response on getOrderObj. That
 * subject is package-private, so only classes in this package can subscribe.
 */
package com.lorroro.m.ui.mall.orderCenter.orderDetail;

import com.lorroro.lib.web.ApiModel;
import com.entity.FromAnalysisInfo;
import com.lorroro.m.entity.OrderShopSkusInfo;
import com.lorroro.m.ui.viewModel.BaseViewModel;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class OrderDetailViewModel extends BaseViewModel {

    OrderDetailModel orderDetailModel = new OrderDetailModel();

    PublishSubject<ApiModel<OrderShopSkusInfo>> getOrderObj = PublishSubject.create();

    public OrderDetailViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
    }

    public void getOrderObj(String order_no, FromAnalysisInfo fromAnalysisInfo) {

        Observable<ApiModel<OrderShopSkusInfo>> httpobs = orderDetailModel.getOrderDetail(order_no,
                fromAnalysisInfo).subscribeOn(Schedulers.io());
        httpobs.subscribeOn(Schedulers.io()).subscribe(data -> {
            analysisData(data, getOrderObj);
        }, e -> {
            // Failures go to the one-argument handleError rather than to a dedicated subject, so
            // getOrderObj never signals a failed load.
            handleError(e);
        });
    }

}
