/*
 * Stand-in for Matrix's Issue (Tencent Matrix APM, com.tencent.matrix; no registry that this build reaches serves it): a problem a plugin found (type, tag, key, JSON content).
 */
package com.tencent.matrix.report;

import org.json.JSONObject;

public class Issue {
    private int type;
    private String tag;
    private String key;
    private JSONObject content = new JSONObject();

    public int getType() {
        return type;
    }

    public String getTag() {
        return tag;
    }

    public String getKey() {
        return key;
    }

    public JSONObject getContent() {
        return content;
    }
}
