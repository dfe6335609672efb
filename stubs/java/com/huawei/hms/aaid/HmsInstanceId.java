/*
 * Stand-in for HMS's HmsInstanceId (Huawei HMS; its artifacts are only on Huawei's own repository, which this build
 * does not reach). No HMS core runs here: no token is issued and no message arrives. A token request fails with
 * ApiException.
 */
package com.huawei.hms.aaid;

import android.content.Context;

import com.huawei.hms.common.ApiException;

public class HmsInstanceId {
    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId();
    }

    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException("HMS push is not available");
    }

    public void deleteToken(String appId, String scope) throws ApiException {
    }
}
