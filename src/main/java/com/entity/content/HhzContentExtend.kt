/*
 * Wraps a payload of any type with a type code and an optional stat sign; Gson reads content from
 * "content" or from any of the listed alternate keys.
 */
package com.entity.content

import com.google.gson.annotations.SerializedName

class HhzContentExtend<T> constructor(val type: Int, @SerializedName(value = "content", alternate = [
    "brand_banner", "wiki", "sub_case", "shop_info", "brand", "store", "ranking", "banner", "topic_info", "album_info", "today_goods_info"])
                                            val content: T, val statSign: String?)
