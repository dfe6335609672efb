/*
 * Sends analytics and statistics reports as fire-and-forget network calls. Most methods build a
 * request through RetrofitFactory or AnalysisFactory, subscribe on the io scheduler and ignore
 * both the result and any error, so callers get no feedback. The ana* helpers fill a small HashMap
 * and pass it to clickStatic, which flattens it into a query-like string and adds the user's uid,
 * visitor token and login flag from the current user cache. formatParamsMapToString and the
 * FromAnalysisInfo helpers read and change the act_params map held by the info object, and
 * addShareCount also records the last share in ShareInfoCache.
 */
package com.lorroro.m.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.lorroro.m.analysis.AnalysisAPI;
import com.lorroro.m.analysis.AnalysisFactory;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.cache.SettingCache;
import com.lorroro.m.cache.ShareInfoCache;
import com.entity.ContentInfo;
import com.entity.FromAnalysisInfo;
import com.entity.RecommendInfo;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.RetrofitFactory;
import com.orhanobut.logger.Logger;

import java.util.HashMap;
import java.util.TreeMap;

import org.json.JSONObject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 统计信息
 */
public class AnalysisUtil {
    public static void screenShopAna(String photoId) {

        // The empty error handler catches failures, so a failed report never reaches the caller,
        // and the result is discarded.
        RetrofitFactory.createYapiClass(Api.ClickStatic.class).screenShotAna(photoId).subscribeOn(Schedulers.io()).subscribe(data -> {
        }, e -> {
        });
    }

    public static void scanObjAna(TreeMap<String, String> scanObj) {
        // Builds entries joined by "**". Each entry is "key|value", or only "key" when the value
        // equals Gson's JSON null text. For a map with a→"1" and b→ that null text, the builder
        // ends as "a|1**b**", and the trailing "**" is cut before sending, giving "a|1**b". Keys
        // come out in the TreeMap's sorted order.
        StringBuilder sb = new StringBuilder();
        for (String key : scanObj.keySet()) {
            sb.append(key);
            if (!TextUtils.equals(new Gson().toJson(JsonNull.INSTANCE), scanObj.get(key))) {
                sb.append("|");
                sb.append(scanObj.get(key));
            }
            sb.append("**");
        }

        // The report goes out only when the settled settings set isCardShowStat to 1. The map must
        // hold at least one key here, since trimming an empty builder would give a negative end
        // index.
        if (SettingCache.getInstance().getSettledData().isCardShowStat == 1) {
            RetrofitFactory.createClass(Api.ScanStatic.class).scanAna(sb.substring(0, sb.length() - "**".length())).subscribeOn(Schedulers.io()).subscribe(data -> {
            }, e -> {
            });
        }
    }

    /**
     * @param object 识别字符串
     * @param type   "1,2,3"
     */
    public static void clickStatic(String object, String type, HashMap<String, String> params) {
        // Type "1" maps to "click", "2" maps to "error", and any other value, null included, maps
        // to "pv".
        String name = "1".equals(type) ? "click" : "2".equals(type) ? "error" : "pv";
        StringBuilder ext = new StringBuilder("");
        if (params != null && params.size() > 0) {
            // HashMap.toString gives "{k1=v1, k2=v2}". Replacing ", " with "&" and then dropping
            // the first and last characters turns it into "k1=v1&k2=v2". Pair order follows
            // HashMap iteration, not insertion, and any ", " inside a value is also turned into
            // "&".
            ext.append(params.toString().replace(", ", "&"));
            ext = new StringBuilder(ext.substring(1, ext.length() - 1));
        }

        // The uid is sent only for a logged-in user and is null otherwise. It goes with the
        // visitor token, a 1/0 login flag and the current time in milliseconds.
        RetrofitFactory.createClass(Api.ClickStatic.class).staticRequest(object, name, System.currentTimeMillis(), ext.toString(),
                JApplication.getInstance().getCurrentUserCache().haveLoginUser() ? JApplication.getInstance().getCurrentUserCache().getCurrentUserUid() : null,
                JApplication.getInstance().getCurrentUserCache().getVisitorToken(),
                JApplication.getInstance().getCurrentUserCache().haveLoginUser() ? 1 : 0
        ).subscribeOn(Schedulers.io()).subscribe(data -> {
        }, e -> {
        });
    }

    /**
     * 上传图片统计
     *
     * @param time 图片上传消耗的时间
     * @param size 图片大小
     * @param ok   1表示上传成功，0表示上传失败
     */
    public static void anaUploadPic(int time, long size, int ok) {
        HashMap<String, String> params = new HashMap<>();
        params.put("size", String.valueOf(size));
        params.put("time", String.valueOf(time));
        params.put("ok", String.valueOf(ok));
        // Uploads are reported with type "2", so they are sent under the "error" name whatever ok
        // holds.
        clickStatic("perf-upload-pic", "2", params);
    }

