/*
 * Stand-in for the X5 WebView's SslError (com.tencent.tbs:tbssdk; no registry that this build reaches serves it):
 * the certificate error that onReceivedSslError reports.
 */
package com.tencent.smtt.export.external.interfaces;

public interface SslError {
}
