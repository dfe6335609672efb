/*
 * Immutable holder for one int setting, fixed once by the constructor.
 */
package com.entity;

public final class ABConfig {
    private final int upload_async;

    public ABConfig(int upload_async) {
        this.upload_async = upload_async;
    }

    public final int getUpload_async() {
        return this.upload_async;
    }
}
