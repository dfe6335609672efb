/*
 * Holds lazily built, process-wide OkHttpClient instances with different interceptor stacks, all
 * drawing on static interceptor fields filled in by the setters. The setters must run before the
 * first getter that uses them, because each client copies its interceptors when built and later
 * setter calls do not reach an existing client. Timeouts come from the caller or else from
 * WebConfig2.INSTANCE.getMaxRetries(), with 5 seconds when that is not positive. releaseAllClients
 * cancels work and drops idle connections on every cached client.
 */
package com.lorroro.lib.web;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.lorroro.lib.utils.LogCollector;

import java.util.concurrent.TimeUnit;

import config.DebugConfig;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpClientManager {
    private static OkHttpClient lightClient;
    private static OkHttpClient basicClient;
    private static OkHttpClient loggedClient;
    private static OkHttpClient fullClient;
    private static OkHttpClient spareClient;

    private static Interceptor headerInterceptor;
    private static Interceptor commonInterceptor;
    private static Interceptor errorInterceptor;
    private static Interceptor signInterceptor;
    private static Interceptor authInterceptor;
    private static Interceptor cacheInterceptor;
    private static Interceptor customInterceptor;
    private static Interceptor extraInterceptor;

    public static OkHttpClient getFullClient() {
        return getFullClientWithTimeout(0);
    }

    /**
     * Builds the full client on first use and afterwards returns the cached one, rebuilding it
     * only when the resolved timeout differs. A timeout of 0 or less resolves to the configured
     * default on each call. For example, when that default is 5 seconds,
     * getFullClientWithTimeout(10) followed by getFullClient() compares 10000 ms against 5000 ms,
     * so the second call replaces the 10-second client again; callers still holding the earlier
     * instance keep its timeouts.
     */
    public static OkHttpClient getFullClientWithTimeout(int timeoutSeconds) {
        if (fullClient == null) {
            if (timeoutSeconds <= 0) {
                if (WebConfig2.INSTANCE.getMaxRetries() > 0) {
                    timeoutSeconds = WebConfig2.INSTANCE.getMaxRetries();
                } else {
                    timeoutSeconds = 5;
                }
            }
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(
                    HttpClientManager::logFullClientMessage);
            // skipLogInterceptor is held at NONE and logs nothing; the main logger logs full
            // bodies only when DebugConfig reports debug.
            HttpLoggingInterceptor skipLogInterceptor = new HttpLoggingInterceptor();
            skipLogInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            httpLoggingInterceptor.setLevel(DebugConfig.getInstance().isDebug() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // The custom interceptor is optional and, when present, runs first. The others are
            // added unconditionally, so they must be set before this build, because the builder
            // rejects a null interceptor.
            if (customInterceptor != null) {
                builder.addInterceptor(customInterceptor);
            }
            // Application interceptors run in the order added: header, error, sign, auth, cache,
            // then the loggers. Stetho is a network interceptor, so it sees the request as it goes
            // on the wire.
            fullClient = builder.addInterceptor(headerInterceptor)
                    .addInterceptor(errorInterceptor)
                    .addInterceptor(signInterceptor)
                    .addInterceptor(authInterceptor)
                    .addInterceptor(cacheInterceptor)
                    .addNetworkInterceptor(new StethoInterceptor())
                    .addInterceptor(httpLoggingInterceptor)
                    .addInterceptor(skipLogInterceptor)
                    .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .build();
        } else {
            // 超时时间与上次设置的不同时，重新构建客户端
            if (timeoutSeconds <= 0) {
                if (WebConfig2.INSTANCE.getMaxRetries() > 0) {
                    timeoutSeconds = WebConfig2.INSTANCE.getMaxRetries();
                } else {
                    timeoutSeconds = 5;
                }
            }
            // Only the write timeout is compared, since all three timeouts are always set together
            // here. newBuilder keeps the interceptors and shares the connection pool and
            // dispatcher with the old client.
            if (fullClient.writeTimeoutMillis() != timeoutSeconds * 1000) {
                fullClient = fullClient.newBuilder()
                        .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                        .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                        .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                        .build();
            }
        }
        return fullClient;
    }

    public static OkHttpClient getLoggedClient() {
        return getLoggedClientWithTimeout(0);
    }

    /**
     * Follows the same build-once and rebuild-on-timeout-change rule as the full client, with a
     * different stack: header, auth, sign, then common. It has no error, cache or custom
     * interceptor.
     */
    public static OkHttpClient getLoggedClientWithTimeout(int timeoutSeconds) {
        if (loggedClient == null) {
            if (timeoutSeconds <= 0) {
                if (WebConfig2.INSTANCE.getMaxRetries() > 0) {
                    timeoutSeconds = WebConfig2.INSTANCE.getMaxRetries();
                } else {
                    timeoutSeconds = 5;
                }
            }
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor(
                    HttpClientManager::logLoggedClientMessage);
            HttpLoggingInterceptor skipLogInterceptor = new HttpLoggingInterceptor();
            skipLogInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            httpLoggingInterceptor.setLevel(DebugConfig.getInstance().isDebug() ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);

            loggedClient = new OkHttpClient.Builder()
                    .addInterceptor(headerInterceptor)
                    .addInterceptor(authInterceptor)
                    .addInterceptor(signInterceptor)
                    .addInterceptor(commonInterceptor)
                    .addNetworkInterceptor(new StethoInterceptor())
                    .addInterceptor(httpLoggingInterceptor)
                    .addInterceptor(skipLogInterceptor)
                    .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .build();
        } else {
            // 超时时间与上次设置的不同时，重新构建客户端
            if (timeoutSeconds <= 0) {
                if (WebConfig2.INSTANCE.getMaxRetries() > 0) {
                    timeoutSeconds = WebConfig2.INSTANCE.getMaxRetries();
                } else {
                    timeoutSeconds = 5;
                }
            }
            if (loggedClient.writeTimeoutMillis() != timeoutSeconds * 1000) {
                loggedClient = loggedClient.newBuilder()
                        .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                        .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                        .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                        .build();
            }
        }
        return loggedClient;
    }

    /**
     * Built once with the default timeout and never rebuilt. Its only custom interceptor is
     * commonInterceptor, plus a logger fixed at NONE and Stetho.
     */
    public static OkHttpClient getBasicClient() {
        if (basicClient == null) {
            int timeoutSeconds;
            if (WebConfig2.INSTANCE.getMaxRetries() > 0) {
                timeoutSeconds = WebConfig2.INSTANCE.getMaxRetries();
            } else {
                timeoutSeconds = 5;
            }
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            basicClient = new OkHttpClient.Builder()
                    .addInterceptor(commonInterceptor)
                    .addInterceptor(httpLoggingInterceptor)
                    .addNetworkInterceptor(new StethoInterceptor())
                    .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .build();
        }
        return basicClient;
    }

    /**
     * Configured the same as the basic client but cached in its own field, so the two are separate
     * instances with separate connection pools.
     */
    public static OkHttpClient getLightClient() {
        if (lightClient == null) {
            int timeoutSeconds;
            if (WebConfig2.INSTANCE.getMaxRetries() > 0) {
                timeoutSeconds = WebConfig2.INSTANCE.getMaxRetries();
            } else {
                timeoutSeconds = 5;
            }
            HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
            httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            lightClient = new OkHttpClient.Builder()
                    .addInterceptor(commonInterceptor)
                    .addInterceptor(httpLoggingInterceptor)
                    .addNetworkInterceptor(new StethoInterceptor())
                    .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                    .build();
        }
        return lightClient;
    }

    /**
     * The debug check runs for each message, while the logger's level was fixed from the same flag
     * when the client was built. Lines go to LogCollector only in debug.
     */
    private static void logFullClientMessage(String message) {
        if (DebugConfig.getInstance().isDebug()) {
            LogCollector.getInstance().post(message);
        }
    }

    private static void logLoggedClientMessage(String message) {
        if (DebugConfig.getInstance().isDebug()) {
            LogCollector.getInstance().post(message);
        }
    }

    /**
     * The fields are not cleared, so later getters return these same clients, which can still make
     * new calls.
     */
    public static void releaseAllClients() {
        releaseClient(lightClient);
        releaseClient(basicClient);
        releaseClient(loggedClient);
        releaseClient(fullClient);
        releaseClient(spareClient);
    }

    /**
     * Cancels queued and running calls, then closes idle pooled connections; a null client is
     * ignored.
     */
    public static void releaseClient(OkHttpClient client) {
        if (client != null) {
            client.dispatcher().cancelAll();
            client.connectionPool().evictAll();
        }
    }

    public static void setExtraInterceptor(Interceptor interceptor) {
        extraInterceptor = interceptor;
    }

    /**
     * Each setter only stores the interceptor for clients built afterwards.
     */
    public static void setHeaderInterceptor(Interceptor interceptor) {
        headerInterceptor = interceptor;
    }

    public static void setErrorInterceptor(Interceptor interceptor) {
        errorInterceptor = interceptor;
    }

    public static void setCacheInterceptor(Interceptor interceptor) {
        cacheInterceptor = interceptor;
    }

    public static void setCustomInterceptor(Interceptor interceptor) {
        customInterceptor = interceptor;
    }

    public static void setAuthInterceptor(Interceptor interceptor) {
        authInterceptor = interceptor;
    }

    public static void setCommonInterceptor(Interceptor interceptor) {
        commonInterceptor = interceptor;
    }

    public static void setSignInterceptor(Interceptor interceptor) {
        signInterceptor = interceptor;
    }
}
