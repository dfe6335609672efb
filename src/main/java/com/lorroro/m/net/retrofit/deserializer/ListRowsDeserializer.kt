/*
 * Deserializes objects whose items sit in a "list" or "rows" field. When neither field holds a
 * non-null value, it returns null. Otherwise it re-parses the whole object with the shared Gson,
 * using a type rebuilt from the requested one: a raw class plus one element type argument.
 * getRawClass and getElementClass walk the Type recursively through parameterized types and
 * single-bound wildcards until they reach a plain Class, and fall back to Any.
 */
package com.lorroro.m.net.retrofit.deserializer

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.hjq.gson.factory.GsonFactory
import com.lorroro.lib.web.ParameterizedTypeImpl
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.lang.reflect.WildcardType

/**
 * 处理这几个字段的反序列化
 *
 * <p>用于<p/>
 * "list": [xxxx], "rows": [xxxx],
 *
 */
class ListRowsDeserializer : JsonDeserializer<Any> {

    /**
     * Example: BaseInfo<String> resolves to BaseInfo::class.java. Only a plain Class passes the
     * first check, so other Type kinds such as type variables reach the Any fallback.
     */
    private fun getRawClass(type: Type): Class<*> {
        /**
         *  BaseInfo<String>
         *
         *  class BaseInfo<T> {
         *      private List<T> rows=<>ArrayList();
         *  }
         */
        return if (type.javaClass == Class::class.java) {
            type as Class<*>
        } else if (type is ParameterizedType) {
            val rawType = type.rawType
            return getRawClass(rawType)
        } else if (type is WildcardType && type.upperBounds.size == 1) {
            return getRawClass(type.upperBounds[0])
        } else {
            Any::class.java
        }
    }

    /**
     * Only the first type argument is followed at each level, so BaseInfo<List<String>> resolves
     * to String. A plain non-generic Class is returned unchanged as its own element.
     */
    private fun getElementClass(type: Type): Class<*> {
        /**
         *  BaseInfo<String>
         *
         *  class BaseInfo<T> {
         *      private List<T> rows=<>ArrayList();
         *  }
         */
        return if (type.javaClass == Class::class.java) {
            type as Class<*>
        } else if (type is ParameterizedType) {
            val argumentType = type.actualTypeArguments[0]
            return getElementClass(argumentType)
        } else if (type is WildcardType && type.upperBounds.size == 1) {
            return getElementClass(type.upperBounds[0])
        } else {
            Any::class.java
        }
    }

    private fun hasList(jsonObject: JsonObject): Boolean {
        // A key that is present but set to JSON null counts as absent.
        return jsonObject.has("list") && !jsonObject.get("list").isJsonNull
    }

    private fun hasRows(jsonObject: JsonObject): Boolean {
        return jsonObject.has("rows") && !jsonObject.get("rows").isJsonNull
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): Any? {
        if (!json.isJsonObject) return null
        val hasRows = hasRows(json.asJsonObject)
        val hasList = hasList(json.asJsonObject)
        // With neither field, the whole value becomes null rather than an empty object.
        if (!hasRows && !hasList) return null
        val type = getRawClass(typeOfT)
        // A first argument that is itself parameterized, as in BaseInfo<List<String>>, is kept
        // whole so its nested generics survive. Otherwise the flattened class is used, so
        // BaseInfo<String> gives String.
        val elementType: Type = (typeOfT as? ParameterizedType)?.actualTypeArguments?.get(0)
            ?.takeIf { it is ParameterizedType } ?: getElementClass(typeOfT)
        // The rebuilt type always carries exactly one type argument.
        return GsonFactory.getSingletonGson().fromJson<Any>(json, ParameterizedTypeImpl(type, arrayOf<Type?>(elementType)))
    }
}
