/*
 * Supplies the OkHttp interceptors and helpers used by the app's API clients. Request rewriters
 * add a signature parameter, a device-info parameter, and User-Agent and Cookie headers built from
 * the current user cache. A logging interceptor times each call, inspects the response, and turns
 * API error codes into unchecked ApiException subclasses. A separate interceptor times image
 * requests. The interceptors keep no state between calls: user, device and token data are read
 * from JApplication's singleton each time they are needed. Failures go to SensorsTracker,
 * BaseAnalysisUtil or MobclickAgent before being rethrown.
 */
package com.lorroro.m.net.retrofit;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.utils.aop.aop.HhzDataPrivate;
import com.lorroro.base.net.BaseOkHttpClientFactory;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.m.R;
import com.lorroro.m.analysis.SensorsTracker;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.im.socket.Client;
import com.lorroro.account.api.HHZAccountKitKt;
import com.lorroro.analysis.analysis.BaseAnalysisUtil;
import com.lorroro.mobile.utils.AppConstants;
import com.lorroro.mobile.utils.DeviceApiHelper;
import com.lorroro.mobile.utils.DeviceInfoHelper;
import com.lorroro.mobile.utils.ErrorUtils;
import com.lorroro.mobile.utils.NetworkUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.EOFException;
import java.io.IOException;

import com.lorroro.analysis.analysis.BaseAnalysisUtil;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import com.orhanobut.logger.Logger;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

public class HttpInit {
    /**
     * Default charset for request bodies that declare none, and the only charset used to decode
     * response bodies.
     */
    private static final Charset UTF8_CHARSET = Charset.forName("UTF-8");

