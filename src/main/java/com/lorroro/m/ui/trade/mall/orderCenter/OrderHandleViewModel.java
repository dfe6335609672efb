/*
 * Sends order actions over MallApi.OrderCenter with RxJava on the io scheduler and publishes the
 * answers through the public subjects. Actions on one order go through withOrder, so one subject
 * can serve many orders. Cancel reasons come unpaired, and the service call reports only errors.
 * All failures end in errorSubject. With no observeOn, subscribers receive on the io thread.
 */
package com.lorroro.m.ui.trade.mall.orderCenter;

import android.util.Pair;

import com.entity.ApiList;
import com.entity.OrderCancelReason;
import com.entity.OrderConfirmReceiveTip;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.net.retrofit.MallApi;
import com.lorroro.m.net.retrofit.RetrofitFactory;
import com.lorroro.m.ui.viewModel.BaseViewModel;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

/**
 * What a user does with an order (cancel, delete, confirm receipt, extend the receipt time) over
 * MallApi.OrderCenter. Each result comes paired with its order number.
 */
public class OrderHandleViewModel extends BaseViewModel {

    public PublishSubject<Pair<ApiModel<Object>, String>> cancelResult = PublishSubject.create();
    public PublishSubject<Pair<ApiModel<Object>, String>> deleteResult = PublishSubject.create();
    public PublishSubject<Pair<ApiModel<Object>, String>> extendResult = PublishSubject.create();
    /** Receipt confirmed: the order goes on to its evaluation. */
    public PublishSubject<Pair<ApiModel<Object>, String>> appraiseResult = PublishSubject.create();
    public PublishSubject<Pair<ApiModel<OrderConfirmReceiveTip>, String>> confirmTipResult = PublishSubject.create();
    public PublishSubject<ApiModel<ApiList<OrderCancelReason>>> cancelReasons = PublishSubject.create();
    public PublishSubject<Throwable> errorSubject = PublishSubject.create();

    public OrderHandleViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
    }

    private MallApi.OrderCenter api() {
        return RetrofitFactory.createTapiClass(MallApi.OrderCenter.class);
    }

    /**
     * zip takes the first answer and the single orderNo item, so each call emits at most one pair.
     * For example, cancelOrder("A1", "3") yields Pair(answer, "A1") on cancelResult, while an
     * error in the request goes to errorSubject instead.
     */
    private <T> void withOrder(Observable<ApiModel<T>> httpObs, String orderNo, PublishSubject<Pair<ApiModel<T>, String>> result) {
        Observable.zip(httpObs, Observable.just(orderNo), Pair::new)
                .subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data, result), e -> handleError(e, errorSubject));
    }

    public void getCancelReasons() {
        api().getCancelReasonList().subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data, cancelReasons), e -> handleError(e, errorSubject));
    }

    public void cancelOrder(String orderNo, String reasonId) {
        withOrder(api().cancelOrder(orderNo, reasonId), orderNo, cancelResult);
    }

    public void deleteOrder(String orderNo) {
        withOrder(api().deleteOrder(orderNo), orderNo, deleteResult);
    }

    public void extendConfirmReceive(String orderNo) {
        withOrder(api().prolongConfirmReceipt(orderNo), orderNo, extendResult);
    }

    /**
     * The tip answer comes on confirmTipResult; only confirmReceive actually confirms the receipt.
     */
    public void getConfirmReceiveTip(String orderNo) {
        withOrder(api().confirmReceiptWithTip(orderNo), orderNo, confirmTipResult);
    }

    public void confirmReceive(String orderNo) {
        withOrder(api().confirmReceipt(orderNo, 1), orderNo, appraiseResult);
    }

    /** The order's customer service (order/service). */
    public void choiceService() {
        // The answer is dropped; only a failure is reported, through errorSubject.
        api().getOrderService().subscribeOn(Schedulers.io()).subscribe(data -> { }, e -> handleError(e, errorSubject));
    }
}
