/*
 * Declares the mall's HTTP requests as Retrofit service interfaces, one nested interface per area:
 * cart, orders, checkout and payment, goods detail, feeds and search, brand pages, counters,
 * categories, goods and wiki lists, shops, coupons, courses, logistics, popups, set meals, flash
 * sales, favorites and delivery addresses. Each method only describes one request. Retrofit
 * resolves its path against the base URL, puts @Query arguments in the query string and @Field
 * arguments in a form body, and decodes the reply into an ApiModel wrapper. Methods come either as
 * RxJava Observable or Flowable forms, which send once subscribed, or as suspend forms ending in a
 * Continuation, and every suspend form carries the isCoroutinesApi:1 header.
 * GoodsList.DefaultImpls is the only part holding code of its own.
 */
package com.lorroro.m.net.retrofit;

import com.entity.AcceptBigGoodsEntity;
import com.entity.AcceptInfo;
import com.entity.ApiList;
import com.entity.BrandCitysBean;
import com.entity.BrandCollegeEntity;
import com.entity.BrandDecorationInfosBean;
import com.entity.BrandShopTag;
import com.entity.BrandZoneEntity;
import com.entity.CashierInfo;
import com.entity.ConfirmOrderInfo;
import com.entity.ContentInfo;
import com.entity.CouponFilter;
import com.entity.CouponInfo;
import com.entity.CourseBean;
import com.entity.FindWikiEntity;
import com.entity.FlashSaleEntity;
import com.entity.GoodsCategory;
import com.entity.HZUserInfo;
import com.entity.LogisticsEntity;
import com.entity.MallApiList;
import com.entity.MallBanner;
import com.entity.MallCategory;
import com.entity.MallGoodsInfo;
import com.entity.MallOrderCounterSummary;
import com.entity.MallPackageInfo;
import com.entity.OrderCancelReason;
import com.entity.OrderConfirmReceiveTip;
import com.entity.OrderListEntity;
import com.entity.OrderShopSkusInfo;
import com.entity.PackageListEntity;
import com.entity.PayCallBackInfo;
import com.entity.PhotoListInfo;
import com.entity.PopupInfo;
import com.entity.PopupParams;
import com.entity.RecommendWikiEntity;
import com.entity.RedPacketInfo;
import com.entity.ReplaceGoodsEntity;
import com.entity.Rows;
import com.entity.SetMealDetailsEntity;
import com.entity.ShopCartCounter;
import com.entity.ShoppingCartEntity;
import com.entity.SkuFilter;
import com.entity.SkuInfo;
import com.entity.SubmitOrderInfo;
import com.entity.TeamJoinInfo;
import com.entity.ThirdPlatformPayStrInfo;
import com.entity.UpdateBuyNumEntity;
import com.entity.WikiChannelHeadEntity;
import com.entity.WikiChannelRankingEntity;
import com.entity.WikiClassify;
import com.entity.WikiMiddleResp;
import com.entity.content.HhzContentExtend;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.lib.web.dialog.SystemDialogBean;

