/*
 * Builds one ConfBean from a top-level JSON object that holds up to five config entries under
 * fixed keys. Each entry carries its payload as a JSON-encoded string in its "conf" field. That
 * string is parsed a second time with the shared Gson into its own config type. An entry that is
 * absent becomes a null field in the result rather than stopping the parse.
 */
package com.lorroro.m.net.retrofit.deserializer

import com.entity.ABConfig
import com.entity.APM
import com.entity.ConfBean
import com.entity.ImgConfig
import com.entity.VideoConfig
import com.entity.WebConfig
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.hjq.gson.factory.GsonFactory
import java.lang.reflect.Type

/**
 * 组合整个模块化配置项
 */
class ConfBeanDeserializer : JsonDeserializer<ConfBean> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext?): ConfBean? {
        // Input that is not an object, such as an array, a primitive or JSON null, gives a null
        // ConfBean.
        if (!json.isJsonObject) return null
        val jsonObject = json.asJsonObject
        // getAsJsonObject returns null when the key is absent, which the null checks below turn
        // into a null config.
        val apmJsonObject = jsonObject.getAsJsonObject("client:20200730:Android:APM")
        val webJsonObject = jsonObject.getAsJsonObject("client:20220106:webview:allowlist")
        val abJsonObject = jsonObject.getAsJsonObject("client:20221024:Android:ABManager")
        val imgObject = jsonObject.getAsJsonObject("client:20230201:upload:img")
        val videoObject = jsonObject.getAsJsonObject("client:20230201:upload:video")
        val apm = if (apmJsonObject != null) {
            // The payload is a string holding JSON, not a nested object, so it is read with
            // asString and then decoded again.
            val apmConfig = apmJsonObject.get("conf").asString
            // Each block below follows the same two-step pattern, each with its own target class.
            GsonFactory.getSingletonGson().fromJson(apmConfig, APM::class.java)
        } else {
            null
        }
        val webConfig = if (webJsonObject != null) {
            val webConfig = webJsonObject.get("conf").asString
            GsonFactory.getSingletonGson().fromJson(webConfig, WebConfig::class.java)
        } else {
            null
        }
        val abConfig = if (abJsonObject != null) {
            val abConfig = abJsonObject.get("conf").asString
            GsonFactory.getSingletonGson().fromJson(abConfig, ABConfig::class.java)
        } else {
            null
        }
        val imgConfig = if (imgObject != null) {
            val imgConfig = imgObject.get("conf").asString
            GsonFactory.getSingletonGson().fromJson(imgConfig, ImgConfig::class.java)
        } else {
            null
        }
        val videoConfig = if (videoObject != null) {
            val videoConfig = videoObject.get("conf").asString
            GsonFactory.getSingletonGson().fromJson(videoConfig, VideoConfig::class.java)
        } else {
            null
        }



        // The arguments are positional, in the order APM, web, AB, image, video, so they must
        // match ConfBean's constructor.
        return ConfBean(apm, webConfig, abConfig, imgConfig, videoConfig)
    }
}
