/*
 * Sends push-related data over HTTP. uploadEventImmediately wraps one event in a JSON array,
 * compresses its UTF-8 bytes with Snappy and posts them to the track host. uploadPushTestInfo
 * posts a JSON body to the message host. Both hosts come from UrlConfig, and results reach the
 * caller only through the DataCallback.
 */
package com.growingio.android.sdk.gpush.core.net;

import com.growingio.android.sdk.collection.CoreInitialize;
import com.growingio.android.sdk.common.http.DataCallback;
import com.growingio.android.sdk.common.http.DataPostRequestBuilder;
import com.growingio.android.sdk.common.http.HttpRequest;
import com.growingio.android.sdk.common.log.Logger;
import com.growingio.android.sdk.gpush.core.entity.PushTestInfo;
import com.growingio.android.sdk.gpush.core.event.BaseEvent;
import com.growingio.android.sdk.snappy.Snappy;

import java.nio.charset.Charset;

import org.json.JSONArray;

public class HttpClient {
    private static final String TAG = "HttpClient";

    private static final String PLATFORM_ANDROID = "android";
    private static final String KEY_PARAM_TIMESTAMP = "stm";

    /**
     * Builds a URL of the form trackHost/projectId/android/cstm?stm=currentMillis, adds a
     * compression-codec header, and allows two retries before the callback's onFailed.
     */
    public static void uploadEventImmediately(BaseEvent event, DataCallback<Void> callback) {
        JSONArray events = new JSONArray();
        // The single event still goes inside an array, as in [{...}], so the endpoint always
        // receives a batch.
        events.put(event.toJsonObject());
        String eventsStr = events.toString();
        Logger.d(TAG, "uploadEventImmediately: " + eventsStr);
        // The charset is named explicitly so the compressed bytes do not depend on the platform's
        // default encoding.
        byte[] body = Snappy.compress(eventsStr.getBytes(Charset.forName("UTF-8")));

        ((DataPostRequestBuilder) ((DataPostRequestBuilder) HttpRequest.postData(UrlConfig.trackHost())
                .addPath(CoreInitialize.coreAppState().getProjectId())
                .addPath(PLATFORM_ANDROID)
                .addPath(getEventApiType(event))
                .addParam(KEY_PARAM_TIMESTAMP, System.currentTimeMillis() + "")
                .addHeader("X-Compress-Codec", "2"))
                .setBody(body)
                .setRetryTimes(2))
                .build()
                .enqueue(callback);
    }

    /**
     * Ignores its argument and always returns "cstm", so every event shares the same path segment.
     */
    private static String getEventApiType(BaseEvent event) {
        //目前 GPush 业务需要的上报api类型只有一个： cstm
        return "cstm";
    }

    /**
     * Posts to messageHost/marketing/projects/growingIOId/device, with the test info serialised to
     * a JSON string as the body.
     */
    public static void uploadPushTestInfo(String growingIOId, PushTestInfo pushTestInfo, DataCallback<Void> callback) {
        HttpRequest.postJson(UrlConfig.messageHost())
                .addPath("marketing")
                .addPath("projects")
                .addPath(growingIOId)
                .addPath("device")
                .setBody(pushTestInfo.toJsonString())
                .build()
                .enqueue(callback);
    }

}
