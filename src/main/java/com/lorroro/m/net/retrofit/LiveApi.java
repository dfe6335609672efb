/*
 * Declares the live-room endpoints as a Retrofit interface, where each method describes one
 * request relative to the client's base URL and delivers the result as an RxJava Observable of
 * ApiModel wrapping the parsed payload. FormUrlEncoded methods send their Field arguments as a
 * form body, and GET methods send Query arguments in the URL; these are the two shapes that
 * RequestHelper's SignatureInterceptor and BasicInfoInterceptor rewrite. getLotteryTip and
 * getStickersPic are POST without form encoding, so those interceptors pass them unchanged. Each
 * subscription to a returned Observable issues a fresh call.
 */
package com.lorroro.m.net.retrofit;

import com.entity.HotCurveInfo;
import com.entity.LiveChestInfo;
import com.entity.LiveCloseInfo;
import com.entity.LiveDetailInfo;
import com.entity.LiveIMUserInfo;
import com.entity.LiveLinkMicInfo;
import com.entity.LiveLookBack;
import com.entity.LiveLotteryTip;
import com.entity.LiveLuckyDrawInfo;
import com.entity.LiveNextInfo;
import com.entity.LivePopupInfo;
import com.entity.LiveQuestionInfo;
import com.entity.LiveShut;
import com.entity.LiveStartInfo;
import com.entity.LiveStickersData;
import com.entity.Rows;
import com.lorroro.lib.web.ApiModel;

import io.reactivex.Observable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * 直播接口
 */
public interface LiveApi {

    /**
     * 喜欢直播。
     */
    @FormUrlEncoded
    @POST("live/like")
    Observable<ApiModel<Object>> likeLive(
            @Field("room_id") int room_id
    );


    /**
     * 开始直播
     */
    @FormUrlEncoded
    @POST("Live/StartLive")
    Observable<ApiModel<LiveStartInfo>> startLive(
            @Field("room_id") int room_id,
            @Field("is_full_screen") int is_full_screen
    );

    /**
     * 说话的限制
     */
    @GET("Live/IsShutted")
    Observable<ApiModel<LiveShut>> getShutStatus(
            @Query("group_id") String group_id,
            @Query("uid") String uid
    );

    /**
     * 创建抽奖
     */
    @FormUrlEncoded
    @POST("Live/CreateLottery")
    Observable<ApiModel<LiveLuckyDrawInfo>> createLottery(
            @Field("room_id") int room_id,
            @Field("lottery_info") String lottery_info
    );

    /**
     * 取消混流
     */
    @FormUrlEncoded
    @POST("Live/CancelMixStream")
    Observable<ApiModel<Object>> cancelMixStream(
            @Field("room_id") int room_id
    );

    /**
     * 关闭直播
     */
    @FormUrlEncoded
    @POST("Live/Close")
    Observable<ApiModel<LiveCloseInfo>> closeLive(
            @Field("room_id") int room_id
    );

    /**
     * 直播的热点折线图
     */
    @FormUrlEncoded
    @POST("Live/hotCurve")
    Observable<ApiModel<HotCurveInfo>> getHotCurve(
            @Field("room_id") int room_id
    );

    /**
     * 向主播提问。
     */
    @FormUrlEncoded
    @POST("Live/AskQuestion")
    Observable<ApiModel<Object>> askQuestion(
            @Field("room_id") int room_id,
            @Field("group_id") String group_id,
            @Field("question") String question
    );

    /**
     * 获取抽奖设置提示
     */
    @POST("Live/GetLotteryTip")
    Observable<ApiModel<LiveLotteryTip>> getLotteryTip(
    );

    /**
     * 关注主播
     */
    @FormUrlEncoded
    @POST("Live/Follow")
    Observable<ApiModel<Object>> followUser(
            @Field("befollowed_uid") String befollowed_uid, @Field("room_id") int room_id, @Field("act_from") String act_from, @Field("act_params") String act_params
    );

