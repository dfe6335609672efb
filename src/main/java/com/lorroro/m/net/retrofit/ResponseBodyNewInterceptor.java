/*
 * Buffers each response body, decodes it to text and passes the URL and text to the rewriteBody
 * hook, whose returned response replaces the original.
 */
package com.lorroro.m.net.retrofit;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

import org.jetbrains.annotations.NotNull;

/**
 * 对返回结果进行修改
 */

public abstract class ResponseBodyNewInterceptor implements Interceptor {

    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        Request request = chain.request();
        String url = request.url().toString();
        Response response = chain.proceed(request);

        ResponseBody responseBody = response.body();
        if (responseBody != null) {
            long contentLength = responseBody.contentLength();
            BufferedSource source = responseBody.source();
            // Decoding a clone leaves the buffered body unread, so a response returned unchanged
            // can still be consumed downstream.
            source.request(Long.MAX_VALUE); // Buffer the entire body.

            Buffer buffer = source.buffer();

            if ("gzip".equals(response.headers().get("Content-Encoding"))) {
                // Gzip data is inflated from a clone into a fresh buffer that is used only for
                // decoding.
                GzipSource gzippedResponseBody = new GzipSource(buffer.clone());
                buffer = new Buffer();
                buffer.writeAll(gzippedResponseBody);
            }

            Charset charset = StandardCharsets.UTF_8;
            MediaType contentType = responseBody.contentType();
            // charset(UTF_8) falls back to UTF-8 when the content type names no charset.
            if (contentType != null && contentType.charset(StandardCharsets.UTF_8) != null) {
                charset = contentType.charset(StandardCharsets.UTF_8);
            }

            if (charset != null) {
                // A length of 0 is skipped, but an unknown length of -1 is still decoded.
                if (contentLength != 0) {
                    String string = buffer.clone().readString(charset);
                    response = rewriteBody(response, url, string);
                }
            }
        }

        return response;

    }


    abstract Response rewriteBody(@NotNull Response response, String url, String string);
}
