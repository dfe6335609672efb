/*
 * Thin wrappers that send user relationship requests through the UserOperation Retrofit service
 * with the default timeout: follow, unfollow, batch follow, ban, unban and opening a chat. The
 * three follow methods first let AnalysisReporter fill the FromAnalysisInfo, then pass its source,
 * action parameters, show, stat, session and c_id fields along. The other methods send only the
 * user id. No state is kept, and each call returns the service's Observable without subscribing.
 */
package com.lorroro.m.ui.model;

import com.entity.ChatInfo;
import com.entity.FromAnalysisInfo;
import com.entity.RelationShipInfo;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.RetrofitManager;

import analysis.AnalysisReporter;

import io.reactivex.Observable;

import java.util.ArrayList;

public class UserRelationModel {

    /**
     * Calls the cancelBan endpoint, the counterpart of the ban call used by removeFollower.
     */
    public Observable<ApiModel<String>> cancelUserBlack(String userId) {
        return RetrofitManager.<Api.UserOperation>createServiceDefaultTimeout(Api.UserOperation.class).cancelBan(userId);
    }

    // 关注用户
    public Observable<ApiModel<RelationShipInfo>> followUser(String userId, FromAnalysisInfo fromAnalysisInfo) {
        // fillFromInfo runs before any field is read, so the completed values are sent;
        // fromAnalysisInfo must not be null, since its fields are read directly.
        AnalysisReporter.fillFromInfo(fromAnalysisInfo);
        return RetrofitManager.<Api.UserOperation>createServiceDefaultTimeout(Api.UserOperation.class).follow(userId,fromAnalysisInfo.act_from,
                AnalysisReporter.buildActParams(fromAnalysisInfo), fromAnalysisInfo.show_id,
                fromAnalysisInfo.statSign,fromAnalysisInfo.session_id,fromAnalysisInfo.c_id);
    }

    // 取消关注用户
    public Observable<ApiModel<RelationShipInfo>> cancelFollow(String userId, FromAnalysisInfo fromAnalysisInfo) {
        AnalysisReporter.fillFromInfo(fromAnalysisInfo);
        return RetrofitManager.<Api.UserOperation>createServiceDefaultTimeout(Api.UserOperation.class).unfollow(userId,fromAnalysisInfo.act_from,
                AnalysisReporter.buildActParams(fromAnalysisInfo), fromAnalysisInfo.show_id,
                fromAnalysisInfo.statSign,fromAnalysisInfo.session_id,fromAnalysisInfo.c_id);
    }

    // 批量关注用户
    public Observable<ApiModel<String>> batchFollowUsers(ArrayList<String> userIds, FromAnalysisInfo fromAnalysisInfo) {
        AnalysisReporter.fillFromInfo(fromAnalysisInfo);
        // The ids are sent as the ArrayList's toString form, so ids a and b are sent as "[a, b]".
        return RetrofitManager.<Api.UserOperation>createServiceDefaultTimeout(Api.UserOperation.class).followMultiple(userIds.toString(), fromAnalysisInfo.act_from,
                AnalysisReporter.buildActParams(fromAnalysisInfo), fromAnalysisInfo.show_id,
                fromAnalysisInfo.statSign,fromAnalysisInfo.session_id,fromAnalysisInfo.c_id);
    }

    /**
     * Removing a follower is done through the ban endpoint.
     */
    public Observable<ApiModel<String>> removeFollower(String userId) {
        return RetrofitManager.<Api.UserOperation>createServiceDefaultTimeout(Api.UserOperation.class).ban(userId);
    }

    public Observable<ApiModel<ChatInfo>> getChatInfo(String userId) {
        return RetrofitManager.<Api.UserOperation>createServiceDefaultTimeout(Api.UserOperation.class).startTalk(userId);
    }
}
