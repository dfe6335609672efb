/*
 * Declares the Retrofit endpoints for designer and decoration-company evaluations, follows, notes,
 * designer lists and related settings. Each method is a Kotlin suspend function seen from Java:
 * the trailing Continuation receives the ApiModel result, and the Object return may be the
 * suspension marker instead of a value. Retrofit builds the implementation. Methods marked
 * @FormUrlEncoded send their @Field values as a form body, while the others put @Query values in
 * the URL. Every method adds the isCoroutinesApi:1 header, null String or boxed arguments are left
 * out of the request, and primitive int page values are always sent.
 */
package com.lorroro.m.ui.decoration.model;

import com.entity.ApiList;
import com.entity.ContentInfo;
import com.entity.DesignerNoteTypeEntity;
import com.entity.DesignerTabContentInfo;
import com.entity.EvaluateDesignerInfo;
import com.entity.EvaluateDesignerInfoList;
import com.entity.ItemBannerInfo;
import com.entity.RelationShipInfo;
import com.entity.Rows;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.im.bean.DesignerConsultEntity;
import com.lorroro.m.ui.decoration.model.entity.ChooseDesignerEntity;
import com.lorroro.m.ui.decoration.model.entity.CompleteDecorationEvent;
import com.lorroro.m.ui.decoration.model.entity.ConstructionNoteEntity;
import com.lorroro.m.ui.decoration.model.entity.DesignerFilterListData;
import com.lorroro.m.ui.decoration.model.entity.EditEvaluateDesignerInfo;
import com.lorroro.m.ui.decoration.model.entity.EvaluateSyncStatusEntity;
import com.lorroro.m.ui.decoration.model.entity.VirtualPhoneInfo;

