// Stand-in for Tencent QQ Connect's QQToken (com.tencent.tauth:qqopensdk); no registry here serves it.
// Holds the token and open id that a sign-in hands back.
package com.tencent.connect.auth;

public class QQToken {
    private String accessToken;
    private String openId;

    public void setAccessToken(String accessToken, String expiresIn) {
        this.accessToken = accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
