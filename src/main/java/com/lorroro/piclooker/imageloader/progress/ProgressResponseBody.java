/*
 * A response body that wraps another one and passes through its length, type and bytes. It counts
 * the bytes as they are read and notifies the listener after every read() call.
 */
package com.lorroro.piclooker.imageloader.progress;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 自定义响应体
 */
public class ProgressResponseBody extends ResponseBody {

    private final ResponseBody responseBody;
    private final ProgressListener progressListener;
    private BufferedSource bufferedSource;
    private String url;

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener progressListener, String url) {
        this.responseBody = responseBody;
        this.progressListener = progressListener;
        this.url = url;

    }

    @Override
    public long contentLength() {
        return responseBody.contentLength();
    }

    @Override
    public MediaType contentType() {
        return responseBody.contentType();
    }

    @Override
    public BufferedSource source() {
        // The wrapped source is created once and then reused. If a new one were built on each
        // call, the stream would be split and the count would restart.
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(source(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source source(Source source) {
        return new ForwardingSource(source) {
            // The count is cumulative across all reads of this body.
            long totalBytesRead = 0L;

            @Override
            public long read(Buffer sink, long byteCount) throws IOException {
                long bytesRead = super.read(sink, byteCount);
                // read() returns the number of bytes read, or -1 if this source is exhausted.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                // The total comes from the wrapped body, and OkHttp reports -1 for it when the
                // length is unknown.
                progressListener.onProgress(totalBytesRead, responseBody.contentLength(), bytesRead == -1, url);
                return bytesRead;
            }
        };
    }
}
