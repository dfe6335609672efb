/*
 * Holds the message host and the track host for push, with setters that return the same object so
 * calls can be chained.
 */
package com.growingio.android.sdk.gpush.core.config;

public class GPushConfig implements Cloneable {
    // 接收推送信息的 host
    private String mMessageHost;
    // 埋点信息的 host
    private String mTrackHost;

    public String getMessageHost() {
        return mMessageHost;
    }

    public String getTrackHost() {
        return mTrackHost;
    }

    public GPushConfig setMessageHost(String messageHost) {
        this.mMessageHost = messageHost;
        return this;
    }

    public GPushConfig setTrackHost(String trackHost) {
        this.mTrackHost = trackHost;
        return this;
    }

    @Override
    public GPushConfig clone() {
        // Builds a fresh object from the two host strings instead of calling Object.clone, so no
        // CloneNotSupportedException can arise.
        return new GPushConfig().setMessageHost(mMessageHost).setTrackHost(mTrackHost);
    }
}
