/*
 * Stand-in for GsonFactory (com.hjq.gson.factory, published on JitPack only; no registry that this build reaches
 * serves it). The code uses it for one shared Gson and for fresh builders. c() and d() are the names that code
 * taken from a release build calls for the same two members.
 */
package com.hjq.gson.factory;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public final class GsonFactory {
    private static volatile Gson singletonGson;

    private GsonFactory() {
    }

    public static Gson getSingletonGson() {
        if (singletonGson == null) {
            synchronized (GsonFactory.class) {
                if (singletonGson == null) {
                    singletonGson = newGsonBuilder().create();
                }
            }
        }
        return singletonGson;
    }

    public static GsonBuilder newGsonBuilder() {
        return new GsonBuilder();
    }

    public static GsonBuilder getGsonBuilder() {
        return newGsonBuilder();
    }

    public static Gson c() {
        return getSingletonGson();
    }

    public static GsonBuilder d() {
        return newGsonBuilder();
    }
}
