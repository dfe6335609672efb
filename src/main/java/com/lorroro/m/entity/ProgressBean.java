/*
 * Holds an immutable snapshot of one download's progress. The four values are fixed in the
 * constructor and only read afterwards, so each progress update needs a new instance.
 */
package com.lorroro.m.entity;

/**
 * 下载进度：已读字节、总长度、是否完成和下载地址
 */
public class ProgressBean {
    private final long bytesRead;
    private final long contentLength;
    private final boolean done;
    private final String url;

    public ProgressBean(long bytesRead, long contentLength, boolean done, String url) {
        this.bytesRead = bytesRead;
        this.contentLength = contentLength;
        this.done = done;
        this.url = url;
    }

    public long getBytesRead() {
        return bytesRead;
    }

    public long getContentLength() {
        return contentLength;
    }

    public boolean isDone() {
        return done;
    }

    public String getUrl() {
        return url;
    }
}
