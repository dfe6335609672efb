/*
 * Wraps two calls on the Api.RecommendDesignerDecorationInfo service built by
 * RetrofitFactory.createYapiClass: one fetches the decoration-info form and one submits it. Each
 * method builds the service anew and returns its Observable without subscribing, leaving the
 * scheduler and the subscription to the caller.
 */
package com.lorroro.m.ui.userCenter.im.decorationInfo;

import com.lorroro.lib.web.ApiModel;
import com.entity.RecommendDesignerDecorationInfo;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import io.reactivex.Observable;

public class RecommendDesignerModel {
    /**
     * 请求用户装修信息
     */
    public Observable<ApiModel<RecommendDesignerDecorationInfo>> getDesignerRecommendForm() {
        return RetrofitFactory.createYapiClass(Api.RecommendDesignerDecorationInfo.class).getDesignerRecommendForm();
    }

    /**
     * 提交装修需求表单
     */
    public Observable<ApiModel<String>> submitRecommendForm(String area, String space, String budget, String status, String style) {
        // All five form fields are passed through unchanged as strings, so the view model turns
        // the style list into JSON before calling here.
        return RetrofitFactory.createYapiClass(Api.RecommendDesignerDecorationInfo.class).submitRecommendForm(area, space, budget, status, style);
    }
}
