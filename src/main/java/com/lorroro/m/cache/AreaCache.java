/*
 * Holds one process-wide JsonAreaEntity in memory. getInstance creates the instance lazily, and
 * the entity stays null until setJsonAreaEntity is called.
 */
package com.lorroro.m.cache;

import com.lorroro.m.entity.JsonAreaEntity;

public class AreaCache {
    private JsonAreaEntity jsonAreaEntity;

    private static AreaCache mInstance = null;

    private AreaCache() {

    }

    public static AreaCache getInstance() {
        if (mInstance == null) {
            mInstance = new AreaCache();
        }
        return mInstance;
    }

    public JsonAreaEntity getJsonAreaEntity() {
        return jsonAreaEntity;
    }

    public void setJsonAreaEntity(JsonAreaEntity jsonAreaEntity) {
        this.jsonAreaEntity = jsonAreaEntity;
    }
}
