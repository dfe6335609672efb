/*
 * Static entry points the screens call to open pages, many under several alias names that reach
 * the same target. Most methods forward their arguments to RouteNavigator, or to LinkRouter for
 * app links. The mall, order and store methods instead call addPage to record the previous page
 * against the target page, then build an ARouter postcard with the target's extras and navigate.
 * Where the opened page returns a result, they pass activity and requestCode. No state is shared
 * between calls, and in each of these methods addPage runs before navigation.
 */
package com.lorroro.m.router;

import android.app.Activity;
import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.entity.AcceptInfo;
import com.entity.ContentInfo;
import com.entity.CouponInfo;
import com.entity.FromAnalysisInfo;
import com.entity.GoodsListEntryParams;
import com.entity.HouseInfo;
import com.entity.IdeaBookInfo;
import com.entity.MainSearchParams;
import com.entity.MallGoodsInfo;
import com.entity.PhotoDeedInfo;
import com.entity.PhotoListInfo;
import com.entity.PublishShareInfo;
import com.entity.Statistical;
import com.entity.VideoInfo;
import com.lorroro.lib.utils.FastClickUtils;
import com.lorroro.m.multimedia.activity.PhotoWallActivity;
import com.lorroro.m.ui.publish.note.EntryParams;
import com.lorroro.m.ui.trade.store.model.entity.StorePhoto;
import com.lorroro.m.utils.NetRequestUtil;
import com.lorroro.mobile.utils.AppConstants;

import java.util.ArrayList;

/**
 * The pages the screens open, under the names they call them by. Each goes the way RouteNavigator goes for
 * the same page; the mall pages, which only the older RouterBase (on the old entity classes) opens, take the
 * same routes and extras here.
 */
public class Router {

    /**
     * Records the pair prePage → page through NetRequestUtil only when prePage is non-empty; with
     * null or "" nothing is recorded and the caller still navigates. page is a fixed name each
     * caller passes, such as "OrderListActivity" for the order list.
     */
    private static void addPage(String prePage, String page) {
        if (!TextUtils.isEmpty(prePage))
            NetRequestUtil.addPageStatic(prePage, page);
    }

    // ---- checks ----

    public static boolean isFastClick() {
        // Returns FastClickUtils' verdict as is. No method in this class checks it itself, so each
        // caller decides whether to skip navigation.
        return FastClickUtils.isFastClick();
    }

    /** True when the user isn't logged in: the login page has been opened and the caller stops. */
    public static boolean needLogin() {
        return RouteNavigator.goLoginIfNeeded();
    }

    /**
     * shouldIntercept is the same call as needLogin, so a true result from either one has already
     * opened the login page.
     */
    public static boolean shouldIntercept() {
        return RouteNavigator.goLoginIfNeeded();
    }

    /**
     * Unlike needLogin, this returns nothing, so the caller can't tell whether the page was
     * opened.
     */
    public static void toLogin() {
        RouteNavigator.toRegisterAndLogin();
    }

    // ---- content ----

    public static void toUserCenter(String uid, String prePage, String objId, String objType, FromAnalysisInfo fromAnalysisInfo) {
        RouteNavigator.toUserCenter(uid, prePage, objId, objType, fromAnalysisInfo);
    }

    public static void openUserPage(String uid, String prePage, String objId, String objType, FromAnalysisInfo fromAnalysisInfo) {
        RouteNavigator.toUserCenter(uid, prePage, objId, objType, fromAnalysisInfo);
    }

    /**
     * Only prePage and uid reach RouteNavigator.toBrandDetail, and in the opposite order to this
     * method's. objId, objType and fromAnalysisInfo are accepted but not read.
     */
    public static void toBrandDetail(String uid, String prePage, String objId, String objType, FromAnalysisInfo fromAnalysisInfo) {
        RouteNavigator.toBrandDetail(prePage, uid);
    }

    public static void toArticleDetail(String prePage, String articleUrl, String articleId, FromAnalysisInfo fromAnalysisInfo, boolean isPreview) {
        RouteNavigator.toArticleDetail(prePage, articleUrl, articleId, fromAnalysisInfo, isPreview);
    }

    /**
     * Same target as toArticleDetail; isPreview goes on as given, so a caller that wants the
     * preview must pass true itself.
     */
    public static void openPreview(String prePage, String articleUrl, String articleId, FromAnalysisInfo fromAnalysisInfo, boolean isPreview) {
        RouteNavigator.toArticleDetail(prePage, articleUrl, articleId, fromAnalysisInfo, isPreview);
    }

