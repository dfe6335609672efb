/*
 * Builds one reflective proxy per tracking interface, backed by AnalysisProxy, and caches it so
 * later calls for the same interface return that same instance.
 */
package com.lorroro.m.analysis;

import androidx.collection.ArrayMap;

import com.lorroro.m.net.retrofit.Api;
import com.lorroro.m.net.retrofit.RetrofitFactory;

import java.lang.reflect.Proxy;
import java.util.Map;

public class AnalysisFactory {

    static Map<Class<?>, Object> apiCache = new ArrayMap<>();

    public static <T> T create(Class<T> service) {

        Object o = apiCache.get(service);
        if (o == null) {
            // A new client is built only on a cache miss, so each interface gets its own.
            Api.NetUtilMuti api = RetrofitFactory.createFastJsonClass(Api.NetUtilMuti.class);
            o = Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                    new AnalysisProxy(api));
            apiCache.put(service, o);
        }
        return (T) o;
    }

}
