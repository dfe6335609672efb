/*
 * A lazily created singleton that parses the raw JSON once with the shared Gson and keeps the
 * entity for the life of the process. getInstance and getAreaData are both synchronized, so
 * concurrent first callers parse the file only once.
 */
package com.lorroro.app.cache;

import com.entity.JsonAreaEntity;
import com.hjq.gson.factory.GsonFactory;
import com.lorroro.m.R;
import com.lorroro.m.app.JApplication;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * 省市数据（raw/areawithindex）的内存缓存：第一次取用时读入，之后一直复用。
 */
public class AreaCacheManager {

    private static AreaCacheManager instance;

    private JsonAreaEntity areaData;

    private AreaCacheManager() {
    }

    public static synchronized AreaCacheManager getInstance() {
        if (instance == null) {
            instance = new AreaCacheManager();
        }
        return instance;
    }

    /**
     * 读不到或解析失败时返回 data 为空列表的实体，不会返回 null。
     */
    public synchronized JsonAreaEntity getAreaData() {
        if (areaData == null) {
            // try-with-resources closes the raw stream even when parsing throws.
            try (InputStream in = JApplication.getInstance().getAppContext().getResources().openRawResource(R.raw.areawithindex)) {
                areaData = GsonFactory.getSingletonGson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonAreaEntity.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Gson returns null for empty input, and a throw leaves areaData null; both fall back
            // to a blank entity, which is then cached, so a failed read is not retried.
            if (areaData == null) {
                areaData = new JsonAreaEntity();
            }
            // JSON without a data field leaves the list null; replacing it lets callers iterate
            // without null checks.
            if (areaData.data == null) {
                areaData.data = new ArrayList<>();
            }
        }
        return areaData;
    }
}
