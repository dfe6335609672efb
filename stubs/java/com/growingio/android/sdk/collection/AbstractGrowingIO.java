/*
 * Stand-in for the GrowingIO SDK's entry object (com.growingio.android:vds-android-agent); no registry that this
 * build reaches serves it. It only keeps whether collection is switched on; nothing is collected or sent.
 */
package com.growingio.android.sdk.collection;

public class AbstractGrowingIO {
    private static volatile AbstractGrowingIO instance = new AbstractGrowingIO(new Configuration());

    private final Configuration configuration;

    AbstractGrowingIO(Configuration configuration) {
        this.configuration = configuration;
    }

    static void start(Configuration configuration) {
        instance = new AbstractGrowingIO(configuration);
    }

    public static AbstractGrowingIO getInstance() {
        return instance;
    }

    public AbstractGrowingIO enableDataCollect() {
        configuration.dataCollectEnabled = true;
        return this;
    }
}
