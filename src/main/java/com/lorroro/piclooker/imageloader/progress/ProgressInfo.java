/*
 * A mutable holder for one progress update. It is filled field by field and then passed as a
 * message object.
 */
package com.lorroro.piclooker.imageloader.progress;

/**
 * 封装信息
 */
public class ProgressInfo {
    private long bytesRead;
    /**
     * This may be -1 when the response does not declare a length.
     */
    private long contentLength;
    private boolean done;
    private String url;

    public long getBytesRead() {
        return bytesRead;
    }

    public long getContentLength() {
        return contentLength;
    }

    public String getUrl() {
        return url;
    }

    public boolean isDone() {
        return done;
    }

    public void setBytesRead(long bytesRead) {
        this.bytesRead = bytesRead;
    }

    public void setContentLength(long contentLength) {
        this.contentLength = contentLength;
    }

    public void setDone(boolean done) {
        this.done = done;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