    /**
     * The WithStatSign variant is the one that takes statSign; the other four arguments keep their
     * order.
     */
    public static void toBlankDetail(String prePage, String blankId, boolean isPreview, FromAnalysisInfo fromAnalysisInfo, String statSign) {
        RouteNavigator.toBlankDetailWithStatSign(prePage, blankId, isPreview, fromAnalysisInfo, statSign);
    }

    public static void toGuideDetail(String prePage, String guideId, FromAnalysisInfo fromAnalysisInfo, String statSign) {
        RouteNavigator.toGuideDetailWithStatSign(prePage, guideId, fromAnalysisInfo, statSign);
    }

    /**
     * openLiveGuide is another name for toGuideDetail; both reach toGuideDetailWithStatSign.
     */
    public static void openLiveGuide(String prePage, String guideId, FromAnalysisInfo fromAnalysisInfo, String statSign) {
        RouteNavigator.toGuideDetailWithStatSign(prePage, guideId, fromAnalysisInfo, statSign);
    }

    /**
     * This open takes the photo detail route without statSign; toPhotoDetail below is the variant
     * that carries one. It is the only five-argument open, so overload choice can't send a call
     * elsewhere.
     */
    public static void open(String photoId, PhotoListInfo photoListInfo, boolean isComm, String prePage, FromAnalysisInfo fromAnalysisInfo) {
        RouteNavigator.toPhotoDetail(photoId, photoListInfo, isComm, prePage, fromAnalysisInfo);
    }

    public static void toPhotoDetail(String photoId, PhotoListInfo photoListInfo, boolean isComm, String prePage, FromAnalysisInfo fromAnalysisInfo, String statSign) {
        RouteNavigator.toPhotoDetailWithStatSign(photoId, photoListInfo, isComm, prePage, fromAnalysisInfo, statSign);
    }

    /**
     * The quick-view route gets the whole ContentInfo rather than an id.
     */
    public static void toVideoDetail(String prePage, ContentInfo contentInfo, FromAnalysisInfo fromAnalysisInfo) {
        RouteNavigator.toVideoQuickView(prePage, contentInfo, fromAnalysisInfo);
    }

    /**
     * open(String, VideoInfo, Activity, int) and open(String, Parcelable, Activity, int) share a
     * shape. A null second argument therefore needs a cast to reach the Parcelable one.
     */
    public static void open(String prePage, VideoInfo videoInfo, Activity activity, int requestCode) {
        RouteNavigator.toPreviewVideo(prePage, videoInfo, activity, requestCode);
    }

    /**
     * RouteNavigator.toTopicDetail takes one more argument than this method has. It gets null
     * here, so topic pages opened this way never receive that value.
     */
    public static void toTopicDetail(String prePage, String topicId, String keyword, FromAnalysisInfo fromAnalysisInfo) {
        RouteNavigator.toTopicDetail(prePage, topicId, keyword, null, fromAnalysisInfo);
    }

    public static void toComment(String prePage, String mainId, boolean isComm, String fromType, FromAnalysisInfo fromAnalysisInfo, String cmtId) {
        RouteNavigator.toCommentPublish(prePage, mainId, isComm, fromType, fromAnalysisInfo, cmtId);
    }

    /**
     * Alias of toComment; both pass cmtId last, as RouteNavigator.toCommentPublish takes it.
     */
    public static void openComment(String prePage, String mainId, boolean isComm, String fromType, FromAnalysisInfo fromAnalysisInfo, String cmtId) {
        RouteNavigator.toCommentPublish(prePage, mainId, isComm, fromType, fromAnalysisInfo, cmtId);
    }

    public static void toReport(String prePage, String from, String cmtId, boolean isWikiReportError) {
        RouteNavigator.toReport(prePage, from, cmtId, isWikiReportError);
    }

    /**
     * The associated-goods route is keyed by mainId and objType; counter goes along unchanged.
     */
    public static void toGoodsList(String prePage, String mainId, String objType, FromAnalysisInfo fromAnalysisInfo, PhotoDeedInfo counter) {
        RouteNavigator.toAssociatedGoods(prePage, mainId, objType, fromAnalysisInfo, counter);
    }

