/*
 * Sends like and unlike actions for a photo through Api.Behaveior, and both methods pass the same
 * argument layout.
 */
package com.lorroro.m.ui.model;

import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.ui.net.Api;
import com.lorroro.m.ui.net.RetrofitFactory;

import rx.Observable;

public class ImageOperationModel {
    public Observable<ApiModel<String>> photoLike(String token, String photo_id, String act_from, String act_params) {
        // The constant "1" and the empty string fill the second and fourth arguments, and
        // photoDisLike passes the same constants, so the two requests differ only in endpoint.
        return RetrofitFactory.createFastJsonClass(Api.Behaveior.class).likeObj(token, "1", photo_id, "", act_from, act_params);
    }

    public Observable<ApiModel<String>> photoDisLike(String token, String photo_id, String act_from, String act_params) {
        return RetrofitFactory.createFastJsonClass(Api.Behaveior.class).disLikeObj(token, "1", photo_id, "", act_from, act_params);
    }
}
