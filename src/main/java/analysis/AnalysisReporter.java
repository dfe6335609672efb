/*
 * Static helpers that send analytics for banner clicks, view clicks and exposures, shares, page
 * views, device snapshots, error logs and custom events. Most methods read the application's
 * resumed activity and, when it is a BaseActivity, take its showId, pageRecordId and class simple
 * name as page context, with the application's sourceChannel as the session value; without such an
 * activity those values stay empty strings. A stat sign lives on a View under two tags, a live one
 * and a transfer one, and the backup, mark, restore and clear methods move it between them. Share
 * and event reports go out through Retrofit services on the io scheduler, while the rest hand
 * their data to BaseAnalysisUtil or an AnalysisAPI proxy.
 */
package analysis;

import android.content.Context;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;

import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.hjq.gson.factory.GsonFactory;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.account.core.cache.AccountCacheManager;
import com.lorroro.analysis.AnalysisManager;
import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.analysis.analysis.BaseAnalysisUtil;
import com.lorroro.analysis.entity.BaseAnalysisParams;
import com.lorroro.analysis.entity.DeviceInfo4Page;
import com.lorroro.analysis.entity.DevicePage;
import com.lorroro.analysis.entity.EventAnalysisParams;
import com.lorroro.base.base.BaseActivity;
import com.lorroro.base.utils.LogUtils;
import com.lorroro.device.DeviceInfo2;
import com.lorroro.lib.web.ApiModel;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;
import com.lorroro.app.cache.ShareCache;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.RetrofitManager;
import com.lorroro.m.utils.AnalysisUtil;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.mobile.utils.NetworkUtils;

import app.device.info.DeviceInfoKt;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

public class AnalysisReporter {

    /**
     * Reports a banner click only when the content is non-null and has card info with a positive
     * id. The zero-based position is sent one-based, so position 0 goes out as "1". The card id
     * and position are sent as strings under the fixed label "Card_list_Banner".
     */
    public static void reportBannerClick(ContentInfo contentInfo, int positon) {
        if (contentInfo != null) {
            if (contentInfo.card_info == null) {
                return;
            }
            if (contentInfo.card_info.id > 0) {
                AnalysisAPI analysisAPI = AnalysisProxyFactory.create3(AnalysisAPI.class);
                analysisAPI.reportBannerClickType(contentInfo.card_info.id+"",(positon + 1)+"", "Card_list_Banner");
            }
        }

    }

    public static void reportPhoto(String contentId) {
        AnalysisUtil.screenShopAna(contentId);
    }


    /**
     * Copies the parked stat sign from the transfer tag back into the live tag. When nothing was
     * parked the live tag keeps its value. Used after backupStatSign or markStatSign to make the
     * parked sign live again.
     */
    public static void restoreStatSign(View contentView) {
        if (contentView.getTag(R.id.tag_statsign_trans) != null) {
            contentView.setTag(R.id.tag_statsign, (String) contentView.getTag(R.id.tag_statsign_trans));
        }
    }

    /**
     * Builds a device snapshot for one page lifecycle moment. Heap use, battery capacity and used
     * storage come from DeviceInfo2. They are wrapped with the current user uid, the fixed values
     * "2" and "Android", and the version code as text, then handed to BaseAnalysisUtil for upload.
     */
    public static void reportDevicePage(String pageName, String life, int versionCode, Context context) {
        DeviceInfo2 deviceInfo2 = DeviceInfo2.INSTANCE;
        DeviceInfo4Page deviceInfo4Page = new DeviceInfo4Page(pageName,
                life,
                deviceInfo2.getHeapUsedMb(),
                deviceInfo2.getBatteryCapacity(context),
                deviceInfo2.getUsedStorageText());

        DevicePage devicePage = new DevicePage(
                HHZAccountKitKt.currentUserUid(),
                "2",
                String.valueOf(versionCode),
                deviceInfo4Page,
                "Android");

        BaseAnalysisUtil.Companion.uploadDevicePage(devicePage);

    }