    /**
     * The two toSearchResult overloads reach different routes: this one the keyword search with
     * tab and params, the one below the tag search built from a Statistical.
     */
    public static void toSearchResult(String prePage, String keyword, String from, int tab, MainSearchParams params) {
        RouteNavigator.toSearchResult(prePage, keyword, from, tab, params);
    }

    public static void toSearchResult(String prePage, Statistical statistical) {
        RouteNavigator.toTagSearch(prePage, statistical);
    }

    /**
     * navigate(String, int) and openSearch are one route. The other navigate overloads below open
     * the house-article publisher and the home screen, and the parameter types decide which one a
     * call reaches.
     */
    public static void navigate(String prePage, int tab) {
        RouteNavigator.toSearchWithTab(prePage, tab);
    }

    public static void openSearch(String prePage, int tab) {
        RouteNavigator.toSearchWithTab(prePage, tab);
    }

    public static void toConstructionNoteList(String prePage, String uid, int type, com.entity.HZUserInfo userInfo, FromAnalysisInfo fromAnalysisInfo, String location) {
        RouteNavigator.toConstructionNote(prePage, uid, type, userInfo, fromAnalysisInfo, location);
    }

    /**
     * gson and the search fields pass through unread here; the seventh argument of
     * toExperienceList is always null from this method.
     */
    public static void openArticleList(String prePage, String gson, String keyword, String type, String searchType, String id) {
        RouteNavigator.toExperienceList(prePage, gson, keyword, type, searchType, id, null);
    }

    public static void openMessageCenter(String prePage, int tab) {
        RouteNavigator.toHomeMessageTabWithTab(prePage, tab);
    }

    // ---- idea books ----

    public static void openCreateIdeaBook(String image, Context context, int requestCode, String prePage, FromAnalysisInfo fromAnalysisInfo, int bookType) {
        // The idea-book creator takes a Context rather than an Activity, with requestCode
        // alongside; bookType is passed as given.
        RouteNavigator.toCreateIdeaBook(image, context, requestCode, prePage, fromAnalysisInfo, bookType);
    }

    public static void openAllCollectContent(Context context, int targetTab, Activity activity, int requestCode, int bookType) {
        RouteNavigator.toFavorite(context, targetTab, activity, requestCode, bookType);
    }

    public static void openIdeaBookDetail(String prePage, IdeaBookInfo ideaBookInfo, String userName, String userAvatar, String uid, Activity activity, int requestCode) {
        RouteNavigator.toIdeaBookDetailOfUser(prePage, ideaBookInfo, userName, userAvatar, uid, activity, requestCode);
    }

    /**
     * start is an alias of openIdeaBookDetail; both pass userName, userAvatar and uid alongside
     * the IdeaBookInfo.
     */
    public static void start(String prePage, IdeaBookInfo ideaBookInfo, String userName, String userAvatar, String uid, Activity activity, int requestCode) {
        RouteNavigator.toIdeaBookDetailOfUser(prePage, ideaBookInfo, userName, userAvatar, uid, activity, requestCode);
    }

    // ---- publishing ----

    public static void toPublishNote(String prePage, EntryParams entryParams, @NonNull FragmentActivity activity, Fragment fragment, int requestCode) {
        // activity is @NonNull; fragment and requestCode go on unchanged to
        // RouteNavigator.toPublishNote.
        RouteNavigator.toPublishNote(prePage, entryParams, activity, fragment, requestCode);
    }

    /**
     * step is passed through as given. The HouseInfo parameter is what sets this navigate apart
     * from the search and home-screen overloads.
     */
    public static void navigate(String prePage, HouseInfo houseInfo, int step, Activity activity, int requestCode) {
        RouteNavigator.toPublishHouseArticle(prePage, houseInfo, step, activity, requestCode);
    }

    /**
     * PhotoWallActivity.EntryParams is a different type from the note EntryParams imported above,
     * so this overload needs the nested name.
     */
    public static void openForResult(String prePage, PhotoWallActivity.EntryParams entryParams, @NonNull FragmentActivity activity, Fragment fragment, int requestCode) {
        RouteNavigator.toPhotoWall(prePage, entryParams, activity, fragment, requestCode);
    }

    // ---- home screen ----

    public static void navigate(Context context, String prePage, PublishShareInfo publishShareInfo, int tab, String galleryKeyword, boolean clearChatHistory) {
        // navigate, open and openPage with these six parameters are one call to
        // RouteNavigator.toHomepageWithKeyword; clearChatHistory is passed through as given.
        RouteNavigator.toHomepageWithKeyword(context, prePage, publishShareInfo, tab, galleryKeyword, clearChatHistory);
    }

