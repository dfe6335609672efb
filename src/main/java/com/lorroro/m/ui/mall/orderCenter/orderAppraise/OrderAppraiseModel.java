/*
 * Wraps the order-center add-comment request, passing order number, float rating and text straight
 * through unchanged.
 */
package com.lorroro.m.ui.mall.orderCenter.orderAppraise;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.net.retrofit.MallApi;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import rx.Observable;

public class OrderAppraiseModel {

    public Observable<ApiModel<String>> addComment(String order_no, float grade_num, String content){
        return RetrofitFactory.createTapiClass(MallApi.OrderCenter.class).addComment(order_no,grade_num,content);
    }

}
