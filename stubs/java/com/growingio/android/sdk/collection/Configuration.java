/*
 * Stand-in for the GrowingIO SDK's start configuration (com.growingio.android:vds-android-agent); no registry that
 * this build reaches serves it. It keeps the settings the app makes; nothing is collected.
 */
package com.growingio.android.sdk.collection;

public class Configuration {
    boolean trackAllFragments;
    boolean testMode;
    boolean debugMode;
    boolean dataCollectEnabled = true;
    String channel;

    public Configuration trackAllFragments() {
        trackAllFragments = true;
        return this;
    }

    public Configuration setTestMode(boolean testMode) {
        this.testMode = testMode;
        return this;
    }

    public Configuration setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        return this;
    }

    public Configuration setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public Configuration disableDataCollect() {
        dataCollectEnabled = false;
        return this;
    }
}
