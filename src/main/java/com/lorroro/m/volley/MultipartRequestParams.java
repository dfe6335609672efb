package com.lorroro.m.volley;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The fields and files of a multipart upload (FastJsonFileRequest), in the order that they are put.
 */
public class MultipartRequestParams {
    final Map<String, String> fields = new LinkedHashMap<>();
    final Map<String, File> files = new LinkedHashMap<>();

    public void put(String key, String value) {
        fields.put(key, value);
    }

    public void put(String key, File file) {
        files.put(key, file);
    }
}
