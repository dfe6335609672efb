/*
 * Network and analytics helpers. They request a device id from the server and store it in shared
 * preferences and the application object, report page views and banner or search clicks, and check
 * for a cached activity id, a system proxy and a supported WeChat version. The network calls run
 * on the io scheduler; only the device id result is handled on the main thread.
 */
package com.lorroro.m.utils;

import com.lorroro.lib.web.exception.HHZToastException;
import com.lorroro.device.DeviceInfo2;
import android.content.Context;
import android.content.Intent;
import android.net.Proxy;
import android.text.TextUtils;
import android.view.View;

import com.lorroro.m.R;
import com.lorroro.m.analysis.AnalysisAPI;
import com.lorroro.m.analysis.AnalysisFactory;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.cache.ActivitiesCache;
import com.lorroro.lib.web.ApiModel;
import com.entity.DeviceInfo;
import com.lorroro.m.entity.InjoyActivity;
import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.RetrofitFactory;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class NetRequestUtil {


    public static void getDeviceIdFromServer(Context activity, String androidID, String mac, String real_imei) {
        String umengchannel = DeviceInfo2.INSTANCE.getChannel(activity);
        String service_id = SharedPrefenceUtil.getString(activity, "service_id");
        // When real_imei is empty, androidID is sent in its place. The stored service_id is also
        // sent, so a device id saved by an earlier call goes back to the server.
        Observable<ApiModel<DeviceInfo>> httpObs = RetrofitFactory.createFastJsonClass(Api.DeviceId.class).getDidServer(androidID, mac, umengchannel, "1", TextUtils.isEmpty(real_imei) ? androidID : real_imei, service_id).subscribeOn(Schedulers.io());
        httpObs.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // On code 1, the returned device id replaces service_id, a non-empty real_imei
                    // is saved, and the id is passed to the application.
                    if (response.code == 1) {
                        SharedPrefenceUtil.insertString(activity, "service_id", response.data.device_id);
                        if (!TextUtils.isEmpty(real_imei)) {
                            SharedPrefenceUtil.insertString(activity, "imei_id", real_imei);
                        }
                        JApplication.getInstance().addDid(response.data.device_id);
                    } else if (response.msg.contains("m:")) {
                        ToastUtil.show(activity, response.msg.replace("m:", ""));
                    }
                }, e -> {
                    // Only HHZToastException errors reach the user as a toast; other errors are
                    // dropped.
                    if (e instanceof HHZToastException) {
                        ToastUtil.show(activity, e.getMessage());
                    }
                });
    }


    /**
     * 判断活动是否收藏
     */
    public static boolean isActivityCollect(String result) {
        // A null id or an empty cache gives false; otherwise the cached activities are searched in
        // order for an equal activity_id.
        if (result != null && ActivitiesCache.getInstance().getActivitys() != null) {
            List<InjoyActivity> activityList = ActivitiesCache.getInstance().getActivitys();
            for (int i = 0; i < activityList.size(); i++) {
                if (activityList.get(i).activity_id.equals(result)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 判断网络是否代理
     */
    public static boolean isAgency() {

        String host = Proxy.getDefaultHost();

        int port = Proxy.getDefaultPort();

        // A proxy counts only when both a host and a port are set.
        if (host != null && port != -1) {
            return true;
        }
        return false;
    }

    /**
     * 检查微信版本是否满足所需的最低版本
     */
    public static boolean isWeixinAvilible(Context context) {
        final IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WEIXIN_APP_ID", true);
        int wxSdkVersion = api.getWXAppSupportAPI();
        return wxSdkVersion >= 570425345;
    }

    public static void addPageStatic(Intent intent, Context context) {
        // Nothing is reported unless the intent carries a "pre_page" extra. The report pairs that
        // previous page with the simple class name of the current Context.
        if (intent.hasExtra("pre_page")) {
            String pre_page = intent.getStringExtra("pre_page");
            NetRequestUtil.addPageStatic(pre_page, context.getClass().getSimpleName());
        }
    }

    public static void addPageStatic(String htype, String ttype) {
        // Both page names get an "an_" prefix. The user id is sent only when a user is logged in,
        // and the last argument is 1 when logged in and 0 otherwise.
        Observable<ApiModel<Object>> httpObs = RetrofitFactory.createFastJsonClass(Api.NetUtilMuti.class)
                .reportPageView(Constant.STATISTICAL_TRACK, "page_view", "an_" + htype, "an_" + ttype,
                JApplication.getInstance().getCurrentUserCache().haveLoginUser() ? JApplication.getInstance().getCurrentUserCache().getCurrentUserUid() : null,
                JApplication.getInstance().getCurrentUserCache().getVisitorToken()
                ,
                JApplication.getInstance().getCurrentUserCache().haveLoginUser() ? 1 : 0)
                .subscribeOn(Schedulers.io());
        // The response and any error are ignored, so a failed report has no effect on the caller.
        httpObs.subscribeOn(Schedulers.io())
                .subscribe(response -> {
                    if (response.code == 1) {
                    }
                }, e -> {
                });
    }

    /** A click on an older search list's result (event search_result_click), with its type, tag, object and place. */
    public static void statistical(com.lorroro.m.ui.bean.StatisticalInfo info, String event) {
        int index = 0;
        try {
            // A missing or non-numeric index leaves index at 0, since Integer.parseInt throws
            // NumberFormatException for both.
            index = Integer.parseInt(info.index);
        } catch (NumberFormatException e) {
            // no place in the list
        }
        AnalysisFactory.create(AnalysisAPI.class).searchResultClick(info.type, info.tag, info.obj_id, null, index, null);
    }

    /** A banner click of the older discovery and topic lists; position -1 (no place in a list) is sent without an index. */
    public static void bannerStatic(String id, int position, String type) {
        // The index sent is one-based: position 2 is sent as "3".
        AnalysisFactory.create(AnalysisAPI.class).clickBannerWithIndex(id, position < 0 ? null : "" + (position + 1), type);
    }

    public static void discoveryBannerStatic(View view){
        // Both view tags must be present. The position tag must hold an Integer and the id tag a
        // String, or the casts throw.
        if (view.getTag(R.id.tag_position) != null && view.getTag(R.id.tag_id) != null) {
            AnalysisFactory.create(AnalysisAPI.class).clickBannerWithIndex((String) view.getTag(R.id.tag_id), "" + ((int) view.getTag(R.id.tag_position) + 1), "card_list_banner");
        }
    }
}
