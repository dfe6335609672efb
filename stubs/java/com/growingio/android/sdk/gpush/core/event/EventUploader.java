/*
 * Stand-in for the GrowingIO SDK's EventUploader (com.growingio.android.sdk.gpush.core.event; no registry that this build
 * reaches serves the SDK): the analytics upload, a service that isn't rebuilt. An event is logged and sent nowhere.
 */
package com.growingio.android.sdk.gpush.core.event;

import android.util.Log;

public final class EventUploader {

    private EventUploader() {
    }

    public static void uploadEventImmediately(CustomEvent event) {
        Log.d("EventUploader", "custom event " + event.eventName + " (not uploaded)");
    }
}
