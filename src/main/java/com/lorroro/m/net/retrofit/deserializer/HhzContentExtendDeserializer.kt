/*
 * Builds an HhzContentExtend whose payload shape depends on the numeric "type" field. For type
 * 1202, a MallGoodsInfo is decoded from the string in the "wiki" field and wrapped together with
 * the type and statSign. For type 0, which includes a missing or null type, the whole object is
 * parsed by Gson as HhzContentExtend of PhotoInfo. Every other type gives null.
 */
package com.lorroro.m.net.retrofit.deserializer

import com.entity.MallGoodsInfo
import com.entity.PhotoInfo
import com.entity.content.HhzContentExtend
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.hjq.gson.factory.GsonFactory
import java.lang.reflect.Type

/**
 * 反序列化 content-extend 类型不统一的问题
 */
class HhzContentExtendDeserializer : JsonDeserializer<HhzContentExtend<*>> {

    /**
     * A missing or JSON-null key yields "" so the caller always receives a String.
     */
    private fun getStringValue(jsonObject: JsonObject, key: String): String {
        return if (jsonObject.has(key) && !jsonObject.get(key).isJsonNull) {
            jsonObject.get(key).asString
        } else {
            ""
        }
    }

    private fun getStatSign(jsonObject: JsonObject): String {
        return if (jsonObject.has("statSign") && !jsonObject.get("statSign").isJsonNull) {
            jsonObject.get("statSign").asString
        } else {
            ""
        }
    }

    /**
     * A missing or null "type" maps to 0, which selects the PhotoInfo branch.
     */
    private fun getType2(jsonObject: JsonObject): Int {
        return if (jsonObject.has("type") && !jsonObject.get("type").isJsonNull) {
            jsonObject.get("type").asInt
        } else {
            0
        }
    }

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext?): HhzContentExtend<*>? {
        if (!json.isJsonObject) return null
        val entity: HhzContentExtend<*>?
        val jsonObject = json.asJsonObject
        val statSign = getStatSign(jsonObject)
        val type2 = getType2(jsonObject)

        when (type2) {
            1202 -> {
                val data = GsonFactory.getSingletonGson()
                    .fromJson(getStringValue(jsonObject, getKeyForType(type2)), MallGoodsInfo::class.java)
                entity = HhzContentExtend(type2, data, statSign)
            }

            0 -> {
                // The TypeToken keeps the generic argument, so Gson fills the payload as PhotoInfo
                // objects rather than as untyped maps.
                val type = object : TypeToken<HhzContentExtend<out PhotoInfo>>() {}.type
                entity = GsonFactory.getSingletonGson().fromJson(json, type)
            }

            else -> {
                // Unrecognised types are dropped as null instead of being parsed.
                entity = null
            }
        }
        return entity
    }

    /**
     * Maps a type to the key that holds its string payload; only 1202 has a key here.
     */
    private fun getKeyForType(type: Int): String {
        return when (type) {
            1202 -> {
                "wiki"
            }

            else -> {
                ""
            }
        }
    }
}