    public static void open(Context context, String prePage, PublishShareInfo publishShareInfo, int tab, String galleryKeyword, boolean clearChatHistory) {
        RouteNavigator.toHomepageWithKeyword(context, prePage, publishShareInfo, tab, galleryKeyword, clearChatHistory);
    }

    public static void openPage(Context context, String prePage, PublishShareInfo publishShareInfo, int tab, String galleryKeyword, boolean clearChatHistory) {
        RouteNavigator.toHomepageWithKeyword(context, prePage, publishShareInfo, tab, galleryKeyword, clearChatHistory);
    }

    // ---- links and web pages ----

    public static boolean openLink(Context context, String link, String prePage, FromAnalysisInfo fromAnalysisInfo, com.entity.HZUserInfo userInfo) {
        // Returns LinkRouter's result unchanged; route below is the same call under another name.
        return LinkRouter.openLink(context, link, prePage, fromAnalysisInfo, userInfo);
    }

    public static boolean route(Context context, String link, String prePage, FromAnalysisInfo fromAnalysisInfo, com.entity.HZUserInfo userInfo) {
        return LinkRouter.openLink(context, link, prePage, fromAnalysisInfo, userInfo);
    }

    /**
     * This overload passes url straight to RouteNavigator.toWeb and returns nothing. The Context
     * overload above instead hands links to LinkRouter and returns its result.
     */
    public static void openLink(String prePage, String url) {
        RouteNavigator.toWeb(prePage, url);
    }

    public static void openUrl(String prePage, String url) {
        RouteNavigator.toWeb(prePage, url);
    }

    public static void openWebPage(String prePage, String url) {
        RouteNavigator.toWeb(prePage, url);
    }

    /**
     * openRedPacketRule, toTeamJoinDetail, openUrl, openWebPage and toWebPage(String, String) all
     * make this same toWeb call; the method name changes nothing about the url.
     */
    public static void openRedPacketRule(String prePage, String url) {
        RouteNavigator.toWeb(prePage, url);
    }

    public static void toTeamJoinDetail(String prePage, String url) {
        RouteNavigator.toWeb(prePage, url);
    }

    public static void toWebPage(String prePage, String url) {
        RouteNavigator.toWeb(prePage, url);
    }

    /**
     * The four-argument web overloads split: openLink reaches toNormalWeb, while toWebPage and
     * toWebView reach toFullScreenMultiActionWeb. All three pass activity and requestCode.
     */
    public static void openLink(String prePage, String url, Activity activity, int requestCode) {
        RouteNavigator.toNormalWeb(prePage, url, activity, requestCode);
    }

    public static void toWebPage(String prePage, String url, Activity activity, int requestCode) {
        RouteNavigator.toFullScreenMultiActionWeb(prePage, url, activity, requestCode);
    }

    public static void toWebView(String prePage, String url, Activity activity, int requestCode) {
        RouteNavigator.toFullScreenMultiActionWeb(prePage, url, activity, requestCode);
    }

    /** The designers' ranking (the choose-designer list's rank header "more"): a web page, as the decoration tab's rankings are. */
    public static void openDesignerRankList(String prePage) {
        // The url is read from AppConstants at each call, not taken from the caller.
        RouteNavigator.toWeb(prePage, AppConstants.getDesignerRankListUrl());
    }

    // ---- mall ----

    public static void openWiki(String prePage, String wikiId, String link, FromAnalysisInfo fromAnalysisInfo) {
        // openWiki, openWikiGoods, toWikiDetail and toWikiGoodsDetail are one call, and
        // RouteNavigator.toWikiDetailOrLink receives both wikiId and link.
        RouteNavigator.toWikiDetailOrLink(prePage, wikiId, link, fromAnalysisInfo);
    }

    public static void openWikiGoods(String prePage, String wikiId, String link, FromAnalysisInfo fromAnalysisInfo) {
        RouteNavigator.toWikiDetailOrLink(prePage, wikiId, link, fromAnalysisInfo);
    }

    public static void toWikiDetail(String prePage, String wikiId, String link, FromAnalysisInfo fromAnalysisInfo) {
        RouteNavigator.toWikiDetailOrLink(prePage, wikiId, link, fromAnalysisInfo);
    }

    public static void toWikiGoodsDetail(String prePage, String wikiId, String link, FromAnalysisInfo fromAnalysisInfo) {
        RouteNavigator.toWikiDetailOrLink(prePage, wikiId, link, fromAnalysisInfo);
    }

