/*
 * Stand-in for the GrowingIO touch SDK's IdMappings (com.growingio.android.sdk.gtouch; no registry that this build reaches
 * serves the SDK): the configuration's "idMappings" object as it came. Only fromJson, which TouchEventConfig calls.
 */
package com.growingio.android.sdk.gtouch.data.entity;

import org.json.JSONObject;

public class IdMappings {
    private final JSONObject mappings;

    private IdMappings(JSONObject mappings) {
        this.mappings = mappings;
    }

    public static IdMappings fromJson(JSONObject json) {
        return new IdMappings(json);
    }
}
