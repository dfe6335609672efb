/*
 * Stand-in for HMS Agent's EnableReceiveNotifyMsgHandler (Huawei HMS; its artifacts are only on Huawei's own
 * repository, which this build does not reach): the result code of an HMS Agent call.
 */
package com.huawei.android.hms.agent.push.handler;

public interface EnableReceiveNotifyMsgHandler {
    void onResult(int resultCode);
}
