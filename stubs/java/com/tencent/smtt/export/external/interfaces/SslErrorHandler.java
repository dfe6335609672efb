/*
 * Stand-in for the X5 WebView's SslErrorHandler (com.tencent.tbs:tbssdk; no registry that this build reaches serves
 * it): go on loading despite a certificate error, or not.
 */
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {
    void proceed();

    void cancel();
}