    /**
     * Sends an object event through the AnalysisAPI proxy's suggested-read call, passing the id,
     * type and JSON params as given.
     */
    public static void reportObjectEvent(String objId, int obj_type, JSONObject params) {
        AnalysisAPI analysisAPI = AnalysisProxyFactory.create3(AnalysisAPI.class);
        analysisAPI.reportSuggestRead(objId, obj_type, params);
    }

    /**
     * Writes the share platform, type and text into ShareCache before the request is sent, so the
     * cache holds them whatever the request's outcome.
     */
    public static void reportShare(String type, String value, String platform, FromAnalysisInfo fromAnalysisInfo) {
        // A null source info is replaced with an empty one so the field reads in the request below
        // cannot fail on null.
        if (fromAnalysisInfo == null) {
            fromAnalysisInfo = new FromAnalysisInfo();
        }
        ShareCache.getInstance().setSharePlatform(platform);
        ShareCache.getInstance().setShareType(type);
        ShareCache.getInstance().setShareText(value);

        // Fills the blank stat sign, show id, session id and c_id of the info from the resumed
        // page. This must happen before the request is built, which reads those fields.
        AnalysisReporter.fillFromInfo(fromAnalysisInfo);
        // The share count request is subscribed on the io scheduler and observed on the main
        // thread. Both callbacks have empty bodies, so the response and any error end there.
        RetrofitManager.createServiceDefaultTimeout(Api.ShareCount.class)
                .reportShareStat(type,
                        value,
                        platform,
                        fromAnalysisInfo.act_from,
                        buildActParams(fromAnalysisInfo),
                        fromAnalysisInfo.statSign,
                        fromAnalysisInfo.show_id,
                        JApplication.getInstance().sourceChannel,
                        fromAnalysisInfo.c_id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(AnalysisReporter::onShareSuccess, AnalysisReporter::onShareError);
    }

    private static void onShareSuccess(ApiModel baseResponse) throws Exception {
    }

    private static void onShareError(Throwable throwable) throws Exception {

    }

    /**
     * Logs a click with the given name plus the resumed BaseActivity's show id, page record id and
     * class simple name. With no such activity those three are empty strings. The body matches
     * reportStatSign.
     */
    @Deprecated
    public static void reportStat(String statName) {
        String sourceChannel = JApplication.getInstance().sourceChannel;
        String showId = "";
        String cId = "";
        String pageName = "";
        if (JApplication.getInstance().getResumedActivity() != null
                && JApplication.getInstance().getResumedActivity() instanceof BaseActivity) {
            showId = ((BaseActivity) JApplication.getInstance().getResumedActivity()).showId;
            cId = ((BaseActivity) JApplication.getInstance().getResumedActivity()).pageRecordId;
            pageName = ((BaseActivity) JApplication.getInstance().getResumedActivity()).getClass().getSimpleName();
        }
        BaseAnalysisUtil.Companion.logClick(statName, showId, cId, sourceChannel, pageName);
    }

    /**
     * Delegates to reportStatSign, using the sign itself as the click name.
     */
    public static void reportStatSignClick(String statSign) {
        reportStatSign(statSign);
    }

    /**
     * Debug logging callbacks for the event request sent at the end of reportEvent.
     */
    private static void onWebAnaSuccess(ApiModel baseResponse) throws Exception {
        LogUtils.verbose("stat_debug", "addWebAna code" + baseResponse.code + "data:" + baseResponse.data);
    }

    private static void onWebAnaError(Throwable throwable) throws Exception {
        LogUtils.verbose("stat_debug", "addWebAna error" + throwable.getMessage());
    }

    /**
     * Sends one custom event twice. The first copy goes out as EventAnalysisParams through
     * BaseAnalysisUtil. The second is sent as a JSON string through a Retrofit call to
     * ANALYSIS_URL.
     */
    public static void reportEvent(String eventName, HashMap<String, String> hashMap) {
        String netType = NetworkUtils.getNetworkType(JApplication.getInstance().getApplicationContext());
        String operatorName = "";
        // The SIM operator code is used as the operator name; when it is empty a fixed fallback
        // label is sent instead.
        TelephonyManager tm = (TelephonyManager) JApplication.getInstance().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        operatorName = tm.getSimOperator();
        if (TextUtils.isEmpty(operatorName)) {
            operatorName = "其他";
        }
        LogUtils.verbose("stat_debug", "地址" + AppConstants.ANALYSIS_URL);
        String type = "";
        String pageName = "";
        String pid = "";
        String statSign = "";
        // Pulls known keys out of the map. Both "pagename" and "pageName" set pageName, and since
        // HashMap iteration order is unspecified, either may win when both are present. "pos"
        // becomes pid. Empty keys are skipped, and absent keys leave the empty-string defaults.
        Iterator iter = hashMap.entrySet().iterator();
        while (iter.hasNext()) {
            Map.Entry entry = (Map.Entry) iter.next();
            if (!TextUtils.isEmpty((CharSequence) entry.getKey())) {
                if ("type".equals(entry.getKey())) {
                    type = (String) entry.getValue();
                }
                if ("pagename".equals(entry.getKey())) {
                    pageName = (String) entry.getValue();
                }
                if ("pageName".equals(entry.getKey())) {
                    pageName = (String) entry.getValue();
                }
                if ("pos".equals(entry.getKey())) {
                    pid = (String) entry.getValue();
                }
                if ("statSign".equals(entry.getKey())) {
                    statSign = (String) entry.getValue();
                }
            }

        }

        // The whole map, including the keys read above, is serialized with Gson for the second
        // request.
        String jsonStr = GsonFactory.getSingletonGson().toJson(hashMap);

        AnalysisManager analysisManager = AnalysisManager.INSTANCE;
        String userId = analysisManager.getUserId();
        String osVer = analysisManager.getOsVersion();
        String appVer = analysisManager.getAppVersionName();
        String os = DeviceInfoKt.getPlatformName();
        String osVersion = DeviceInfoKt.getOsVersion();
        String deviceModel = analysisManager.getDeviceModel();

        String networkType = DeviceInfoKt.getNetworkType();
        long formatTimeStamp = DeviceInfoKt.getTimestampSeconds();
        String currentDeviceModel = DeviceInfoKt.getDeviceModel();

        String deviceBrand = analysisManager.getDeviceBrand();
        int deviceLevel = analysisManager.getDeviceLevel();

        String osName = DeviceInfoKt.getOsName();

        // User and device fields come from AnalysisManager and DeviceInfoKt. The arguments are
        // positional and must match the order of the BaseAnalysisParams constructor.
        BaseAnalysisParams baseAnalysisParams = new BaseAnalysisParams(userId,
                osVer,
                appVer,
                os,
                osVersion,
                deviceModel,
                networkType,
                formatTimeStamp,
                currentDeviceModel,
                deviceBrand,
                deviceLevel,
                osName);
        // The kind is the fixed value "event", and the full map travels alongside the extracted
        // type, page name, pid and stat sign. Two empty strings fill the slots after statSign.
        EventAnalysisParams eventAnalysisParams = new EventAnalysisParams("event", eventName, type, pageName, hashMap, pid, statSign, "", "", baseAnalysisParams);

        BaseAnalysisUtil.Companion.uploadEventAnalysis(eventAnalysisParams);

        Api.NetUtilMuti addWebAna = RetrofitManager.createService(Api.NetUtilMuti.class);
        // The uid is sent only when logged in, otherwise null. The visitor id is always sent, with
        // a logged-in flag of 1 or 0. This request is not moved to the main thread, and its
        // callbacks only log.
        addWebAna.reportEventWithParams(AppConstants.ANALYSIS_URL, eventName, jsonStr, HHZAccountKitKt.isLoggedIn() ? HHZAccountKitKt.currentUserUid() : null, AccountCacheManager.INSTANCE.getVisitorId(), HHZAccountKitKt.isLoggedIn() ? 1 : 0, netType, operatorName)
                .subscribeOn(Schedulers.io())
                .subscribe(AnalysisReporter::onWebAnaSuccess, AnalysisReporter::onWebAnaError);
    }


    /**
     * Uploads an error log whose type is errType parsed as an integer. If errType is not numeric,
     * for example "timeout", the parse throws before the upload. The catch then ends the method,
     * so nothing is sent.
     */
    public static void reportApiError(String errType, String api, String message) {
        Map<String, String> params = new HashMap<>();
        params.put("errtype", errType);
        params.put("api", api);
        params.put("param", message);
        try {
            BaseAnalysisUtil.Companion.uploadErrorLog(Integer.parseInt(errType), message, HHZAccountKitKt.currentUserUid());
        } catch (Exception e) {

        }
    }

    /**
     * Uploads the description as an error log with the fixed type 2 and the current user uid.
     */
    public static void reportErrorDesc(String errorDesc, String api) {
        Map<String, String> params = new HashMap<>();
        params.put("errdesc", errorDesc);
        params.put("api", api);
        BaseAnalysisUtil.Companion.uploadErrorLog(2, errorDesc, HHZAccountKitKt.currentUserUid());
    }

    /**
     * Tracks a click on the view, using the page context of the resumed BaseActivity, or empty
     * strings without one.
     */
    public static void reportViewClick(String param, View view) {
        String sourceChannel = JApplication.getInstance().sourceChannel;
        String showId = "";
        String cId = "";
        String pageName = "";
        if (JApplication.getInstance().getResumedActivity() != null
                && JApplication.getInstance().getResumedActivity() instanceof BaseActivity) {
            showId = ((BaseActivity) JApplication.getInstance().getResumedActivity()).showId;
            cId = ((BaseActivity) JApplication.getInstance().getResumedActivity()).pageRecordId;
            pageName = ((BaseActivity) JApplication.getInstance().getResumedActivity()).getClass().getSimpleName();
        }

        BaseAnalysisUtil.Companion.trackView(param, view, showId, cId, sourceChannel, pageName);

    }

    /**
     * Tags a view for exposure tracking with the show id, page record id and session value. Unlike
     * the click path, it passes no page name.
     */
    public static void reportViewExpose(String param, View view) {
        String sourceChannel = JApplication.getInstance().sourceChannel;
        String showId = "";
        String cId = "";
        if (JApplication.getInstance().getResumedActivity() != null
                && JApplication.getInstance().getResumedActivity() instanceof BaseActivity) {
            showId = ((BaseActivity) JApplication.getInstance().getResumedActivity()).showId;
            cId = ((BaseActivity) JApplication.getInstance().getResumedActivity()).pageRecordId;
        }
        BaseAnalysisUtil.Companion.tagView(param, view, showId, cId, sourceChannel);
    }

    /**
     * Logs a click named by the given stat sign, using the same page context lookup as
     * reportViewClick.
     */
    public static void reportStatSign(String param) {
        String sourceChannel = JApplication.getInstance().sourceChannel;
        String showId = "";
        String cId = "";
        String pageName = "";
        if (JApplication.getInstance().getResumedActivity() != null
                && JApplication.getInstance().getResumedActivity() instanceof BaseActivity) {
            showId = ((BaseActivity) JApplication.getInstance().getResumedActivity()).showId;
            cId = ((BaseActivity) JApplication.getInstance().getResumedActivity()).pageRecordId;
            pageName = ((BaseActivity) JApplication.getInstance().getResumedActivity()).getClass().getSimpleName();
        }

        BaseAnalysisUtil.Companion.logClick(param, showId, cId, sourceChannel, pageName);
    }

    public static void ignoreReport(String params, String objId, HashMap<String, String> sendData) {
    }

    //填充
    public static void fillFromInfo(FromAnalysisInfo fromAnalysisInfo) {
        // A null argument is replaced by a local object, so only a non-null argument passed in by
        // the caller receives the filled values.
        if (fromAnalysisInfo == null) {
            fromAnalysisInfo = new FromAnalysisInfo();
        }
        // Each field is filled only when it is blank, so values the caller already set take
        // precedence. Stat sign, show id and c_id need a resumed BaseActivity. session_id falls
        // back to sourceChannel with or without one.
        if (TextUtils.isEmpty(fromAnalysisInfo.statSign) && JApplication.getInstance().getResumedActivity() != null && JApplication.getInstance().getResumedActivity() instanceof BaseActivity) {
            fromAnalysisInfo.statSign = ((BaseActivity) JApplication.getInstance().getResumedActivity()).obj_statSign;
        }
        if (TextUtils.isEmpty(fromAnalysisInfo.show_id) && JApplication.getInstance().getResumedActivity() != null && JApplication.getInstance().getResumedActivity() instanceof BaseActivity) {
            fromAnalysisInfo.show_id = ((BaseActivity) JApplication.getInstance().getResumedActivity()).showId;
        }
        if (TextUtils.isEmpty(fromAnalysisInfo.session_id)) {
            fromAnalysisInfo.session_id = JApplication.getInstance().sourceChannel;
        }
        if (TextUtils.isEmpty(fromAnalysisInfo.c_id) && JApplication.getInstance().getResumedActivity() != null && JApplication.getInstance().getResumedActivity() instanceof BaseActivity) {
            fromAnalysisInfo.c_id = ((BaseActivity) JApplication.getInstance().getResumedActivity()).pageRecordId;
        }

        // Logs the four resulting values on the stat_debug channel.
        LogUtils.verbose("stat_debug", "statSign : " + fromAnalysisInfo.statSign + "\n" +
                "show_id : " + fromAnalysisInfo.show_id + "\n" +
                "c_id : " + fromAnalysisInfo.c_id + "\n" +
                "session_id : " + fromAnalysisInfo.session_id + "\n");
    }


    /**
     * Moves a non-empty live stat sign into the transfer tag, then blanks the live tag. An empty
     * live sign leaves the transfer tag as it was, and a view with no live tag is left untouched.
     * For example, live "a" becomes live "" and transfer "a", and a later restoreStatSign puts "a"
     * back.
     */
    public static void backupStatSign(View view) {
        if (view.getTag(R.id.tag_statsign) != null) {
            if (!TextUtils.isEmpty((String) view.getTag(R.id.tag_statsign))) {
                view.setTag(R.id.tag_statsign_trans, (String) view.getTag(R.id.tag_statsign));
            }
            view.setTag(R.id.tag_statsign, "");
        }
    }

    /**
     * Parks recSign in the transfer tag, so a later restoreStatSign makes recSign the live sign.
     */
    public static void markStatSign(View view, String recSign) {
        view.setTag(R.id.tag_statsign, ""); //清空
        view.setTag(R.id.tag_statsign_trans, recSign);
    }

    /**
     * Blanks only the live sign; the transfer tag is kept.
     */
    public static void clearStatSign(View view) {
        view.setTag(R.id.tag_statsign, "");
    }

    /**
     * Same as reportPageStart with an empty url.
     */
    public static void reportPageEnter(String obj_id, String page_name, String page_id, String start_time, String end_time, String pre_page, String c_id, String show_id, String c_name, String from_c_id) {
        reportPageStart(obj_id, page_name, page_id, start_time, end_time, pre_page, c_id, show_id, c_name, from_c_id, "");

    }

    /**
     * obj_id chooses the mapping. For ids not listed below, the page name, show id and category
     * type pass through unchanged, and only the stat sign is added.
     */
    public static void reportPageStart(String obj_id, String page_name, String page_id, String start_time, String end_time, String pre_page, String c_id, String show_id, String c_name, String from_c_id, String url) {

        String statSign = "";
        String pageNameNew = page_name;
        String showIdNew = show_id;
        String categoryTypeNew = obj_id;

        if (!TextUtils.isEmpty(obj_id)) {
            // Known home fragments report a fixed page name with the page id as show id
            switch ((obj_id)) {
                case "ConstructionFragment": {
                    pageNameNew = "home_construction";
                    showIdNew = page_id;
                    categoryTypeNew = "";
                    break;
                }
                case "CommunityFragment": {
                    pageNameNew = "home_community";
                    showIdNew = page_id;
                    categoryTypeNew = "";
                    break;
                }
                case "FeedRecommendWaterFallFragment1": {
                    pageNameNew = "recommend";
                    showIdNew = page_id;
                    categoryTypeNew = "";
                    break;
                }
                case "CircleFragment": {
                    pageNameNew = "home_community_discover";
                    showIdNew = page_id;
                    categoryTypeNew = "";
                    break;
                }
                case "NewFeedFragment1":
                case "NewFeedFragment": {
                    pageNameNew = "home_follow";
                    showIdNew = page_id;
                    categoryTypeNew = "";
                    break;
                }
                case "ResearchFragment1": {
                    pageNameNew = "home_find";
                    showIdNew = page_id;
                    categoryTypeNew = "";
                    break;
                }
                // The album case keeps obj_id as the category type, unlike the cases above that
                // clear it. It reads the stat sign and uploads right away instead of falling
                // through to the shared code below.
                case "PersonHomePhotoAlbumFragment": {
                    pageNameNew = "home_album_page";
                    showIdNew = page_id;
                    if (JApplication.getInstance().getResumedActivity() != null && JApplication.getInstance().getResumedActivity() instanceof BaseActivity) {
                        statSign = ((BaseActivity) JApplication.getInstance().getResumedActivity()).obj_statSign;
                    }
                    String sourceChannel = JApplication.getInstance().sourceChannel;
                    BaseAnalysisUtil.Companion.logPvDetail(categoryTypeNew, pageNameNew, page_id, start_time, end_time, pre_page, c_id, showIdNew, c_name, from_c_id, statSign, url);
                    return;
                }
            }
        }
        // The stat sign is always taken from the resumed BaseActivity, never from the caller, and
        // stays empty without one.
        if (JApplication.getInstance().getResumedActivity() != null && JApplication.getInstance().getResumedActivity() instanceof BaseActivity) {
            statSign = ((BaseActivity) JApplication.getInstance().getResumedActivity()).obj_statSign;
        }
        String sourceChannel = JApplication.getInstance().sourceChannel;
        BaseAnalysisUtil.Companion.logPvDetail(categoryTypeNew, pageNameNew, page_id, start_time, end_time, pre_page, c_id, showIdNew, c_name, from_c_id, statSign, url);

    }

    /**
     * Joins act_params as key=value pairs separated by '&' in key order, because act_params is a
     * TreeMap. For example, {b=2, a=1} gives "a=1&b=2". A non-empty suggestsign is first put into
     * the map itself, so the caller's map keeps it. Null info or a null map gives an empty string.
     */
    public static String buildActParams(FromAnalysisInfo fromAnalysisInfo) {
        if (fromAnalysisInfo != null && fromAnalysisInfo.act_params != null) {
            if (!TextUtils.isEmpty(fromAnalysisInfo.suggestsign)) {
                fromAnalysisInfo.act_params.put("suggestsign", fromAnalysisInfo.suggestsign);
            }
            TreeMap<String, String> map = fromAnalysisInfo.act_params;
            StringBuilder sb = new StringBuilder();
            for (String key : map.keySet()) {
                sb.append(key + "=");
                sb.append(map.get(key) + "&");
            }
            // Drops the trailing separator. An empty map never adds one and yields "".
            if (sb.toString().endsWith("&")) {
                return sb.toString().substring(0, sb.length() - 1);
            }
            return sb.toString();
        }
        return "";
    }


}
