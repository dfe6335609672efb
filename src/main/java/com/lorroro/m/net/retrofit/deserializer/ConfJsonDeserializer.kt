/*
 * Builds a ConfBean that holds only APM settings, read from a single client key of a config JSON
 * object. It returns null when the input is not an object or the key is absent.
 */
package com.lorroro.m.net.retrofit.deserializer

import com.entity.APM
import com.entity.ConfBean
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

class ConfJsonDeserializer : JsonDeserializer<ConfBean> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext?): ConfBean? {
        if (!json.isJsonObject) {
            return null
        }
        val jsonObject = json.asJsonObject
        // getAsJsonObject yields null when the key is missing, which leads to the null branch
        // below.
        val client = jsonObject.getAsJsonObject("client:20200730:Android:APM")
        if (client != null) {
            // The APM config is stored as a JSON string inside "conf"
            val conf = client.get("conf")
            val apmStr = conf.asString
            // A fresh Gson parses the string, so adapters registered elsewhere do not apply here.
            val apm = Gson().fromJson(apmStr, APM::class.java)
            // Only the APM slot is filled; the other four fields stay null.
            val bean = ConfBean(apm, null, null, null, null)
            return bean
        } else {
            return null
        }
    }
}
