/*
 * Builds and caches dynamic proxies for analytics interfaces. create3 looks the interface up in a
 * shared map; on a miss it creates a NetUtilMuti from the plain Retrofit instance, wraps an
 * AnalysisInvocationHandler around it, and stores the proxy. create and getProxy delegate to
 * create3, so all three use one cache.
 */
package com.lorroro.analysis.analysis;

import com.lorroro.analysis.api.NetUtilMuti;
import com.lorroro.lib.web.RetrofitHelper;

import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AnalysisProxyFactory {

    static Map<Class<?>, Object> proxyCache = new ConcurrentHashMap<>();


    public static <T> T create3(Class<T> service) {
        Object proxy = proxyCache.get(service);
        if (proxy == null) {
            // Each newly built proxy gets its own NetUtilMuti from the plain Retrofit instance.
            NetUtilMuti api = RetrofitHelper.INSTANCE.getPlainRetrofit().create(NetUtilMuti.class);

            proxy = Proxy.newProxyInstance(
                    service.getClassLoader(),
                    new Class<?>[]{service},
                    new AnalysisInvocationHandler(api));
            proxyCache.put(service, proxy);
        }
        // Unchecked cast; it matches because the cached proxy was built to implement exactly this
        // service interface.
        return (T) proxy;

    }

    /**
     * The proxy of create3, under the names most callers use.
     */
    public static <T> T create(Class<T> service) {
        return create3(service);
    }

    public static <T> T getProxy(Class<T> service) {
        return create3(service);
    }
}