    /**
     * 获取贴图东西
     */
    @FormUrlEncoded
    @POST("Live/GetStickersInfo")
    Observable<ApiModel<LiveStickersData>> getStickersInfo(
            @Field("room_id") int room_id
    );


    /**
     * 发送文本
     */
    @FormUrlEncoded
    @POST("Live/SendMsg")
    Observable<ApiModel<Object>> sendMsg(
            @Field("msg") String msg,
            @Field("room_id") int room_id,
            @Field("type") String type
    );


    /**
     * 开始连麦直播
     */
    @FormUrlEncoded
    @POST("Live/startAnchorLive")
    Observable<ApiModel<LiveLinkMicInfo>> startAnchorLive(
            @Field("room_id") int room_id,
            @Field("is_anchor") int is_anchor
    );

    /**
     * 获取直播弹窗
     */
    @Headers("enableToast:0")
    @GET("Live/Popup")
    Observable<ApiModel<LivePopupInfo>> getPopup();

    /**
     * 直播回放数据
     */
    @GET("Live/BackInfo")
    Observable<ApiModel<LiveDetailInfo>> getBackInfo(@Query("room_id") int room_id);


    /**
     * 开始混流
     */
    @FormUrlEncoded
    @POST("Live/CreateMixStream")
    Observable<ApiModel<Object>> createMixStream(@Field("room_id") int room_id);


    /**
     * 直播回放列表
     */
    @GET("Live/BackList")
    Observable<ApiModel<Rows<LiveLookBack>>> getBackList(@Query("page") int page, @Query("from") String from);

    /**
     * 获取贴图图片列表
     */
    @POST("Live/GetStickersPic")
    Observable<ApiModel<Rows<String>>> getStickersPic();

    /**
     * 在观直播的时候，获取下一个直播间。
     */
    @FormUrlEncoded
    @POST("Live/getNextLive")
    Observable<ApiModel<LiveNextInfo>> getNextLive(@Field("have_seen_room")  String have_seen_room);


    /**
     * 宝箱，点击领取奖励
     */
    @GET("Live/Chest")
    Observable<ApiModel<LiveChestInfo>> getChest(@Query("room_id") int room);


    /**
     * 添加贴图。
     */
    @FormUrlEncoded
    @POST("Live/AddStickers")
    Observable<ApiModel<Object>> addStickers(
            @Field("room_id") int room,
            @Field("location") String location,
            @Field("stickers_pic_url") String stickers_pic_url
    );


    /**
     * 获取问题列表。
     */
    @GET("Live/GetQuestion")
    Observable<ApiModel<Rows<LiveQuestionInfo>>> getQuestions(
            @Query("page") int page, @Query("room_id") int room,@Query("id") String id
    );


    /**
     * GET whose only query parameter is room_id, with the int written in decimal, and whose
     * payload is parsed into LiveIMUserInfo inside ApiModel. If RequestHelper's interceptors are
     * installed, this request takes their GET branches: SignatureInterceptor moves room_id into
     * the encrypted sign parameter and clears the plain query, and BasicInfoInterceptor appends
     * basic_info, which ends up signed or plain depending on which of the two runs first.
     */
    @GET("Live/GetImInfo")
    Observable<ApiModel<LiveIMUserInfo>> getImInfo(@Query("room_id") int roomId);


    /**
     * Parses into the same LiveDetailInfo type as getBackInfo, the replay-data call, so one model
     * serves both paths. Only the endpoint differs, and room_id is again sent as a query
     * parameter, so the same GET signing path applies.
     */
    @GET("Live/LiveInfo")
    Observable<ApiModel<LiveDetailInfo>> getLiveInfo(@Query("room_id") int roomId);


    /**
     * 直播间抽奖信息
     */
    @FormUrlEncoded
    @POST("Live/GetLotteryInfo")
    Observable<ApiModel<LiveLuckyDrawInfo>> getLotteryInfo(
            @Field("room_id") int roomId
    );
}
