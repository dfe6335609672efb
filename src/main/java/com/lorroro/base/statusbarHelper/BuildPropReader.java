/*
 * Reads build.prop from the system root directory once, when load() is called, into a Properties
 * object. Every accessor then delegates directly to that object. If the file is missing or
 * unreadable, load() throws IOException and no reader is created.
 */
package com.lorroro.base.statusbarHelper;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class BuildPropReader {
    private final Properties props;

    private BuildPropReader() throws IOException {
        props = new Properties();
        FileInputStream in = new FileInputStream(new File(Environment.getRootDirectory(), "build.prop"));
        try {
            props.load(in);
        } finally {
            // Runs even when props.load throws, so the stream is closed before the exception
            // propagates.
            in.close();
        }
    }

    public static BuildPropReader load() throws IOException {
        return new BuildPropReader();
    }

    public boolean hasKey(Object key) {
        return props.containsKey(key);
    }

    public boolean hasValue(Object value) {
        return props.containsValue(value);
    }

    /**
     * entries, keys and values return views backed by the Properties table, not snapshots.
     */
    public Set<Map.Entry<Object, Object>> entries() {
        return props.entrySet();
    }

    public String getProperty(String key) {
        // Returns null when the key is absent. Use getPropertyOrDefault to supply a fallback.
        return props.getProperty(key);
    }

    public String getPropertyOrDefault(String key, String defaultValue) {
        return props.getProperty(key, defaultValue);
    }

    public boolean isEmpty() {
        return props.isEmpty();
    }

    public Set<Object> keys() {
        return props.keySet();
    }

    public Enumeration<Object> keyEnumeration() {
        return props.keys();
    }

    public int size() {
        return props.size();
    }

    public Collection<Object> values() {
        return props.values();
    }
}
