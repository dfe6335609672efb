/*
 * Hands out one dynamic proxy per interface. Each proxy is backed by a GioInvocationHandler built
 * on a NetUtilMuti service from the plain Retrofit instance, so calling an interface method
 * uploads an analytics event instead of running a body. Proxies are cached by interface class and
 * reused on later calls.
 */
package com.lorroro.analysis.gio;

import com.lorroro.analysis.api.NetUtilMuti;
import com.lorroro.lib.web.RetrofitHelper;

import java.lang.reflect.Proxy;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ApiProxyFactory {

    static Map<Class<?>, Object> PROXY_CACHE = new ConcurrentHashMap<Class<?>, Object>();

    public static <T> T getProxy(final Class<T> apiService) {
        Object proxy = PROXY_CACHE.get(apiService);
        if (proxy == null) {
            NetUtilMuti netUtil = RetrofitHelper.INSTANCE.getPlainRetrofit().create(NetUtilMuti.class);
            proxy = Proxy.newProxyInstance(
                    apiService.getClassLoader(),
                    new Class<?>[]{apiService},
                    new GioInvocationHandler(netUtil)
            );
            PROXY_CACHE.put(apiService, proxy);
        }
        // The unchecked cast holds because every cached proxy implements the interface it is keyed
        // under.
        return (T) proxy;
    }

    /**
     * The proxy of getProxy, under the other names callers use.
     */
    public static <T> T create(Class<T> apiService) {
        return getProxy(apiService);
    }

    public static <T> T create3(Class<T> apiService) {
        return getProxy(apiService);
    }
}