    public static void openWithAnalysis(String prePage, String wikiId, FromAnalysisInfo fromAnalysisInfo) {
        // openWithAnalysis takes no link and goes to the plain toWikiDetail route.
        RouteNavigator.toWikiDetail(prePage, wikiId, fromAnalysisInfo);
    }

    /** The mall goods page of a spu; spuType 0 is a plain goods. */
    public static void toGoodsDetail(String prePage, String spuId, int spuType, FromAnalysisInfo fromAnalysisInfo) {
        // The record is written before the postcard is built, so it is made whether or not
        // navigation then succeeds.
        addPage(prePage, "MallGoodsDetailActivity");
        // The goods page reads spuId, spuType and fromAna. Every overload and alias below funnels
        // here, so changing a key here changes it for all of them.
        ARouter.getInstance()
                .build("/spu/MallGoodsDetail")
                .withString("spuId", spuId)
                .withInt("spuType", spuType)
                .withParcelable("fromAna", fromAnalysisInfo)
                .navigation();
    }

    public static void open(String prePage, String spuId, int spuType, FromAnalysisInfo fromAnalysisInfo) {
        toGoodsDetail(prePage, spuId, spuType, fromAnalysisInfo);
    }

    /**
     * openGoodsSku opens the same goods page as toGoodsDetail; no sku is chosen here.
     */
    public static void openGoodsSku(String prePage, String spuId, int spuType, FromAnalysisInfo fromAnalysisInfo) {
        toGoodsDetail(prePage, spuId, spuType, fromAnalysisInfo);
    }

    public static void toGoodsDetail(String prePage, String spuId, FromAnalysisInfo fromAnalysisInfo) {
        // Callers without a type get spuType 0. For example, toGoodsDetail("Home", "123", info)
        // puts spuId "123" and spuType 0 on the postcard.
        toGoodsDetail(prePage, spuId, 0, fromAnalysisInfo);
    }

    public static void toMallGoodsDetail(String prePage, String spuId, FromAnalysisInfo fromAnalysisInfo) {
        toGoodsDetail(prePage, spuId, 0, fromAnalysisInfo);
    }

    public static void openGoods(String prePage, String spuId, FromAnalysisInfo fromAnalysisInfo) {
        toGoodsDetail(prePage, spuId, 0, fromAnalysisInfo);
    }

    public static void openGoodsDetail(String prePage, String spuId, FromAnalysisInfo fromAnalysisInfo) {
        toGoodsDetail(prePage, spuId, 0, fromAnalysisInfo);
    }

    /**
     * e is one more alias of the three-argument goods detail, with spuType 0.
     */
    public static void e(String prePage, String spuId, FromAnalysisInfo fromAnalysisInfo) {
        toGoodsDetail(prePage, spuId, 0, fromAnalysisInfo);
    }

    public static void openGoodsList(String prePage, GoodsListEntryParams entryParams) {
        // The list page gets the whole GoodsListEntryParams under entryParams, and openShop reuses
        // this method with a shop filled in.
        addPage(prePage, "MallGoodsListActivity");
        ARouter.getInstance()
                .build("/mall/goods/list")
                .withParcelable("entryParams", entryParams)
                .navigation();
    }

    /**
     * start(String, GoodsListEntryParams) is an alias; the other start overload opens an idea
     * book.
     */
    public static void start(String prePage, GoodsListEntryParams entryParams) {
        openGoodsList(prePage, entryParams);
    }

    /**
     * The coupon's goods list gets the CouponInfo whole, under couponInfo.
     */
    public static void onCouponClick(String prePage, CouponInfo couponInfo) {
        addPage(prePage, "CouponGoodsListActivity");
        ARouter.getInstance().build("/coupon/goods/list")
                .withParcelable("couponInfo", couponInfo)
                .navigation();
    }

    /** The notes that show a goods (/mall/imgs), searchType as the list asks the server. */
    public static void toGoodsPhotoList(String prePage, MallGoodsInfo goodsInfo, int searchType, FromAnalysisInfo fromAnalysisInfo) {
        // search_type uses an underscore key while goodsInfo and fromAna don't, so the page's
        // reader must match each spelling.
        addPage(prePage, "GoodsImgsActivity");
        ARouter.getInstance().build("/mall/imgs")
                .withParcelable("goodsInfo", goodsInfo)
                .withParcelable("fromAna", fromAnalysisInfo)
                .withInt("search_type", searchType)
                .navigation();
    }

