/*
 * Stand-in for the QQ open SDK's UserInfo (com.tencent.tauth:qqopensdk; no registry that this build reaches
 * serves it): the QQ profile of the signed-in user.
 * There is no QQ app on this host: the request ends as cancelled, as sign-in and share do.
 */
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;

public class UserInfo {
    public UserInfo(Context context, QQToken token) {
    }

    public void getUserInfo(IUiListener listener) {
        listener.onCancel();
    }
}
