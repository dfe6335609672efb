/*
 * Runs order confirmation and submission for the confirm-order screen through ConfirmOrderModel on
 * io threads. Results are unwrapped by analysisOnlyData and published on getConfirmOrderInfoObs
 * and submitOrderObs, and errors go through handleError to the matching failed subjects. Callers
 * must subscribe to the subjects before starting a request, since PublishSubjects do not replay.
 */
package com.lorroro.m.ui.mall.settlement;

import com.entity.AcceptInfo;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.entity.ConfirmOrderInfo;
import com.lorroro.m.entity.CouponInfo;
import com.lorroro.m.entity.ShopInfo;
import com.lorroro.m.entity.SubmitOrderInfo;
import com.lorroro.m.ui.viewModel.BaseViewModel;

import java.util.ArrayList;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

public class ConfirmOrderViewModel extends BaseViewModel {
    public static final int FROM_SHOPPING_CART = 1;
    public static final int FROM_BUY_NOW = 2;
    public static final int FROM_BUY_TEST = 3;
    public PublishSubject<ConfirmOrderInfo> getConfirmOrderInfoObs = PublishSubject.create();
    public PublishSubject<Throwable> getConfirmOrderInfoFailedObs = PublishSubject.create();
    public PublishSubject<SubmitOrderInfo> submitOrderObs = PublishSubject.create();
    public PublishSubject<Throwable> submitOrderFailedObs = PublishSubject.create();
    private ConfirmOrderModel confirmOrderModel = new ConfirmOrderModel();

    public ConfirmOrderViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
    }


    /**
     * Passing a null confirmOrderInfo performs the first confirmation with location and no accept
     * or coupon ids. Passing the previous result recalculates with location set to null and the
     * ids taken from acceptInfo and couponInfo, each null when its source is null.
     */
    public void getConfirmOrderInfo(ConfirmOrderActivity.EntryParams entryParams, String location, ConfirmOrderInfo confirmOrderInfo, AcceptInfo acceptInfo, CouponInfo couponInfo) {
        Observable<ApiModel<ConfirmOrderInfo>> httpObs = null;
        if (confirmOrderInfo == null) {
            httpObs = confirmOrderModel.confirmOder(entryParams, location, confirmOrderInfo, null, null, null);
            httpObs = httpObs.subscribeOn(Schedulers.io());
        } else {
            httpObs = confirmOrderModel.confirmOder(entryParams, null, confirmOrderInfo, acceptInfo != null ? acceptInfo.id : null, couponInfo != null ? couponInfo.coupon_id : null, couponInfo != null ? couponInfo.coupon_vid : null);
            httpObs = httpObs.subscribeOn(Schedulers.io());
        }
        httpObs.subscribeOn(Schedulers.io())
                .subscribe(data -> {
                    analysisOnlyData(data, getConfirmOrderInfoObs);
                }, throwable -> {
                    handleError(throwable, getConfirmOrderInfoFailedObs);
                });
    }

    /**
     * confirmOrderInfo must be a confirmed result with accept_info set, because the model's
     * submitOrder dereferences both without null checks.
     */
    public void submitOrder(ArrayList<ShopInfo> selectShopInfo, ConfirmOrderInfo confirmOrderInfo, ConfirmOrderActivity.EntryParams entryParams) {
        Observable<ApiModel<SubmitOrderInfo>> httpObs = confirmOrderModel.submitOrder(confirmOrderInfo, selectShopInfo, entryParams);
        httpObs = httpObs.subscribeOn(Schedulers.io());
        httpObs.subscribeOn(Schedulers.io())
                .subscribe(data -> {
                    analysisOnlyData(data, submitOrderObs);
                }, throwable -> {
                    handleError(throwable, submitOrderFailedObs);
                });
    }
}