    /**
     * 上传头像统计
     *
     * @param time 图片上传消耗的时间
     * @param size 图片大小
     * @param ok   1表示上传成功，0表示上传失败
     */
    public static void anaUploadAvatar(int time, long size, int ok) {
        HashMap<String, String> params = new HashMap<>();
        params.put("size", String.valueOf(size));
        params.put("time", String.valueOf(time));
        params.put("ok", String.valueOf(ok));
        clickStatic("perf-upload-avatar", "2", params);
    }

    /**
     * H5错误统计
     *
     * @param errdesc 描述
     * @param api     断言的api
     */
    public static void anaH5Error(String errdesc, String api) {
        HashMap<String, String> params = new HashMap<>();
        params.put("errdesc", errdesc);
        params.put("api", api);
        // Reported under the same object name as anaApiError and told apart only by the keys in
        // params.
        clickStatic("perf-api-err", "1", params);
    }

    /**
     * API错误统计
     *
     * @param errTypeError 错误类型
     * @param api          api
     * @param requestParam 请求参数
     */
    public static void anaApiError(String errTypeError, String api, String requestParam) {
        HashMap<String, String> params = new HashMap<>();
        params.put("errtype", errTypeError);
        params.put("api", api);
        params.put("param", requestParam);
        clickStatic("perf-api-err", "1", params);
    }

    /**
     * 接口过慢统计
     *
     * @param api         api
     * @param requestTime 请求时间
     */
    public static void anaApiSlow(String api, long requestTime) {

        HashMap<String, String> params = new HashMap<>();
        params.put("api", api);
        params.put("time", String.valueOf(requestTime));
        clickStatic("perf-api-slow", "1", params);
    }

    /**
     * 图片加载统计
     *
     * @param url         图片地址
     * @param requestTime 请求时间
     * @param size        大小
     */
    public static void anaImageLoad(String url, long requestTime, long size) {
        HashMap<String, String> params = new HashMap<>();
        params.put("url", url);
        params.put("time", String.valueOf(requestTime));
        params.put("size", String.valueOf(size));
        clickStatic("perf_image_load", "1", params);
    }

    /**
     * * 图片加载错误统计
     *
     * @param url 图片地址
     * @param msg 错误信息
     */
    public static void anaImageLoadError(String url, String msg) {
        HashMap<String, String> params = new HashMap<>();
        params.put("url", url);
        params.put("msg", msg);
        clickStatic("perf_image_load_error", "1", params);
    }

    /**
     * 拷贝评论事件
     *
     * @param uid    用户id
     * @param obj_id 内容ID
     * @param cmt_id 评论ID
     */
    public static void anaCopyComment(String uid, String obj_id, String cmt_id) {

        HashMap<String, String> params = new HashMap<>();
        params.put("cmt_id", cmt_id);
        params.put("obj_id", obj_id);
        clickStatic("copy-comment", "1", params);
    }

    /**
     * huanxin登录错误
     *
     * @param errTypeError 错误类型
     * @param message      错误消息
     */
    public static void anaHuanxinLoginErr(String errTypeError, String message) {

        HashMap<String, String> params = new HashMap<>();
        params.put("errorCode", errTypeError);
        params.put("error", message);
        clickStatic("huanxin-login-err", "1", params);
    }

    /**
     * 一键登录错误
     *
     * @param ret TOKEN_FAILED：拉取token失败     PRE_GET_TOKEN_FAILED：预登录失败   ONE_KEY_LOGIN_FAILED：一键登录失败
     */
    public static void anaLoginOnestepErr(String ret) {
        HashMap<String, String> params = new HashMap<>();

        params.put("ret", ret);
        clickStatic("login-onestep-err", "2", params);

    }

    public static void addShareCount(String contentType, String contentId, String channel, FromAnalysisInfo link) {

        // A null link clears the cached platform, type and value and sends nothing. Otherwise the
        // share is cached first and then reported.
        if(link==null){
            ShareInfoCache.getInstance().setPlatfrom(null);
            ShareInfoCache.getInstance().setType(null);
            ShareInfoCache.getInstance().setValue(null);
        }else {
            ShareInfoCache.getInstance().setPlatfrom(channel);
            ShareInfoCache.getInstance().setType(contentType);
            ShareInfoCache.getInstance().setValue(contentId);
            String sourceName = link.act_from;
            // act_params is flattened after formatParamsMapToString has added suggestsign to it,
            // when one is present.
            String actParams = formatParamsMapToString(link);
            RetrofitFactory
                    .createFastJsonClass(Api.ShareCount.class)
                    .reportShareStat(contentType, contentId, channel, sourceName, actParams, null, null, null, null)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(data -> {
                    }, err -> {
                    });
        }

    }

    /**
     * Returns "" when fromLink or its act_params is null. As a side effect, a non-empty
     * suggestsign is stored into act_params, so it stays there for later calls.
     */
    public static String formatParamsMapToString(FromAnalysisInfo fromLink) {
        String paramStr = "";
        if (fromLink != null && fromLink.act_params != null) {
            if (!TextUtils.isEmpty(fromLink.suggestsign)) {
                fromLink.act_params.put("suggestsign", fromLink.suggestsign);
            }
            TreeMap<String, String> paramsMap = fromLink.act_params;
            StringBuilder params = new StringBuilder();
            // The TreeMap yields its keys sorted, so {b=2, a=1} becomes "a=1&b=2&", and the
            // trailing "&" is then cut to give "a=1&b=2". An empty map gives "".
            for (String key : paramsMap.keySet()) {
                params.append(key).append("=").append(paramsMap.get(key)).append("&");
            }
            paramStr = params.toString();
            if (paramStr.endsWith("&")) {
                // params.length() equals paramStr.length() here, so this removes exactly the final
                // "&".
                paramStr = paramStr.substring(0, params.length() - 1);
            }
        }
        return paramStr;
    }