    /**
     * Guesses whether a buffer holds text by copying at most its first 64 bytes and decoding at
     * most 16 code points from the copy; any ISO control character that is not whitespace means
     * binary. The original buffer is not consumed, because only the copy is read. Example: a body
     * starting with a=1&b=2 returns true, one whose first byte is 0x00 returns false, and an empty
     * buffer returns true because the loop stops at once.
     */
    static boolean isPlainText(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint)
                        && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false; // Truncated UTF-8 sequence.
        }
    }

    public static class ApiLoggingInterceptor implements Interceptor {
        /**
         * Logs, times and checks each API call. The request body is captured as text for error
         * reports when it is present and at most 10000 bytes. Transport failures are classified
         * and rethrown. The HTTP status and the JSON code field then decide whether an
         * ApiException is thrown or the response is returned.
         */
        @Override
        public Response intercept(Chain chain) throws IOException {

            Request request = chain.request();
            String encodedRequestUrl = " " + request.url() + " ";
            RequestBody requestBody = request.body();
            String bodyContent = "";
            // contentLength() is -1 when the length is unknown, which also passes this check, so
            // such bodies are copied as well.
            if (requestBody != null && requestBody.contentLength() <= 10000) {
                Buffer body = new Buffer();
                requestBody.writeTo(body);
                Charset charset = UTF8_CHARSET;
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(UTF8_CHARSET);
                }
                // Binary bodies leave bodyContent empty, so only text reaches the tracking events.
                if(isPlainText(body))
                    bodyContent = body.readString(charset);
                // Cuts everything from the first basic_info occurrence on, the field name that
                // BasicInfoInterceptor appends with the device JSON. A match at index 0 leaves the
                // text whole.
                if (bodyContent.indexOf("basic_info") > 0) bodyContent = bodyContent.substring(0, bodyContent.indexOf("basic_info"));
            }

            long startNs = System.nanoTime();
            Response response;
            // An OutOfMemoryError from proceed becomes RequestTooLargeException, an unchecked
            // ApiException, so callers handle it like other API errors.
            try {
                // The request goes on unchanged; the body copy above was written into a separate
                // buffer.
                response = chain.proceed(chain.request());
            } catch (IOException e) {
                // Maps the transport failure to a tracking type: timeout 01 (which also calls
                // BaseOkHttpClientFactory.retryAfterSocketTimeout), unknown host 02, refused
                // connection 12, anything else 13.
                String type;
                if (e instanceof SocketTimeoutException) {
                    BaseOkHttpClientFactory.retryAfterSocketTimeout();
                    type = "01";
                } else if (e instanceof UnknownHostException) {
                    type = "02";
                } else if (e instanceof ConnectException) {
                    type = "12";
                } else {
                    type = "13";
                }
                // Errors are tracked only while the device reports a network connection. The
                // exception is rethrown either way, so callers still see it.
                if (NetworkUtils.isNetworkConnected(JApplication.getInstance().getContext())) {
                    SensorsTracker.trackRequestError(type, encodedRequestUrl, bodyContent);
                }
                throw e;
            } catch (OutOfMemoryError e) {
                // Avoid OOM
                throw new RequestTooLargeException("request entity too large");
            }
            // Elapsed time covers only chain.proceed, from just before sending until it returned;
            // the body reading below is not counted.
            long tookMs = TimeUnit.NANOSECONDS.toMillis(System
                    .nanoTime() - startNs);
            ResponseBody responseBody = response.body();

            String logType = "";
            // HTTP 413 closes the response and throws before the body is read. Other non-200
            // statuses only set logType (403 gives 04, 404 gives 05, 500 gives 06, 502 gives 07,
            // 503 gives 08, any other gives 09), and processing continues, so a later API code can
            // still throw.
            if (response.code() == 413) {
                // request body too large
                response.close();
                throw new RequestTooLargeException("request entity too large");
            } else if (response.code() == 403) {
                logType = "04";
            } else if (response.code() == 404) {
                logType = "05";
            } else if (response.code() == 500) {
                logType = "06";
            } else if (response.code() == 502) {
                logType = "07";
            } else if (response.code() == 503) {
                logType = "08";
            } else if (response.code() != 200) {
                logType = "09";
            }

            BufferedSource source = responseBody.source();
            // Loads the whole body into the source's buffer. Reading a clone of that buffer leaves
            // the bytes in place, so the Response returned below still delivers the full body.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();

            // Decoded as UTF-8 whatever charset the response declares.
            String responseString = buffer.clone().readString(UTF8_CHARSET);
            // Plain substring test over the whole text: any body containing the characters code,
            // even inside a value, is parsed as a JSON object, and the 200-status checks in the
            // else branch are skipped.
            if(responseString.contains("code")){
                try {
                    // Codes not matched below, such as 1, throw nothing, and the response is
                    // returned.
                    JSONObject apiModel = new JSONObject(responseString);
                    // optInt gives 0 when the field is missing or not numeric, so an object with
                    // no top-level code takes the code 0 branch. Example: {"msg":"code"} yields 0
                    // and, unless ErrorUtils.throwMessage returns true, ends in CodedApiException
                    // with code 0.
                    int code = apiModel.optInt("code");
                    // For URLs containing crop or Community/upload, any code other than 1 writes
                    // the raw response and the current user id to HhzDataPrivate's error log, with
                    // 1 or 3 as the first argument, before the code is dispatched below.
                    if(encodedRequestUrl.contains("crop") && code != 1) {
                        HhzDataPrivate.updateErrLog(1, responseString, JApplication.getInstance().getCurrentUserCache().getCurrentUserUid());
                    }
                    if(encodedRequestUrl.contains("Community/upload") && code != 1) {
                        HhzDataPrivate.updateErrLog(3, responseString, JApplication.getInstance().getCurrentUserCache().getCurrentUserUid());
                    }
                    // Codes 2 and 103 throw LoginTimeoutException. Code 201 first stores a message
                    // built from the current user's nick in the user cache, then throws the same
                    // exception type.
                    if (code == 2 || code == 103) {
                        throw new LoginTimeoutException("登录超时");
                    } else if (code == 201) {
                        JApplication.getInstance().getCurrentUserCache().setOtherDeviceLoginMessage("你的账号「" + JApplication.getInstance().getCurrentUserCache().getCurrentUserNick() + "」已在另一台设备登录，若非你本人行为，请重新登录并修改密码。");
                        throw new LoginTimeoutException("其他设备登录");
                    } else if (code == 102) {
                        String msg = apiModel.optString("msg");
                        throw new MessageApiException(msg);
                    } else if (code == 101) {
                        // When ErrorUtils.throwMessage returns true for the server message and
                        // code, nothing is thrown here and the response is returned. Only a false
                        // result leads to the fixed-message exception; the branches for 0/5/10, 9,
                        // 15 and 4 follow the same rule.
                        if(!ErrorUtils.throwMessage(apiModel.optString("msg"), code)) {
                            Logger.t("ApiException").d((Object) ("apiModel code = " + code));
                            throw new UnverifiedNameException("未实名认证");
                        }
                    } else if(code == 0 || code == 5 || code == 10) {
                        if(!ErrorUtils.throwMessage(apiModel.optString("msg"), code)) {
                            Logger.t("ApiException").d((Object) ("apiModel code = " + code));
                            // Codes 0, 5 and 10 report only the request URL to MobclickAgent.
                            MobclickAgent.reportError(JApplication.getInstance().getApplicationContext(), encodedRequestUrl);
                            throw new CodedApiException("网络异常，请检查网络后重试", code);
                        }
                    } else if(code == 9) {
                        if(!ErrorUtils.throwMessage(apiModel.optString("msg"), code)) {
                            Logger.t("ApiException").d((Object) ("apiModel code = " + code));
                            throw new CodedApiException("内容不存在或已被删除", code);
                        }
                    } else if(code == 15) {
                        if (!ErrorUtils.throwMessage(apiModel.optString("msg"), code)) {
                            Logger.t("ApiException").d((Object) ("apiModel code = " + code));
                            throw new CodedApiException(JApplication.getInstance().getApplicationContext().getString(R.string.exc_log_out), code);
                        }
                    } else if(code == 4) {// 封号
                        if(!ErrorUtils.throwMessage(apiModel.optString("msg"), code)) {
                            Logger.t("ApiException").d((Object) ("apiModel code = " + code));
                            throw new UserBannedException("用户被封禁");
                        }
                    } else if(code == 7 || code == 8) {// 网络异常，服务器异常
                        Logger.t("ApiException").d((Object) ("apiModel code = " + code));
                        // Unlike the 0/5/10 branch, this branch reports the whole response text,
                        // and no ErrorUtils check can stop the throw.
                        MobclickAgent.reportError(JApplication.getInstance().getApplicationContext(), responseString);
                        throw new CodedApiException("网络异常，请检查网络后重试", code);
                    } else if(code == 10001 || code == 10002) {
                        // Codes 10001–10002, 20001–20002, 30001–30004 and 40001 pass the server's
                        // msg into the matching exception; optString gives an empty string when
                        // msg is absent. Code 40020 always uses an empty message.
                        String msg = apiModel.optString("msg");
                        throw new ParamApiException(msg);
                    } else if(code == 20002 || code == 20001) {
                        String msg = apiModel.optString("msg");
                        throw new ServerMessageApiException(msg);
                    } else if(code == 30001 || code == 30002|| code == 30003|| code == 30004) {
                        String msg = apiModel.optString("msg");
                        throw new ServiceUnavailableApiException(msg);
                    }else if (code == 40001) {
                        String msg = apiModel.optString("msg");
                        throw new ContentDeletedApiException(msg);
                    } else if (code == 40020) {
                        // 不带msg
                        throw new InvalidContentApiException("");
                    }
                } catch (ApiException e) {
                    // The response is closed before rethrowing so its connection and buffered body
                    // are released, since no caller will receive it.
                    response.close();
                    throw e;
                } catch (JSONException e) {
                    // A body that contains code but is not a JSON object is only printed. It
                    // raises no exception, leaves logType as the status set it, and the response
                    // is returned.
                    e.printStackTrace();
                }
            }
            else if (response.code() == 200) {
                // Reached only for status 200 without the text code. An empty body sets logType
                // 11. A body that is not a JSON object sets 03, unless the Content-Type header
                // contains image.
                if (TextUtils.isEmpty(responseString))
                    logType = "11";
                else{
                    // 有返回内容但没有code，非图片内容需是合法JSON
                    String value = response.header("Content-Type");
                    if(value == null || !value.contains("image")){
                        try {
                            new JSONObject(responseString);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            logType = "03";
                        }
                    }
                }
            }
            // Stats and error tracking apply only to URLs containing one of the five API base URLs
            // from AppConstants. A call over 500 ms is logged as slow, with status "1" when
            // logType is empty and "0" otherwise; for example, 620 ms with HTTP 200 and a valid
            // JSON body logs "1". A non-empty logType is also sent to SensorsTracker.
            if (encodedRequestUrl.contains(AppConstants.apiBaseUrl) || encodedRequestUrl.contains(AppConstants.fapiBaseUrl) ||
                    encodedRequestUrl.contains(AppConstants.yapiBaseUrl) || encodedRequestUrl.contains(AppConstants.uploadBaseUrl) ||
                    encodedRequestUrl.contains(AppConstants.tapiBaseUrl)) {
                if (tookMs > 500) {
                    BaseAnalysisUtil.Companion.logApiStat(encodedRequestUrl, bodyContent, tookMs, TextUtils.isEmpty(logType) ? "1" : "0", "", "slow", HHZAccountKitKt.currentUserUid());
                }
                if (!TextUtils.isEmpty(logType)) {
                    SensorsTracker.trackRequestError(logType, encodedRequestUrl, bodyContent);
                }
            }
            // Returned for success codes, unmatched codes, codes handled by ErrorUtils and
            // unparsable JSON; the buffered body is still there for the caller to read.
            return response;
        }
    }


    public static class SignInterceptor implements Interceptor {
        /**
         * Collects the parameters into a TreeMap, so keys are sorted and a repeated name keeps its
         * last value, then signs them with signParams. Requests that are neither form-encoded nor
         * GET go on unchanged.
         */
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            if (request.body() instanceof FormBody) {
                // The new form is built from scratch and receives only the sign field. When the
                // old form had no fields, the new form stays empty and no sign is added.
                FormBody.Builder formBuilderr = new FormBody.Builder();
                FormBody oldFormBody = (FormBody) request.body();
                TreeMap<String, String> signMap = new TreeMap<>();
                for (int i = 0; i < oldFormBody.size(); i++) {
                    // Form names and values are taken in their encoded form, while the GET branch
                    // below uses decoded query names and values.
                    signMap.put(oldFormBody.encodedName(i), oldFormBody.encodedValue(i));
                }
                if (signMap.size() > 0) {
                    formBuilderr.add(AppConstants.SIGN_PARAM, signParams(signMap));
                }
                builder.method(request.method(), formBuilderr.build());
            } else if (TextUtils.equals(request.method(), "GET")) {
                TreeMap<String, String> signMap = new TreeMap<>();
                HttpUrl oldHttpUrl = request.url();
                for (int i = 0; i < oldHttpUrl.querySize(); i++) {
                    signMap.put(oldHttpUrl.queryParameterName(i), oldHttpUrl.queryParameterValue(i));
                }
                // The rebuilt URL keeps its scheme, host and path but has its query cleared. Only
                // the sign parameter is added back, and only when the original query had
                // parameters.
                HttpUrl.Builder httpUrlBuilder = request.url().newBuilder()
                        .scheme(request.url().scheme())
                        .host(request.url().host())
                        .encodedQuery("");
                if (signMap.size() > 0) {
                    httpUrlBuilder.addQueryParameter(AppConstants.SIGN_PARAM, signParams(signMap));
                }
                builder.url(httpUrlBuilder.build());
            }
            return chain.proceed(builder.build());
        }
    }

    // 图片下载interceptor：记录每张图的下载耗时和状态码（down_pic 日志）
    public static class LoadImageInterceptor implements Interceptor {

        /**
         * Times each image request from just before proceed until proceed returns. It logs the
         * URL, elapsed milliseconds and HTTP status through BaseAnalysisUtil, and passes the
         * response back untouched. If proceed throws, nothing is logged.
         */
        @Override
        public Response intercept(Chain chain) throws IOException {
            long start = System.currentTimeMillis();
            Response response = chain.proceed(chain.request());
            BaseAnalysisUtil.Companion.logDownloadPic(chain.request().url().toString(),
                    System.currentTimeMillis() - start, null, String.valueOf(response.code()));
            return response;
        }
    }

    // 基础信息interceptor
    public static class BasicInfoInterceptor implements Interceptor {

        /**
         * Adds the device JSON from DeviceInfoHelper.toDeviceJson under basic_info, either as an
         * extra field of a form body or as an extra query parameter of a GET. Other requests go on
         * unchanged.
         */
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            Request.Builder builder = request.newBuilder();
            if (request.body() instanceof FormBody) {
                FormBody.Builder formBuilderr = new FormBody.Builder();
                FormBody oldFormBody = (FormBody) request.body();
                for (int i = 0; i < oldFormBody.size(); i++) {
                    // addEncoded copies the original fields byte for byte, while add below encodes
                    // the new basic_info value.
                    formBuilderr.addEncoded(oldFormBody.encodedName(i), oldFormBody.encodedValue(i));
                }
                formBuilderr.add("basic_info", DeviceInfoHelper.toDeviceJson());
                builder.method(request.method(), formBuilderr.build());
            } else if (TextUtils.equals(request.method(), "GET")) {
                HttpUrl httpUrl = request.url().newBuilder()
                        .scheme(request.url().scheme())
                        .host(request.url().host())
                        .addQueryParameter("basic_info", DeviceInfoHelper.toDeviceJson())
                        .build();
                builder.url(httpUrl);
            }
            return chain.proceed(builder.build());
        }
    }

    /**
     * Works like CookieHeaderInterceptor, but its User-Agent never carries the -k suffix, and for
     * a logged-in user the cookie also carries Token, taken from the socket Client instance.
     */
    public static class ImCookieInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            // addHeader appends rather than replaces, so any User-Agent already on the request is
            // kept alongside this one.
            Request.Builder builder = request.newBuilder().addHeader("User-Agent", buildUserAgent(false))
                    .method(request.method(), request.body());

            // Example: visitor token v and user token t give visitor_token=v; hhz_token=t; Token=
            // followed by Client's token. With only a visitor token the cookie is visitor_token=v,
            // and with neither token no Cookie header is added.
            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(JApplication.getInstance().getCurrentUserCache().getVisitorToken())) {
                sb.append("visitor_token=");
                sb.append(JApplication.getInstance().getCurrentUserCache().getVisitorToken());
            }

            if (!TextUtils.isEmpty(JApplication.getInstance().getCurrentUserCache().getCurrentUserToken())) {
                if (sb.length() > 0) {
                    sb.append("; ");
                }
                sb.append("hhz_token=");
                sb.append(JApplication.getInstance().getCurrentUserCache().getCurrentUserToken());
                // sb cannot be empty here, since hhz_token was just appended, so the separator is
                // always written.
                if (sb.length() > 0) {
                    sb.append("; ");
                }
                sb.append("Token=");
                sb.append(Client.Companion.getInstance().getMToken());
            }
            if (sb.length() > 0) {
                builder.addHeader("Cookie", sb.toString());
            }
            request = builder.build();
            return chain.proceed(request);
        }
    }


    /**
     * Adds the full User-Agent, including the -k suffix, and a Cookie header built from the user
     * cache's visitor and user tokens, e.g. visitor_token=v; hhz_token=t. No Cookie header is
     * added when both tokens are empty.
     */
    public static class CookieHeaderInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            Request.Builder builder = request.newBuilder().addHeader("User-Agent", buildUserAgent(true))
                    .method(request.method(), request.body());

            StringBuilder sb = new StringBuilder();
            if (!TextUtils.isEmpty(JApplication.getInstance().getCurrentUserCache().getVisitorToken())) {
                sb.append("visitor_token=");
                sb.append(JApplication.getInstance().getCurrentUserCache().getVisitorToken());
            }

            if (!TextUtils.isEmpty(JApplication.getInstance().getCurrentUserCache().getCurrentUserToken())) {
                if (sb.length() > 0) {
                    sb.append("; ");
                }
                sb.append("hhz_token=");
                sb.append(JApplication.getInstance().getCurrentUserCache().getCurrentUserToken());
            }
            if (sb.length() > 0) {
                builder.addHeader("Cookie", sb.toString());
            }
            request = builder.build();
            return chain.proceed(request);
        }
    }

    /**
     * Joins the system http.agent property (the text null when unset, via String.valueOf), hhz and
     * the app version, then appends -h1 with the device id, -uid with the user id when logged in,
     * - with the visitor token, -proxy when a proxy is enabled, -k with AGENT_KEY when hasSuffix
     * is set and the key is non-empty, and -emu with the stored emulator flag, default 2. Example:
     * agent A, version 1.0, device d, uid 5 and nothing else gives Ahhz1.0-h1d-uid5-emu2.
     */
    public static String buildUserAgent(boolean hasSuffix) {
        StringBuilder defaultUserAgent = new StringBuilder(String.valueOf(System.getProperty("http.agent")));
        defaultUserAgent.append("hhz");
        defaultUserAgent.append(JApplication.getInstance().app_version);

        StringBuilder userAgent = new StringBuilder("-h1");
        userAgent.append(JApplication.getInstance().deviceId);

        if (JApplication.getInstance().getCurrentUserCache().haveLoginUser()) {
            userAgent.append("-uid");
            userAgent.append(JApplication.getInstance().getCurrentUserCache().getCurrentUserUid());
        }

        if (!TextUtils.isEmpty(JApplication.getInstance().getCurrentUserCache().getVisitorToken())) {
            userAgent.append("-");
            userAgent.append(JApplication.getInstance().getCurrentUserCache().getVisitorToken());
        }

        if (DeviceApiHelper.INSTANCE.isProxyEnabled()) {
            userAgent.append("-proxy");
        }

        if (hasSuffix && !TextUtils.isEmpty(AppConstants.AGENT_KEY)) {
            userAgent.append("-k");
            userAgent.append(AppConstants.AGENT_KEY);
        }

        userAgent.append("-emu");
        userAgent.append(SpUtils.getInt(JApplication.getInstance().getApplicationContext(),
                AppConstants.EMULATOR_FLAG_KEY, 2));

        defaultUserAgent.append(userAgent.toString());
        return defaultUserAgent.toString();
    }

    public static String signParams(TreeMap<String, String> params) {
        // The same signature as RequestHelper's: the parameters' json, encrypted, in URL-safe Base64.
        return RequestHelper.signParams(params);
    }

    /**
     * Gson deserializer that keeps a JSON object as its JsonElement and turns any other element,
     * such as an array or primitive, into an empty string.
     */
    public static class PostJsonDeserializer implements JsonDeserializer {

        @Override
        public Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            if (!json.isJsonObject()) {
                return "";
            }
            return json;
        }
    }

    /**
     * Unchecked, so interceptors can throw it and its subclasses from intercept, which declares
     * only IOException. Every API-code failure raised by ApiLoggingInterceptor extends it.
     */
    public static class ApiException extends RuntimeException {
        public ApiException(String detailMessage) {
            super(detailMessage);
        }
    }

    public static class CodedApiException extends ApiException {
        /**
         * Stays -1 unless the two-argument constructor stores the server code.
         */
        private int errorCode = -1;

        public int getErrorCode() {
            return errorCode;
        }

        public CodedApiException(String detailMessage) {
            super(detailMessage);
        }

        public CodedApiException(String detailMessage, int code) {
            super(detailMessage);
            errorCode = code;
        }
    }

    public static class GenericApiException extends ApiException {
        public GenericApiException(String detailMessage) {
            super(detailMessage);
        }

        public GenericApiException(String detailMessage, int code) {
            super(detailMessage);
        }
    }

    public static class ServerApiException extends ApiException {
        public ServerApiException(String detailMessage) {
            super(detailMessage);
        }

        public ServerApiException(String detailMessage, int code) {
            super(detailMessage);
        }
    }

    public static class MessageApiException extends ApiException {
        public MessageApiException(String detailMessage) {
            super(detailMessage);
        }
    }

    public static class ParamApiException extends ApiException {
        public ParamApiException(String detailMessage) {
            super(detailMessage);
        }
    }

    public static class ServerMessageApiException extends ApiException {
        public ServerMessageApiException(String detailMessage) {
            super(detailMessage);
        }
    }

    public static class ServiceUnavailableApiException extends ApiException {
        public ServiceUnavailableApiException(String detailMessage) {
            super(detailMessage);
        }
    }

    public static class ContentDeletedApiException extends ApiException {
        public ContentDeletedApiException(String detailMessage) {
            super(detailMessage);
        }
    }

    public static class InvalidContentApiException extends ApiException {
        public InvalidContentApiException(String detailMessage) {
            super(detailMessage);
        }
    }

    public static class LoginTimeoutException extends ApiException {

        public LoginTimeoutException(String detailMessage) {
            super(detailMessage);
        }
    }

    public static class UnverifiedNameException extends ApiException {
        public UnverifiedNameException(String detailMessage) {
            super(detailMessage);
        }
    }

    public static class UserBannedException extends ApiException {
        public UserBannedException(String detailMessage) {
            super(detailMessage);
        }
    }

    public static class RequestTooLargeException extends ApiException {
        public RequestTooLargeException(String detailMessage) {
            super(detailMessage);
        }
    }
}
