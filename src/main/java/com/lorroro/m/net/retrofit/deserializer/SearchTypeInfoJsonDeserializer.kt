/*
 * Chooses which SearchTypeInfo class a search result JSON object is parsed into. getSearchType
 * reads the integer at search_special.type and falls back to 0. deserialize then maps 1, 2 and 3
 * to their subclasses and any other value to the base class. Each parse uses a new Gson with no
 * registered adapters, so this deserializer is not called again for the nested parse.
 */
package com.lorroro.m.net.retrofit.deserializer

import com.entity.SearchTypeInfo
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.lorroro.m.ui.search.entity.SearchTypeInfo1
import com.lorroro.m.ui.search.entity.SearchTypeInfo2
import com.lorroro.m.ui.search.entity.SearchTypeInfo3
import java.lang.reflect.Type

class SearchTypeInfoJsonDeserializer : JsonDeserializer<SearchTypeInfo> {

    private fun getSearchType(jsonObject: JsonObject): Int{
            // The isJsonNull check keeps an explicit "search_special": null from reaching
            // getAsJsonObject.
            if (jsonObject.has("search_special") && !jsonObject.get("search_special").isJsonNull){
                val search_special = jsonObject.getAsJsonObject("search_special")
                if (search_special != null && search_special.has("type")){
                    // For example, {"search_special":{"type":2}} returns 2, and the object is then
                    // parsed as SearchTypeInfo2.
                    return search_special.get("type").asInt

                }
            }
        
        return 0
    }
    
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext?): SearchTypeInfo? {
        if (!json.isJsonObject) {
            return null
        }
        val jsonObject = json.asJsonObject

        // The special search type selects the concrete class to parse into
        when(getSearchType(jsonObject)){
            1 -> return Gson().fromJson(json, SearchTypeInfo1::class.java)
            2 -> return Gson().fromJson(json, SearchTypeInfo2::class.java)
            3 -> return Gson().fromJson(json, SearchTypeInfo3::class.java)
            else -> {
                return Gson().fromJson(json, SearchTypeInfo::class.java)
            }
        }
        
    }
}