    /** A mall shop: its goods list, the shop page that the mall has. */
    public static void openShop(String shopId, String prePage, String keyword, String tab, FromAnalysisInfo fromAnalysisInfo) {
        // Only shopId and list type 1 are set; keyword, tab and fromAnalysisInfo are not read. The
        // list opens through openGoodsList, so it is recorded as MallGoodsListActivity and routed
        // to /mall/goods/list, unlike toShop below, which uses /mall/shop/goods/list.
        GoodsListEntryParams entryParams = new GoodsListEntryParams();
        entryParams.setListType(1);
        entryParams.shop_id = shopId;
        openGoodsList(prePage, entryParams);
    }

    /**
     * toShopHome opens the same list as openShop.
     */
    public static void toShopHome(String shopId, String prePage, String keyword, String tab, FromAnalysisInfo fromAnalysisInfo) {
        openShop(shopId, prePage, keyword, tab, fromAnalysisInfo);
    }

    public static void openShopActivityGoodsList(String prePage, Parcelable params) {
        // params is any Parcelable and nothing here checks its type, so the shop activity page
        // must read it as the type its caller built.
        addPage(prePage, "ShopActivityGoodsListActivity");
        ARouter.getInstance()
                .build("/mall/shop/activity/goods/list")
                .withParcelable("entryParams", params)
                .navigation();
    }

    public static void openShopActivityGoods(String prePage, Parcelable params) {
        openShopActivityGoodsList(prePage, params);
    }

    /**
     * This open is picked for any two-argument call whose second argument is Parcelable, a
     * GoodsListEntryParams included. Such a call goes to this shop activity list rather than to
     * openGoodsList.
     */
    public static void open(String prePage, Parcelable params) {
        openShopActivityGoodsList(prePage, params);
    }

    public static void openSetMeal(String prePage, String mealId) {
        addPage(prePage, "SetMealDetailsActivity");
        ARouter.getInstance().build("/mall/setmealDetails")
                .withString("meal_id", mealId)
                .navigation();
    }

    /** A shop's page: its goods list (list type 1, as the shop links open it). The two strings that callers pass (empty) are not read. */
    public static void toShop(String shopId, String prePage, String unused1, String unused2, FromAnalysisInfo fromAnalysisInfo) {
        // fromAnalysisInfo is taken but not put on the postcard; only the entry params, with the
        // shop id and list type 1, travel to the page.
        addPage(prePage, "MallShopGoodsActivity");
        ARouter.getInstance().build("/mall/shop/goods/list")
                .withParcelable("entryParams", new GoodsListEntryParams().setShop_id(shopId).setListType(1))
                .navigation();
    }

    /**
     * mealId, goodsId, skuId and group go as four string extras, and the page is opened from
     * activity with requestCode.
     */
    public static void toReplaceGoods(String prePage, String mealId, String goodsId, String skuId, String group, Activity activity, int requestCode) {
        addPage(prePage, "ReplaceGoodsActivity");
        ARouter.getInstance().build("/mall/replaceGoods")
                .withString("meal_id", mealId)
                .withString("goods_id", goodsId)
                .withString("sku_id", skuId)
                .withString("group", group)
                .navigation(activity, requestCode);
    }

    /** The delivery time picker of a bulky goods (the days of its ship time, the chosen one checked). */
    public static void toExpectGoodsAcceptTime(String prePage, Parcelable shipTime, String receiptTime, Activity activity, int requestCode) {
        // shipTime is any Parcelable and receiptTime travels as a string. The picker is opened
        // from activity with requestCode.
        addPage(prePage, "ExpectGoodsAcceptTimeActivity");
        ARouter.getInstance().build("/expect/time")
                .withParcelable("ship_time", shipTime)
                .withString("receipt_time", receiptTime)
                .navigation(activity, requestCode);
    }

    public static void toConfirmOrder(String prePage, Parcelable entryParams, Activity activity, int requestCode) {
        // The confirm page takes one Parcelable under entryParams; openConfirmOrder and
        // open(String, Parcelable, Activity, int) are aliases.
        addPage(prePage, "ConfirmOrderActivity");
        ARouter.getInstance().build("/mall/settleCenter/confirmOrder")
                .withParcelable("entryParams", entryParams)
                .navigation(activity, requestCode);
    }

