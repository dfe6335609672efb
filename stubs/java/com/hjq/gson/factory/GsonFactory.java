/*
 * Stand-in for GsonFactory (com.hjq.gson.factory, published on JitPack only; no registry that this build reaches
 * serves it). The code uses it for one shared Gson and for fresh builders.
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
}
