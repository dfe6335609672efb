/*
 * Reacts to account errors and keeps the stored session state. handleLoginError sorts a throwable
 * into a login or guest-expiry case, a real-name case or an unhandled case, and returns whether it
 * acted. For the login cases it calls logout, which clears the visitor token and cached user info
 * from both AccountCacheManager and SpUtils, unregisters push, drops the socket client and logs
 * out the other login helper, then opens the login route. updateUserInfo is the write path for a
 * fresh HZUserInfo. The static lastLoginHandleTime throttles repeated handling.
 */
package com.lorroro.mobile.utils;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.entity.HZUserInfo;
import com.entity.LoginCache;
import com.google.gson.Gson;
import com.hjq.gson.factory.GsonFactory;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.account.core.cache.AccountCacheManager;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.lib.web.exception.GuestExpired;
import com.lorroro.lib.web.exception.NotLoginException;
import com.lorroro.lib.web.exception.NotRealNameException;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.im.socket.Client;
import com.lorroro.m.push.PushManager;
import com.lorroro.m.router.RouteNavigator;

import analysis.PageVisitTracker;

public class AccountUtils {
    /**
     * Milliseconds of the last handled login error. It is zero at start, so the first error always
     * passes the one-second check. It is written only inside the synchronized handleLoginError.
     */
    public static long lastLoginHandleTime;

    /**
     * The class lock makes concurrent failures read and update lastLoginHandleTime in turn, so
     * only one of them logs out and opens the login route. Example: errors at t=5000 and t=5800
     * give true, then false, because 800 <= 1000.
     */
    public static synchronized boolean handleLoginError(Throwable throwable, Context context) {
        if (throwable instanceof NotLoginException || throwable instanceof GuestExpired) {
            // Ignore repeated login errors within one second
            if (System.currentTimeMillis() - lastLoginHandleTime <= 1000) {
                return false;
            }
            if (throwable instanceof GuestExpired) {
                // Only guest expiry resets the stored "version_code" to 0, and it does so before
                // logout runs.
                SpUtils.putInt(JApplication.getInstance().getApplicationContext(), "version_code", 0);
            }
            AccountUtils.logout(context);
            // The context is cast to Activity, so login errors must be handled with an Activity
            // context or a ClassCastException is thrown.
            RouteNavigator.openRegisterAndLoginCallback(((Activity) context),null,"");
            // The timestamp is set only after logout and navigation return, so if either throws,
            // the next error is not throttled.
            lastLoginHandleTime = System.currentTimeMillis();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ShortcutHelper.clearDynamicShortcuts(JApplication.getInstance().getResumedActivity());
            }
            return true;
        } else if (throwable instanceof NotRealNameException) {
            DialogUtil.showRealNameDialog(context);

            return true;
        } else {
            // Every other throwable, including null (instanceof is false for null), is left to the
            // caller.
            return false;
        }
    }

    public static void logout(Context context) {
        PageVisitTracker.startSession();
        PageVisitTracker.endSession();
        // The visitor token is cleared both in memory and in preferences, so a later restore from
        // either source finds nothing.
        AccountCacheManager.INSTANCE.setVisitorToken(null);
        SpUtils.putString(JApplication.getInstance().getApplicationContext(), AppConstants.VISITOR_TOKEN, null);
        SpUtils.remove(JApplication.getInstance().getApplicationContext(), AppConstants.USER_INFO_CACHE);
        AccountCacheManager.INSTANCE.clearUserInfo();
        SpUtils.putBoolean(JApplication.getInstance().getApplicationContext(), "show_private_check", false);
        PushManager.unregisterPush(context);

        Client.Companion companion = Client.Companion;
        // The socket client is disconnected and logged out only while connected. Otherwise both
        // calls are skipped.
        if (companion.getInstance().isConnected()) {
            companion.getInstance().disconnect();
            companion.getInstance().logout();
        }
        TaobaoLoginHelper.INSTANCE.logout();
    }

    public static void updateUserInfo(HZUserInfo hzUserInfo) {
        // Keeps the current session token when the incoming object has none. The method
        // dereferences hzUserInfo, so it must not be null.
        if (TextUtils.isEmpty(hzUserInfo.hhz_token) && !TextUtils.isEmpty(HHZAccountKitKt.currentUserToken())) {
            hzUserInfo.hhz_token = HHZAccountKitKt.currentUserToken();
        }

        // An empty visitor token leaves the stored one unchanged rather than clearing it.
        if (!TextUtils.isEmpty(hzUserInfo.visitor_token)) {
            AccountCacheManager.INSTANCE.setVisitorToken(hzUserInfo.visitor_token);
            SpUtils.putString(JApplication.getInstance().getApplicationContext(), AppConstants.VISITOR_TOKEN, hzUserInfo.visitor_token);
        }

        AccountCacheManager.INSTANCE.saveUserInfo(hzUserInfo);
        Gson gson = GsonFactory.getSingletonGson();
        String cacheString = SpUtils.getString(JApplication.getInstance().getAppContext(), AppConstants.LOGIN_CACHE);
        // LOGIN_CACHE is only patched if it already exists. It is never created here, and only
        // avatar and nick are overwritten.
        if (!TextUtils.isEmpty(cacheString)) {
            LoginCache loginCache = gson.fromJson(cacheString, LoginCache.class);
            loginCache.avatar = hzUserInfo.avatar;
            loginCache.nick = hzUserInfo.nick;
            SpUtils.putString(JApplication.getInstance().getAppContext(), AppConstants.LOGIN_CACHE,
                    gson.toJson(loginCache));
        }
    }
}