    public static void openConfirmOrder(String prePage, Parcelable entryParams, Activity activity, int requestCode) {
        toConfirmOrder(prePage, entryParams, activity, requestCode);
    }

    public static void open(String prePage, Parcelable entryParams, Activity activity, int requestCode) {
        toConfirmOrder(prePage, entryParams, activity, requestCode);
    }

    /** The coupon list to choose from at checkout. */
    public static void toChooseCoupon(Activity activity, int requestCode, String skuToken, String couponId, String shopId, String shopCouponList, String mealId) {
        // prePage comes from the activity's simple class name, so activity must be non-null here,
        // and a subclass records under its own name.
        addPage(activity.getClass().getSimpleName(), "CouponActivity");
        // All five values go as strings, shopCouponList included, so any list must already be a
        // string before this call.
        ARouter.getInstance()
                .build("/mall/coupon")
                .withString("sku_token", skuToken)
                .withString("coupon_id", couponId)
                .withString("shop_id", shopId)
                .withString("s_coupon_list", shopCouponList)
                .withString("meal_id", mealId)
                .navigation(activity, requestCode);
    }

    public static void toAcceptEdit(String prePage, AcceptInfo acceptInfo, Activity activity, int requestCode) {
        RouteNavigator.toEditAcceptInfo(prePage, acceptInfo, activity, requestCode);
    }

    public static void toAcceptList(String prePage, String acceptId, boolean canDelete, Activity activity, int requestCode) {
        // canDelete is passed on, and the fourth argument of RouteNavigator.toAcceptList is always
        // false from here.
        RouteNavigator.toAcceptList(prePage, acceptId, canDelete, false, activity, requestCode);
    }

    /** A paid order's delivery address: the address list opens with the order's address (addressId) chosen. */
    public static void toEditOrderAddress(String prePage, String orderNo, String addressId, Activity activity, int requestCode) {
        // orderNo is not read. The list opens through toAcceptList with addressId selected and
        // canDelete false.
        toAcceptList(prePage, addressId, false, activity, requestCode);
    }

    public static void toOrderList(String prePage, int status, FromAnalysisInfo fromAnalysisInfo) {
        addPage(prePage, "OrderListActivity");
        // status is put as an int extra beside fromAna.
        ARouter.getInstance().build("/oder/list")
                .withInt("status", status)
                .withParcelable("fromAna", fromAnalysisInfo)
                .navigation();
    }

    public static void toOrderDetail(String prePage, String orderNo, FromAnalysisInfo fromAnalysisInfo, Activity activity, int requestCode) {
        addPage(prePage, "OrderDetailActivity");
        // The postcard is built once, and the branch below only picks how it is sent.
        Postcard postcard = ARouter.getInstance().build("/order/orderDetail")
                .withParcelable("fromAna", fromAnalysisInfo)
                .withString("order_no", orderNo);
        // With no activity, requestCode is dropped and navigation gets the null activity.
        // Otherwise the page opens for a result under requestCode.
        if (activity == null) {
            postcard.navigation(activity);
        } else {
            postcard.navigation(activity, requestCode);
        }
    }

    /**
     * status is not read; this overload is toOrderDetail without it.
     */
    public static void toOrderDetail(String prePage, String orderNo, int status, FromAnalysisInfo fromAnalysisInfo, Activity activity, int requestCode) {
        toOrderDetail(prePage, orderNo, fromAnalysisInfo, activity, requestCode);
    }

    /**
     * The appraise page reads orderNo in camelCase, while the order detail and logistics pages use
     * order_no.
     */
    public static void toAppraise(String prePage, String orderNo, Activity activity, int requestCode) {
        addPage(prePage, "OrderAppraiseActivity");
        ARouter.getInstance()
                .build("/order/appraise")
                .withString("orderNo", orderNo)
                .navigation(activity, requestCode);
    }

    public static void toOrderAppraise(String prePage, String orderNo, Activity activity, int requestCode) {
        toAppraise(prePage, orderNo, activity, requestCode);
    }

    /**
     * order_no and package_id go as the two string extras; toDeliveryInfo is an alias.
     */
    public static void toLogistics(String prePage, String orderNo, String packageId) {
        addPage(prePage, "LogisticsActivity");
        ARouter.getInstance()
                .build("/mall/logistics")
                .withString("order_no", orderNo)
                .withString("package_id", packageId)
                .navigation();
    }

