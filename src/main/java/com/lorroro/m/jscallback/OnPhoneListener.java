/*
 * Adds callbacks for a phone string, user info and share information to the shared web view
 * callbacks.
 */
package com.lorroro.m.jscallback;

import com.entity.ApiShareInfo;
import com.entity.HZUserInfo;

public interface OnPhoneListener extends OnShowWebViewListener {
    void showDecoCompanyVerifyPhoneDialog(String phone);
    void setHzUserInfo(HZUserInfo userInfo);
    void setData(ApiShareInfo shareInfoChangeable);
}
