/*
 * Stand-in for the Weibo SDK's WeiboParameters (com.sina.weibo.sdk; no registry that this build reaches serves it):
 * the parameters of a Weibo open API call.
 */
package com.sina.weibo.sdk.net;

import java.util.LinkedHashMap;
import java.util.Map;

public class WeiboParameters {
    private final String appKey;
    private final Map<String, Object> params = new LinkedHashMap<>();

    public WeiboParameters(String appKey) {
        this.appKey = appKey;
    }

    public void put(String key, Object value) {
        params.put(key, value);
    }
}
