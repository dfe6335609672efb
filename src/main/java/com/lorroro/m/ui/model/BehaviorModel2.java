/*
 * Turns user actions on feed objects, comments, goods, ideabooks and topics into server requests
 * and returns the RxJava stream from each service call. The model holds no fields, and every
 * method builds its service from RetrofitManager at call time. Methods that take a
 * FromAnalysisInfo first let AnalysisReporter.fillFromInfo fill it. Only then do they copy its
 * fields, and the string from AnalysisReporter.buildActParams, into the request, so that call must
 * stay first.
 */
package com.lorroro.m.ui.model;

import android.text.TextUtils;

import analysis.AnalysisReporter;

import com.entity.FromAnalysisInfo;
import com.entity.MallGoodsInfo;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.MallApi;
import com.lorroro.m.net.retrofit.RetrofitManager;

import io.reactivex.Flowable;
import io.reactivex.Observable;

public class BehaviorModel2 {

    public BehaviorModel2() {
    }

    public Observable<ApiModel<String>> likeObject(String objeckId) {
        Api.Feeds mApi = RetrofitManager.createServiceDefaultTimeout(Api.Feeds.class);
        return mApi.blockDynamicObservable(objeckId);
    }

    /**
     * fromAnalysisInfo must be non-null, because its fields are read directly and a null ends in a
     * NullPointerException. The trailing arguments go in the order show_id, statSign, session_id,
     * c_id, which differs from the order used by unlikeComment and likeComment.
     */
    public Observable<ApiModel<String>> reportBehavior(String obj_type,String obj_id,FromAnalysisInfo fromAnalysisInfo) {
        AnalysisReporter.fillFromInfo(fromAnalysisInfo);
        Api.Behaveior mApi = RetrofitManager.createServiceDefaultTimeout(Api.Behaveior.class);
        return mApi.cancelFavoriteObservable(obj_type, obj_id, fromAnalysisInfo.act_from, AnalysisReporter.buildActParams(fromAnalysisInfo), fromAnalysisInfo.show_id, fromAnalysisInfo.statSign, fromAnalysisInfo.session_id, fromAnalysisInfo.c_id);
    }

    /**
     * Here the tail is show_id, c_id, statSign, session_id, and it must stay aligned with
     * cancelLikeObservable's parameter order.
     */
    public Observable<ApiModel<String>> unlikeComment(String objType, String commentId, String favoriteId, FromAnalysisInfo fromAnalysisInfo) {
        AnalysisReporter.fillFromInfo(fromAnalysisInfo);
        Api.Behaveior mApi = RetrofitManager.createServiceDefaultTimeout(Api.Behaveior.class);
        return mApi.cancelLikeObservable(objType, commentId, favoriteId, fromAnalysisInfo.act_from, AnalysisReporter.buildActParams(fromAnalysisInfo), fromAnalysisInfo.show_id, fromAnalysisInfo.c_id, fromAnalysisInfo.statSign, fromAnalysisInfo.session_id);
    }

    /**
     * Only an itemType equal to MallGoodsInfo.TYPE_COLLECT_GOODS takes favoriteGoodsSimple, which
     * gets no statSign. Any other value uses favoriteGoodsFlow and adds statSign. Both paths
     * return a Flowable from the createServiceB service rather than an Observable.
     */
    public Flowable<ApiModel<Object>> collectGoods(String goodsId, int itemType, FromAnalysisInfo fromAnalysisInfo) {
        AnalysisReporter.fillFromInfo(fromAnalysisInfo);
        if (itemType == MallGoodsInfo.TYPE_COLLECT_GOODS) {
            return RetrofitManager.createServiceB(MallApi.Collect.class).favoriteGoodsSimple(goodsId, itemType, fromAnalysisInfo.act_from, AnalysisReporter.buildActParams(fromAnalysisInfo));
        } else {
            return RetrofitManager.createServiceB(MallApi.Collect.class).favoriteGoodsFlow(goodsId, itemType, fromAnalysisInfo.act_from, AnalysisReporter.buildActParams(fromAnalysisInfo), fromAnalysisInfo.statSign);
        }
    }

