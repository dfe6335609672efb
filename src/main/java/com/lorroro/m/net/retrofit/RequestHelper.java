/*
 * Builds the request side of the HTTP client from four OkHttp interceptors and the helpers they
 * call. SignatureInterceptor replaces form fields or GET query parameters with one encrypted
 * parameter from signParams, and BasicInfoInterceptor appends device JSON as basic_info.
 * AuthHeaderInterceptor and ImAuthHeaderInterceptor add a User-Agent from buildUserAgent, a random
 * request id and a Cookie built from cached tokens. Order matters: a field added before signing
 * goes inside the signature, while one added after stays plain. The interceptors hold no fields
 * and read the tokens anew for each request.
 */
package com.lorroro.m.net.retrofit;

import android.text.TextUtils;

import com.hjq.gson.factory.GsonFactory;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.account.core.cache.AccountCacheManager;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.base.utils.xxtea.Base64Codec;
import com.lorroro.base.utils.xxtea.XxteaCipher;
import com.lorroro.m.BuildConfig;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.im.socket.Client;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.mobile.utils.DeviceApiHelper;
import com.lorroro.mobile.utils.DeviceInfoHelper;
import com.lorroro.mobile.utils.TimeUtils2;

import java.io.EOFException;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.TreeMap;
import java.util.UUID;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import okio.Buffer;

public class RequestHelper {
    private static final Charset UTF8_CHARSET = Charset.forName("UTF-8");
    public static final String networkErrorMessage = "网络异常，请检查网络后重试";

    /**
     * Sends parameters only inside the signature. A form body or GET query is gathered into a
     * TreeMap, which sorts by name and keeps the last value of a repeated name, and is replaced by
     * the single SIGN_PARAM. Other shapes, such as JSON bodies or body-less POSTs, pass through
     * unchanged.
     */
    public static class SignatureInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder requestBuilder = request.newBuilder();
            if (request.body() instanceof FormBody) {
                FormBody.Builder bodyBuilder = new FormBody.Builder();
                FormBody formBody = (FormBody) request.body();

                TreeMap<String, String> treeMap = new TreeMap<>();
                for (int i = 0; i < formBody.size(); i++) {
                    // Form pairs are taken encoded, while the GET branch uses decoded query
                    // values.
                    treeMap.put(formBody.encodedName(i), formBody.encodedValue(i));
                }

                if (treeMap.size() > 0) {
                    // The original fields are never copied into bodyBuilder, and an empty form is
                    // sent with no sign field.
                    bodyBuilder.add(AppConstants.SIGN_PARAM, signParams(treeMap));
                }

                requestBuilder.method(request.method(), bodyBuilder.build());
            } else if (TextUtils.equals(request.method(), "GET")) {
                TreeMap<String, String> treeMap = new TreeMap<>();
                HttpUrl httpUrl = request.url();
                for (int i = 0; i < httpUrl.querySize(); i++) {
                    treeMap.put(httpUrl.queryParameterName(i), httpUrl.queryParameterValue(i));
                }

                // encodedQuery("") drops every existing parameter. For example, ?b=2&a=1 becomes a
                // query holding only SIGN_PARAM, whose plaintext is {"a":"1","b":"2"}.
                HttpUrl.Builder urlBuilder = request.url().newBuilder()
                        .scheme(request.url().scheme())
                        .host(request.url().host())
                        .encodedQuery("");
                if (treeMap.size() > 0) {
                    urlBuilder.addQueryParameter(AppConstants.SIGN_PARAM, signParams(treeMap));
                }

                requestBuilder.url(urlBuilder.build());
            }

