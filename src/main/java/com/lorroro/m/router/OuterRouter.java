/*
 * Routes an incoming external link Uri to one in-app screen by checking its query parameters in a
 * fixed order and calling the matching RouterBase or RouteNavigator method for the first one
 * found. Almost every destination gets the source tag "out_line", and many also get a
 * FromAnalysisInfo marked as coming from "outLink". Some parameters carry Base64 text or JSON that
 * is decoded first, and most branches return without navigating when decoding or parsing fails.
 * The "needLogin:" branch feeds its decoded link back into check, so a nested link is routed by
 * the same chain.
 */
package com.lorroro.m.router;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.EvaluateDesignerInfo;
import com.entity.FromAnalysisInfo;
import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.entity.IdeaBookInfo;
import com.entity.MainSearchParams;
import com.lorroro.m.entity.MallGoodsInfo;
import com.lorroro.m.entity.Statistical;
import com.lorroro.m.entity.UserTabInfo;
import com.lorroro.m.ui.account.bean.LoginEntryParams;
import com.lorroro.m.ui.mall.categoryList.CategoryListActivity;
import com.entity.GoodsListEntryParams;
import com.lorroro.m.ui.publish.note.PublishNoteActivity;
import com.lorroro.m.utils.ReLoginUtils;
import com.orhanobut.logger.Logger;

public class OuterRouter {

