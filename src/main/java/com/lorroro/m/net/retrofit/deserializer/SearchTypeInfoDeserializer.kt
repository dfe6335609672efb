/*
 * Chooses a concrete SearchTypeInfo class from search_special.type and then parses the whole
 * object into that class with the shared Gson. Type 2 maps to SearchTypeInfo2 and type 3 to
 * SearchTypeInfo3. Type 4 maps to SearchTypeInfo1. Any other value, including a missing one, falls
 * back to the base SearchTypeInfo.
 */
package com.lorroro.m.net.retrofit.deserializer

import com.entity.SearchTypeInfo
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.hjq.gson.factory.GsonFactory
import com.lorroro.m.ui.search.entity.SearchTypeInfo1
import com.lorroro.m.ui.search.entity.SearchTypeInfo2
import com.lorroro.m.ui.search.entity.SearchTypeInfo3
import java.lang.reflect.Type

/**
 * 处理 typeInfo  的反序列化
 *
 */
class SearchTypeInfoDeserializer : JsonDeserializer<SearchTypeInfo?> {

    private fun getSearchSpecialType(jsonObject: JsonObject): Int {
        val obj = if (jsonObject.has("search_special") && !jsonObject["search_special"].isJsonNull) {
            jsonObject.getAsJsonObject("search_special")
        } else {
            null
        }
        // The result is 0 when search_special is missing, JSON null or has no "type", and 0
        // selects the base class.
        return if (obj != null && obj.has("type")) obj.get("type").asInt else 0
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext?): SearchTypeInfo? {
        if (!json.isJsonObject) return null
        val jsonObject = json.asJsonObject
        val searchSpecialType: Int = getSearchSpecialType(jsonObject)
        // The numbers do not match the class suffixes, since 4 selects SearchTypeInfo1, so this
        // table is the only place that mapping is kept.
        return when (searchSpecialType) {
            2 -> GsonFactory.getSingletonGson().fromJson(json, SearchTypeInfo2::class.java)
            3 -> {
                GsonFactory.getSingletonGson().fromJson(json, SearchTypeInfo3::class.java)
            }
            4 -> {
                GsonFactory.getSingletonGson().fromJson(json, SearchTypeInfo1::class.java)
            }
            else -> GsonFactory.getSingletonGson().fromJson(json, SearchTypeInfo::class.java)
        }
    }
}
