package com.entity

import com.google.gson.annotations.SerializedName

/**
 * 启动页
 * description：StartTabBeans
 */
class StartTabBeansNew(
    @SerializedName("type") val type: String,

    @SerializedName("icon_list") val icon_list: List<StartTabBeanNew>,

    @SerializedName("search_icon_list") val search_icon_list: List<StartTabBeanNew>,

    @SerializedName("circle_icon") val circle_icon: StartTabBeanNew
)