    public static void pvFromStats(String objId, String source, FromAnalysisInfo fromLink) {
        // Nothing is sent unless act_from is non-empty.
        if (fromLink != null && !TextUtils.isEmpty(fromLink.act_from)) {
            String actFrom;
            // Only the part before the first "-" is reported, so "home-feed-2" is sent as "home".
            // A value without "-" is sent whole.
            if (fromLink.act_from.contains("-")) {
                actFrom = fromLink.act_from.substring(0, fromLink.act_from.indexOf("-"));
            } else {
                actFrom = fromLink.act_from;
            }

            RetrofitFactory.createClass(Api.ClickStatic.class).pvFromStats(
                    JApplication.getInstance().getCurrentUserCache().haveLoginUser() ? JApplication.getInstance().getCurrentUserCache().getCurrentUserUid() : null,
                    JApplication.getInstance().getCurrentUserCache().getVisitorToken(),
                    JApplication.getInstance().getCurrentUserCache().haveLoginUser() ? 1 : 0,
                    objId, source, actFrom
            ).subscribeOn(Schedulers.io()).subscribe(data -> {
            }, e -> {
            });
        }

    }

    public static void detailPageScanTimeStat(String objId, String pageName, String pageId, String startTime, String endTime) {
        // Start and end times are forwarded as the caller formatted them. No login flag is sent
        // here, only the uid (null when logged out) and the visitor token.
        RetrofitFactory.createClass(Api.ClickStatic.class).detailPageScanTimeStat(
                JApplication.getInstance().getCurrentUserCache().haveLoginUser() ? JApplication.getInstance().getCurrentUserCache().getCurrentUserUid() : null,
                JApplication.getInstance().getCurrentUserCache().getVisitorToken(),
                objId, pageName, pageId, startTime, endTime
        ).subscribeOn(Schedulers.io()).subscribe(data -> {
        }, e -> {
        });
    }

    public static void addAnalysis(String obj_id, int type, JSONObject params) {
        AnalysisFactory.create(AnalysisAPI.class).clickFeedRecommend(obj_id, type, params);

    }

    /**
     * Both fromAnalysisInfo and its act_params must be non-null, because the map is cleared
     * unconditionally. The "tag" entry is written only when the recommend info has a non-empty
     * title, and its value may itself be null.
     */
    public static void resetRecommentAnaParams(FromAnalysisInfo fromAnalysisInfo, ContentInfo contentInfo) {
        fromAnalysisInfo.act_params.clear();
        if (contentInfo != null) {
            RecommendInfo recommendInfo = contentInfo.recommend_info;
            if (recommendInfo != null && !TextUtils.isEmpty(recommendInfo.title)) {
                String t = recommendInfo.tag;
                fromAnalysisInfo.act_params.put("tag", t);
            }
        }
    }

    public static void recommendClickAna(ContentInfo contentInfo, int position) {
        if (contentInfo != null && contentInfo.card_info != null && contentInfo.card_info.id > 0) {
            // position is zero-based and is sent one-based, so the first banner at position 0 is
            // reported as "1". Cards without a positive id are skipped.
            AnalysisFactory.create(AnalysisAPI.class).clickBannerWithIndex(contentInfo.card_info.id + "", (position + 1) + "", "Card_list_Banner");
        }
    }

    public static void addStatisticalResShow(String stat_sign) {
        // A null or empty sign sends nothing. On success the response code and data are logged
        // under the "stat" tag, and errors are dropped.
        if (!TextUtils.isEmpty(stat_sign)) {
            RetrofitFactory
                    .createClass(Api.NetUtilMuti.class)
                    .reportStatSign(Constant.STATISTICAL_RES_SHOW, stat_sign)
                    .subscribeOn(Schedulers.io())
                    .subscribe(data ->
                                    Logger.t("stat").d("addStatisticalResShow" + "  code:" + data.code + "  data :" + data.data)
                            , e -> {

                            });
        }
    }

    public static void addStatisticalResClick(String stat_sign) {
        // Works the same as addStatisticalResShow except for the event constant reported.
        if (!TextUtils.isEmpty(stat_sign)) {
            RetrofitFactory
                    .createClass(Api.NetUtilMuti.class)
                    .reportStatSign(Constant.STATISTICAL_RES_CLICK, stat_sign)
                    .subscribeOn(Schedulers.io())
                    .subscribe(data ->
                                    Logger.t("stat").d("addStatisticalResClick" + "  code:" + data.code + "  data :" + data.data)
                            , e -> {
                            });
        }
    }
}
