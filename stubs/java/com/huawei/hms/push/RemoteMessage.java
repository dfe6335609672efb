/*
 * Stand-in for HMS push's RemoteMessage (Huawei HMS; its artifacts are only on Huawei's own repository, which this
 * build does not reach): a pushed message; getData() gives its data.
 */
package com.huawei.hms.push;

public class RemoteMessage {
    private String data;

    public String getData() {
        return data;
    }
}