    public Observable<ApiModel<String>> shareBehavior(String objType, String objId, FromAnalysisInfo fromAnalysisInfo) {
        AnalysisReporter.fillFromInfo(fromAnalysisInfo);
        Api.Behaveior mApi = RetrofitManager.createServiceDefaultTimeout(Api.Behaveior.class);
        return mApi.favoriteObservable(objType, objId, fromAnalysisInfo.act_from, AnalysisReporter.buildActParams(fromAnalysisInfo), fromAnalysisInfo.show_id, fromAnalysisInfo.statSign, fromAnalysisInfo.session_id, fromAnalysisInfo.c_id);
    }

    /**
     * The follow and unfollow calls take no FromAnalysisInfo and skip fillFromInfo.
     * followInspiration passes act_from straight from the caller.
     */
    public Observable<ApiModel<Object>> followInspiration(String ideabook_id, String act_from) {
        Api.Inspriation mApi = RetrofitManager.createServiceDefaultTimeout(Api.Inspriation.class);
        return mApi.followIdeaBookRx(ideabook_id, act_from);
    }
    
    public Observable<ApiModel<Object>> followTopic(String tid, String keyword) {
        Api.Topic mApi = RetrofitManager.createServiceDefaultTimeout(Api.Topic.class);
        return mApi.followTopicRx(tid, keyword);
    }

    public Observable<ApiModel<String>> likeComment(String objType, String commentId, String favoriteId, FromAnalysisInfo fromAnalysisInfo) {
        AnalysisReporter.fillFromInfo(fromAnalysisInfo);
        Api.Behaveior mApi = RetrofitManager.createServiceDefaultTimeout(Api.Behaveior.class);
        // A null or empty clickType is passed as null rather than "", in the slot between the act
        // params and show_id.
        return mApi.likeObservable(objType, commentId, favoriteId, fromAnalysisInfo.act_from, AnalysisReporter.buildActParams(fromAnalysisInfo), !TextUtils.isEmpty
                (fromAnalysisInfo.clickType) ? fromAnalysisInfo.clickType : null, fromAnalysisInfo.show_id, fromAnalysisInfo.c_id, fromAnalysisInfo.statSign, fromAnalysisInfo.session_id);
    }

    public Observable<ApiModel<Object>> deleteObjects(String objType) {
        Api.Behaveior mApi = RetrofitManager.createServiceDefaultTimeout(Api.Behaveior.class);
        return mApi.batchUnfavoritePhotosObservable(objType);
    }

    /**
     * Mirrors collectGoods: TYPE_COLLECT_GOODS selects the simple unfavorite call without
     * statSign, and any other value selects the flow call with it.
     */
    public Flowable<ApiModel<Object>> unCollectGoods(String goodsId, int itemType, FromAnalysisInfo fromAnalysisInfo) {
        AnalysisReporter.fillFromInfo(fromAnalysisInfo);
        if (itemType == MallGoodsInfo.TYPE_COLLECT_GOODS) {
            return RetrofitManager.createServiceB(MallApi.Collect.class).unfavoriteGoodsSimple(goodsId, itemType, fromAnalysisInfo.act_from, AnalysisReporter.buildActParams(fromAnalysisInfo));
        } else {
            return RetrofitManager.createServiceB(MallApi.Collect.class).unfavoriteGoodsFlow(goodsId, itemType, fromAnalysisInfo.act_from, AnalysisReporter.buildActParams(fromAnalysisInfo), fromAnalysisInfo.statSign);
        }
    }

    public Observable<ApiModel<Object>> unfollowInspiration(String ideabook_id) {
        Api.Inspriation mApi = RetrofitManager.createServiceDefaultTimeout(Api.Inspriation.class);
        return mApi.unfollowIdeaBookRx(ideabook_id);
    }

    /**
     * tid and keyword are passed in the same order as in followTopic.
     */
    public Observable<ApiModel<Object>> unfollowTopic(String tid, String keyword) {
        Api.Topic mApi = RetrofitManager.createServiceDefaultTimeout(Api.Topic.class);
        return mApi.unfollowTopicRx(tid, keyword);
    }

}
