/*
 * Stand-in for HMS push's RemoteMessage (Huawei HMS; its artifacts are only on Huawei's own repository, which this
 * build does not reach): a pushed message; l() (the name that code taken
 * from a release build calls) gives its data.
 */
package com.huawei.hms.push;

public class RemoteMessage {
    private String data;

    public String l() {
        return data;
    }
}
