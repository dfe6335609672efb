/*
 * Shares one lazily built Gson that only handles @Expose-annotated fields. Its JSON helpers return
 * null or an empty string instead of throwing.
 */
package com.lorroro.base.utils

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.hjq.gson.factory.GsonFactory
import java.lang.reflect.Type

/**
 *  Gson 工具类
 */
class CoreGsonUtils {
    companion object {
        /**
         * Built once on first use, so changes to builders returned by getGsonBuilder never affect
         * it.
         */
        private val mDefaultInstance by lazy { defaultGsonBuilder.create() }


        /**
         * Each read creates a new GsonFactory builder, so every caller gets its own builder to
         * configure.
         */
        private val defaultGsonBuilder: GsonBuilder
            get() {
                val gsonBuilder = GsonFactory.newGsonBuilder()
                return gsonBuilder.excludeFieldsWithoutExposeAnnotation()
            }

        private val defaultGson: Gson
            get() = mDefaultInstance

        /**
         * Returns null for null input or when parsing throws.
         */
        fun <T> fromJsonClass(json: String?, classOfT: Class<T>): T? {
            var t: T? = null
            try {
                if (json != null) {
                    t = defaultGson.fromJson(json, classOfT)
                }
            } catch (ignore: Exception) {
            }

            return t

        }

        /**
         * Returns an empty string for null input or when serialization throws.
         */
        fun toJson2(src: Any?): String {
            var result = ""
            try {
                if (null != src) {
                    result = defaultGson.toJson(src)
                }
            } catch (ignore: Exception) {
            }

            return result
        }

        /**
         * Same as fromJsonClass but takes a full Type, so it can target generic types.
         */
        fun <T> fromJsonType(json: String?, typeOfT: Type): T? {
            var t: T? = null
            try {
                if (json != null) {
                    t = defaultGson.fromJson(json, typeOfT)
                }
            } catch (ignore: Exception) {
            }

            return t
        }

        fun getGson(): Gson {
            return defaultGson
        }

        fun  getGsonBuilder(): GsonBuilder {
            return defaultGsonBuilder
        }
    }
}