            return chain.proceed(requestBuilder.build());
        }
    }

    public static class BasicInfoInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder requestBuilder = request.newBuilder();

            if (request.body() instanceof FormBody) {
                FormBody.Builder bodyBuilder = new FormBody.Builder();
                FormBody formBody = (FormBody) request.body();
                for (int i = 0; i < formBody.size(); i++) {
                    // addEncoded copies the pairs as they are so they aren't encoded twice, while
                    // basic_info is raw text and goes through add.
                    bodyBuilder.addEncoded(formBody.encodedName(i), formBody.encodedValue(i));
                }
                bodyBuilder.add("basic_info", DeviceInfoHelper.toDeviceJson());
                requestBuilder.method(request.method(), bodyBuilder.build());
            } else if (TextUtils.equals(request.method(), "GET")) {
                requestBuilder.url(request.url().newBuilder()
                        .scheme(request.url().scheme())
                        .host(request.url().host())
                        .addQueryParameter("basic_info", DeviceInfoHelper.toDeviceJson()).build());
            }

            return chain.proceed(requestBuilder.build());
        }
    }

    /**
     * addHeader appends rather than replaces. The request id is a UUID without dashes, 32 hex
     * characters. Cookie is added only when at least one token is non-empty, with pairs joined by
     * "; ", so a visitor token alone gives just visitor_token=….
     */
    public static class AuthHeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder requestBuilder =  request.newBuilder()
                    .addHeader("User-Agent", RequestHelper.buildUserAgent(true))
                    .addHeader("X-Request-Id", UUID.randomUUID().toString().replace("-", ""))
                    .method(request.method(), request.body());

            StringBuilder stringBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(AccountCacheManager.INSTANCE.getVisitorToken())) {
                stringBuilder.append("visitor_token=").append(AccountCacheManager.INSTANCE.getVisitorToken());
            }
            if (!TextUtils.isEmpty(HHZAccountKitKt.currentUserToken())) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append("; ");
                }
                stringBuilder.append("hhz_token=").append(HHZAccountKitKt.currentUserToken());
            }

            return chain.proceed(stringBuilder.length() > 0 ?
                    requestBuilder.addHeader("Cookie", stringBuilder.toString()).build() : requestBuilder.build());
        }
    }

    /**
     * Differs from AuthHeaderInterceptor in three ways: the URL first passes through
     * BuildConfig.statUrl, the User-Agent omits the AGENT_KEY segment, and Client's mToken is sent
     * as Token= only when a user token exists.
     */
    public static class ImAuthHeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder requestBuilder =  request.newBuilder().url(BuildConfig.statUrl(request.url().toString()))
                    .addHeader("User-Agent", RequestHelper.buildUserAgent(false))
                    .addHeader("X-Request-Id", UUID.randomUUID().toString().replace("-", ""))
                    .method(request.method(), request.body());

            StringBuilder stringBuilder = new StringBuilder();
            if (!TextUtils.isEmpty(AccountCacheManager.INSTANCE.getVisitorToken())) {
                stringBuilder.append("visitor_token=").append(AccountCacheManager.INSTANCE.getVisitorToken());
            }
            if (!TextUtils.isEmpty(HHZAccountKitKt.currentUserToken())) {
                if (stringBuilder.length() > 0) {
                    stringBuilder.append("; ");
                }
                stringBuilder.append("hhz_token=").append(HHZAccountKitKt.currentUserToken());
                if (stringBuilder.length() > 0) {
                    stringBuilder.append("; ");
                }
                stringBuilder.append("Token=").append(Client.Companion.getInstance().getMToken());
            }

            return chain.proceed(stringBuilder.length() > 0 ?
                    requestBuilder.addHeader("Cookie", stringBuilder.toString()).build() : requestBuilder.build());
        }
    }

    /**
     * Gson writes the TreeMap in key order, so equal parameters give equal plaintext. The
     * plaintext is encrypted by XxteaCipher under SIGN_KEY and Base64-encoded, + and / become -
     * and _ for URL use, and SIGN_PREFIX is prepended.
     */
    public static String signParams(TreeMap<String, String> treeMap) {
        String jsonData = GsonFactory.getSingletonGson()
                .toJson(treeMap);

        return AppConstants.SIGN_PREFIX + Base64Codec.encode(XxteaCipher.encrypt(jsonData, AppConstants.SIGN_KEY))
                .replace("+", "-")
                .replace("/", "_");
    }

    /**
     * Appends segments to the system http.agent, a fixed marker and the device id: -h1 plus a time
     * token, -uid when logged in, the visitor token, -proxy, -k plus AGENT_KEY only when encrypt
     * is true and the key is non-empty, and -emu plus the stored flag, which defaults to 2. A
     * logged-out call with encrypt false ends in …-h1<token>-emu2.
     */
    public static String buildUserAgent(boolean encrypt) {

        String userAgent = System.getProperty("http.agent") + "hhz" + JApplication.getInstance().deviceId;
        String token = TimeUtils2.generateTimeToken();
        StringBuilder versionBuilder = new StringBuilder("-h1").append(token);
        if (HHZAccountKitKt.isLoggedIn()) {
            versionBuilder.append("-uid").append(HHZAccountKitKt.currentUserUid());
        }
        if (!TextUtils.isEmpty(AccountCacheManager.INSTANCE.getVisitorToken())) {
            versionBuilder.append("-").append(AccountCacheManager.INSTANCE.getVisitorToken());
        }

        if (DeviceApiHelper.INSTANCE.isProxyEnabled()) {
            versionBuilder.append("-proxy");
        }

        if (encrypt && !TextUtils.isEmpty(AppConstants.AGENT_KEY)) {
            versionBuilder.append("-k").append(AppConstants.AGENT_KEY);
        }
        versionBuilder.append("-emu").append(SpUtils.getInt(JApplication.getInstance().getApplicationContext(), AppConstants.EMULATOR_FLAG_KEY,2));
        return userAgent + versionBuilder.toString();
    }

    /**
     * Omits the time token, key and emulator flag. -did with the stored service_id is added only
     * when a service_id is stored and the device id doesn't already contain -did, so the segment
     * never appears twice.
     */
    public static String buildAppAgent() {

        String userAgent = System.getProperty("http.agent") + "hhz" + JApplication.getInstance().deviceId;
        StringBuilder versionBuilder = new StringBuilder();
        if (HHZAccountKitKt.isLoggedIn()) {
            versionBuilder.append("-uid").append(HHZAccountKitKt.currentUserUid());
        }
        String service_id = SpUtils.getString(JApplication.getInstance().getAppContext(), "service_id");
        if (!TextUtils.isEmpty(service_id) && !JApplication.getInstance().deviceId.contains("-did")) {
            versionBuilder.append("-did").append(service_id);
        }
        return userAgent + versionBuilder.toString();
    }

    /**
     * Copies at most 64 bytes, so the buffer isn't consumed, and reads up to 16 code points. A
     * non-whitespace control character such as NUL returns false, data ending inside a multibyte
     * sequence throws EOFException and returns false, and an empty buffer returns true.
     */
    static boolean isPrintable(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16 && !prefix.exhausted(); i++) {
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }
}
