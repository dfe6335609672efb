// Stand-in for Tencent QQ Connect's IUiListener (com.tencent.tauth:qqopensdk); no registry here serves it.
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();

    default void onWarning(int code) {
    }
}
