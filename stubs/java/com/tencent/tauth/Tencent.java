// Stand-in for Tencent QQ Connect's Tencent (com.tencent.tauth:qqopensdk); no registry here serves it.
// There is no QQ app on this host: it reports QQ as not installed, and sign-in and share end as cancelled.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;

public class Tencent {
    private final QQToken qqToken;

    private Tencent(String appId) {
        qqToken = new QQToken();
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    /** No QQ screen is ever started, so no result comes back to hand on. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        return false;
    }

    public QQToken getQQToken() {
        return qqToken;
    }

    public boolean isQQInstalled(Context context) {
        return false;
    }

    public int login(Activity activity, String scope, IUiListener listener) {
        listener.onCancel();
        return 0;
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        listener.onCancel();
    }
}
