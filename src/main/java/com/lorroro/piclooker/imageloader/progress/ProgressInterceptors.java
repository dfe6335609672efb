/*
 * Adds progress reporting to an OkHttp client. A network interceptor wraps every response body so
 * that reads report the byte counts through a listener. The listener packs each report into a
 * ProgressInfo and passes it to whichever ProgressHandler is set at that moment.
 */
package com.lorroro.piclooker.imageloader.progress;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

/**
 * ProgressInterceptors
 */
public class ProgressInterceptors {

    /**
     * A single static handler is shared by every client built here. Replacing it redirects all
     * later updates.
     */
    private static ProgressHandler progressHandler;

    public static OkHttpClient.Builder addProgressInterceptor(OkHttpClient.Builder builder) {
        // A null builder is replaced with a new default one, which is then returned.
        if (builder == null) {
            builder = new OkHttpClient.Builder();
        }

        final ProgressListener listener = new ProgressListener() {
            @Override
            public void onProgress(long bytesRead, long contentLength, boolean done, String url) {
                ProgressHandler handler = getProgressHandler();
                // Updates are dropped while no handler is set.
                if (handler == null) {
                    return;
                }
                ProgressInfo progressInfo = new ProgressInfo();
                progressInfo.setBytesRead(bytesRead);
                progressInfo.setContentLength(contentLength);
                progressInfo.setDone(done);
                progressInfo.setUrl(url);
                handler.sendMessage(progressInfo);
            }
        };

        // As a network interceptor, it sees each network response, including redirects, and wraps
        // that response's body.
        builder.networkInterceptors().add(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                String url = chain.request().url().url().toString();
                // The URL is captured before proceeding, so reports carry the request URL.
                Response response = chain.proceed(chain.request());
                return response.newBuilder()
                        .body(new ProgressResponseBody(response.body(), listener, url))
                        .build();
            }
        });
        return builder;
    }

    public static void setProgressHandler(ProgressHandler progressHandler) {
        ProgressInterceptors.progressHandler = progressHandler;
    }

    static ProgressHandler getProgressHandler() {
        return progressHandler;
    }
}
