/*
 * Runs order actions on the io scheduler and reports results through public subjects that a screen
 * subscribes to. Each action calls the matching OrderHandleModel request. For actions on a single
 * order, the response is zipped with the order number into a Pair, so subscribers know which order
 * a reply belongs to. Successes pass through analysisData into that action's own subject. Every
 * failure goes to the shared orderHandleErrObs. These are PublishSubjects, so a screen must
 * subscribe before starting an action, or it misses the result.
 */
package com.lorroro.m.ui.mall.orderCenter;

import android.util.Pair;

import com.lorroro.m.entity.ApiList;
import com.lorroro.lib.web.ApiModel;
import com.entity.OrderCancelReason;
import com.lorroro.m.entity.OrderConfirmReceiveTip;
import com.lorroro.m.ui.viewModel.BaseViewModel;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;

/**
 * 订单操作
 */
public class OrderHandleViewModel extends BaseViewModel {

    /**
     * The model keeps no fields, so this one instance serves every action.
     */
    private OrderHandleModel orderHandleModel = new OrderHandleModel();

    public OrderHandleViewModel(PublishSubject<Throwable> showErrorObs) {
        super(showErrorObs);
    }

    //存放order_no
    public PublishSubject<Pair<ApiModel<Object>, String>> confirmReceiptObs = PublishSubject.create();
    public PublishSubject<Pair<ApiModel<Object>, String>> cancelOrderObs = PublishSubject.create();
    public PublishSubject<Pair<ApiModel<Object>, String>> deleteOrderObs = PublishSubject.create();
    public PublishSubject<Pair<ApiModel<Object>, String>> proLongOrderObs = PublishSubject.create();
    /**
     * All six actions share this error stream. An error on its own does not say which action
     * failed.
     */
    public PublishSubject<Throwable> orderHandleErrObs = PublishSubject.create();
    public PublishSubject<Pair<ApiModel<OrderConfirmReceiveTip>,String>> checkConfirmReceiptObs = PublishSubject.create();
    /**
     * It carries no order number, because the reason list is not tied to one order.
     */
    public PublishSubject<ApiModel<ApiList<OrderCancelReason>>> cancelReasonListObs = PublishSubject.create();


    public void cancelOrder(String order_no, String reason_id) {
        Observable<ApiModel<Object>> httpObs = orderHandleModel.cancelOrder(order_no,reason_id).subscribeOn(Schedulers.io());
        // zip pairs the single response with the single order_no. For example, cancelOrder("A1",
        // "3") emits Pair(response, "A1"). If the request errors, zip errors too and no Pair is
        // built.
        Observable.zip(httpObs, Observable.just(order_no), Pair::new)
                .subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data, cancelOrderObs),
                        e -> handleError(e, orderHandleErrObs));
    }


    public void cancelReasonList() {
        Observable<ApiModel<ApiList<OrderCancelReason>>> httpObs = orderHandleModel.cancelReasonList().subscribeOn(Schedulers.io());
        // There is no zip here, so analysisData receives the bare response.
        httpObs.subscribe(data -> analysisData(data, cancelReasonListObs),
                e -> handleError(e, orderHandleErrObs));
    }


    public void checkConfirmReceipt(String order_no){
        Observable<ApiModel<OrderConfirmReceiveTip>> httpObs = orderHandleModel.checkConfirmReceipt(order_no).subscribeOn(Schedulers.io());
        // The tip is keyed by order number, so the screen can go on to call confirmReceipt for
        // that same order.
        Observable.zip(httpObs, Observable.just(order_no), Pair::new)
                .subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data, checkConfirmReceiptObs),
                        e -> handleError(e, orderHandleErrObs));
    }

    public void confirmReceipt(String order_no){
        Observable<ApiModel<Object>> httpObs = orderHandleModel.confirmReceipt(order_no).subscribeOn(Schedulers.io());
        // Only the subscribeOn nearest the source picks the thread, so the request runs on io
        // either way.
        Observable.zip(httpObs, Observable.just(order_no), Pair::new)
                .subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data, confirmReceiptObs),
                        e -> handleError(e, orderHandleErrObs));
    }

    public void orderDelete(String order_no){
        Observable<ApiModel<Object>> httpObs = orderHandleModel.orderDelete(order_no).subscribeOn(Schedulers.io());
        Observable.zip(httpObs, Observable.just(order_no), Pair::new)
                .subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data, deleteOrderObs),
                        e -> handleError(e, orderHandleErrObs));

    }


    public void orderProlongConfirm(String order_no){
        Observable<ApiModel<Object>> httpObs = orderHandleModel.orderProlongConfirm(order_no).subscribeOn(Schedulers.io());
        // The order number rides along in the Pair so proLongOrderObs subscribers can update the
        // matching order.
        Observable.zip(httpObs, Observable.just(order_no), Pair::new)
                .subscribeOn(Schedulers.io())
                .subscribe(data -> analysisData(data, proLongOrderObs),
                        e -> handleError(e, orderHandleErrObs));
    }



}