import java.util.ArrayList;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface DesignerApi {

    /**
     * Every argument is an optional form field, so a caller that fills only some of them sends
     * only those fields. The path is shared with editEvaluationWithScores, which sends a different
     * set of fields.
     */
    @FormUrlEncoded
    @POST("Designer/EditEvaluation")
    @Headers("isCoroutinesApi:1")
    Object editEvaluation(
            @Nullable @Field("evaluation_id") String evaluationId,
            @Nullable @Field("to_uid") String uid,
            @Nullable @Field("house_type") String houseType,
            @Nullable @Field("proof") String proof,
            @Nullable @Field("content") String content,
            @Nullable @Field("images") String images,
            @Nullable @Field("parent_evaluation_id") String parentEvaluationId,
            @Nullable @Field("is_sync") String isSync,
            @Nullable @Field("relation_uid") String relation_uid,
            @Nullable @Field("sign_status") String signStatus,
            @Nullable @Field("overall_type") String overall_type,
            @Nullable @Field("overall_son") String overall_son,
            @Nullable @Field("decoration_mode") String decoration_mode,
            @Nullable @Field("house_space") String house_space,
            @Nullable @Field("house_fees") String house_fees,
            @Nullable @Field("area_code") String areaCode,
            Continuation<? super ApiModel<String>> continuation);

    /**
     * officialInfo travels as one form field, so the caller must already have encoded any
     * structure into that string.
     */
    @FormUrlEncoded
    @POST("BusinessUser/SetOfficialPhoneInfo")
    @Headers("isCoroutinesApi:1")
    Object setOfficialPhoneInfo(
            @Nullable @Field("officialInfo") String officialInfo,
            Continuation<? super ApiModel<String>> continuation);

    /**
     * Takes nothing but the continuation and delivers an ArrayList of VirtualPhoneInfo inside
     * ApiModel.
     */
    @GET("BusinessUser/GetOfficialPhoneInfo")
    @Headers("isCoroutinesApi:1")
    Object getOfficialPhoneInfo(Continuation<? super ApiModel<ArrayList<VirtualPhoneInfo>>> continuation);

    /**
     * Designer lookup is a POST with a form field, while getDecoCompanyEvaluation sends
     * evaluation_id as a GET query. Both deliver EditEvaluateDesignerInfo.
     */
    @FormUrlEncoded
    @POST("Designer/GetEvaluation")
    @Headers("isCoroutinesApi:1")
    Object getDesignerEvaluation(
            @Nullable @Field("evaluation_id") String id,
            Continuation<? super ApiModel<EditEvaluateDesignerInfo>> continuation);

    /**
     * The company and designer evaluation lists take the same arguments and result type and differ
     * only in path. page and is_fold are primitives, so they are always sent; page 1 with is_fold
     * 0 gives page=1&is_fold=0, plus to_uid when it is not null.
     */
    @FormUrlEncoded
    @POST("DecoCompanyEvaluation/AllNewEvaluation")
    @Headers("isCoroutinesApi:1")
    Object getDecoCompanyAllNewEvaluation(
            @Nullable @Field("to_uid") String uid,
            @Field("page") int page,
            @Field("is_fold") int fold,
            Continuation<? super ApiModel<EvaluateDesignerInfoList>> continuation);

    /**
     * Designer counterpart of getDecoCompanyAllNewEvaluation, with identical fields.
     */
    @FormUrlEncoded
    @POST("Designer/AllNewEvaluation")
    @Headers("isCoroutinesApi:1")
    Object getAllNewEvaluation(
            @Nullable @Field("to_uid") String uid,
            @Field("page") int page,
            @Field("is_fold") int fold,
            Continuation<? super ApiModel<EvaluateDesignerInfoList>> continuation);

    /**
     * page is a primitive query, so it always appears in the URL, for example page=2.
     */
    @GET("Designer/GetFeedBackList")
    @Headers("isCoroutinesApi:1")
    Object getFeedBackList(
            @Query("page") int page,
            Continuation<? super ApiModel<DesignerConsultEntity>> continuation);

    /**
     * Follow and unfollow send the same three fields to different paths and both return
     * RelationShipInfo, so a toggle can call either one with the same arguments.
     */
    @FormUrlEncoded
    @POST("Interaction/Unfollow")
    @Headers("isCoroutinesApi:1")
    Object unfollow(
            @Nullable @Field("befollowed_uid") String uid,
            @Nullable @Field("act_from") String actFrom,
            @Nullable @Field("act_params") String actParams,
            Continuation<? super ApiModel<RelationShipInfo>> continuation
    );

    @FormUrlEncoded
    @POST("Interaction/Follow")
    @Headers("isCoroutinesApi:1")
    Object follow(
            @Nullable @Field("befollowed_uid") String uid,
            @Nullable @Field("act_from") String actFrom,
            @Nullable @Field("act_params") String actParams,
            Continuation<? super ApiModel<RelationShipInfo>> continuation
    );

    /**
     * tab_id and uid are both optional; a null value drops that field from the form.
     */
    @FormUrlEncoded
    @POST("DesignerManageWork/getManageArticle")
    @Headers("isCoroutinesApi:1")
    Object getManageArticle(
            @Nullable @Field("tab_id") String tabId,
            @Nullable @Field("uid") String uid,
            Continuation<? super ApiModel<Rows<ContentInfo>>> continuation
    );

    /**
     * Deletes a company evaluation by id; deleteEvaluation is the designer counterpart.
     */
    @FormUrlEncoded
    @POST("DecoCompanyEvaluation/Delete")
    @Headers("isCoroutinesApi:1")
    Object deleteDecoCompanyEvaluation(
            @Nullable @Field("evaluation_id") String evaluationId,
            Continuation<? super ApiModel<String>> continuation
    );

    /**
     * evaluation_id is a URL query here, and a null id leaves that query out entirely.
     */
    @GET("DecoCompanyEvaluation/GetEvaluation")
    @Headers("isCoroutinesApi:1")
    Object getDecoCompanyEvaluation(@Nullable @Query("evaluation_id") String id,
                                    Continuation<? super ApiModel<EditEvaluateDesignerInfo>> continuation);

    /**
     * Returns EvaluateDesignerInfo, not the EditEvaluateDesignerInfo type that
     * getDecoCompanyEvaluation returns for the same id.
     */
    @GET("DecoCompanyEvaluation/Detail")
    @Headers("isCoroutinesApi:1")
    Object getDecoCompanyEvaluationDetail(@Nullable @Query("evaluation_id") String id,
                                          Continuation<? super ApiModel<EvaluateDesignerInfo>> continuation);

    /**
     * Designer detail sends the id as a form field, where the company version uses a query.
     */
    @FormUrlEncoded
    @POST("Designer/EvaluationDetail")
    @Headers("isCoroutinesApi:1")
    Object getEvaluationDetail(@Nullable @Field("evaluation_id") String id,
                               Continuation<? super ApiModel<EvaluateDesignerInfo>> continuation);

    /**
     * page and page_size are boxed Integers, so passing null omits them from the URL instead of
     * sending a number.
     */
    @GET("DecoCompany/GetDiaryBookList")
    @Headers("isCoroutinesApi:1")
    Object getDiaryBookList(@Nullable @Query("page") Integer page,
                            @Nullable @Query("page_size") Integer pageSize,
                            @Nullable @Query("uid") String uid,
                            Continuation<? super ApiModel<ConstructionNoteEntity>> continuation);

    /**
     * All four queries are optional. The result is an ApiList of ContentInfo, the same item type
     * that getManageArticle wraps in Rows.
     */
    @GET("Designer/GetNoteListInfo")
    @Headers("isCoroutinesApi:1")
    Object getNoteListInfo(
            @Nullable @Query("uid") String uid,
            @Nullable @Query("type") String type,
            @Nullable @Query("module") String module,
            @Nullable @Query("page") Integer page,
            Continuation<? super ApiModel<ApiList<ContentInfo>>> continuation
    );

    /**
     * Only uid is sent, and the result is an ApiList of DesignerNoteTypeEntity items.
     */
    @GET("Designer/GetNoteTypeList")
    @Headers("isCoroutinesApi:1")
    Object getNoteTypeList(
            @Nullable @Query("uid") String uid,
            Continuation<? super ApiModel<ApiList<DesignerNoteTypeEntity>>> continuation
    );


    /**
     * A second binding of Designer/EditEvaluation, sending decoration_date, design_fees and four
     * Float scores instead of the sign and overall fields. The Java parameter coordinateScore is
     * sent under the name communication_score. Each score is written as text, so 4.5f becomes 4.5,
     * and a null score is left out.
     */
    @FormUrlEncoded
    @POST("Designer/EditEvaluation")
    @Headers("isCoroutinesApi:1")
    Object editEvaluationWithScores(
            @Nullable @Field("evaluation_id") String evaluationId,
            @Nullable @Field("to_uid") String uid,
            @Nullable @Field("decoration_date") String decorationDate,
            @Nullable @Field("house_type") String houseType,
            @Nullable @Field("design_fees") String designFees,
            @Nullable @Field("proof") String proof,
            @Nullable @Field("content") String content,
            @Nullable @Field("images") String images,
            @Nullable @Field("design_score") Float designScore,
            @Nullable @Field("service_score") Float serviceScore,
            @Nullable @Field("communication_score") Float coordinateScore,
            @Nullable @Field("price_score") Float priceScore,
            @Nullable @Field("parent_evaluation_id") String parentEvaluationId,
            Continuation<? super ApiModel<String>> continuation);

    /**
     * 获取筛选条件
     */
    @Headers("isCoroutinesApi:1")
    @POST("Designer/GetListOption")
    Object getListOption(Continuation<? super ApiModel<DesignerFilterListData>> continuation);


    /**
     * Uses the same form fields as editEvaluation except parent_evaluation_id, is_sync and
     * relation_uid.
     */
    @FormUrlEncoded
    @POST("DecoCompanyEvaluation/Edit")
    @Headers("isCoroutinesApi:1")
    Object editDecoCompanyEvaluation(
            @Nullable @Field("evaluation_id") String evaluationId,
            @Nullable @Field("to_uid") String uid,
            @Nullable @Field("house_type") String houseType,
            @Nullable @Field("proof") String proof,
            @Nullable @Field("content") String content,
            @Nullable @Field("images") String images,
            @Nullable @Field("sign_status") String signStatus,
            @Nullable @Field("overall_type") String overall_type,
            @Nullable @Field("overall_son") String overall_son,
            @Nullable @Field("decoration_mode") String decoration_mode,
            @Nullable @Field("house_space") String house_space,
            @Nullable @Field("house_fees") String house_fees,
            @Nullable @Field("area_code") String areaCode,
            Continuation<? super ApiModel<String>> continuation);

    /**
     * Deletes a designer evaluation by id, mirroring deleteDecoCompanyEvaluation.
     */
    @FormUrlEncoded
    @POST("Designer/DeleteEvaluation")
    @Headers("isCoroutinesApi:1")
    Object deleteEvaluation(
            @Nullable @Field("evaluation_id") String evaluationId,
            Continuation<? super ApiModel<String>> continuation
    );

    /**
     * The order of the annotations has no effect. id, type and value are sent as form fields, and
     * the response arrives as ItemBannerInfo.
     */
    @Headers("isCoroutinesApi:1")
    @POST("SmallSurvey/SubmitSurvey")
    @FormUrlEncoded
    Object submitSurvey(@Nullable @Field("id") String id,
                        @Nullable @Field("type") String type,
                        @Nullable @Field("value") String value,
                        Continuation<? super ApiModel<ItemBannerInfo>> continuation);

    /**
     * area_code goes as a query, and the result is an ApiList of DesignerTabContentInfo.
     */
    @Headers("isCoroutinesApi:1")
    @GET("Position/getTab2Head")
    Object getTab2Head(@Nullable @Query("area_code") String areaCode,
                       Continuation<? super ApiModel<ApiList<DesignerTabContentInfo>>> continuation);

    /**
     * act_from and module are declared NotNull and are expected on every call, and page is always
     * sent. The area fields and option_list are dropped when null. option_list is a single string,
     * so any chosen filters must be packed into it before the call.
     */
    @FormUrlEncoded
    @Headers("isCoroutinesApi:1")
    @POST("Designer/GetDesignerList3_0")
    Object getDesignerList(@Nullable @Field("area_code") String area_code,
                           @Nullable @Field("area_name") String area_name,
                           @Nullable @Field("option_list") String option_list,
                           @Field("page") int page,
                           @NotNull @Field("act_from") String act_from,
                           @NotNull @Field("module") String module,
                           Continuation<? super ApiModel<ChooseDesignerEntity>> continuation);

    /**
     * is_demand is an optional query and is omitted when null.
     */
    @Headers("isCoroutinesApi:1")
    @GET("Imhx/HaveCompleteDecoration")
    Object haveCompleteDecoration(@Nullable @Query("is_demand") String is_demand,
                                  Continuation<? super ApiModel<CompleteDecorationEvent>> continuation);

    /**
     * The path starts with a slash, so Retrofit resolves it from the host root and drops any path
     * segment of the base URL, unlike the other paths here.
     */
    @Headers("isCoroutinesApi:1")
    @POST("/Designer/setCompareQuestion")
    @FormUrlEncoded
    Object setCompareQuestion(@Nullable @Field("question_id") String topicId,
                              @Nullable @Field("is_close") String isClose,
                              Continuation<? super ApiModel<String>> continuation);

    /**
     * to_uid is an optional query, and the call returns EvaluateSyncStatusEntity.
     */
    @GET("Designer/getSyncStatus")
    @Headers("isCoroutinesApi:1")
    Object getSyncStatus(
            @Nullable @Query("to_uid") String uid,
            Continuation<? super ApiModel<EvaluateSyncStatusEntity>> continuation
    );
}
