/*
 * Reacts to login-related exceptions from requests and keeps stored user state in step with login
 * and sign-out. LaunchLogin opens the login page for a guest, signs out and returns home for a
 * missing or expired login, or shows a real-name dialog, and tells the caller whether it acted.
 * updateUserInfo writes user data to the in-memory user cache and to preferences. signOut clears
 * those entries and disconnects push, chat and the IM service.
 */
package com.lorroro.m.utils;

import com.lorroro.lib.web.exception.GuestExpired;
import com.lorroro.lib.web.exception.GuestNeedLoginException;
import com.lorroro.lib.web.exception.NotLoginException;
import com.lorroro.lib.web.exception.NotRealNameException;
import com.lorroro.mobile.utils.DialogUtil;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import cn.xiaoneng.uiapi.Ntalker;

import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.lorroro.m.analysis.ScanPageAnalysisUtil;
import com.lorroro.m.app.IMService;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.entity.LoginCache;
import com.lorroro.m.push.PushManager;
import com.lorroro.m.router.RouterBase;
import com.lorroro.m.ui.account.bean.LoginEntryParams;
import com.orhanobut.logger.Logger;

public class ReLoginUtils {
    public static final int REQUEST_CODE_GUEST_REGIST_SET_USER_INFO = 2334;
    /**
     * Time of the last login or sign-out redirect. Both redirect branches skip an exception within
     * 1000 ms of it, so a burst of failing requests opens only one page.
     */
    public static long lastLoginOpenTime;

    /**
     * Synchronized so that concurrent failures read and update lastLoginOpenTime one at a time.
     * Returns false for other throwables and for repeats inside the 1000 ms window;
     * NotRealNameException has no window and always shows the dialog.
     */
    public static synchronized boolean LaunchLogin(Throwable throwable, Activity activity) {
        // 检查登录情况
        boolean result = false;
        if (throwable instanceof GuestNeedLoginException && System.currentTimeMillis() - lastLoginOpenTime > 1000) {
            // 拉起登录页面
            Gson gson = new Gson();
            LoginEntryParams entryParams;
            // A message containing l: has its first two characters dropped and the rest read as
            // JSON LoginEntryParams, so l:{...} yields params from {...}. Otherwise default params
            // are used.
            if (TextUtils.isEmpty(throwable.getMessage()) || !throwable.getMessage().contains("l:")) {
                entryParams = new LoginEntryParams();
            } else {
                entryParams = gson.fromJson(throwable.getMessage().substring(2, throwable.getMessage().length()), LoginEntryParams.class);
            }
            entryParams.setGuest(true);
            RouterBase.toRegisterAndLogin(activity, entryParams);
            lastLoginOpenTime = System.currentTimeMillis();
            result = true;
        } else if ((throwable instanceof NotLoginException || throwable instanceof GuestExpired) && System.currentTimeMillis() - lastLoginOpenTime > 1000) {
            if (throwable instanceof GuestExpired) {
                // An expired guest also has the stored version_code reset to 0 before signing out.
                SharedPrefenceUtil.insertInt(JApplication.getInstance().getApplicationContext(), "version_code", 0);
            }
            signOut(activity);
            RouterBase.toHomePage(activity, ReLoginUtils.class.getSimpleName(), null, 0, "", false);
            lastLoginOpenTime = System.currentTimeMillis();
            result = true;
        } else if (throwable instanceof NotRealNameException) {
            DialogUtil.showRealNameDialog(activity);
            result = true;
        }
        return result;
    }

    /**
     * 更新用户基本信息
     */
    public static void updateUserInfo(HZUserInfo userInfo) {
        // Keeps the cached token when the new info has none, so it survives an update that lacks
        // one.
        if (TextUtils.isEmpty(userInfo.hhz_token) && !TextUtils.isEmpty(JApplication.getInstance().getCurrentUserCache().getCurrentUserToken())) {
            userInfo.hhz_token = JApplication.getInstance().getCurrentUserCache().getCurrentUserToken();
        }
        // 替换游客Token
        if (!TextUtils.isEmpty(userInfo.visitor_token)) {
            JApplication.getInstance().getCurrentUserCache().setVisitorToken(userInfo.visitor_token);
            SharedPrefenceUtil.insertString(JApplication.getInstance().getApplicationContext(), SharedPrefenceUtil.VISITORTOKEN, userInfo.visitor_token);
        }
        JApplication.getInstance().getCurrentUserCache().setUserDataInfo(userInfo);
        Gson gson = new Gson();
        String loginCacheStr = SharedPrefenceUtil.getString(JApplication.getInstance().getContext(), SharedPrefenceUtil.LOGIN_CACHE);
        // The saved login cache is patched with the new avatar and nick only when it already
        // exists; the full user info is then saved as JSON under USERINFO.
        if (!TextUtils.isEmpty(loginCacheStr)) {
            LoginCache loginCache = gson.fromJson(loginCacheStr, LoginCache.class);
            loginCache.avatar = userInfo.avatar;
            loginCache.nick = userInfo.nick;
            SharedPrefenceUtil.insertString(JApplication.getInstance().getContext(), SharedPrefenceUtil.LOGIN_CACHE, gson.toJson(loginCache));
        }
        SharedPrefenceUtil.insertString(JApplication.getInstance().getApplicationContext(), SharedPrefenceUtil.USERINFO, gson.toJson(userInfo));
    }

    /**
     * 退出登录
     */
    public static void signOut(Context context) {
        // The session id is reset before the page record upload. Tokens and user info are then
        // nulled in the in-memory cache and in preferences alike.
        ScanPageAnalysisUtil.resetSessionId();
        ScanPageAnalysisUtil.uploadScanPageRecord();
        JApplication.getInstance().getCurrentUserCache().setVisitorToken(null);
        SharedPrefenceUtil.insertString(JApplication.getInstance().getApplicationContext(), SharedPrefenceUtil.VISITORTOKEN, null);
        JApplication.getInstance().getCurrentUserCache().setUserDataInfo(null);
        SharedPrefenceUtil.insertString(JApplication.getInstance().getApplicationContext(), SharedPrefenceUtil.USERINFO, null);
        PushManager.unregisterPush(context);
        Ntalker.getBaseInstance().logout();
        // The chat client logout runs only if it was logged in before. It is asynchronous and its
        // result is only logged, and the IM service is stopped without waiting for it.
        if (EMClient.getInstance().isLoggedInBefore()) {
            EMClient.getInstance().logout(true, new EMCallBack() {
                @Override
                public void onSuccess() {
                    Logger.t("logout_tag").i("登出成功");
                }

                @Override
                public void onError(int error, String message) {
                    Logger.t("logout_tag").i("登出失败" + message);
                }

                @Override
                public void onProgress(int progress, String status) {

                }
            });
        }
        //注销IMService
        Intent intent = new Intent(context, IMService.class);
        context.stopService(intent);
    }


}