    /**
     * Only the first matching parameter in the if/else chain is acted on, so the order is a
     * priority list: a link carrying both photo_id and uid opens the photo. The first four
     * branches need a non-empty value, checked with TextUtils.isEmpty. Later branches only need
     * the parameter to be present, so "?url=" with an empty value still reaches toWebAction with
     * "". A uri that matches no parameter does nothing.
     */
    public static void check(Uri uri, Activity context) {

        // Built once before the null check and shared by every branch that passes analysis info,
        // so all of them report the same act_from and from values.
        FromAnalysisInfo fromAnalysisInfo = new FromAnalysisInfo();
        fromAnalysisInfo.act_from = "outLink";
        fromAnalysisInfo.from = "outLink";

        if (uri == null)
            return;
        String query;
        // The assignment inside the condition leaves query holding the value of whichever
        // parameter matched, and the branch body then reads it.
        if (!TextUtils.isEmpty((query = uri.getQueryParameter("photo_id")))) {
            RouterBase.toPhoto(query, null, false, "out_line", fromAnalysisInfo);
        } else if (!TextUtils.isEmpty((query = uri.getQueryParameter("uid")))) {
            RouterBase.toUserCenter(query, "out_line", null, null, fromAnalysisInfo);
        } else if (!TextUtils.isEmpty((query = uri.getQueryParameter("strategy")))) {   // 装修攻略
            // Strategy and experience links differ only in the fourth argument: "1" here, "2" in
            // the experience branch.
            RouterBase.toExperience("out_line", query, "", "1", "", "");
        } else if (!TextUtils.isEmpty((query = uri.getQueryParameter("experience")))) { // 会整经验
            RouterBase.toExperience("out_line", query, "", "2", "", "");
        } else if (null != (query = uri.getQueryParameter("url"))) {  // hhz://v1/hhz/?url=
            RouterBase.toWebAction("out_line", query);
        } else if (null != (query = uri.getQueryParameter("urlb"))) {  // 传入Base64  跳转web
            // decodeBase64 returns null for invalid Base64, and the branch then returns instead of
            // opening a page with no address.
            String s = decodeBase64(query);
            if (s == null) {
                return;
            }
            RouterBase.toWebAction("out_line", s);
        } else if (null != (query = uri.getQueryParameter("needLogin:"))) { // 需要登录的跳转
            // When preLogin returns true the link is dropped before its value is decoded. Only
            // when it returns false is the Base64 value decoded and routed.
            if (RouterBase.preLogin((new LoginEntryParams()).setFrom("link"))) {
                return;
            }
            String s = decodeBase64(query);
            if (s == null) {
                return;
            }
            check(Uri.parse(s), context);
        } else if (null != (query = uri.getQueryParameter("urlf"))) {  // 传入Base64  跳转mallweb
            // Same Base64 handling as urlb, but the decoded address opens in the mall web page
            // instead.
            String s = decodeBase64(query);
            if (s == null) {
                return;
            }
            RouterBase.toMallWeb("out_line", s, null, 0);
        } else if (null != (query = uri.getQueryParameter("guide_id"))) {  // 直播详情页
            // Logs the full incoming uri under the "devtag" tag before routing.
            Logger.t("devtag").e("地址"+uri.toString());
            RouterBase.toLiveGuideDetails("out_line", query,fromAnalysisInfo);
        } else if (null != (query = uri.getQueryParameter("specialItem"))) {  // 专题详情
            RouterBase.toSpecialItemAcivity("out_line", query,fromAnalysisInfo);
        } else if (null != (query = uri.getQueryParameter("article_id"))) {  //  装修笔记
            RouterBase.toArticleDetail("out_line", null, query,fromAnalysisInfo,false);
        } else if (null != (query = uri.getQueryParameter("keyword"))) { // 关键字
            // from was already set to "outLink" at the top, so this assignment leaves it
            // unchanged.
            fromAnalysisInfo.from = "outLink";
            Statistical statistical = new Statistical();
            statistical.keyword = query;
            statistical.fromAnalysisInfo = fromAnalysisInfo;
            // The keyword branch leaves is_vaild unset. The two tagtogether branches below set it
            // to "0" for photo tags and "1" for note tags and are otherwise identical.
            RouterBase.toTagSearch("out_line", statistical);
        } else if (null != (query = uri.getQueryParameter("tagtogether_phototag"))) { //  照片标签
            Statistical statistical = new Statistical();
            statistical.is_vaild = "0";
            statistical.keyword = query;
            statistical.fromAnalysisInfo = fromAnalysisInfo;
            RouterBase.toTagSearch("out_line", statistical);
        } else if (null != (query = uri.getQueryParameter("tagtogether_tag"))) { //  笔记
            Statistical statistical = new Statistical();
            statistical.is_vaild = "1";
            statistical.keyword = query;
            statistical.fromAnalysisInfo = fromAnalysisInfo;
            RouterBase.toTagSearch("out_line", statistical);
        } else if (null != (query = uri.getQueryParameter("tagtogether_guidetag"))) { //  标签相关文章
            RouterBase.toRelaArticle("out_line", query);
        } else if (null != (query = uri.getQueryParameter("shaijia_fiterparams"))) { //  特色晒家
            RouterBase.toSpecialHouse(query, "out_line");
        } else if (null != uri.getQueryParameter("complain")) { //  信息投诉
            RouterBase.toFeedbackListActivity("out_line");
        } else if (null != (query = uri.getQueryParameter("mainId"))) { //  发布评论
            // fromType picks the type code passed to toPublishComment: guide_id gives "13",
            // article_id gives "12" and blank_id gives "15". A missing or different fromType opens
            // nothing.
            String fromType = uri.getQueryParameter("fromType");
            if (TextUtils.equals("guide_id", fromType)) {
                RouterBase.toPublishComment("out_line", query, false, "13", fromAnalysisInfo, null);
            } else if (TextUtils.equals("article_id", fromType)) {
                RouterBase.toPublishComment("out_line", query, false, "12", fromAnalysisInfo,null);
            } else if (TextUtils.equals("blank_id", fromType)) {
                RouterBase.toPublishComment("out_line", query, false, "15", fromAnalysisInfo,null);
            }
        } else if (null != (query = uri.getQueryParameter("ideabookId"))) { //  灵感书详情
            IdeaBookInfo ideaBookInfo = new IdeaBookInfo();
            try {
                // A non-numeric id such as "abc", or one beyond the long range, throws
                // NumberFormatException and ends routing.
                ideaBookInfo.ideabook_id = Long.parseLong(query);
            } catch (NumberFormatException e) {
                return;
            }
            RouterBase.toIdeaBookDetail("out_line", ideaBookInfo, "", "", null, 0);
        } else if (null != (query = uri.getQueryParameter("recommend_photos"))) { //  每日推荐照片
            // Only a value that is at least 10 characters long and is not "today" is forwarded. A
            // 10-character value goes through, while "", "today" or a 9-character value falls back
            // to "".
            if (!TextUtils.isEmpty(query) && !TextUtils.equals(query, "today") && query.length() >= 10) {
                RouterBase.toTodayRecommend("out_line", query, false);
            } else {
                RouterBase.toTodayRecommend("out_line", "", false);
            }
        } else if (null != (query = uri.getQueryParameter("topic_detail"))) { //  话题详情
            RouterBase.toTalkDetail("out_line", null, query,fromAnalysisInfo);
        } else if (null != (query = uri.getQueryParameter("topic_activity"))) { //  话题活动
            RouterBase.toChannelTopic("out_line", query);
        } else if (null != (query = uri.getQueryParameter("answerId"))) { //  问答详情
            RouterBase.toAnswerDetail("out_line", query, false, null, fromAnalysisInfo, null);
        } else if (null != (query = uri.getQueryParameter("blank"))) { //  装修经验文章详情
            RouterBase.toExpericeArticleDetail("out_line", query, false,fromAnalysisInfo);
        } else if (null != uri.getQueryParameter("photo-add")) { // 发布晒图
            PublishNoteActivity.EntryParams entryParams = new PublishNoteActivity.EntryParams();
            // Opens the note publisher with a fresh, empty EntryParams and the calling activity as
            // context.
            RouterBase.toPublishNote("out_line", entryParams, context, -1);
        } else if (null != uri.getQueryParameter("article-add")) { // 发布装修笔记
            RouterBase.toInitHouseInfo("out_line", null, 0, null, 0);
        } else if (null != uri.getQueryParameter("blank-add")) { // 发布装修经验
            RouterBase.toPublishExperienceArticle("out_line", "", true, null, 0);
        } else if (null != uri.getQueryParameter("mall_tab")) {
            // Opens the home page with 1 as the fourth argument, where the relogin branch passes
            // 0.
            RouterBase.toHomePage(context, "out_line", null, 1, "", false);
        } else if (null != (query = uri.getQueryParameter("designer"))) {
            // Gated by preLogin like the needLogin: branch, but tagged "find_designer". The
            // designer value is only forwarded when preLogin returns false.
            if (RouterBase.preLogin((new LoginEntryParams()).setFrom("find_designer"))) {
                return;
            }
            RouterBase.toFindDesigner("out_line", query);
        } else if (null != uri.getQueryParameter("event")) {
            RouterBase.toFunActivity("out_line");
        } else if (null != (query = uri.getQueryParameter("report"))) {
            // The raw value is prefixed, so report=42 becomes "report_id:42".
            query = "report_id:" + query;
            RouterBase.toReport("out_line", query, "", false);
        } else if (null != (query = uri.getQueryParameter("topic"))) {  //  话题
            if (!TextUtils.isEmpty(query)) {
                RouterBase.toChannelTopic("out_line", query);
            } else {
                RouterBase.toChannelTopic("out_line", "");
            }
        }else if (null != (query = uri.getQueryParameter("common_search"))) {  //  全局搜索
            Gson gson = new Gson();
            MainSearchParams mainSearchParams = null;
            try {
                // Malformed JSON throws and is swallowed, leaving mainSearchParams null. The null
                // check below then ends routing.
                mainSearchParams = gson.fromJson(query, MainSearchParams.class);
            } catch (Exception e) {

            }
            if (mainSearchParams == null) {
                return;
            }
            // select_tab from the link is raised by one before use, so {"select_tab":0} reaches
            // toMultiSearch as 1. Link values are therefore one lower than what toMultiSearch
            // receives.
            ++mainSearchParams.select_tab ;
            RouterBase.toMultiSearch("out_line",mainSearchParams.keyword,"outLink",mainSearchParams.select_tab,mainSearchParams);
        }else if (null != uri.getQueryParameter("speciaIItem_list")) { //  出精彩话题列表
            RouterBase.toSpecialTopicList("out_line");
        } else if (null != (query = uri.getQueryParameter("user_article_hot"))) {  //  全热门文章列表
            // Lists of this family are told apart by two numbers. The fourth argument is 1 for the
            // _hot parameters and 2 for the _new ones. The fifth is 0 for article lists and 1 for
            // blank lists. hhz_guide passes 2 as the fifth and its own parsed number as the
            // fourth.
            RouterBase.toUserCenterArtcleList("out_line",null,null,1,0,query);
        } else if (null != (query = uri.getQueryParameter("user_article_new"))) {  //  用户最新文章列表
            RouterBase.toUserCenterArtcleList("out_line",null,null,2,0,query);
        } else if (null != (query = uri.getQueryParameter("user_blank_hot"))) {  //  全局经验热门列表
            RouterBase.toUserCenterArtcleList("out_line",null,null,1,1,query);
        } else if (null != (query = uri.getQueryParameter("user_blank_new"))) {  //  全局经验最新列表
            RouterBase.toUserCenterArtcleList("out_line",null,null,2,1,query);
        } else if (null != (query = uri.getQueryParameter("hhz_guide"))) {  //  直播列表
            int guideType;
            try {
                // A value that is not a decimal int, such as "x", ends routing instead of opening
                // a list.
                guideType = Integer.parseInt(query);
            } catch (NumberFormatException e) {
                return;
            }
            RouterBase.toUserCenterArtcleList("out_line",null,null,guideType,2,"");
        } else if (null != (query = uri.getQueryParameter("user_photo_hot"))) {  //  全局照片最热列表
            // Only uid is set on a fresh HZUserInfo. Photo and answer lists use 1 for hot and 2
            // for new as their last argument.
            HZUserInfo hzUserInfo = new HZUserInfo();
            hzUserInfo.uid = query;
            RouterBase.toUserCenterPhotoList("out_line",hzUserInfo,null,1);
        } else if (null != (query = uri.getQueryParameter("user_photo_new"))) {  //  全局照片最新列表
            HZUserInfo hzUserInfo = new HZUserInfo();
            hzUserInfo.uid = query;
            RouterBase.toUserCenterPhotoList("out_line",hzUserInfo,null,2);
        } else if (null != (query = uri.getQueryParameter("user_answer_hot"))) {  //  全局回答列表最热列表
            HZUserInfo hzUserInfo = new HZUserInfo();
            hzUserInfo.uid = query;
            RouterBase.toUserCenterAnswerList("out_line",hzUserInfo,null,1);
        } else if (null != (query = uri.getQueryParameter("user_answer_new"))) {  //  全局回答列表最新列表
            HZUserInfo hzUserInfo = new HZUserInfo();
            hzUserInfo.uid = query;
            RouterBase.toUserCenterAnswerList("out_line",hzUserInfo,null,2);
        } else if (null != uri.getQueryParameter("feedback_dialog")) {  //  反馈
            RouterBase.toFeedbackActivity("out_line", "");
        } else if (null != uri.getQueryParameter("activity_list")) {  //  出精彩活动列表
            RouterBase.toActivityList("out_line");
        } else if (null != (query = uri.getQueryParameter("user_emblem"))) {  //  他的勋章列表
            RouterBase.toEmblemWall("out_line", query);
        } else if (null != uri.getQueryParameter("my_emblem")) {  //  我的勋章列表
            // Uses the uid of the signed-in user from the application's user cache instead of a
            // value from the link.
            RouterBase.toEmblemWall("out_line", JApplication.getInstance().getCurrentUserCache().getCurrentUserUid());
        } else if (null != uri.getQueryParameter("my_emblem_manager")) {  //  我的勋章管理
            RouterBase.toEmblemManager("out_line");
        } else if (null != uri.getQueryParameter("cross_out_account")) { // 注销
            RouterBase.toCrossOut("out_line");
        } else if (null != uri.getQueryParameter("bind_phone")) { // 绑定手机
            RouteNavigator.toBindPhone(0, null);
        } else if (null != uri.getQueryParameter("relogin")) { // 换账号登录
            // signOut runs before toHomePage, so the home page opens after the current account has
            // been signed out.
            ReLoginUtils.signOut(context);
            RouterBase.toHomePage(context, "out_line", null, 0, "", false);
        } else if (null != uri.getQueryParameter("mall_tab")) {
            RouterBase.toMall("out_line");
        } else if (null != (query = uri.getQueryParameter("article_search"))) {  //  搜索
            RouterBase.toSearchAllHouse("out_line", query, "out_line");
        } else if (null != (query = uri.getQueryParameter("topic_search"))) {  //  搜索
            RouterBase.toSearchTopic("out_line", query, "out_line");
        } else if (null != uri.getQueryParameter("recommend_user")) {  //  推荐用户
            RouterBase.toRecommendUsers("out_line",true,null);
        } else if (null != uri.getQueryParameter("personal_integral")) {  //  我的积分
            RouterBase.toMyPointsInfo("out_line");
        } else if (null != (query = uri.getQueryParameter("user_follow_list"))) {
            Gson gson = new Gson();
            UserTabInfo userTabInfo = null;
            try {
                // Parse errors are swallowed. When the result is null, nothing is opened.
                userTabInfo = gson.fromJson(query, UserTabInfo.class);
            }catch (Exception e){

            }
            if (userTabInfo != null) {
                HZUserInfo user = new HZUserInfo();
                user.uid = userTabInfo.uid;
                // The tab number becomes a boolean: tab 0 gives true, and any other value gives
                // false. For example {"uid":"7","tab":1} gives false.
                RouterBase.toAttentionAndFansList("out_line", user, userTabInfo.tab == 0,false);
            }
        } else if (null != (query = uri.getQueryParameter("user_detail"))) {
            Gson gson = new Gson();
            UserTabInfo userTabInfo = null;
            try {
                userTabInfo = gson.fromJson(query, UserTabInfo.class);
            } catch (Exception e) {

            }
            if (userTabInfo != null) {
                // Unlike the uid branch, this passes the parsed tab to the toUserCenter overload
                // that takes a tab argument.
                RouterBase.toUserCenter(userTabInfo.uid, "out_line", null, null,userTabInfo.tab,fromAnalysisInfo);
            }
        } else if (null != (query = uri.getQueryParameter("decorate_keyword"))) { // 装修节点（查看更多装修笔记和照片）
            RouterBase.toDecorationNode("out_line", query);
        } else if (null != (query = uri.getQueryParameter("mall_category_goods_list"))) { // 商城分类商品列表
            Gson gson = new Gson();
            CategoryListActivity.EntryParams params;
            try {
                // Here a Gson exception ends routing directly. The source tag sent onward is the
                // simple class name of the calling activity rather than "out_line", and the shop
                // list and goods detail branches do the same.
                params = gson.fromJson(query,CategoryListActivity.EntryParams.class);
            } catch (Exception e) {
                return;
            }
            RouterBase.toCategoryList(context.getClass().getSimpleName(), params);
        } else if (null != (query = uri.getQueryParameter("mall_shop_goods_list"))) { // 店铺商品列表
            Gson gson = new Gson();
            GoodsListEntryParams params = null;
            try {
                params = gson.fromJson(query,GoodsListEntryParams.class);
            } catch (Exception e) {

            }
            if (params == null) {
                return;
            }
            // setListType(1) replaces whatever list type the JSON carried before the params are
            // passed on.
            params.setListType(1);
            RouterBase.toMallShopGoodsList(context.getClass().getSimpleName(), params);
        } else if (null != (query = uri.getQueryParameter("mall_goods_id"))) { // 商品详情
            RouterBase.toMallGoodsDetail("out_line", query,fromAnalysisInfo);
        } else if (null != (query = uri.getQueryParameter("mall_goods_detail"))) { // 商品详情
            Gson gson = new Gson();
            MallGoodsInfo mallGoodsInfo = null;
            try {
                mallGoodsInfo = gson.fromJson(query, MallGoodsInfo.class);
            } catch (Exception e) {

            }
            if (mallGoodsInfo == null) {
                return;
            }
            // Only the parsed id and activity_type are forwarded. The rest of the parsed
            // MallGoodsInfo is dropped.
            RouterBase.toMallGoodsDetail(context.getClass().getSimpleName(), mallGoodsInfo.id, mallGoodsInfo.activity_type,fromAnalysisInfo);
        } else if (null != uri.getQueryParameter("message_happening")) { // 系统消息
            RouterBase.toMsgHapping("out_line");
        } else if (null != uri.getQueryParameter("my_coupon_list")) { // 优惠券
            RouterBase.toMallCoupon("out_line");
        }else if (null != (query = uri.getQueryParameter("flash_sale"))) { // 限时抢购
            RouterBase.toFlashSale("out_line", query);
        }else if (null != (query = uri.getQueryParameter("meal_detail"))) { // 套餐详情
            RouterBase.toSetMealDetails("out_line", query);
        } else if (null != uri.getQueryParameter("recommend_form")) { // 装修需求表
            RouterBase.toDemandDecorationInfo("out_line");
        } else if (null != uri.getQueryParameter("discover")) { // 装修发现
            RouterBase.toFitment("out_line");
        } else if (null != (query = uri.getQueryParameter("evaluation_detail"))) { // 装修测评
            Gson gson = new Gson();
            EvaluateDesignerInfo evaluateDesignerInfo = null;
            try {
                // Parse errors are swallowed, and a null result means no screen is opened.
                evaluateDesignerInfo = gson.fromJson(query, EvaluateDesignerInfo.class);
            } catch (Exception e) {

            }
            if (evaluateDesignerInfo != null) {
                RouterBase.toEvaluateDesignerDetail("out_line", evaluateDesignerInfo.evaluation_id, evaluateDesignerInfo.designer_uid, fromAnalysisInfo);
            }
        }

    }

    /**
     * The text of a Base64 link parameter, or null when the parameter is not valid Base64.
     */
    private static String decodeBase64(String query) {
        try {
            // The decoded bytes become text in the platform default charset, which is UTF-8 on
            // Android.
            return new String(Base64.decode(query, Base64.NO_WRAP));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

}
