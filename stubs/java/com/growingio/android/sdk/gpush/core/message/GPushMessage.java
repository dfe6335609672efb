/*
 * Stand-in for the GrowingIO push SDK's message (GPush core); no registry that this build reaches serves it.
 * It carries the push's extra key-value pairs, which the app parses into its own push entity.
 */
package com.growingio.android.sdk.gpush.core.message;

import java.util.HashMap;
import java.util.Map;

public class GPushMessage {
    private final Map<String, String> extra = new HashMap<>();

    public Map<String, String> getExtra() {
        return extra;
    }
}
