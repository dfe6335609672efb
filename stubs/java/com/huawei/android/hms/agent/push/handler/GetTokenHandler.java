/*
 * Stand-in for HMS Agent's GetTokenHandler (Huawei HMS; its artifacts are only on Huawei's own repository, which
 * this build does not reach): the result code of an HMS Agent call.
 */
package com.huawei.android.hms.agent.push.handler;

public interface GetTokenHandler {
    void onResult(int resultCode);
}
