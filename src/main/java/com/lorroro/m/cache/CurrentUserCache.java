/*
 * Holds the signed-in user's profile, a visitor token, a password flag and a pending other-device
 * login message. The constructor restores the profile and token from SharedPreferences. Most
 * getters read fields of HZUserInfo and fall back to an empty string or a default when no user or
 * field is present, so callers can compare results without null checks.
 */
package com.lorroro.m.cache;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.HZUserInfo;
import com.lorroro.m.utils.SharedPrefenceUtil;

public class CurrentUserCache {
    private HZUserInfo userDataInfo;
    private boolean haveSetPassword;
    private String otherDeviceLoginMessage;
    private String visitorToken;

    public String getVisitorToken() {
        return visitorToken;
    }

    public void setVisitorToken(String visitorToken) {
        this.visitorToken = visitorToken;
    }

    public void setUserDataInfo(HZUserInfo userDataInfo) {
        this.userDataInfo = userDataInfo;
    }

    public boolean haveLoginUserForInit() {
        // Unlike haveLoginUser, this ignores needRelogin, so a saved user flagged for re-login
        // still counts as logged in.
        return userDataInfo != null && !TextUtils.isEmpty(getCurrentUserToken());
    }

    public  boolean haveLoginUser() {
        return userDataInfo != null && !TextUtils.isEmpty(getCurrentUserToken()) && !userDataInfo.needRelogin;
    }

    public boolean isCurrentUser(String uid) {
        return TextUtils.equals(getCurrentUserUid(), uid);
    }

    /**
     * User types are string codes: "1" brand, "2" designer, "6" decoration company, and "0", "10"
     * or "3" ordinary. Any other code matches none of these checks.
     */
    public boolean currentUserIsBrand() {
        return TextUtils.equals("1", getCurrentUserType());
    }

    /** A brand account (a seller) buys nothing in the mall: no buy bar, sku buttons or coupon tips. */
    public boolean isRestricted() {
        return currentUserIsBrand();
    }

    public boolean currentUserIsDesigner() {
        return TextUtils.equals("2", getCurrentUserType());
    }

    public boolean currentUserIsDecorationCompany() {
        return TextUtils.equals("6", getCurrentUserType());
    }

    public boolean currentUserIsOrdinary() {
        return TextUtils.equals("0", getCurrentUserType()) || TextUtils.equals("10", getCurrentUserType()) || TextUtils.equals("3", getCurrentUserType());
    }

    public  String getCurrentUserToken() {
        // A missing user and an empty token both come back as "", so the login checks treat them
        // alike.
        return userDataInfo != null && !TextUtils.isEmpty(userDataInfo.hhz_token) ? userDataInfo.hhz_token : "";
    }

    public  String getCurrentUserUid() {
        return userDataInfo != null && !TextUtils.isEmpty(userDataInfo.uid) ? userDataInfo.uid : "";
    }

    public String getCurrentUserType() {
        return userDataInfo != null && !TextUtils.isEmpty(userDataInfo.type) ? userDataInfo.type : "";
    }

    /**
     * What the user info form asks for before it can be saved: an uploaded avatar (an http url),
     * a nick and a profile.
     */
    public boolean isUserInfoComplete() {
        // The contains("http") test also accepts https urls; an empty avatar or a local file path
        // fails it.
        return userDataInfo != null && userDataInfo.avatar != null && userDataInfo.avatar.contains("http")
                && !TextUtils.isEmpty(userDataInfo.nick) && !TextUtils.isEmpty(userDataInfo.profile);
    }

    public String getCurrentUserAvatar() {
        return userDataInfo != null && !TextUtils.isEmpty(userDataInfo.avatar) ? userDataInfo.avatar : "";
    }

    public String getCurrentUserNick() {
        return userDataInfo != null && !TextUtils.isEmpty(userDataInfo.nick) ? userDataInfo.nick : "";
    }

    public  String getCurrentUserDecorStatus() {
        return userDataInfo != null && !TextUtils.isEmpty(userDataInfo.decoration_status) ? userDataInfo.decoration_status : "";
    }

    public HZUserInfo getCurrentUser() {
        return userDataInfo;
    }

    public  int getCurrentShowTagSetting(){
        // Returns 1 when no user is loaded; otherwise returns the user's own is_pic_tag.
        return userDataInfo != null ? userDataInfo.is_pic_tag : 1;
    }
    public boolean isHaveSetPassword() {
        return haveSetPassword;
    }

    public void setHaveSetPassword(boolean haveSetPassword) {
        this.haveSetPassword = haveSetPassword;
    }

    public String getOtherDeviceLoginMessage() {
        return otherDeviceLoginMessage;
    }

    public void setOtherDeviceLoginMessage(String otherDeviceLoginMessage) {
        // A message is only replaced when none is held or the new one is empty. For example, after
        // "A" is set, "B" is ignored until null or "" clears the field, and then "B" is accepted.
        if (TextUtils.isEmpty(this.otherDeviceLoginMessage) || TextUtils.isEmpty(otherDeviceLoginMessage)) {
            this.otherDeviceLoginMessage = otherDeviceLoginMessage;
        }
    }

    /**
     * Reads preferences through JApplication, so the application instance must already exist when
     * this is built.
     */
    public CurrentUserCache() {

        Gson gson = new Gson();
        String userInfo_str = SharedPrefenceUtil.getString(JApplication.getInstance().getApplicationContext(), SharedPrefenceUtil.USERINFO);
        String visitorToken = SharedPrefenceUtil.getString(JApplication.getInstance().getApplicationContext(), SharedPrefenceUtil.VISITORTOKEN);
        // Saved text that is not a JSON object makes the parse below throw out of the constructor.
        if (!TextUtils.isEmpty(userInfo_str)) {
            // The account kit saves the user with head_img as a list of urls; this user form holds one url.
            JsonObject saved = JsonParser.parseString(userInfo_str).getAsJsonObject();
            // For example, {"head_img":["u1","u2"]} becomes {"head_img":"u1"}, and an empty array
            // becomes null.
            if (saved.has("head_img") && saved.get("head_img").isJsonArray()) {
                JsonArray heads = saved.getAsJsonArray("head_img");
                saved.add("head_img", heads.size() > 0 ? heads.get(0) : JsonNull.INSTANCE);
            }
            HZUserInfo userInfo = gson.fromJson(saved, HZUserInfo.class);
            // A saved profile without a uid is dropped, which leaves userDataInfo null and the
            // user logged out.
            if (!TextUtils.isEmpty(userInfo.uid)) {
                userDataInfo = gson.fromJson(saved, HZUserInfo.class);
            }
        }
        // An empty saved token leaves visitorToken null.
        if (!TextUtils.isEmpty(visitorToken)) {
            this.visitorToken = visitorToken;
        }
    }
}
