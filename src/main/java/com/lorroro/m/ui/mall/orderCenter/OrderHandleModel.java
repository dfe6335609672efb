/*
 * Thin gateway for order actions. Each method builds the order-center API interface through
 * RetrofitFactory and returns that call's Observable as is, with no scheduler or error handling.
 * Threading, subscription and result handling are left to the caller, which is
 * OrderHandleViewModel in this package.
 */
package com.lorroro.m.ui.mall.orderCenter;

import com.lorroro.m.entity.ApiList;
import com.lorroro.lib.web.ApiModel;
import com.entity.OrderCancelReason;
import com.lorroro.m.entity.OrderConfirmReceiveTip;
import com.lorroro.m.net.retrofit.MallApi;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import rx.Observable;

public class OrderHandleModel {

    /**
     * 查询确认收货时的提示文案
     */
    public Observable<ApiModel<OrderConfirmReceiveTip>> checkConfirmReceipt(String order_no) {
        return RetrofitFactory.createTapiClass(MallApi.OrderCenter.class).checkConfirmReceipt(order_no);
    }

    public Observable<ApiModel<Object>> cancelOrder(String order_no, String reason_id) {
        // reason_id is passed through as a string, exactly as the caller supplies it.
        return RetrofitFactory.createTapiClass(MallApi.OrderCenter.class).cancelOrder(order_no, reason_id);
    }

    public Observable<ApiModel<ApiList<OrderCancelReason>>> cancelReasonList() {
        return RetrofitFactory.createTapiClass(MallApi.OrderCenter.class).cancelReasonList();
    }


    public Observable<ApiModel<Object>> confirmReceipt(String order_no) {
        // The literal 1 is always sent as the second argument. Callers only choose the order
        // number.
        return RetrofitFactory.createTapiClass(MallApi.OrderCenter.class).confirmReceipt(order_no, 1);
    }


    public Observable<ApiModel<Object>> orderDelete(String order_no) {
        return RetrofitFactory.createTapiClass(MallApi.OrderCenter.class).orderDelete(order_no);
    }


    public Observable<ApiModel<Object>> orderProlongConfirm(String order_no) {
        return RetrofitFactory.createTapiClass(MallApi.OrderCenter.class).orderProlongConfirm(order_no);
    }

}
