/*
 * Stand-in for Matrix's IDynamicConfig (Tencent Matrix APM, com.tencent.matrix; no registry that this build reaches serves it): settings a plugin looks up by key, with defaults.
 */
package com.tencent.mrs.plugin;

public interface IDynamicConfig {
    String get(String key, String defStr);

    int get(String key, int defInt);

    long get(String key, long defLong);

    float get(String key, float defFloat);

    boolean get(String key, boolean defBool);
}
