// Stand-in for the Alibaba Baichuan login SDK (AlibcLogin), which no registry serves.
package com.alibaba.alibcprotocol.callback;

/** Result of a Taobao sign-in or sign-out. */
public interface AlibcLoginCallback {
    void onSuccess(String result, String extra);

    void onFailure(int code, String msg);
}
