/*
 * Stand-in for the GrowingIO SDK's start call (com.growingio.android:vds-android-agent); no registry that this
 * build reaches serves it.
 */
package com.growingio.android.sdk.collection;

import android.app.Application;

public class GrowingIO extends AbstractGrowingIO {
    GrowingIO(Configuration configuration) {
        super(configuration);
    }

    public static AbstractGrowingIO startWithConfiguration(Application application, Configuration configuration) {
        start(configuration);
        return getInstance();
    }
}