    public static void toDeliveryInfo(String prePage, String orderNo, String packageId) {
        toLogistics(prePage, orderNo, packageId);
    }

    /** The cashier of an order. */
    public static void toPay(String prePage, String orderNo, int payFrom, FromAnalysisInfo fromAnalysisInfo, Activity activity, int requestCode) {
        // The cashier reads orderNum rather than order_no, plus payFrom as an int and fromAna;
        // toPayOrder is an alias.
        addPage(prePage, "CashierActivity");
        ARouter.getInstance().build("/mall/settleCenter/cashier")
                .withString("orderNum", orderNo)
                .withInt("payFrom", payFrom)
                .withParcelable("fromAna", fromAnalysisInfo)
                .navigation(activity, requestCode);
    }

    public static void toPayOrder(String prePage, String orderNo, int payFrom, FromAnalysisInfo fromAnalysisInfo, Activity activity, int requestCode) {
        toPay(prePage, orderNo, payFrom, fromAnalysisInfo, activity, requestCode);
    }

    public static void toPayResult(String prePage, String orderNo, String payWay, String payResult, Activity activity, int requestCode) {
        // payWay and payResult travel as strings, and the result page also uses the orderNum key.
        addPage(prePage, "PaySuccessActivity");
        ARouter.getInstance().build("/mall/settleCenter/paySuccess")
                .withString("orderNum", orderNo)
                .withString("payWay", payWay)
                .withString("payResult", payResult)
                .navigation(activity, requestCode);
    }

    // ---- store ----

    /** A store's photos, one at a time from position; the gallery pages on from page of total. */
    public static void toStorePhotoGallery(String prePage, ArrayList<StorePhoto> photos, String storeId, int total, int page, int position) {
        // The five values travel unchanged: 20 photos with total 60, page 1 and position 3 reach
        // the gallery as those same values. Nothing here checks that position falls inside photos.
        addPage(prePage, "StorePhotoShowActivity");
        ARouter.getInstance().build(RouterPaths.STORE_PHOTO_SHOW_PAGE)
                .withParcelableArrayList("param_photos", photos)
                .withString("param_store_id", storeId)
                .withInt("param_show_total", total)
                .withInt("param_now_page", page)
                .withInt("param_show_position", position)
                .navigation();
    }

    public static void toVideoPlayer(String prePage, String videoUrl, String title) {
        addPage(prePage, "StoreVideoShowActivity");
        // The route comes from RouterPaths, as for the other store pages except the media list
        // below.
        ARouter.getInstance().build(RouterPaths.STORE_VIDEO_SHOW_PAGE)
                .withString("param_video_url", videoUrl)
                .withString("param_video_title", title)
                .navigation();
    }

    /** The store's questions to the merchant, headed by its name, logo and question count. */
    public static void logStoreClick(String prePage, String storeId, String storeName, String storeLogo, String questionNum) {
        // Records AskMerchantActivity and opens the ask-merchant list. storeLogo travels under
        // param_store_head, and questionNum as a string, not an int.
        addPage(prePage, "AskMerchantActivity");
        ARouter.getInstance().build(RouterPaths.STORE_ASK_MERCHANT_LIST)
                .withString("param_store_id", storeId)
                .withString("param_store_name", storeName)
                .withString("param_store_head", storeLogo)
                .withString("param_store_question_num", questionNum)
                .navigation();
    }

    /** The store's user (type 1) or designer content list. */
    public static void logStoreCardClick(String prePage, int type, String storeId) {
        addPage(prePage, "StoreContentActivity");
        // type goes as an int beside storeId. The key storeId here differs from the param_store_id
        // used by the gallery and ask pages.
        ARouter.getInstance().build(RouterPaths.STORE_CONTENTLIST).withString("storeId", storeId).withInt("type", type).navigation();
    }

    /** The store's cases. */
    public static void logStoreIdClick(String prePage, String storeId) {
        addPage(prePage, "StoreCaseActivity");
        // Only storeId is sent, under the key storeId.
        ARouter.getInstance().build(RouterPaths.STORE_CASELIST).withString("storeId", storeId).navigation();
    }

    /** The store's photos and videos. */
    public static void logStoreUserClick(String prePage, String storeId) {
        addPage(prePage, "StoreMediaListActivity");
        // This route is a literal string rather than a RouterPaths constant, and the store id goes
        // under param_store_id.
        ARouter.getInstance().build("/store/router_store_media_list").withString("param_store_id", storeId).navigation();
    }
}
