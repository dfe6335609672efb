/*
 * Requests one page of orders with a given status, passing the page number and the from field of
 * FromAnalysisInfo. It uses the Logistics API interface, not OrderCenter.
 */
package com.lorroro.m.ui.mall.orderCenter.orderlist;

import com.lorroro.lib.web.ApiModel;
import com.entity.FromAnalysisInfo;
import com.lorroro.m.entity.OrderListEntity;
import com.lorroro.m.net.retrofit.MallApi;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import rx.Observable;

public class OrderListModel {

    public Observable<ApiModel<OrderListEntity>> getOrderList(int status,
                                                              int page,
                                                              FromAnalysisInfo fromAnalysisInfo) {

        // A null fromAnalysisInfo throws here, before any request is made.
        return RetrofitFactory.createTapiClass(MallApi.Logistics.class).getOrderList(status,
                page,
                fromAnalysisInfo.from);
    }
}
