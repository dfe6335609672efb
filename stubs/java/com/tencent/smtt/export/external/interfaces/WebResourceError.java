/*
 * Stand-in for the X5 WebView's WebResourceError (com.tencent.tbs:tbssdk; no registry that this build reaches serves
 * it): a load error that a client callback is about.
 */
package com.tencent.smtt.export.external.interfaces;

public abstract class WebResourceError {
    public abstract int getErrorCode();

    public abstract CharSequence getDescription();
}