import io.reactivex.Flowable;
import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MallApi {

    /**
     * Cart requests. These paths are relative, so they resolve under the base URL's path, unlike
     * the leading-slash paths further down.
     */
    interface ShoppingCart {
        /**
         * Loads the cart. sku_ids, city_id and from are each optional, so getCartList(null, "1",
         * null) sends only city_id=1.
         */
        @GET("cart/cartList")
        @NotNull Observable<ApiModel<ShoppingCartEntity>> getCartList(
                @Query("sku_ids") @Nullable String skuIds,
                @Query("city_id") @Nullable String cityId,
                @Query("from") @Nullable String from
        );

        /**
         * Swaps one SKU of a cart line for another and decodes the new SKU. A null old_sku_id or
         * new_sku_id is dropped from the form rather than rejected here.
         */
        @FormUrlEncoded
        @POST("cart/changeSku")
        @NotNull Observable<ApiModel<SkuInfo>> changeSku(
                @Field("old_sku_id") @Nullable String oldSkuId,
                @Field("new_sku_id") @Nullable String newSkuId
        );

        /**
         * The first argument is named item_id but goes out as the sku_id field. buy_num is an int
         * and is always in the body, so addToCart("12", 2, null, null) posts sku_id=12&buy_num=2
         * and nothing else.
         */
        @FormUrlEncoded
        @POST("cart/addToCart")
        @NotNull Observable<ApiModel<Object>> addToCart(
                @Field("sku_id") @Nullable String item_id ,
                @Field("buy_num") int buy_num,
                @Field("act_from") @Nullable String act_from,
                @Field("act_params") @Nullable String act_params
        );

        /**
         * Unlike addToCart, buy_num is a String here and is dropped when null. current_buy_num
         * travels in the same form.
         */
        @FormUrlEncoded
        @POST("cart/updateBuyNum")
        @NotNull Observable<ApiModel<UpdateBuyNumEntity>> updateBuyNum(
                @Field("sku_id") @Nullable String sku_id,
                @Field("buy_num") @Nullable String buy_num,
                @Field("current_buy_num") @Nullable String current_buy_num
        );

        /**
         * The page number is a form String, so callers pass "1", "2" and so on. A null page leaves
         * the field out of the body.
         */
        @FormUrlEncoded
        @POST("cart/recommend")
        @NotNull
        Observable<ApiModel<List<MallGoodsInfo>>> getCartRecommend(
                @Field("page") @Nullable String page
        );

        /**
         * Removes every SKU listed in the single sku_ids string. It decodes the same
         * UpdateBuyNumEntity type as updateBuyNum, so both cart edits give one result type.
         */
        @FormUrlEncoded
        @POST("cart/delSku")
        @NotNull
        Observable<ApiModel<UpdateBuyNumEntity>> deleteSku(
                @Field("sku_ids") @Nullable String sku_ids,
                @Field("to_fav") @Nullable String to_fav,
                @Field("act_from") @Nullable String act_from,
                @Field("act_params") @Nullable String act_params
        );
    }

    /**
     * Order list, detail and order actions, each keyed by order_no.
     */
    interface OrderCenter {
        /**
         * order_no is the only field, and it is dropped if null.
         */
        @FormUrlEncoded
        @POST("order/prolongConfirm")
        @NotNull
        Observable<ApiModel<Object>> prolongConfirmReceipt(
                @Field("order_no") @Nullable String order_no
        );

        /**
         * Cancels order_no with reason_id. The payload is decoded as a plain Object, so no typed
         * result comes back beyond the ApiModel wrapper.
         */
        @FormUrlEncoded
        @POST("order/cancelOrder")
        @NotNull
        Observable<ApiModel<Object>> cancelOrder(
                @Field("order_no") @Nullable String order_no,
                @Field("reason_id") @Nullable String reason_id
        );

        /**
         * Takes no parameters. The reasons arrive as an ApiList inside the ApiModel.
         */
        @GET("order/cancelReasonList")
        @NotNull
        Observable<ApiModel<ApiList<OrderCancelReason>>> getCancelReasonList();

        /**
         * status and page are ints and always present. For example, getOrderList(0, 1, null)
         * requests order/list?status=0&page=1. The argument act_from goes out as from.
         */
        @GET("order/list")
        @NotNull
        Observable<ApiModel<OrderListEntity>> getOrderList(
                @Query("status") int order_status,
                @Query("page") int page,
                @Query("from") @Nullable String act_from
        );

        /**
         * Shares its path with confirmReceiptWithTip. This form adds is_force, an int that is
         * always sent, and decodes the payload as Object. confirmReceiptWithTip sends no is_force
         * and decodes OrderConfirmReceiveTip, so the server sees two different requests.
         */
        @FormUrlEncoded
        @POST("order/confirmReceipt")
        @NotNull
        Observable<ApiModel<Object>> confirmReceipt(
                @Field("order_no") @Nullable String orderNo,
                @Field("is_force") int isForce
        );

        /**
         * The act_from argument is sent as from and is dropped when null.
         */
        @GET("order/detail")
        @NotNull
        Observable<ApiModel<OrderShopSkusInfo>> getOrderDetail(
                @Query("order_no") @Nullable String order_no,
                @Query("from") @Nullable String act_from
        );

        @POST("order/service")
        @NotNull
        Observable<ApiModel<Object>> getOrderService();

        /**
         * grade_num is a float turned into text by its toString form: 4.5f goes out as 4.5 and 5f
         * as 5.0. The server therefore always receives a decimal point, even for whole grades.
         */
        @FormUrlEncoded
        @POST("order/addComment")
        @NotNull
        Observable<ApiModel<String>> addOrderComment(
                @Field("order_no") @Nullable String order_no,
                @Field("grade_num") float grade_num,
                @Field("content") @Nullable String content
        );


        @FormUrlEncoded
        @POST("order/confirmReceipt")
        @NotNull
        Observable<ApiModel<OrderConfirmReceiveTip>> confirmReceiptWithTip(
                @Field("order_no") @Nullable String orderNo
        );

        /**
         * Deletes order_no. The reply data is decoded as a plain Object.
         */
        @FormUrlEncoded
        @POST("order/delete")
        @NotNull
        Observable<ApiModel<Object>> deleteOrder(
                @Field("order_no") @Nullable String orderNo
        );
    }

    /**
     * Covers pricing a selection, creating the order, creating and reporting the payment, the
     * cashier info, plus package and course variants.
     */
    interface Settlement {
        /**
         * Prices a selection before an order exists. Some argument names differ from the fields
         * they fill: sku_ids goes out as sku_list and buy_params as json_param. source is a boxed
         * Integer, so null drops it, while activity_type is an int and is always sent, even as 0.
         * use_integral and use_packet are text fields here.
         */
        @FormUrlEncoded
        @POST("order/confirm")
        @NotNull Observable<ApiModel<ConfirmOrderInfo>> confirmOrder(
                @Field("sku_list") @Nullable String sku_ids,
                @Field("json_param") @Nullable String buy_params,
                @Field("source") @Nullable Integer source,
                @Field("meal_id") @Nullable String meal_id,
                @Field("city_id") @Nullable String city_id,
                @Field("sku_token") @Nullable String sku_token,
                @Field("accept_id") @Nullable String accept_id,
                @Field("coupon_id") @Nullable String coupon_id,
                @Field("coupon_vid") @Nullable String coupon_vid,
                @Field("s_coupon_info") @Nullable String s_coupon_info,
                @Field("use_integral") @Nullable String use_integral,
                @Field("use_packet") @Nullable String use_packet,
                @Field("activity_id") @Nullable String activity_id,
                @Field("activity_type") int activity_type,
                @Field("team_join_id") @Nullable String team_join_id
        );

        /**
         * Submits the order. integral (an int) and packet_amount (a double) are always in the
         * form, and a double prints through its toString, so 12.5 goes out as 12.5 and 0 as 0.0.
         * The coupon, activity, meal, accept and team_join_id fields match confirmOrder by name.
         * message_info, integral and packet_amount are fields that confirmOrder does not send.
         */
        @FormUrlEncoded
        @POST("order/create")
        @NotNull Observable<ApiModel<SubmitOrderInfo>> createOrder(
                @Field("sku_token") @Nullable String sku_token,
                @Field("accept_id") @Nullable String accept_id,
                @Field("meal_id") @Nullable String meal_id,
                @Field("message_info") @Nullable String message_info,
                @Field("coupon_id") @Nullable String coupon_id,
                @Field("coupon_vid") @Nullable String coupon_vid,
                @Field("integral") int integral,
                @Field("s_coupon_info") @Nullable String s_coupon_info,
                @Field("activity_id") @Nullable String activity_id,
                @Field("activity_type") int activity_type,
                @Field("team_join_id") @Nullable String team_join_id,
                @Field("packet_amount") double packet_amount
        );

        /**
         * order_type is an int sent on every call. order_no, pay_way and order_type are the same
         * fields that reportPayResult posts.
         */
        @FormUrlEncoded
        @POST("pay/createOrder")
        @NotNull Observable<ApiModel<ThirdPlatformPayStrInfo>> createPayOrder(
                @Field("order_no") @Nullable String order_no,
                @Field("pay_way") @Nullable String pay_way,
                @Field("order_type") int order_type
        );

        /**
         * pay_result is free text. The argument named order_nos fills the single order_no field.
         */
        @FormUrlEncoded
        @POST("pay/resultCallback")
        @NotNull Observable<ApiModel<PayCallBackInfo>> reportPayResult(
                @Field("order_no") @Nullable String order_nos,
                @Field("pay_way") @Nullable String pay_way,
                @Field("pay_result") @Nullable String pay_result,
                @Field("order_type") int order_type
        );

        /**
         * In this suspend form, Retrofit treats the trailing Continuation as the mark of a suspend
         * function and hands the decoded ApiModel back to the calling coroutine. It shares
         * pay/info with getCashierInfoWithFrom, but this one always sends order_type as an int and
         * never sends from.
         */
        @GET("pay/info")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getCashierInfo(
                @Query("order_no") @Nullable String order_nos,
                @Query("order_type") int order_type,
                @NotNull Continuation<? super ApiModel<CashierInfo>> $completion
        );

        /**
         * Reaches the same pay/info path but sends from instead of order_type, so no order_type
         * reaches the server from this form.
         */
        @GET("pay/info")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getCashierInfoWithFrom(
                @Query("order_no") @Nullable String order_nos,
                @Query("from") @Nullable String from,
                @NotNull Continuation<? super ApiModel<CashierInfo>> $completion
        );

        /**
         * The argument order_nos is posted as the single order_no field.
         */
        @FormUrlEncoded
        @POST("pay/receiveredpacket")
        @NotNull Observable<ApiModel<RedPacketInfo>> receiveRedPacket(
                @Field("order_no") @Nullable String order_nos
        );

        /**
         * The capitalised path is sent exactly as written. It decodes SubmitOrderInfo, the same
         * type that createOrder returns.
         */
        @FormUrlEncoded
        @POST("Package/ConfirmOrder")
        @NotNull Observable<ApiModel<SubmitOrderInfo>> confirmPackageOrder(@Field("package_id") @Nullable String package_id);

        /**
         * A GET keyed by order_no alone, which is dropped if null.
         */
        @GET("team/teamid")
        @NotNull Observable<ApiModel<TeamJoinInfo>> getTeamJoinInfo(
                @Query("order_no") @Nullable String order_no
        );

        /**
         * Decodes PayCallBackInfo, the same type as reportPayResult, but from order_no alone.
         */
        @GET("pay/success")
        @NotNull Observable<ApiModel<PayCallBackInfo>> getPaySuccess(
                @Query("order_no") @Nullable String order_no
        );

        /**
         * Course checkout mirrors the goods pair: confirmCourse decodes ConfirmOrderInfo like
         * confirmOrder, and confirmCourseOrder decodes SubmitOrderInfo like createOrder.
         */
        @FormUrlEncoded
        @POST("Course/confirm")
        @NotNull Observable<ApiModel<ConfirmOrderInfo>> confirmCourse(@Field("course_id") @Nullable String courseId);

        @FormUrlEncoded
        @POST("Course/confirmOrder")
        @NotNull Observable<ApiModel<SubmitOrderInfo>> confirmCourseOrder(@Field("course_id") @Nullable String course_id);
    }

    /**
     * Goods detail requests, all in suspend form.
     */
    interface MallGoodsDetail {
        /**
         * getGoodsInfo and getWikiRecommend take the same goods_id, activity_type and city_id.
         * activity_type is an int, so it is sent even when it is 0.
         */
        @GET("goods/info")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getGoodsInfo(
                @Query("goods_id") @Nullable String goods_id,
                @Query("activity_type") int activity_type,
                @Query("city_id") @Nullable String city_id,
                @NotNull Continuation<? super ApiModel<MallGoodsInfo>> $completion
        );

        @GET("wiki/wikiRecommend")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getWikiRecommend(
                @Query("goods_id") @Nullable String goods_id,
                @Query("activity_type") int activity_type,
                @Query("city_id") @Nullable String city_id,
                @NotNull Continuation<? super ApiModel<List<MallGoodsInfo>>> $completion
        );

        /**
         * SKU options for one goods item. Unlike getGoodsInfo, it sends no city_id.
         */
        @GET("sku/list")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getSkuList(
                @Query("goods_id") @Nullable String goods_id,
                @Query("activity_type") int activity_type,
                @NotNull Continuation<? super ApiModel<SkuFilter>> $completion
        );

        /**
         * Related content for an object given as obj_id plus obj_type. params is passed through as
         * one string, and page is an int that is always sent.
         */
        @GET("wiki/relatedList")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getRelatedWikiList(
                @Query("obj_id") @Nullable String obj_id,
                @Query("page") int page,
                @Query("obj_type") @Nullable String obj_type,
                @Query("params") @Nullable String params,
                @NotNull Continuation<? super ApiModel<ApiList<HhzContentExtend<MallGoodsInfo>>>> $completion
        );
    }

    /**
     * Feeds, banners, rankings and search for the mall pages.
     */
    interface MallCenter {
        /** The goods in the browse history (UserHistoryModel), by page. */
        @GET("goods/history")
        Observable<ApiModel<com.entity.MallApiList<com.entity.MallGoodsInfo>>> getMallHistory(@Query("page") int page);

        /**
         * page and search_type are ints and always present. goods_id is dropped when null.
         */
        @GET("goods/relatephotos")
        @NotNull
        Observable<ApiModel<Rows<PhotoListInfo>>> getRelatePhotos(
                @Query("goods_id") @Nullable String goods_id,
                @Query("page") int page,
                @Query("search_type") int search_type
        );

        /**
         * Leading slash: this path resolves from the host root and drops any path segment of the
         * base URL. For example, with a base URL ending in /mall/ it requests /Wiki/Ranking, not
         * /mall/Wiki/Ranking. ranking_id is an int and always sent.
         */
        @GET("/Wiki/Ranking")
        @NotNull
        Observable<ApiModel<WikiChannelRankingEntity>> getWikiRanking(@Query("ranking_id") int ranking_id);

        /**
         * Pages ContentInfo items wrapped in ApiList, while getGoodThingWikiList pages the same
         * element type wrapped in Rows.
         */
        @GET("wiki/discoveryContentList")
        @NotNull
        Observable<ApiModel<ApiList<ContentInfo>>> getDiscoveryContentList(
                @Query("page") int page
        );

        @GET("wiki/goodThing")
        @NotNull
        Observable<ApiModel<Rows<ContentInfo>>> getGoodThingWikiList(@Query("page") int page);

        /**
         * A null bannerType sends the bare path with no query.
         */
        @GET("banner/fetch")
        @NotNull Observable<ApiModel<ContentInfo>> fetchBanner(@Query("banner_type") @Nullable String bannerType);

        /**
         * This method and getMultipleBanners both POST with no parameters and decode MallBanner.
         */
        @POST("shop/getBanner")
        @NotNull Observable<ApiModel<MallBanner>> getShopBanner();

        /**
         * The argument keywords is sent as keyword, and null text filters are left out. So
         * searchWiki("sofa", 1, 0, null, null, null, c) sends only keyword, page and sort_type.
         */
        @GET("wiki/search")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object searchWiki(
                @Query("keyword") @Nullable String keywords,
                @Query("page") int page,
                @Query("sort_type") int sort_type,
                @Query("city_id") @Nullable String city_id,
                @Query("from") @Nullable String from,
                @Query("pb") @Nullable String pb,
                @NotNull Continuation<? super ApiModel<MallApiList<HhzContentExtend<MallGoodsInfo>>>> $completion
        );

        /**
         * A leading-slash path like getWikiRanking, so it resolves from the host root.
         */
        @GET("/Wiki/ChannelHead")
        @NotNull Observable<ApiModel<WikiChannelHeadEntity>> getWikiChannelHead();

        @GET("Recommend/getContentWikiList")
        @NotNull Observable<ApiModel<ApiList<ContentInfo>>> getContentWikiList(
                @Query("page") int page
        );

        /**
         * Shares its name with ShopCenter.getRecommendGoods, but that one is keyed by shop_id and
         * decodes an ApiList of MallGoodsInfo. This one pages Rows of ContentInfo.
         */
        @GET("goods/recommend")
        @NotNull
        Observable<ApiModel<Rows<ContentInfo>>> getRecommendGoods(@Query("page") int page);

        @POST("shop/multiplebanner")
        @NotNull Observable<ApiModel<MallBanner>> getMultipleBanners();

        /**
         * params is one pre-built string. sort_type and page are ints and always sent, and city_id
         * is dropped when null.
         */
        @GET("wiki/taglist")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getWikiTagList(
                @Query("params") @Nullable String params,
                @Query("page") int page,
                @Query("sort_type") int sort_type,
                @Query("city_id") @Nullable String city_id,
                @NotNull Continuation<? super ApiModel<MallApiList<HhzContentExtend<MallGoodsInfo>>>> $completion
        );
    }

    /**
     * Brand zone and brand home requests. Some key the brand by uid, others by brand_id.
     */
    interface BrandZone{
        /**
         * page is a String here, so a null page drops it along with any null keyword.
         */
        @GET("brandprefecture/BrandList")
        @NotNull Observable<ApiModel<Rows<ContentInfo>>> getBrandList(
                @Query("page") @Nullable String page,
                @Query("keyword") @Nullable String keyword
        );

        /**
         * Decoration data for the brand page, keyed by uid.
         */
        @GET("Brand/DecorationInfo")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getBrandDecorationInfo(
                @Query("uid") @Nullable String uid,
                @NotNull Continuation<? super ApiModel<BrandDecorationInfosBean>> $completion
        );

        /**
         * page and category_id are optional Strings. A null category_id leaves that filter out of
         * the query.
         */
        @GET("Brand/SpuList")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getBrandSpuList(
                @Query("uid") @Nullable String uid,
                @Query("page") @Nullable String page,
                @Query("category_id") @Nullable String category_id,
                @NotNull Continuation<? super ApiModel<ApiList<HhzContentExtend<MallGoodsInfo>>>> $completion
        );

        /**
         * Returns the brand's custom category tags for uid.
         */
        @GET("Brand/GetCustomCategory")
        @NotNull Observable<ApiModel<ApiList<BrandShopTag>>> getBrandCustomCategory(
                @Query("uid") @Nullable String uid
        );

        /**
         * This form post and the three that follow all send brand_id. getBrandPhotoList,
         * getBrandArticles and getBrandActivities also add an int page, which is always sent, and
         * getBrandGoods does the same. getBrandDetail sends brand_id only.
         */
        @FormUrlEncoded
        @POST("brand/show")
        @NotNull Observable<ApiModel<BrandZoneEntity>> getBrandDetail(
                @Field("brand_id") @Nullable String brand_id
        );

        @FormUrlEncoded
        @POST("brand/showphoto")
        @NotNull Observable<ApiModel<Rows<ContentInfo>>> getBrandPhotoList(
                @Field("brand_id") @Nullable String brand_id,
                @Field("page") int page
        );

        @FormUrlEncoded
        @POST("brand/showarticle")
        @NotNull Observable<ApiModel<com.entity.DiscoveryAndBannerInfo>> getBrandArticles(
                @Field("brand_id") @Nullable String brand_id,
                @Field("page") int page
        );

        @FormUrlEncoded
        @POST("brand/showactivity")
        @NotNull Observable<ApiModel<Rows<com.entity.ExperienceInfo>>> getBrandActivities(
                @Field("brand_id") @Nullable String brand_id,
                @Field("page") int page
        );

        @FormUrlEncoded
        @POST("brand/showgoods")
        @NotNull Observable<ApiModel<com.entity.GoodsList>> getBrandGoods(
                @Field("brand_id") @Nullable String brand_id,
                @Field("page") int page
        );

        /**
         * location is a single text value. The reply decodes into BrandCitysBean.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Brand/ShopList")
        @Nullable
        Object getBrandShopList(
                @Field("brand_id") @Nullable String brand_id,
                @Field("location") @Nullable String location,
                @NotNull Continuation<? super ApiModel<BrandCitysBean>> $completion
        );

        /**
         * Takes no parameters and returns the top categories as plain strings.
         */
        @GET("brandprefecture/topcategorylist")
        @NotNull Observable<ApiModel<ApiList<String>>> getBrandTopCategories();

        /**
         * Sends enableToast:0 besides isCoroutinesApi:1, a pair shared only with getPopupTab. It
         * is a POST with no form fields.
         */
        @Headers({"isCoroutinesApi:1", "enableToast:0"})
        @POST("Brand/BrandCollege")
        @Nullable
        Object getBrandCollege(@NotNull Continuation<? super ApiModel<BrandCollegeEntity>> $completion);

        /**
         * page and sort are Strings, sent only when non-null. uid is dropped too if null.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Brand/CardList")
        @Nullable
        Object getBrandCardList(
                @Field("uid") @Nullable String uid,
                @Field("page") @Nullable String page,
                @Field("sort") @Nullable String sort,
                @NotNull Continuation<? super ApiModel<ApiList<ContentInfo>>> $completion
        );


        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("member/getUserInfo")
        @Nullable
        Object getUserInfo(
                @Field("uid") @NotNull String uid,
                @NotNull Continuation<? super ApiModel<HZUserInfo>> $completion
        );

        /**
         * The reply decodes into a SystemDialogBean for uid.
         */
        @GET("brand/brandhomepagetoast")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getBrandHomepageToast(
                @Query("uid") @Nullable String uid,
                @NotNull Continuation<? super ApiModel<SystemDialogBean>> $completion
        );
    }

    /**
     * Counters for the mall entry: four GETs without parameters, each decoding its own summary
     * type.
     */
    interface MallEntryCounter {
        @GET("activity/redpacketinfo")
        @NotNull Observable<ApiModel<RedPacketInfo>> getRedPacketInfo();

        @GET("order/statusCount")
        @NotNull Observable<ApiModel<MallOrderCounterSummary>> getOrderStatusCount();

        @GET("order/multilogistics")
        @NotNull Observable<ApiModel<ApiList<MallPackageInfo>>> getMultiLogisticsPackages();

        @GET("cart/totalSum")
        @NotNull Observable<ApiModel<ShopCartCounter>> getCartTotalSum();
    }

    /**
     * Category trees, all in suspend form.
     */
    interface CategoryList {
        /**
         * category_id and is_has_all are ints and always sent.
         */
        @GET("Shop/CategoryList")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getCategoryList(
                @Query("category_id") int category_id,
                @Query("is_has_all") int is_has_all,
                @NotNull Continuation<? super ApiModel<MallCategory>> $completion
        );

        /**
         * Declared to return ArrayList rather than List, so callers receive that concrete type.
         */
        @GET("Shop/AllCategory")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getAllCategories(@NotNull Continuation<? super ApiModel<ArrayList<GoodsCategory>>> $completion);

        /**
         * A POST with no form fields, decoding one GoodsCategory.
         */
        @Headers("isCoroutinesApi:1")
        @POST("Shop/showcategory")
        @Nullable
        Object getShowCategory(@NotNull Continuation<? super ApiModel<GoodsCategory>> $completion);
    }

    /**
     * Goods and wiki list requests.
     */
    interface GoodsList {
        /**
         * page_size is an optional String, while category_id, sort_type and page are ints and
         * always present. Coupon.getCouponGoodsListByParams calls the same Goods/list path.
         */
        @GET("Goods/list")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getGoodsList(
                @Query("category_id") int category_id,
                @Query("sort_type") int sort_type,
                @Query("city_id") @Nullable String city_id,
                @Query("page") int page,
                @Query("page_size") @Nullable String page_size,
                @NotNull Continuation<? super ApiModel<MallApiList<HhzContentExtend<MallGoodsInfo>>>> $completion
        );

        /**
         * type_id, sort_type and page are always sent. activity_id and city_id are dropped when
         * null.
         */
        @GET("goods/activityGoodsList")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getActivityGoodsList(
                @Query("activity_id") @Nullable String activity_id,
                @Query("type_id") int type_id,
                @Query("sort_type") int sort_type,
                @Query("city_id") @Nullable String city_id,
                @Query("page") int page,
                @NotNull Continuation<? super ApiModel<MallApiList<HhzContentExtend<MallGoodsInfo>>>> $completion
        );

        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("Wiki/MiddleList")
        @Nullable
        Object getWikiMiddleList(
                @Field("page") int page,
                @Field("wiki_id") @NotNull String wiki_id,
                @Field("act_from") @NotNull String act_from,
                @Field("obj_id") @NotNull String obj_id,
                @Field("brand_id") @Nullable String brand_id,
                @Field("per_page") int per_page,
                @NotNull Continuation<? super ApiModel<WikiMiddleResp>> $completion
        );

        /**
         * A null uid drops the filter, leaving only page.
         */
        @GET("wiki/list")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getWikiList(
                @Query("page") int page,
                @Query("uid") @Nullable String uid,
                @NotNull Continuation<? super ApiModel<MallApiList<HhzContentExtend<MallGoodsInfo>>>> $completion
        );

        /**
         * page and classify_id are ints and always sent.
         */
        @GET("wiki/findwiki")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object findWiki(
                @Query("page") int page,
                @Query("classify_id") int classify_id,
                @NotNull Continuation<? super ApiModel<FindWikiEntity>> $completion
        );

        @GET("wiki/recommendWikiList")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getRecommendWikiList(
                @Query("page") int page,
                @NotNull Continuation<? super ApiModel<MallApiList<ContentInfo>>> $completion
        );

        /**
         * A form post whose only field, category_id, is dropped when null.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("brandprefecture/RecommendBrandList")
        @Nullable
        Object getRecommendBrandList(
                @Field("category_id") @Nullable String category_id,
                @NotNull Continuation<? super ApiModel<MallApiList<ContentInfo>>> $completion
        );

        /**
         * Shares its path with getPhotoRelaGoodsList, but sends only note_id and page and decodes
         * items wrapped in HhzContentExtend. The Rx form adds city_id and sort_type and decodes
         * plain MallGoodsInfo.
         */
        @GET("wiki/photoRelateWiki")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getPhotoRelateWiki(
                @Query("note_id") @Nullable String note_id,
                @Query("page") int page,
                @NotNull Continuation<? super ApiModel<MallApiList<HhzContentExtend<MallGoodsInfo>>>> $completion
        );

        @GET("wiki/classifywikicollection")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getClassifyWikiCollection(
                @Query("wiki_id") @NotNull String wiki_id,
                @Query("classify_id") int classify_id,
                @NotNull Continuation<? super ApiModel<RecommendWikiEntity>> $completion
        );

        /**
         * Only page is sent, and always.
         */
        @GET("BlindBox/WikiList")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getBlindBoxWikiList(
                @Query("page") int page,
                @NotNull Continuation<? super ApiModel<MallApiList<ContentInfo>>> $completion
        );

        /**
         * An Rx form with note_id as its only parameter and no page.
         */
        @GET("wiki/noteWikiList")
        @NotNull Observable<ApiModel<MallApiList<HhzContentExtend<MallGoodsInfo>>>> getNoteWikiList(
                @Query("note_id") @Nullable String note_id
        );

        /**
         * The goods related to a photo (note) in the Rx form that the photo page's RelaGoodsModel calls,
         * on the path of getPhotoRelateWiki.
         */
        @GET("wiki/photoRelateWiki")
        @NotNull Observable<ApiModel<MallApiList<MallGoodsInfo>>> getPhotoRelaGoodsList(
                @Query("note_id") @Nullable String note_id,
                @Query("city_id") @Nullable String city_id,
                @Query("sort_type") int sort_type,
                @Query("page") int page
        );

        /**
         * Takes no parameters and decodes an ArrayList of WikiClassify.
         */
        @GET("wiki/findwikiclassify")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getFindWikiClassify(@NotNull Continuation<? super ApiModel<ArrayList<WikiClassify>>> $completion);

        /**
         * Sends up to six query values. category_id, sort_type and page are always present, while
         * city_id, params and page_size appear only when non-null.
         */
        @GET("wiki/classifylist")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getClassifyWikiList(
                @Query("category_id") int category_id,
                @Query("sort_type") int sort_type,
                @Query("city_id") @Nullable String city_id,
                @Query("params") @Nullable String params,
                @Query("page") int page,
                @Query("page_size") @Nullable String page_size,
                @NotNull Continuation<? super ApiModel<ApiList<ContentInfo>>> $completion
        );

        /**
         * Holds a static helper that fills default arguments for getWikiMiddleList, since a Java
         * interface method cannot declare defaults itself.
         */
        final class DefaultImpls {
            // Fills in brand_id (null) and per_page (10) when their bits are set in the mask.
            public static Object getWikiMiddleList$default(GoodsList goodsList, int page, String wikiId,
                    String actFrom, String objId, String brandId, int perPage,
                    Continuation continuation, int mask, Object handler) {
                // A non-null handler means a super call with defaults, which is rejected before
                // any request is built.
                if (handler != null) {
                    throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getWikiMiddleList");
                }
                // Bit 0x10 marks brandId, the fifth argument, and bit 0x20 marks perPage, the
                // sixth. With mask 0x30 the form has no brand_id and per_page=10. With mask 0x20
                // and brandId "7", it keeps brand_id=7 and sends per_page=10. Mask 0 passes every
                // argument through, and other bits change nothing.
                return goodsList.getWikiMiddleList(page, wikiId, actFrom, objId,
                        (mask & 0x10) != 0 ? null : brandId,
                        (mask & 0x20) != 0 ? 10 : perPage,
                        continuation);
            }
        }

    }

    /**
     * Shop page goods, coupons, banners and brand info.
     */
    interface ShopCenter {
        /**
         * getShopGoodsListBySort hits the same path but takes sort_type as a nullable String that
         * is dropped when null. Here sort_type is an int and always present.
         */
        @GET("wiki/shopGoodsList")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getShopGoodsList(
                @Query("shop_id") @Nullable String shop_id,
                @Query("sort_type") int sort_type,
                @Query("page") int page,
                @NotNull Continuation<? super ApiModel<MallApiList<HhzContentExtend<MallGoodsInfo>>>> $completion
        );

        /**
         * keyword, shop_id, city_id and from are each dropped when null. sort_type and page are
         * always sent.
         */
        @GET("shop/searchgoods")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object searchShopGoods(
                @Query("keyword") @Nullable String keyword,
                @Query("shop_id") @Nullable String shop_id,
                @Query("sort_type") int sort_type,
                @Query("city_id") @Nullable String city_id,
                @Query("page") int page,
                @Query("from") @Nullable String from,
                @NotNull Continuation<? super ApiModel<MallApiList<HhzContentExtend<MallGoodsInfo>>>> $completion
        );

        @GET("wiki/shopGoodsList")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getShopGoodsListBySort(
                @Query("shop_id") @Nullable String shop_id,
                @Query("page") int page,
                @Query("sort_type") @Nullable String sort_type,
                @NotNull Continuation<? super ApiModel<MallApiList<HhzContentExtend<MallGoodsInfo>>>> $completion
        );

        /**
         * Coupons for shop_id. A null shopId sends the bare path.
         */
        @GET("shop/couponlist")
        @NotNull Observable<ApiModel<ApiList<CouponInfo>>> getShopCouponList(@Query("shop_id") @Nullable String shopId);

        /**
         * A leading-slash path, so it resolves from the host root. It decodes the same HZUserInfo
         * type as BrandZone.getUserInfo, but by GET with a query uid.
         */
        @GET("/member/brandinfo")
        @NotNull Observable<ApiModel<HZUserInfo>> getShopBrandInfo(
                @Query("uid") @Nullable String uid
        );

        @GET("shop/recommendgoods")
        @NotNull Observable<ApiModel<ApiList<MallGoodsInfo>>> getRecommendGoods(@Query("shop_id") @Nullable String shopId);

        /**
         * Banners for shop_id, decoded as an ApiList of ShopBannerInfo.
         */
        @GET("shop/recommendbanner")
        @NotNull Observable<ApiModel<ApiList<com.entity.ShopBannerInfo>>> getRecommendBanner(@Query("shop_id") @Nullable String shopId);
    }

    /**
     * Coupon requests. This section mixes relative paths with leading-slash ones, which resolve
     * from the host root.
     */
    interface Coupon {
        /**
         * Takes the same goods_id and shop_id as getCouponGoodsTips and decodes tip strings, but
         * uses a relative path where that one uses a leading slash.
         */
        @GET("coupon/tips")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getCouponTips(
                @Query("goods_id") @Nullable String goods_id,
                @Query("shop_id") @Nullable String shop_id,
                @NotNull Continuation<? super ApiModel<ApiList<String>>> $completion
        );

        /**
         * tab is an int and always sent. skuIds and cityId travel as sku_ids and city_id.
         */
        @GET("/coupon/recommendList")
        @NotNull Observable<ApiModel<ApiList<CouponInfo>>> getRecommendCoupons(
                @Query("tab") int tab,
                @Query("sku_ids") @Nullable String skuIds,
                @Query("city_id") @Nullable String cityId
        );

        /**
         * Each of category_id, tag and coupon_id is dropped when null. The reply is a plain List
         * of CouponFilter.
         */
        @GET("filterpage/jointsearch")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getJointSearchFilters(
                @Query("category_id") @Nullable String category_id,
                @Query("tag") @Nullable String tag,
                @Query("coupon_id") @Nullable String coupon_id,
                @NotNull Continuation<? super ApiModel<List<CouponFilter>>> $completion
        );

        /**
         * cate_id is an int and always sent.
         */
        @GET("/coupon/mineList")
        @NotNull Observable<ApiModel<ApiList<CouponInfo>>> getMineCoupons(@Query("cate_id") int cateId);

        /**
         * sort_type and page are always sent. coupon_id and city_id are dropped when null.
         */
        @GET("coupon/goodsList")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getCouponGoodsList(
                @Query("coupon_id") @Nullable String coupon_id,
                @Query("sort_type") int sort_type,
                @Query("city_id") @Nullable String city_id,
                @Query("page") int page,
                @NotNull Continuation<? super ApiModel<MallApiList<HhzContentExtend<MallGoodsInfo>>>> $completion
        );

        /**
         * Claims a coupon by coupon_code. sku_token is optional and left out when null.
         */
        @FormUrlEncoded
        @POST("/coupon/pullCoupon")
        @NotNull Observable<ApiModel<CouponInfo>> pullCoupon(
                @Field("coupon_code") @Nullable String couponCode,
                @Field("sku_token") @Nullable String skuToken
        );

        /**
         * Sends tab_id as an optional query string, whereas getSelectCoupons posts tab_id as an
         * int form field that is always present.
         */
        @GET("/coupon/shopSelectList")
        @NotNull Observable<ApiModel<ApiList<CouponInfo>>> getShopSelectCoupons(
                @Query("shop_id") @Nullable String shopId,
                @Query("sku_token") @Nullable String skuToken,
                @Query("tab_id") @Nullable String tabId
        );

        /**
         * Only coupon_id is sent, and it is dropped when null.
         */
        @GET("filterpage/togetherOrder")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getTogetherOrderFilters(
                @Query("coupon_id") @Nullable String coupon_id,
                @NotNull Continuation<? super ApiModel<List<CouponFilter>>> $completion
        );

        /**
         * Shares Goods/list with GoodsList.getGoodsList but sends params and coupon_id in place of
         * category_id.
         */
        @GET("Goods/list")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getCouponGoodsListByParams(
                @Query("sort_type") int sort_type,
                @Query("params") @Nullable String params,
                @Query("coupon_id") @Nullable String coupon_id,
                @Query("city_id") @Nullable String city_id,
                @Query("page") int page,
                @Query("page_size") @Nullable String page_size,
                @NotNull Continuation<? super ApiModel<MallApiList<HhzContentExtend<MallGoodsInfo>>>> $completion
        );

        @GET("/coupon/goodsTips")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getCouponGoodsTips(
                @Query("goods_id") @Nullable String goods_id,
                @Query("shop_id") @Nullable String shop_id,
                @NotNull Continuation<? super ApiModel<ApiList<String>>> $completion
        );

        /**
         * tab_id is an int and always sent. sku_token, s_coupon_list and meal_id are each dropped
         * when null.
         */
        @FormUrlEncoded
        @POST("/coupon/selectList")
        @NotNull Observable<ApiModel<ApiList<CouponInfo>>> getSelectCoupons(
                @Field("tab_id") int tabId,
                @Field("sku_token") @Nullable String skuToken,
                @Field("s_coupon_list") @Nullable String sCouponList,
                @Field("meal_id") @Nullable String mealId
        );
    }

    /**
     * All course paths start with a slash, so they resolve from the host root rather than under
     * the base URL's path.
     */
    interface Course{
        @GET("/Course/MyList")
        @NotNull
        Observable<ApiModel<ApiList<CourseBean>>> getMyCourses(
                @Query("page") int page
        );

        /**
         * receiveCourse and receiveFreeCourse post the same course_id field to different paths.
         */
        @POST("/Course/ReceiveCourse")
        @NotNull
        @FormUrlEncoded
        Observable<ApiModel<Object>> receiveCourse(
                @Field("course_id") @Nullable String courseId
        );

        @POST("/Course/receiveFreeCourse")
        @NotNull
        @FormUrlEncoded
        Observable<ApiModel<Object>> receiveFreeCourse(
                @Field("course_id") @Nullable String courseId
        );

        /**
         * Takes the same int page as getMyCourses but hits a different path.
         */
        @GET("/Course/List")
        @NotNull
        Observable<ApiModel<ApiList<CourseBean>>> getCourseList(
                @Query("page") int page
        );

        @GET("/Course/Detail")
        @NotNull
        Observable<ApiModel<CourseBean>> getCourseDetail(
                @Query("course_id") @Nullable String courseId
        );

        /**
         * Each map entry becomes one form field. A null key or value in the map makes Retrofit
         * throw IllegalArgumentException when the request is built, so callers must drop nulls
         * first.
         */
        @POST("/Course/Evaluate")
        @NotNull
        @FormUrlEncoded
        Observable<ApiModel<Object>> evaluateCourse(
                @FieldMap @NotNull Map<String, String> options
        );
    }

    /**
     * An order's packages and one package's tracking (the logistics page). package_id is left out
     * of the package list request when null.
     */
    interface Logistics {
        /**
         * getPackageList and getLogistics send the same order_no and package_id pair. A null
         * package_id is omitted from getLogistics as well.
         */
        @GET("order/packageList")
        @NotNull Observable<ApiModel<PackageListEntity>> getPackageList(
                @Query("order_no") @Nullable String order_no,
                @Query("package_id") @Nullable String package_id
        );

        @GET("order/logistics")
        @NotNull Observable<ApiModel<LogisticsEntity>> getLogistics(
                @Query("order_no") @Nullable String order_no,
                @Query("package_id") @Nullable String package_id
        );
    }

    /**
     * Popup requests. Every method here is a suspend form.
     */
    interface Popup{
        /**
         * tab is an int and always sent. enableToast:0 goes along with isCoroutinesApi:1, as on
         * getBrandCollege.
         */
        @FormUrlEncoded
        @Headers({"isCoroutinesApi:1", "enableToast:0"})
        @POST("popup/tab")
        @Nullable
        Object getPopupTab(
                @Field("tab") int tab,
                @NotNull Continuation<? super ApiModel<PopupParams>> $completion
        );

        /**
         * clickPopup and callbackPopup post the same popup_id field to different leading-slash
         * paths. Both decode a raw ApiModel with no data type.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("/popup/click")
        @Nullable
        Object clickPopup(
                @Field("popup_id") @NotNull String popupId,
                @NotNull Continuation<? super ApiModel> $completion
        );

        /**
         * A leading-slash path. A null position sends no query.
         */
        @GET("/popup/show")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getPopupShow(
                @Query("position") @Nullable String position,
                @NotNull Continuation<? super ApiModel<PopupInfo>> $completion
        );

        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("/popup/callback")
        @Nullable
        Object callbackPopup(
                @Field("popup_id") @NotNull String popupId,
                @NotNull Continuation<? super ApiModel> $completion
        );
    }

    /**
     * Set meal detail, totals and replacements.
     */
    interface SetmealDetail {
        /**
         * getMealInfo and computeMealTotal both decode SetMealDetailsEntity. computeMealTotal
         * sends sku_ids where this one sends type.
         */
        @GET("meal/mealinfo")
        @NotNull
        Observable<ApiModel<SetMealDetailsEntity>> getMealInfo(
                @Query("meal_id") @Nullable String meal_id,
                @Query("type") @Nullable String type
        );

        @GET("meal/computemealtotal")
        @NotNull
        Observable<ApiModel<SetMealDetailsEntity>> computeMealTotal(
                @Query("meal_id") @Nullable String meal_id,
                @Query("sku_ids") @Nullable String sku_ids
        );

        /**
         * meal_id, group, sku_id and goods_id are each dropped when null.
         */
        @GET("meal/replacemeallist")
        @NotNull
        Observable<ApiModel<ReplaceGoodsEntity>> getReplaceMealList(
                @Query("meal_id") @Nullable String meal_id,
                @Query("group") @Nullable String group,
                @Query("sku_id") @Nullable String sku_id,
                @Query("goods_id") @Nullable String goods_id
        );

    }

    interface FlashSale{

        @GET("LimitTimeRob/list")
        @NotNull
        Observable<ApiModel<FlashSaleEntity>> getFlashSaleList(
                @Query("param") @Nullable String param
        );

        /**
         * The argument named startTime is sent as the query parameter id.
         */
        @GET("LimitTimeRob/info")
        @NotNull
        Observable<ApiModel<List<MallGoodsInfo>>> getFlashSaleGoods(
                @Query("id") @Nullable String startTime
        );

        /**
         * is_subscribe is an int and always sent, so 0 goes out explicitly.
         */
        @POST("limittimerob/subscribe")
        @FormUrlEncoded
        @NotNull
        Observable<ApiModel<Object>> subscribeFlashSale(
                @Field("flash_id") @Nullable String flashId,
                @Field("goods_id") @Nullable String goodsId,
                @Field("is_subscribe") int isSubscribe
        );
    }

    /**
     * Favoriting and unfavoriting come in several forms with different id fields. favoriteGoods,
     * favoriteGoodsSimple, unfavoriteGoodsFlow and unfavoriteGoodsWithStat send goods_id.
     * favoriteGoodsFlow, favoriteGoodsWithStat, unfavoriteGoodsById and unfavoriteGoodsSimple send
     * obj_id. Only the Flow and WithStat forms add statSign.
     */
    interface Collect {
        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("goods/fav")
        @Nullable Object favoriteGoods(
                @Field("goods_id") @Nullable String  goods_id,
                @Field("obj_type") int obj_type,
                @Field("act_from") @Nullable String act_from,
                @Field("act_params") @Nullable String act_params,
                @NotNull kotlin.coroutines.Continuation<? super ApiModel<Object>> continuation
        );

        /**
         * A Flowable form: after subscription it emits the single decoded reply and completes.
         * obj_type is always sent.
         */
        @FormUrlEncoded
        @POST("goods/fav")
        @NotNull
        Flowable<ApiModel<Object>> favoriteGoodsFlow(
                @Field("obj_id") @Nullable String objId,
                @Field("obj_type") int objType,
                @Field("act_from") @Nullable String actFrom,
                @Field("act_params") @Nullable String actParams,
                @Field("statSign") @Nullable String statSign
        );

        @FormUrlEncoded
        @POST("goods/unfav")
        @NotNull
        Flowable<ApiModel<Object>> unfavoriteGoodsFlow(
                @Field("goods_id") @Nullable String goodsId,
                @Field("obj_type") int objType,
                @Field("act_from") @Nullable String actFrom,
                @Field("act_params") @Nullable String actParams,
                @Field("statSign") @Nullable String statSign
        );

        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("goods/fav")
        @Nullable
        Object favoriteGoodsWithStat(
                @Field("obj_id") @Nullable String objId,
                @Field("obj_type") int objType,
                @Field("act_from") @Nullable String actFrom,
                @Field("act_params") @Nullable String actParams,
                @Field("statSign") @Nullable String statSign,
                @NotNull kotlin.coroutines.Continuation<? super ApiModel<Object>> continuation
        );

        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("goods/unfav")
        @Nullable
        Object unfavoriteGoodsWithStat(
                @Field("goods_id") @Nullable String goodsId,
                @Field("obj_type") int objType,
                @Field("act_from") @Nullable String actFrom,
                @Field("act_params") @Nullable String actParams,
                @Field("statSign") @Nullable String statSign,
                @NotNull kotlin.coroutines.Continuation<? super ApiModel<Object>> continuation
        );

        /**
         * A Flowable form without statSign. goods_id, act_from and act_params are each dropped
         * when null.
         */
        @FormUrlEncoded
        @POST("goods/fav")
        @NotNull
        Flowable<ApiModel<Object>> favoriteGoodsSimple(
                @Field("goods_id") @Nullable String goodsId,
                @Field("obj_type") int objType,
                @Field("act_from") @Nullable String actFrom,
                @Field("act_params") @Nullable String actParams
        );

        @Headers("isCoroutinesApi:1")
        @FormUrlEncoded
        @POST("goods/unfav")
        @Nullable
        Object unfavoriteGoodsById(
                @Field("obj_id") @Nullable String objId,
                @Field("obj_type") int objType,
                @Field("act_from") @Nullable String actFrom,
                @Field("act_params") @Nullable String actParams,
                @NotNull kotlin.coroutines.Continuation<? super ApiModel<Object>> continuation
        );

        /**
         * The unfavorite counterpart that sends obj_id with no statSign.
         */
        @FormUrlEncoded
        @POST("goods/unfav")
        @NotNull
        Flowable<ApiModel<Object>> unfavoriteGoodsSimple(
                @Field("obj_id") @Nullable String objId,
                @Field("obj_type") int objType,
                @Field("act_from") @Nullable String actFrom,
                @Field("act_params") @Nullable String actParams
        );

        /**
         * Collected goods of the city city_id, paged by start_id (the page number, from 1).
         */
        @GET("goods/favList")
        Observable<ApiModel<com.entity.GoodsList>> getFavGoods(@Query("city_id") String city_id, @Query("start_id") int start_id);

        /**
         * Collected goods that are no longer on sale, paged by start_id (the page number, from 1).
         */
        @GET("goods/notSellFavList")
        Observable<ApiModel<com.entity.GoodsList>> getNotSellCollectGoods(@Query("start_id") int start_id);
    }

    /**
     * Delivery address requests, all in suspend form.
     */
    interface AcceptManage {
        /**
         * A POST with no form fields, decoding an ArrayList of AcceptInfo.
         */
        @Headers("isCoroutinesApi:1")
        @POST("address/allList")
        @Nullable
        Object getAddressList(@NotNull Continuation<? super ApiModel<ArrayList<AcceptInfo>>> $completion);

        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("address/save")
        @Nullable
        Object saveAddress(
                @Field("id") @Nullable String id,
                @Field("accept_name") @Nullable String accept_name,
                @Field("area_code") @NotNull String area_code,
                @Field("info_address") @Nullable String info_address,
                @Field("mobile") @Nullable String mobile,
                @Field("can_enter_community") int can_enter_community,
                @Field("have_elevator") int have_elevator,
                @Field("which_floor") int which_floor,
                @NotNull Continuation<? super ApiModel<AcceptInfo>> $completion
        );

        /**
         * deleteAddress and setDefaultAddress both decode a Boolean payload. For
         * setDefaultAddress, is_default is an int that is always sent.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("address/del")
        @Nullable
        Object deleteAddress(
                @Field("id") @Nullable String id,
                @NotNull Continuation<? super ApiModel<Boolean>> $completion
        );

        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("address/setDefault")
        @Nullable
        Object setDefaultAddress(
                @Field("id") @Nullable String id,
                @Field("is_default") int is_default,
                @NotNull Continuation<? super ApiModel<Boolean>> $completion
        );


        /**
         * The argument order_no is sent as order_pno and content as address_tipinfo.
         * receipt_time_list is one string.
         */
        @FormUrlEncoded
        @Headers("isCoroutinesApi:1")
        @POST("order/matchingSave")
        @Nullable
        Object saveMatchingAddress(
                @Field("order_pno") @Nullable String order_no,
                @Field("address_id") @Nullable String address_id,
                @Field("address_tipinfo") @Nullable String content,
                @Field("receipt_time_list") @Nullable String receipt_time_list,
                @NotNull Continuation<? super ApiModel<String>> $completion
        );

        /**
         * Sends the same order_pno and address_id names as saveMatchingAddress, here as GET query
         * values.
         */
        @GET("order/paySuccInfo")
        @Headers("isCoroutinesApi:1")
        @Nullable
        Object getPaySuccessAddressInfo(
                @Query("order_pno") @Nullable String order_no,
                @Query("address_id") @Nullable String address_id,
                @NotNull Continuation<? super ApiModel<AcceptBigGoodsEntity>> $completion
        );

    }

}
