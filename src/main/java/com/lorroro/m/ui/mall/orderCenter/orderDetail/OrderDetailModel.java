/*
 * Fetches one order's detail from the order-center API, sending the order number and the from
 * field of the given FromAnalysisInfo.
 */
package com.lorroro.m.ui.mall.orderCenter.orderDetail;

import com.lorroro.lib.web.ApiModel;
import com.entity.FromAnalysisInfo;
import com.lorroro.m.entity.OrderShopSkusInfo;
import com.lorroro.m.net.retrofit.MallApi;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import rx.Observable;

public class OrderDetailModel {
    public Observable<ApiModel<OrderShopSkusInfo>> getOrderDetail(String order_no,
                                                                  FromAnalysisInfo fromAnalysisInfo) {
        // fromAnalysisInfo must not be null, because its from field is read before any request is
        // built.
        return RetrofitFactory.createTapiClass(MallApi.OrderCenter.class).orderDetail(order_no,
                fromAnalysisInfo.from);
    }
}
