/*
 * ErrorLogger variant whose debug method writes nothing; other calls are inherited.
 */
package com.growingio.android.sdk.common.log;

public class DebugLogger extends ErrorLogger {
    @Override
    public void d(String TAG, final String msg) {
    }
}
