/*
 * Sends a file as an OkHttp request body and reports upload progress. writeTo reads the file
 * through Okio in chunks of up to 2048 bytes, flushes each chunk to the sink, and passes the
 * running byte count and the file length to the listener. The source is closed in finally, even
 * when a read or the listener throws.
 */
package com.lorroro.lib.web.requestbody;

import java.io.File;
import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.internal.Util;

import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public class ProgressRequestBody extends RequestBody {
    private final File file;
    private final String contentType;
    private final ProgressListener progressListener;

    private static final int BUFFER_SIZE = 2048;

    public interface ProgressListener {
        void onProgress(long uploaded, long total);
    }

    public ProgressRequestBody(File file, String contentType, ProgressListener progressListener) {
        this.file = file;
        this.contentType = contentType;
        this.progressListener = progressListener;
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public MediaType contentType() {
        return MediaType.parse(contentType);
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        Source source = null;
        try {
            source = Okio.source(file);
            long total = 0;
            long read;
            // Reading straight into the sink's buffer avoids an extra copy; a 5000-byte file may
            // report 2048, then 4096, then 5000.
            while ((read = source.read(sink.buffer(), BUFFER_SIZE)) != -1) {
                total += read;
                sink.flush();
                progressListener.onProgress(total, contentLength());
            }
        } finally {
            Util.closeQuietly(source);
        }
    }
}
